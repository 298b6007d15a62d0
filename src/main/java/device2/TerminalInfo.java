package device2;

/**
 * 终端上的设备模块抽象
 *
 */
public interface TerminalInfo {
	/**
	 * 获取设备类型
	 * 
	 * @return 设备类型
	 */
	public DeviceType getType();

	/**
	 * 获取设备的型号
	 */
	public String getModelName();

	/**
	 * 获取设备序列号
	 *
	 * @return 设备序列号
	 */
	public String getSerialNumber();

	/**
	 * 此模块是否已被打开
	 * @return 是否已打开状态
	 */
	public boolean isOpened();

	/***
	 * 获取连接所属的终端
	 * @return 此连接设备对象所在的终端
	 */
	public Terminal getTerminal();
}
