/*
 * Device event from a terminal that carries one integer value alongside its message.
 */
package device2;

/**
 * 数字事件
 * <p>
 * 含有一个数值
 * </p>
 * 
 */
public class ValueEvent extends com.newland.mtype.event.DeviceEvent {

	private int value;

	public ValueEvent(Terminal terminal, String msg, int value) {
		super(terminal, msg);
		this.value = value;
	}

	/**
	 * @return 获取本数值
	 */
	public int getValue() {
		return this.value;
	}
}
