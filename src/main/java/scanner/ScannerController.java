package scanner;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * 条码枪控制类，控制条码基的开始扫码和扫码结束操作
 */
public interface ScannerController {

	/**
	 * 初始化扫码模块
	 *
	 * @param context
	 *			- the context来自你的APP
	 */
	public void init(Context context);

	/**
	 * startScan - 启动条码扫描
	 * 
	 * @param timeout
	 *			- 超时时间
	 * @param timeUnit
	 *			- 超时时间单位
	 * @param scanCallback
	 *			- 扫码结果回调
	 */
	public void startScan(long timeout, TimeUnit timeUnit, ScanCallback scanCallback);

	/**
	 * stopScan - 停止扫码
	 */
	public void stopScan();

}
