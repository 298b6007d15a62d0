/*
 * Forwards each callback to the holder's handler as a message, with what 1 for onInfo, 2 for
 * onEvent and 3 for onNotify and the ints in arg1 and arg2, so the work runs on the handler's
 * thread.
 */
package com.pos.sdk.emvcore;

class PosEmvCoreListenerImpl extends PosEmvCoreListenerStub {

    final EmvCoreManager holder;

    PosEmvCoreListenerImpl(EmvCoreManager holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onEvent(int event, int param) {
        // When the handler is null, the callback is dropped.
        if (holder.handler != null) {
            holder.handler.sendMessage(holder.handler.obtainMessage(2, event, param));
        }
    }

    @Override
    public void onNotify(int param) {
        if (holder.handler != null) {
            holder.handler.sendMessage(holder.handler.obtainMessage(3, param, 0));
        }
    }

    @Override
    public void onInfo(int type, int param) {
        if (holder.handler != null) {
            holder.handler.sendMessage(holder.handler.obtainMessage(1, type, param));
        }
    }

}
