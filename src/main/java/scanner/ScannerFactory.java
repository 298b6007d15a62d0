package scanner;

/**
 * Scanner工厂
 *
 */
public interface ScannerFactory {

	/**
	 * 默认扫码设备名字
	 */
	public static final String DEFAULT_NAME = "DEFAULT_SCANNER";

	/**
	 * 根据扫码设备的名字生成对应的扫码对象
	 *
	 * @param name
	 * 			- 扫码设备的名字
	 * @return
	 *			- 给相应的扫码设备
	 */
	public ScannerController getScanner(String name);

	/**
	 * 生成默认的扫码设备
	 *
	 * @return
	 *			- 默认扫码设备
	 */
	public ScannerController getDefaultScanner();

}
