/*
 * Wraps a native contact IC card library: static native calls detect, select, reset and send APDU
 * commands to the card, and two blocking methods turn the asynchronous reset and command calls
 * into synchronous ones. Each waiting method takes the static cardLock, clears responseSignal,
 * starts the native call with a weak reference to this instance, then waits up to 60 seconds for
 * postEventFromNative to store lastResponse and release responseSignal. Native code calls
 * postEventFromNative back with that reference, and the event is also forwarded to the instance's
 * CardEventHandler. The static initializer loads the card client library after NativeLibBase has
 * loaded its own.
 */
package com.dralero.dev_manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ICCardNative extends NativeLibBase {

    private static final int TIMEOUT_SECONDS = 60;
    private static final int STATUS_OK = 0;
    private static final int STATUS_ERROR = 1;

    /**
     * 判断当前卡槽是否有接触式IC卡插入的类型
     *
     * @return 状态字节为0时返回第二个字节，否则返回0。
     */
    public static int detectCardType() {
        // detectCard's first byte is a status; with status 0 the second byte is the card type, so
        // a reply of {0, 2} yields 2 and any nonzero status yields 0.
        byte[] ret = detectCard();
        if (ret[0] == STATUS_OK) {
            return ret[1];
        }
        return 0;
    }

    /**
     * 判断当前卡槽是否有接触式IC卡插入的类型
     *
     * @return 第一个字节为状态字节(0:成功)
     */
    public static native byte[] detectCard();

    /**
     * 设置当前操作的接触式IC卡的类型
     */
    public static native int setCard(byte[] data);

    /**
     * 激活接触式IC卡
     */
    public static native byte[] resetCard();

    /**
     * 异步激活接触式IC卡，结果通过 postEventFromNative 返回
     */
    public static native int resetCardExtend(Object this_ref);

    /**
     * 对接触式IC卡发送APDU指令
     */
    public static native byte[] doCmdSync(int length, byte[] data);
    
    /**
     * 对接触式IC卡发送APDU指令（异步）
     */    	
    public static native int doCmdAsync(Object this_ref, byte[] cmd_data,int cmd_data_len, byte[] rsp_data, int rsp_data_len, int rsp_data_timeout, int low_power_check, int off_card_check);


    /**
     * 异步对接触式IC卡发送APDU指令，结果通过 postEventFromNative 返回
     */
    public static native int operateCardExtend(Object this_ref, byte[] data);

    /**
     * 对接触式IC卡发送APDU指令
     */
    public static native byte[] operateCard(byte[] data);

    /**
     * 打开设备
     */
    public static native int devOpen();

    /**
     * 关闭设备
     */
    public static native int devClose();

    private CardEventHandler handler;
    private Object this_ref;
    private static int cardType;
    private static int cardState;
    /**
     * Starts with no permits; postEventFromNative releases one per event and a waiting method
     * consumes it.
     */
    private static Semaphore responseSignal = new Semaphore(0);
    /**
     * Static, so it is shared by every instance; only message 0 events replace it.
     */
    private static byte[] lastResponse;
    /**
     * 卡锁：同一时间只允许一个异步操作等待响应
     * */
    private static Semaphore cardLock = new Semaphore(1);

    public ICCardNative() {
        Looper looper;
        // Prefers the calling thread's Looper and falls back to the main Looper; with neither
        // there is no handler, postEventFromNative then drops events and waiting calls time out.
        if ((looper = Looper.myLooper()) != null) {
            handler = new CardEventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            handler = new CardEventHandler(this, looper);
        } else {
            handler = null;
        }

        // Native code gets this weak reference rather than the instance, so holding it does not
        // keep the object alive; postEventFromNative returns early once it is cleared.
        this_ref = new WeakReference<ICCardNative>(this);
    }

    /**
     * 激活接触式IC卡并等待响应
     *
     * @return 响应数据，失败或超时返回 null
     */
    public byte[] resetCardAndWait() throws Exception {
        Log.w("resetCardExtend", "begin! ");
        if (!cardLock.tryAcquire(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            return null;
        }

        // Discards a permit left over from an earlier event so it cannot end the wait below at
        // once.
        responseSignal.drainPermits();
        int ret = resetCardExtend(this_ref);
        Log.w("resetCardExtend", "ret: " + ret);

        // A nonzero start code means no event will come, so the lock is released and nothing is
        // waited for.
        if (ret != 0) {
            cardLock.release();
            return null;
        }

        // If the event had a msg other than 0, lastResponse is not updated and its previous value
        // is returned.
        boolean success = responseSignal.tryAcquire(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        cardLock.release();
        if (success) {
            return lastResponse;
        }
        return null;
    }

    /**
     * 对接触式IC卡发送APDU指令并等待响应
     *
     * @param bytes 发送的APDU指令
     * @return 响应数据，失败或超时返回 null
     */
    public byte[] operateCardAndWait(byte[] bytes) throws Exception {
        Log.w("operateCardExtend", "begin! ");
        if (!cardLock.tryAcquire(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            return null;
        }

        responseSignal.drainPermits();
        int ret = operateCardExtend(this_ref, bytes);
        Log.w("operateCardExtend", "ret: " + ret);

        if (ret != 0) {
            cardLock.release();
            return null;
        }

        // Same wait and return rules as resetCardAndWait.
        boolean success = responseSignal.tryAcquire(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        cardLock.release();
        if (success) {
            return lastResponse;
        }
        return null;
    }

    static {
        loadLibrary("libdm_ic_card_client.so");
    }

    /**
     * Synchronized on the class, so events are handled one at a time. For msg 0 the data must be a
     * byte array; it is logged as hex and stored in lastResponse. The semaphore is released for
     * every event that reaches a handler, whatever its msg.
     */
    private synchronized static void postEventFromNative(Object ref, int eventType, int msg, int arg1, int arg2, Object data) {
        ICCardNative card = (ICCardNative) ((WeakReference) ref).get();

        if (card == null) {
            return;
        }

        if (card.handler != null) {
            Message message = card.handler.obtainMessage(msg, arg1, arg2, data);
            card.handler.sendMessage(message);

            if (msg == 0) {
                byte[] array = (byte[]) data;
                Log.w("postEventFromNative", "Response Data:\n" + NativeLibBase.toHexString(array, array.length));

                lastResponse = array;
            } else {
                Log.e("postEventFromNative", "Unknown message type " + msg);
            }

            responseSignal.release();
        }
    }
}
