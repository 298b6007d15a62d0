/*
 * Drives a SIM card through a bound Android remote service, and announces readiness on the
 * ReaderCallback. connect() or startBinding() starts the bind. Each card operation then follows
 * one order: isServiceReady() waits a second and opens the service, a new SimCardManager built
 * with this reader as its ByteProcessor issues commands, and finish() closes the service.
 * process() hands raw APDUs to service.transmit(). Most methods return -2 when the service cannot
 * be opened, and a -1 from SimCardManager marks a failed read.
 */
package sunrise.pos;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.RemoteException;

import com.renletro.subservice1.SubService13;
import com.renletro.idcard.ByteProcessor;
import com.renletro.idcard.SimCardManager;
import com.renletro.service.ServiceProvider;

import carddata.CardInfo;
import sunrise.wangpos.ReaderCallback;

public class ShidaPosReader implements ByteProcessor {
	static String LOG_TAG = "ShidaPosReader";
	ReaderCallback callback;
	ServiceProvider cardListener = null;
	/**
	 * Remote service handle; isServiceReady() treats null as not ready, so no operation proceeds
	 * before it is assigned.
	 */
	SubService13 service;
	/**
	 * When true, connect() skips binding and reports readiness at once.
	 */
	boolean bound = false;
	private ServiceConnection connection = new AidlServiceConnection(this);
	private Context context;

	public ShidaPosReader(Context context) {
		this.context = context;
	}

	/**
	 * 绑定远程服务，连接成功后会回调onServiceConnected()方法
	 * 
	 * 此方法内部未判断服务是否已绑定
	 * 
	 * */
	private boolean bindSmartPos() {
		// 显式设置服务所在的包名
		Intent it = new Intent();
		it.setAction("com.start.smartpos.AIDL_SERVICE").setPackage("com.start.smartpos");
		// BIND_AUTO_CREATE creates the service if needed; true only means the bind request was
		// accepted, since the connection arrives later.
		return context.bindService(it, connection, Context.BIND_AUTO_CREATE);
	}

	public boolean connect() {
		// With an existing binding, callback must already be set, because onReady() is called
		// synchronously here.
		if (bound) {
			callback.onReady();
			return true;
		} else {
			return bindSmartPos();
		}
	}

	public void clearCallback() {
		callback = null;
	}

	/**
	 * Returns the SimCardManager write result, -2 when the service cannot be opened, or 0 if an
	 * exception is thrown.
	 */
	public int writeSmsNumber(String number, byte type) {
		int ret = 0;
		try {
			if (!isServiceReady()) {
				return Integer.parseInt("-2");
			}
			SimCardManager smMgr = new SimCardManager(this);
			ret = smMgr.writeSmsCenter(number, type);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every exit, including the -2 return, so the service is closed after each
			// attempt.
			finish();
		}
		return ret;
	}

	/**
	 * Copies card data into result and returns 1 or 0 by card state, or -1 otherwise. Result must
	 * hold all of data's bytes, or the copy throws, is caught and -1 is returned.
	 */
	public int readResult(byte[] result) {
		int ret = -1;
		try {
			CardInfo info = readStatus();
			// Example: if queryImsi gave "-1", readStatus set cardState "1"; with resultCode "0"
			// the data bytes are copied and 1 is returned.
			if (info.resultCode.equals("0") && info.cardState.equals("1")) {
				// 未读到IMSI
				byte[] dataBytes = info.data.getBytes();
				System.arraycopy(dataBytes, 0, result, 0, dataBytes.length);
				ret = 1;
			} else if (info.resultCode.equals("0") && info.cardState.equals("0")) {
				// 已读到IMSI
				byte[] dataBytes = info.data.getBytes();
				System.arraycopy(dataBytes, 0, result, 0, dataBytes.length);
				ret = 0;

			} else {
				// 失败
				ret = -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public byte[] process(byte[] apdu) {
		byte[] res = null;
		try {
			// Any exception, including one from a null service, is printed and null is returned.
			res = service.transmit(apdu);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public void finish() {
		try {
			if (service != null) {
				service.close();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns writeMobileCard's result for filePath, or -2 when the service cannot be opened.
	 */
	public String queryValue(String filePath) {
		if (!isServiceReady()) {
			return "-2";
		}
		SimCardManager smMgr = new SimCardManager(this);
		String info = "";
		info = smMgr.writeMobileCard(filePath);
		finish();
		return info;
	}

	public void setCallback(ReaderCallback callback) {
		this.callback = callback;
	}

	public boolean isItepsDevice() {
		String deviceinfo = Build.MANUFACTURER + Build.MODEL;
		// Manufacturer and model are joined with no separator and upper-cased, so only their
		// combined text must equal the literal.
		if (deviceinfo.toUpperCase().equals("ITEPS1000")) {
			return true;
		}
		return false;
	}

	public boolean writeImsiAndSms(String imsi, String smsNo) {
		System.out.println("写入IMSI:" + imsi + "," + "smsNo:" + smsNo);
		// Both steps must return 1. Each opens and closes the service itself, so a full success
		// waits at least two seconds in isServiceReady().
		int state = checkImsi(imsi);
		if (state != 1) {
			return false;
		}
		state = writeSmsNumber(smsNo, (byte) 0);
		if (state != 1) {
			return false;
		}
		return true;
	}

	/**
	 * Writes the IMSI via SimCardManager.writeImsi, returning -2 when not ready or 0 on exception;
	 * finish() runs on every path.
	 */
	private int checkImsi(String imsi) {
		int ret = 0;
		try {
			if (!isServiceReady()) {
				return Integer.parseInt("-2");
			}
			SimCardManager smMgr = new SimCardManager(this);
			ret = smMgr.writeImsi(imsi);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			finish();
		}
		return ret;
	}

	public String queryString(String filePath) {
		if (!isServiceReady()) {
			return "-2";
		}
		SimCardManager smMgr = new SimCardManager(this);
		String info = "";
		info = smMgr.writeMobileCard(filePath);
		finish();
		return info;
	}

	/**
	 * Unlike connect(), binds even when bound is already true.
	 */
	public boolean startBinding() {
		// 连接服务，连接成功后会回调onServiceConnected()方法
		return bindSmartPos();
	}

	/**
	 * 连接成功回调方法
	 */
	public void notifyCallback() {
		// Throws if callback is null, as it is after clearCallback().
		callback.onReady();
	}

	public boolean isServiceReady() {// 是否准备完成
		try {
			// Blocks the caller for one second. Ready only if service exists and open() returns
			// true; any Throwable yields false.
			Thread.sleep(1000);
			if (service != null && service.open()) {
				return true;
			}
		} catch (Throwable th) {// 未准备完成
			th.printStackTrace();
		}
		return false;
	}

	public CardInfo readStatus() {
		CardInfo info = new CardInfo();

		try {
			if (!isServiceReady()) {
				info.resultCode = "-2";
				return info;
			}

			SimCardManager smMgr = new SimCardManager(this);
			String imsi = smMgr.queryImsi();
			String smsNo = smMgr.readUsimNumber();
			// A "-1" IMSI sets cardState "1" and any other value sets "0"; resultCode and data
			// depend only on the SMS number read.
			info.cardState = "-1".equalsIgnoreCase(imsi) ? "1" : "0";
			if ("-1".equalsIgnoreCase(smsNo)) {
				info.resultCode = CardInfo.CODE_FAIL;
				info.data = "";
			} else {
				info.resultCode = CardInfo.CODE_SUCCESS;
				info.data = smsNo;
			}
		} catch (Exception e) {
			e.printStackTrace();
			info.resultCode = CardInfo.CODE_FAIL;
		} finally {
			finish();
		}

		return info;
	}

	public String readNumber() {
		if (!isServiceReady()) {
			return "-2";
		}
		SimCardManager smMgr = new SimCardManager(this);
		String info = smMgr.readMobileCardIccid();
		finish();
		// When the ICCID read returns "-1", the service is reopened and readMobileCardSmHb is
		// tried with the same manager.
		if (info.equals("-1")) {
			if (!isServiceReady()) {
				return "-2";
			}
			info = smMgr.readMobileCardSmHb();
			finish();
			return info;
		} else {
			return info;
		}
	}

	public String readVersion() {
		if (!isServiceReady()) {
			return "-2";
		}
		SimCardManager smMgr = new SimCardManager(this);
		String info = smMgr.readMobileCardInfo();
		finish();
		return info;
	}

	public String readCardNo() {

		if (!isServiceReady()) {
			// Returns CODE_FAIL here instead of the -2 the sibling methods use.
			return CardInfo.CODE_FAIL;
		}
		SimCardManager smMgr = new SimCardManager(this);
		String info = smMgr.readBankCardNumber();
		finish();
		return info;
	}

	public String readId() {
		if (!isServiceReady()) {
			return "-2";
		}
		SimCardManager smMgr = new SimCardManager(this);

		String info = "";
		info = smMgr.readMobileCardAllInfo();
		// The fallback read runs in the same open session, and finish() is called once afterwards.
		if (info.equals("-1")) {
			info = smMgr.readMobileCardAllInfoXinjiang();
		}
		finish();
		return info;
	}

	public String readDeviceInfo() {
		try {
			if (!isServiceReady()) {
				return "-2";
			}
			SimCardManager smMgr = new SimCardManager(this);
			// The finally block calls finish() after this value is computed and before it is
			// returned.
			return smMgr.readCardImsi();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			finish();
		}
		return "-1";
	}

	public String readSerialInfo() {
		try {
			if (!isServiceReady()) {
				return "-2";
			}
			SimCardManager smMgr = new SimCardManager(this);
			return smMgr.readCardMsgNumber();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			finish();
		}
		return "-1";
	}
}
