/*
 * Static store of the privacy values that the server config gives. Setters overwrite the fields,
 * and protocols joins the three addresses for the dialogs. The fields start empty, so a dialog
 * shown before the config arrives lists the titles with no addresses.
 */
package com.ss.union.game.sdk.core.privacy;

/**
 * The protocol addresses and permission tips that the server's init config gives.
 */
public class PrivacyConfig {

    private static String userProtocol = "";
    private static String privacyProtocol = "";
    private static String identifyProtocol = "";
    private static boolean newPersonalProtectProtocol;
    private static String locationPermissionTip = "";
    private static String phoneStatePermissionTip = "";
    private static String storagePermissionTip = "";

    public static void setUserProtocol(String url) {
        userProtocol = url;
    }

    public static void setPrivacyProtocol(String url) {
        privacyProtocol = url;
    }

    public static void setIdentifyProtocol(String url) {
        identifyProtocol = url;
    }

    public static void setNewPersonalProtectProtocol(boolean isNew) {
        newPersonalProtectProtocol = isNew;
    }

    public static void setLocationPermissionTip(String tip) {
        locationPermissionTip = tip;
    }

    public static void setPhoneStatePermissionTip(String tip) {
        phoneStatePermissionTip = tip;
    }

    public static void setStoragePermissionTip(String tip) {
        storagePermissionTip = tip;
    }

    /**
     * The protocol addresses, one a line, as the privacy windows show them.
     */
    public static String protocols() {
        // Each address follows its title directly, and each pair sits on its own line.
        return "《用户协议》" + userProtocol + "\n《隐私政策》" + privacyProtocol + "\n《实名认证协议》" + identifyProtocol;
    }
}
