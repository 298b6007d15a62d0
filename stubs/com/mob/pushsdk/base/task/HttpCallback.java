// Stand-in for the MobPush SDK's HttpCallback (com.mob.pushsdk.base.task, not served): the answer of a request
// sent by net.RequestSender; subclasses override what they need.
package com.mob.pushsdk.base.task;

public class HttpCallback {

    /** result is the response body. */
    protected void onSuccess(Object result) {
    }

    /** code is the HTTP status, or -1 when no answer came. */
    protected void onFailure(int code, Throwable error) {
    }

    /** Called by the sender on a 2xx answer. */
    public final void succeed(Object result) {
        onSuccess(result);
    }

    /** Called by the sender on any other outcome. */
    public final void fail(int code, Throwable error) {
        onFailure(code, error);
    }
}
