/*
 * Turns each printer status code into a WangPosDevice eventListener call and a log line under the
 * reader's logTag, written through both LogUtil and android Log; errMsg is not used.
 */
package sunrise.wangpos;

import android.util.Log;

import com.renletro.reader.LogUtil;

import api.PrintListener;

class PrinterStatusListener implements PrintListener {
	final WangPosDevice reader;

	PrinterStatusListener(WangPosDevice reader) {
		this.reader = reader;
	}

	@Override
	public void onResult(int status, String errMsg) {
		String statusMsg = "";
		// Codes 0 to 6 mean unknown error, out of paper, paper jam, normal, overheated, connected
		// and connect failed, each forwarded unchanged. Any other code is not forwarded and logs
		// an empty message.
		if (status == 0) {
			reader.eventListener.onPrinterStatus(0);
			statusMsg = "打印机未知错误";
		} else if (status == 3) {
			reader.eventListener.onPrinterStatus(3);
			statusMsg = "打印机正常";
		} else if (status == 1) {
			reader.eventListener.onPrinterStatus(1);
			statusMsg = "打印机缺纸";
		} else if (status == 2) {
			reader.eventListener.onPrinterStatus(2);
			statusMsg = "打印机卡纸";
		} else if (status == 4) {
			reader.eventListener.onPrinterStatus(4);
			statusMsg = "打印机高温";
		} else if (status == 5) {
			reader.eventListener.onPrinterStatus(5);
			statusMsg = "连接打印机成功";
		} else if (status == 6) {
			reader.eventListener.onPrinterStatus(6);
			statusMsg = "连接打印机失败";
		}

		LogUtil.log(reader.logTag + " " + statusMsg);
		Log.i(reader.logTag, statusMsg);
	}

}
