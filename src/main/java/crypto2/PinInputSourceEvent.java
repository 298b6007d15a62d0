/*
 * Adds an input source to the PIN-finish event. Only the four-argument constructor sets the
 * source, so events built by the other constructors report null.
 */
package crypto2;

/**
 * 带有输入源的密码输入结束事件
 */
public class PinInputSourceEvent extends PinInputFinishEvent {

    private PinInputSource source; // 密码输入的源

    /**
     * Implicitly calls the no-argument parent constructor, which gives a user-canceled event.
     */
    public PinInputSourceEvent() {
    }

    public PinInputSourceEvent(int pinLength, byte[] pinBlock, byte[] ksn) {
        super(pinLength, pinBlock, ksn);
    }

    public PinInputSourceEvent(Throwable e) {
        super(e);
    }

    /**
     * 密码输入过程中的按键事件.
     */
    public PinInputSourceEvent(PinInputKey pinInputKey) {
        super(pinInputKey);
    }

    public PinInputSourceEvent(PinInputSource source, int pinLength, byte[] pinBlock, byte[] ksn) {
        super(pinLength, pinBlock, ksn);
        this.source = source;
    }

    public PinInputSource getSource() {
        return source;
    }
}
