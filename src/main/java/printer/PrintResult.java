/*
 * Printer outcomes, each holding a Chinese description that toString returns in place of the
 * constant name.
 */
package printer;

/**
 * 发送数据给打印机后，返回的结果
 *
 */
public enum PrintResult {

	SUCCESS("打印成功"),
	DATA_ERROR("打印数据解析错误"),
	GENERAL_ERROR("通用错误"),
	OUTOF_PAPER("缺纸"),
	HEAT_LIMITED("超温"),
	FLASH_READWRITE_ERROR("闪存读写错误"),
	BUSY("打印机忙"),
	MAC_ERROR(" MAC校验错误"),
	ALGORITHM_ERROR("错误算法标识"),
	KEY_ERROR("错误密钥ID"),
	KEY_LENGTH_ERROR("错误工作密钥长度");
	
	private String description;
	private PrintResult(String description) {
		this.description = description;
	}
	
	/**
	 * Callers that need the identifier, such as OUTOF_PAPER, must use name().
	 */
	public String toString() {
		return description;
	}
}
