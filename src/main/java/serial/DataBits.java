package serial;

/**
 * 数据位
 * 
 */
public enum DataBits {

	/**
	 * 8位数据位
	 */
	DATA_BIT_8,

	/**
	 * 7位数据位
	 */
	DATA_BIT_7,

	/**
	 * 6位数据位
	 */
	DATA_BIT_6,

	/**
	 * 5位数据位
	 */
	DATA_BIT_5;
}
