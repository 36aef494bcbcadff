/*
 * Both checks always return false, so any caller treats the account as neither real-named nor
 * adult.
 */
package com.ss.union.game.sdk.core.base.account;

/**
 * The logged-in account's real-name record. This game plays without a user login, so no account
 * is ever logged in and the record stays empty.
 */
public class AccountInfo {

    public static boolean isRealNamed() {
        return false;
    }

    public static boolean isAdult() {
        return false;
    }
}
