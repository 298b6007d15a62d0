/*
 * Reports the outcome of a PIN entry as a process event that is always named
 * EVENT_PININPUT_FINISH, and the constructor chosen sets its state. A success carries the length,
 * block and KSN. A cancel carries nothing, and a failure passes its throwable to the base event. A
 * key press during entry carries only the pressed key, so readers should check the state before
 * trusting the getters.
 */
package crypto2;

import com.newland.mtype.event.ProcessState;
import com.newland.mtype.event.ProcessEvent;

/**
 * 密码输入结束事件，包含密码长度、密码密文和KSN.
 */
public class PinInputFinishEvent extends ProcessEvent {
    private int pinLength; // 密码长度
    private byte[] pinBlock; // 密码密文
    private byte[] ksn;
    private PinInputKey inputKey; // 密码输入时按下的按键

    /**
     * @param pinLength 密码长度.
     * @param pinBlock  密码密文.
     * @param ksn       KSN.
     */
    public PinInputFinishEvent(int pinLength, byte[] pinBlock, byte[] ksn) {
        super("EVENT_PININPUT_FINISH", ProcessState.SUCCESS, null);
        this.pinLength = pinLength;
        this.pinBlock = pinBlock;
        this.ksn = ksn;
    }

    /**
     * 取消密码输入.
     */
    public PinInputFinishEvent() {
        // The fields stay at their defaults: length 0, block and KSN null.
        super("EVENT_PININPUT_FINISH", ProcessState.USER_CANCELED, null);
    }

    /**
     * 密码输入失败.
     */
    public PinInputFinishEvent(Throwable e) {
        super("EVENT_PININPUT_FINISH", ProcessState.FAILED, e);
    }

    /**
     * 密码输入过程中的按键事件.
     */
    public PinInputFinishEvent(PinInputKey pinInputKey) {
        // The PROCESSING state marks an in-progress key press, not a finished entry.
        super("EVENT_PININPUT_FINISH", ProcessState.PROCESSING, null);
        this.inputKey = pinInputKey;
    }

    /**
     * 获取密码密文.
     */
    public byte[] getPinBlock() {
        return pinBlock;
    }

    /**
     * 获取密码长度.
     */
    public int getPinLength() {
        return pinLength;
    }

    /**
     * 获取KSN.
     */
    public byte[] getKsn() {
        return ksn;
    }
    public PinInputKey getInputKey() {
        return inputKey;
    } // 获取密码输入时按下的按键
}
