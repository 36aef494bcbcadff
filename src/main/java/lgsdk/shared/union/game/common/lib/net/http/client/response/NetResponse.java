/*
 * Mutable holder that is filled on the worker thread and read on the main thread.
 */
package lgsdk.shared.union.game.common.lib.net.http.client.response;

/**
 * What came back for a request: the parsed body, or the error code and message.
 */
public class NetResponse<T, R> {

    public R request;
    public T body;
    public int code;
    public String message;
}
