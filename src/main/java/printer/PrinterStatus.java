/*
 * Printer states returned by PrinterDriver.getStatus; toString gives the Chinese description, not
 * the constant name.
 */
package printer;

public enum PrinterStatus {

	NORMAL("正常"),
	OUTOF_PAPER("缺纸"),
	HEAT_LIMITED("超温"),
	FLASH_READWRITE_ERROR("闪存读写错误"),
	BUSY("打印机忙");
	
	private String description;
	
	private PrinterStatus(String description) {
		this.description = description;
	}
	
	public String toString() {
		return description;
	}
}
