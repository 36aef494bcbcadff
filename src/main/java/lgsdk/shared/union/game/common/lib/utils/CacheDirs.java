/*
 * Static folder names that stay null until init runs; a later init overwrites both.
 */
package lgsdk.shared.union.game.common.lib.utils;

/**
 * Names of the SDK's storage folders, set once at core init.
 */
public class CacheDirs {

    public static String sdkDir;
    public static String sysDir;

    public static void init(String sdkDirName, String sysDirName) {
        sdkDir = sdkDirName;
        sysDir = sysDirName;
    }
}
