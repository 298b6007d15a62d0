/*
 * Runs the same card reads and writes as the service-based reader, over a local SmartCardReader
 * and an ICCardModeSetter created in the constructor. startReadyCheck() launches TpsReadyTask,
 * which reports readiness through callback. Within an operation, isReady() prepares the card and a
 * new SimCardManager built on this ByteProcessor issues commands. process() hands raw APDUs to
 * sendApdu(), and finish() calls tpsReader.h(). Not-ready paths return -2, and a -1 from
 * SimCardManager triggers the fallback reads.
 */
package sunrise.pos;

import com.renletro.reader.EventLog;
import android.content.Context;
import android.os.Build;

import com.renletro.idcard.ByteProcessor;
import com.renletro.idcard.SimCardManager;
import com.telpo.tps550.api.reader.SmartCardReader;

import errors.PosDeviceException;
import carddata.CardInfo;
import sunrise.wangpos.ReaderCallback;

/**
 * Card reader on the SmartCardReader API. Each readiness check resets the card mode, and each operation ends
 * with finish().
 */
public class TpsPosReader implements ByteProcessor {

	private Context context;
	ReaderCallback callback;
	ICCardModeSetter tpsSetup;
	SmartCardReader tpsReader;

	public TpsPosReader(Context context) {
		this.context = context;
		// If the native library fails to load, the error is logged and both fields stay null.
		try {
			tpsReader = new SmartCardReader(this.context);
			tpsSetup = new ICCardModeSetter(this.context);
		} catch (UnsatisfiedLinkError e) {
			EventLog.debugTagged("TPSPOSReader", e.getMessage());
		}
	}

	private int writeImsi(String imsi) {
		int ret = 0;
		try {
			// Returns -2 when not ready and 0 on an exception. No finish() here; writeImsiAndSms
			// ends the session afterwards.
			if (!isReady()) {
				return Integer.parseInt("-2");
			}
			SimCardManager smMgr = new SimCardManager(this);
			ret = smMgr.writeImsi(imsi);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Returns the SMS-center write result, -2 when not ready, or 0 on exception; finish() runs on
	 * every path, including the -2 return.
	 */
	public int writeSmsNumber(String phoneNo, byte len) {
		int ret = 0;
		try {
			if (!isReady()) {
				return Integer.parseInt("-2");
			}
			SimCardManager smMgr = new SimCardManager(this);
			ret = smMgr.writeSmsCenter(phoneNo, len);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			finish();
		}
		return ret;
	}

	@Override
	public byte[] process(byte[] apdu) {
		return sendApdu(apdu);
	}

	public String queryValue(String filePath) {
		if (!isReady()) {
			return "-2";
		}
		SimCardManager simCardManager = new SimCardManager(this);
		String balance = simCardManager.writeMobileCard(filePath);
		finish();
		return balance;
	}

	@Override
	public void finish() {
		tpsReader.h();
	}

	public void setCallback(ReaderCallback callback) {
		this.callback = callback;
	}

	/**
	 * 获取设备是否初始化完成状态
	 */
	public boolean startReadyCheck() {
		// Returns true at once; the real outcome arrives later through callback, and only when the
		// reader reports ready.
		new TpsReadyTask(this).execute();
		return true;
	}

	public boolean writeImsiAndSms(String imsi, String smsNo) {
		System.out.println("写入IMSI:" + imsi + "," + "smsNo:" + smsNo);
		int state = writeImsi(imsi);

		// writeImsi leaves the session open, so a failure closes it here. On success
		// writeSmsNumber runs isReady() again and closes the session in its finally.
		if (state != 1) {
			finish();
			return false;
		}
		state = writeSmsNumber(smsNo, (byte) 0);
		if (state != 1) {
			return false;
		}
		return true;
	}

	public byte[] sendApdu(byte[] apdu) {
		EventLog.infoTagged("TPSPOSReader", "sendAPDU2IC");
		// Returns whatever tpsReader.t gives for the APDU, with no local error handling.
		return tpsReader.t(apdu);
	}

	/**
	 * 获取卡结果
	 * 
	 * @param result
	 * @return
	 */

	public int readResult(byte[] result) {
		// Maps readStatus to 1 or 0 with data copied into result, or to -1. Result must fit all of
		// data's bytes, else the caught copy error leaves -1.
		int ret = -1;
		try {
			CardInfo info = readStatus();
			if (info.resultCode.equals("0") && info.cardState.equals("1")) {
				// 未读到IMSI
				byte[] info2 = info.data.getBytes();
				System.arraycopy(info2, 0, result, 0, info2.length);
				ret = 1;
			} else if (info.resultCode.equals("0") && info.cardState.equals("0")) {
				// 已读到IMSI
				byte[] info2 = info.data.getBytes();
				System.arraycopy(info2, 0, result, 0, info2.length);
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

	public String queryString(String filePath) {
		if (!isReady()) {
			return "-2";
		}
		SimCardManager simCardManager = new SimCardManager(this);
		String string = simCardManager.writeMobileCard(filePath);
		finish();
		return string;
	}

	public void release() {
		callback = null;
		tpsReader.b();
	}

	public boolean isTpsDevice() {
		// Only the model is checked, exactly after upper-casing; the manufacturer is ignored.
		String model = android.os.Build.MODEL.toUpperCase();
		if (model.equals("TPS900")) {
			return true;
		}

		return false;
	}

	public boolean isReady() {
		try {
			// A mode failure returns false without asking the reader; otherwise readiness is
			// tpsReader.i().
			tpsSetup.setCardMode(0, 0);
		} catch (PosDeviceException e) {
			e.printStackTrace();
			return false;
		}

		return tpsReader.i();
	}

	public CardInfo readStatus() {
		CardInfo info = new CardInfo();
		try {
			if (!isReady()) {
				info.resultCode = "-2";
				return info;
			}

			SimCardManager smMgr = new SimCardManager(this);
			String imsi = smMgr.queryImsi();
			String smsNo = smMgr.readUsimNumber();
			// A "-1" IMSI gives cardState "1" and any other value gives "0"; resultCode and data
			// come only from the SMS number.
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
			// Runs on the -2 return too.
			finish();
		}

		return info;
	}

	public String readNumber() {
		if (!isReady()) {
			return "-2";
		}

		SimCardManager smMgr = new SimCardManager(this);
		String info = smMgr.readMobileCardIccid();
		finish();
		// On a "-1" ICCID read the card is prepared again and readMobileCardSmHb is tried with the
		// same manager.
		if (info.equals("-1")) {
			if (!isReady()) {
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
		if (!isReady()) {
			return "-2";
		}
		SimCardManager smMgr = new SimCardManager(this);
		String info = smMgr.readMobileCardInfo();
		finish();
		return info;
	}

	public String readId() {
		if (!isReady()) {
			return "-2";
		}
		String info = "";
		SimCardManager smMgr = new SimCardManager(this);

		info = smMgr.readMobileCardAllInfo();
		// The fallback read shares the open session; finish() runs once at the end.
		if (info.equals("-1")) {
			info = smMgr.readMobileCardAllInfoXinjiang();
		}

		finish();

		return info;
	}

}
