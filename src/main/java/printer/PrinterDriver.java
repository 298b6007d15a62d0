package printer;

import android.graphics.Bitmap;

import java.util.concurrent.TimeUnit;

import device2.TerminalInfo;

public interface PrinterDriver extends TerminalInfo {

	/**
	 * 发送文本给打印机打印
	 * 
	 * @param text
	 * @return {@link PrintResult}
	 */
	PrintResult sendText(String text, long timeout, TimeUnit unit);

	/**
	 * 调节打印机打印热度
	 * 
	 * @param level
	 */
	void setHeatLevel(int level);

	/**
	 * 设置打印参数
	 * 
	 * @param charset 字符集: {@link FontCharset}
	 * @param axis 轴向: {@link PrintAxis}
	 * @param scale 倍率: {@link FontScale}
	 */
	void setPrintOptions(FontCharset charset, PrintAxis axis, FontScale scale);
	
	
	/**
	 * Unlike printBitmapPart, this returns no PrintResult, so failures are not reported through a
	 * return value.
	 */
	void printBitmap(Bitmap bitmap, long timeout, TimeUnit unit);
	
	/**
	 * @param startPixel 起始像素
	 */
	PrintResult printBitmapPart(int startPixel, Bitmap bitmap, long timeout, TimeUnit unit);
	
	/**
	 * MacData.empty() gives a MAC_NONE value whose key and data are both null.
	 */
	PrintResult transmitRaw(MacData mac, byte[] data, long timeout, TimeUnit unit);
	
	PrintResult transmitMacCheck(MacData mac, byte[] data, long timeout, TimeUnit unit);
	
	PrintResult transmitMacData(MacData mac, byte[] data, long timeout, TimeUnit unit);
	
	/**
	 * 获取打印机当前状态
	 * 
	 */
	PrinterStatus getStatus();

	/**
	 * 判定是否支持传入的特性
	 * 
	 * @return {@link Boolean }
	 */
	Boolean isSupported(int feature);

	void setDensity(int level);
	
	void setFeed(PrintMode mode, int feed);
	
	abstract void setPixelFormat(PixelFormat pixelFormat);
	
	abstract void setEnabled(boolean checked);
	
	abstract void close();
}
