/*
 * Immutable value carrying an SDK error's module, numeric code and message, all set once in the
 * constructor.
 */
package com.ss.union.game.sdk.core.base.debug.error_convert.entity;

public class ErrorConvertEntity {

    public final String module;
    public final int code;
    public final String message;

    public ErrorConvertEntity(String module, int code, String message) {
        this.module = module;
        this.code = code;
        this.message = message;
    }
}
