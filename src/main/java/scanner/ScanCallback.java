package scanner;

/**
 * 条码扫描回调接口，用于通知扫码结果和扫码结束
 */
public interface ScanCallback {

	/**
	 * onScanResult - 当产生了扫码结果时会被回调
	 * 
	 * @param result
	 *			- 扫码结果组
	 */
	public void onScanResult(String[] result);

	/**
	 * onScanComplete - 当扫码完成或者终止时被回调
	 */
	public void onScanComplete();

}
