package serial;

/**
 * <pre>
 *
 * 读取模式
 **/
public enum ReadMode {

	/**
	 * 超时读取
	 */
	DATA_BY_TIME_OUT,

	/**
	 * 定长读取
	 */
	DATA_BY_MAX_LENGTH

}
