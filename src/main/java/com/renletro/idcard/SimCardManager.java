/*
 * Sends hex command strings to a card through the ByteProcessor channel and checks the hex
 * replies, in order to read and write SIM data: the card-number area, the IMSI, the phone number
 * and the SMS center number. It also reads a bank card number by parsing TLV data. Every exchange
 * goes through sendApdu, which turns hex into bytes, calls the channel and turns the reply back
 * into hex, or into null on failure. The card keeps its selected file between commands, so each
 * read or write is preceded by its own select chain starting at 3F00, and the order of commands
 * inside each method matters. Replies are judged by their trailing status, either an exact 9000 or
 * a leading 9F. Writes of the IMSI and SMS center are followed by read-backs (doImsi, doMsgNumber,
 * or inline checks) that compare the card's data with what was sent.
 */
package com.renletro.idcard;

import com.renletro.reader.LogUtil;
import android.annotation.SuppressLint;

import com.renletro.util.ByteUtil;
import com.renletro.reader.EventLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({ "DefaultLocale" })
public class SimCardManager
{
	// Tag handed to every tagged EventLog call in this class.
	private static final String logTag = "g";

	// Only stores the channel; no command is sent until a method runs.
	@SuppressLint("HandlerLeak")
	public SimCardManager(ByteProcessor channel)
	{
		this.channel = channel;

	}

	/**
	 * 查询IMSI，全F（空白卡）时返回"0"，否则返回"-1"
	 */
	private String queryImsiTemplate()
	{
		// Reads the 9-byte file 6F07 under 7F20 and then under 7FF0, and returns "0" only when
		// both read back as 18 F characters followed by 9000. Any other reply logs which check
		// failed and yields "-1". The replies to the select commands are not examined here.
		EventLog.debug("queryImsiTem");
		sendApdu("A0A40000023F00");
		sendApdu("A0A40000027F20");
		sendApdu("A0A40000026F07");
		String result = sendApdu("A0B0000009");
		String error;
		// 22 hex characters are the 9 data bytes (18 characters) plus the 4-character status word.
		if (result.length() != 22) {
			error = "queryImsiTem 22";
		} else {
			String imsi = result.substring(0, 18);
			String sw = result.substring(18, 22);
			if (!"FFFFFFFFFFFFFFFFFF".equalsIgnoreCase(imsi)) {
				error = "queryImsiTem FFFFFFFFFFFFFFFFFF";
			} else if (!"9000".equalsIgnoreCase(sw)) {
				error = "queryImsiTem 9000";
			} else {
				// For the second copy under 7FF0, an extra A0C0 request sits between the directory
				// select and the file select, and its reply is ignored.
				sendApdu("A0A40000023F00");
				sendApdu("A0A40000027FF0");
				sendApdu("A0C0000016");
				sendApdu("A0A40000026F07");
				result = sendApdu("A0B0000009");
				if (result.length() != 22) {
					error = "imsi 22";
				} else {
					imsi = result.substring(0, 18);
					sw = result.substring(18, 22);
					if (!"FFFFFFFFFFFFFFFFFF".equalsIgnoreCase(imsi)) {
						error = "imsiResultPrefix FFFFFFFFFFFFFFFFFF";
					} else {
						if ("9000".equalsIgnoreCase(sw)) {
							return "0";
						}
						error = "imsiResultSuffix 9000";
					}
				}
			}
		}
		EventLog.debug(error);
		return "-1";
	}

	/**
	 * 二替一流程
	 * 
	 * @param lua
	 *            写卡脚本，指令之间以"!"分隔
	 * @param letterNumber
	 *            白卡卡号
	 * @param imsi
	 *            要写入的IMSI
	 * @param loadPhoneNumber
	 *            要写入的手机号码，为空时不写
	 * @return 成功返回"0"，失败返回"卡号||错误码||错误信息"
	 */
	private String insertCardTemplate(final String lua, String letterNumber,
			String imsi, String loadPhoneNumber)
	{
		// Steps run in a fixed order. The card number is confirmed, the script runs and the IMSI
		// is written. Only when loadPhoneNumber is not empty does it then write the phone record
		// and read back both IMSI copies, the SMS center record and the phone record. Each failing
		// stage returns its own code, from -2 and -5 through -12.
		int p = 0;
		int q = 0;
		String result = "";
		EventLog.debug("insertCardTem");
		result = sendApdu("A0A40000023F00");	
		result = sendApdu("A0A40000022FE2");	
		// 只比对前20加密去掉fff
		result = sendApdu("A0B000000A");
		
		// The 10-byte read must come back as 20 data characters plus 4 status characters; anything
		// else, including a short error reply, gives -5.
		if (result.length() != 24) {
			EventLog.debug("iccid.length() != 24");
			return joinResult(letterNumber, "-5", "读卡失败");
		}
		if (!result.endsWith("9000")) {
			EventLog.debug("!iccid.endsWith(\"9000\")");
			return joinResult(letterNumber, "-5", "读卡失败");
		}

		// Digits are stored with each pair swapped, so pairs are swapped back before comparing
		// with letterNumber; for example, a stored "9868" reads as "8986". A mismatch (-2) stops
		// before any write.
		String nowNumber = swapDigitPairs(result.substring(0, 20));
		EventLog.info(nowNumber);
		// 比较白卡卡号
		if (!nowNumber.equalsIgnoreCase(letterNumber)) {
			EventLog.debug("白卡已更换,请重新读卡");
			return joinResult(letterNumber, "-2", "白卡已更换,请重新读卡");
		}

		String apduStr;
		// The script is split on "!" and element 0, the text before the first "!", is skipped.
		// Each entry has the form APDU,flag,,expected, e.g. "A0A40000023F00,S,,9FXX": the text
		// after ",," is the expected reply with spaces removed, and the text before the first ","
		// is the command.
		String[] apduArr = lua.split("!");
		String writeApdu = null;
		for (p = 1; p < apduArr.length; p++) {
			apduStr = apduArr[p];
			q = apduStr.indexOf(",,");
			if (-1 == q) {
				EventLog.debug("写卡脚本格式解析返回字符错误！");
				return joinResult(letterNumber, "-6",
						"写卡脚本格式解析返回字符错误！");
			}
			String ret = apduStr.substring(q + 2).replace(" ", "");
			apduStr = apduStr.substring(0, q);

			q = apduStr.indexOf(",");
			if (-1 == q) {
				EventLog.debug("写卡脚本格式解析脚本命令错误！");
				return joinResult(letterNumber, "-6",
						"写卡脚本格式解析脚本命令错误！");
			}

			String apdu = apduStr.substring(0, q);
			// The last script command is kept. If it is 90 characters long, its part after the
			// 10-character header is later compared with the SMS center record.
			writeApdu = apdu;
			result = sendApdu(apdu);

			// An expected "9FXX" accepts any reply beginning with 9F; any other expectation must
			// match the reply exactly, ignoring case.
			if (ret.equalsIgnoreCase("9FXX")) {
				if (!result.toUpperCase().startsWith("9F")) {
					EventLog.debug("执行脚本指令[" + apdu + "]错误出错9F");
					return joinResult(letterNumber, "-7", "执行脚本指令[" + apdu
							+ "]错误出错");
				}
			} else if (!result.equalsIgnoreCase(ret)) {
				// 与脚本中期望的返回值比较
				EventLog.debug("执行脚本指令[" + apdu + "]错误出错");
				return joinResult(letterNumber, "-7", "执行脚本指令[" + apdu
						+ "]错误出错");
			}
		}
		EventLog.debug("加入IMSI");
		// The IMSI is prefixed with "809" and each character pair is swapped: "460001234567890"
		// gives "809460001234567890", which becomes "084906002143658709". The loop consumes two
		// characters per pass, so for an odd total the last character is dropped.
		String imsi_head = "809";
		imsi = imsi_head + imsi;

		int k = 0;
		k = imsi.length() / 2;

		String imsi_temp = "";
		for (p = 0; p < k; p++) {
			imsi_temp += imsi.substring(1, 2) + imsi.substring(0, 1);
			imsi = imsi.substring(2);

		}
		// The encoded IMSI is sent twice in one command; two 9-byte copies make 18 bytes, matching
		// 0x12 as the last header byte.
		String imsi_ = "A0F4000012" + imsi_temp + imsi_temp;
		result = sendApdu(imsi_);
		if (!result.equalsIgnoreCase("9000")) {
			EventLog.debug("加入IMIS失败");
			return joinResult(letterNumber, "-8", "加入IMIS失败");
		}

		// 写手机号码
		if ("".equals(loadPhoneNumber)) {
			return "0";
		} else {
			result = sendApdu("A0A40000023F00");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-9", "写入手机号码错误");
			}
			result = sendApdu("A0A40000027F10");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-9", "写入手机号码错误");
			}

			result = sendApdu("A0A40000026F40");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-9", "写入手机号码错误");
			}
			// Only an 11-character string is accepted; an "F" pad makes it 12 characters so every
			// pair can be swapped.
			if (loadPhoneNumber == null || loadPhoneNumber.length() != 11) {
				return joinResult(letterNumber, "-9", "写入手机号码错误");
			}
			loadPhoneNumber = loadPhoneNumber + "F";
			// The record is 28 bytes, 56 hex characters: the 34-character head, the 12 swapped
			// phone characters and the 10-character F tail. For "13800138000" the middle part is
			// "3108108300F0". The same 56 characters are compared with the read-back further down.
			String phoneNumberHead = "FFFFFFFFFFFFFFFFFFFFFFFFFFFF089168";
			String phoneNumberTail = "FFFFFFFFFF";
			// 解析手机号
			for (int i = 0; i < loadPhoneNumber.length() - 1; i += 2) {
				phoneNumberHead += loadPhoneNumber.substring(i + 1, i + 2)
						+ loadPhoneNumber.substring(i, i + 1);
			}
			phoneNumberHead += phoneNumberTail;
			// 写入手机号码记录
			result = sendApdu("A0DC01041C" + phoneNumberHead);
			if (!result.equalsIgnoreCase("9000")) {
				return joinResult(letterNumber, "-9", "写入手机号码错误");
			}

			// 验证写入IMSI
			EventLog.debug("验证IMSI");
			result = sendApdu("A0A40000023F00");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}

			result = sendApdu("A0A40000027F20");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}

			result = sendApdu("A0A40000026F07");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}

			result = sendApdu("A0B0000009");
			if (result.length() != 22) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}
			String imsi_temp_ = result.substring(0, 18);
			String marda_test1 = result.substring(18, 22);
			if (!"9000".equalsIgnoreCase(marda_test1)) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}
			if (!imsi_temp.equalsIgnoreCase(imsi_temp_)) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}

			result = sendApdu("A0A40000023F00");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}

			result = sendApdu("A0A40000027FF0");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}
			result = sendApdu("A0A40000026F07");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}

			result = sendApdu("A0B0000009");
			if (result.length() != 22) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}
			imsi_temp_ = result.substring(0, 18);
			marda_test1 = result.substring(18, 22);
			if (!"9000".equalsIgnoreCase(marda_test1)) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}

			if (!imsi_temp.equalsIgnoreCase(imsi_temp_)) {
				return joinResult(letterNumber, "-10", "验证IMSI失败");
			}
			EventLog.debug("校验短信中心号码");
			result = sendApdu("A0A40000023F00");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-11", "验证短信中心号码失败");
			}

			result = sendApdu("A0A40000027F10");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-11", "验证短信中心号码失败");
			}

			result = sendApdu("A0A40000026F42");
			if (!result.toUpperCase().startsWith("9F")) {
				return joinResult(letterNumber, "-11", "验证短信中心号码失败");
			}

			// A 40-byte record read gives 80 data characters plus the status, 84 in all. The data
			// is compared with the script's last command after its 10-character header. If that
			// last command is not 90 characters long, the step fails with -11 and the phone record
			// is not checked.
			result = sendApdu("A0B2010428");
			if (writeApdu != null && writeApdu.length() == 90) {
				String sub1 = writeApdu.substring(10, 90).toUpperCase();

				if (result.length() != 84) {
					return joinResult(letterNumber, "-11", "验证短信中心号码失败");
				}
				String sub2 = result.substring(0, 80).toUpperCase();
				if (!"9000".equalsIgnoreCase(result.substring(80, 84))) {
					return joinResult(letterNumber, "-11", "验证短信中心号码失败");
				}

				if (!sub1.equalsIgnoreCase(sub2)) {
					return joinResult(letterNumber, "-11", "验证短信中心号码失败");
				}

				EventLog.debug("电话号码验证");
				result = sendApdu("A0A40000023F00");
				if (!result.toUpperCase().startsWith("9F")) {
					return joinResult(letterNumber, "-12", "电话号码校验失败");
				}

				result = sendApdu("A0A40000027F10");
				if (!result.toUpperCase().startsWith("9F")) {
					return joinResult(letterNumber, "-12", "电话号码校验失败");
				}

				result = sendApdu("A0A40000026F40");
				if (!result.toUpperCase().startsWith("9F")) {
					return joinResult(letterNumber, "-12", "电话号码校验失败");
				}

				// The phone record read-back, 56 data characters plus the status, must equal the
				// 56 characters that were written.
				result = sendApdu("A0B201041C");
				if (result.length() != 60) {
					return joinResult(letterNumber, "-12", "电话号码校验失败");
				}
				String phone = result.substring(0, 56).toUpperCase();

				if (!"9000".equalsIgnoreCase(result.substring(56, 60))) {
					return joinResult(letterNumber, "-12", "电话号码校验失败");
				}

				if (!phoneNumberHead.equalsIgnoreCase(phone)) {
					return joinResult(letterNumber, "-12", "电话号码校验失败");
				}
			} else {
				return joinResult(letterNumber, "-11", "验证短信中心号码失败");
			}

		}

		return "0";
	}

	// Joins the card number, code and message with "||", so ("8986", "-5", msg) gives
	// "8986||-5||msg".
	private String joinResult(String sub1, String sub2, String sub3) {
		return sub1 + "||" + sub2 + "||" + sub3;
	}

	public String readMobileCardInfo()
	{
		// Reads the same 10-byte area as readMobileCardIccid, but returns the raw hex with its
		// last 4 characters, the status word, removed and no pair swapping. "-4" means sendApdu
		// gave null, and a reply under 24 characters gives "-1".
		EventLog.debug("readMobileCardInfo");
		LogUtil.log("readMobileCardInfo");
		sendApdu("A0A40000023F00");

		sendApdu("A0A40000022FE2");

		final String str_ua = sendApdu("A0B000000A");
		if (str_ua == null) {
			EventLog.debug("readMobileCardInfo result == null");
			return "-4";
		} else {
			if (str_ua.length() < 24) {
				EventLog.debug("readMobileCardInfo result.length() < 24");
				return "-1";
			}
		}

		return str_ua.substring(0, str_ua.length() - 4);
	}

	/**
	 * 读短信中心号码
	 * 
	 * @return 短信中心号码前11位
	 */
	public String readCardMsgNumber()
	{
		// Sends the four commands in order and keeps only the last reply, the 40-byte SMS center
		// record; earlier replies are not checked. Characters 56 to 77, which are bytes 28 through
		// 38 of the record, are swapped pairwise and the first 11 kept.
		EventLog.debug("readCardMSGNumber");
		LogUtil.log("readCardMSGNumber");
		String[] strArray = new String[] { "A0A40000023F00",// -- mf
				"A0A40000027F10", // -- df电话号码
				"A0A40000026F42", // -- elf 短信中心号码
				"A0B2010428", // -- 长度40 00-39 短信中心号码
		};

		String result = "";

		for (int i = 0; i < strArray.length; i++) {
			result = sendApdu(strArray[i]);

		}
		String msg = result.substring(56, 78);
		msg = swapDigitPairs(msg);
		msg = msg.substring(0, 11);
		return msg;
	}

	// Swaps each adjacent pair of characters, so "8904" becomes "9840". The input must have an
	// even length: for an odd length the last even index reads past the end and charAt throws.
	private static String swapDigitPairs(final String input_)
	{
		String msg = "";
		for (int i = 0; i < input_.length(); i++) {
			if (i % 2 == 0) {
				msg = msg + input_.charAt(i + 1);
			} else {
				msg = msg + input_.charAt(i - 1);
			}
		}
		return msg;
	}

	/**
	 * 发送数据
	 * 
	 * @param apdu
	 *            十六进制指令
	 * @return 十六进制结果，失败时为null
	 */
	private String sendApdu(String apdu)
	{
		// Upper-cases the hex, converts it to bytes and hands it to the channel; the whole reply
		// comes back as a hex string. Exceptions from process are printed and never rethrown.
		apdu = apdu.toUpperCase();
		EventLog.debug("apdu:" + apdu);
		byte[] request = ByteUtil.hexStringToBytes(apdu);
		byte[] result = null;
		try {
			result = channel.process(request);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		if (result == null) {
			return null;
		}
		String r = ByteUtil.toHexString(result, 0, 0, result.length);
		EventLog.info("result:" + r);
		LogUtil.log("result:" + r);
		return r;
	}

	private String readPhoneNumber()
	{
		// Each select must answer with a leading 9F, and the 28-byte record at 6F40 must end in
		// 9000 at characters 56 to 59. Characters 34 to 55 are swapped back pair by pair and cut
		// to 11; a record with "3108108300F0" there yields "13800138000". An unwritten record
		// gives "FFFFFFFFFFF" and so "-1". On success the channel's finish is called before the
		// number is returned.
		EventLog.debug("queryPhoneNumber");
		String result = sendApdu("A0A40000023F00");
		result = result.substring(0, 2).toUpperCase();
		if (!result.equals("9F")) {
			return "-1";
		}

		result = sendApdu("A0A40000027F10");
		result = result.substring(0, 2).toUpperCase();
		if (!result.equals("9F")) {
			return "-1";
		}

		result = sendApdu("A0A40000026F40");
		result = result.substring(0, 2).toUpperCase();
		if (!result.equals("9F")) {
			return "-1";
		}

		result = sendApdu("A0B201041C");
		result = result.trim();
		if (!result.substring(56, 60).equals("9000")) {
			return "-1";
		}

		String phoneNumber = "";
		for (int i = 34; i < 56; i += 2) {
			phoneNumber += (result.charAt(i + 1) + "" + result.charAt(i));
		}
		phoneNumber = phoneNumber.substring(0, 11);
		if (phoneNumber.equals("FFFFFFFFFFF")) {
			return "-1";
		}
		this.channel.finish();
		return phoneNumber;
	}

	public String readMobileCardIccid()
	{
		// Returns "-4" when the read gives null, and "-1" for any reply that is not 24 characters
		// ending in 9000. Otherwise it returns the 20 data characters with each pair swapped back,
		// as insertCardTemplate does before comparing card numbers.
		EventLog.debug("queryUsimNoTem");
		sendApdu("A0A40000023F00");
		sendApdu("A0A40000022FE2");
		String iccid = sendApdu("A0B000000A");

		if (iccid == null) {
			return "-4";
		}
		if (iccid.length() != 24) {
			EventLog.errorTagged(logTag, "24 " + iccid.length());
			return "-1";
		}
		String sw = iccid.substring(20, 24);
		if (!sw.equalsIgnoreCase("9000")) {
			EventLog.errorTagged(logTag, sw);
			return "-1";
		} else {
			String number = "";
			for (int i = 0; i < 20; i += 2) {
				number += iccid.substring(i + 1, i + 2)
						+ iccid.substring(i, i + 1);
			}
			return number;

		}
	}

	/**
	 * 解析TLV
	 * 
	 * @param tlv
	 *            十六进制TLV字符串
	 * @return 标签到值的映射
	 */
	public static Map<String, String> parseTlvMap(String tlv)
	{
		// Walks the hex string one element at a time. A tag whose first byte has its low five bits
		// all set takes a second byte: 0x5F & 0x1F is 0x1F, so "5F24" is one tag, while "5A" stays
		// one byte. A length byte above 128, minus 128, gives the count of following length bytes,
		// so "8201F4" means a 0x01F4 = 500-byte value. A repeated tag overwrites the earlier
		// value, and an empty string gives an empty map.
		EventLog.info(tlv);
		if (tlv == null || tlv.length() % 2 != 0)
			throw new RuntimeException("Invalid tlv, null or odd length");
		final int tlvLen = tlv.length();
		Map<String, String> tlvMap = new HashMap<String, String>();
		int idx = 0, len;
		try {
			while (idx < tlvLen) {
				String tag = tlv.substring(idx, idx + 2);
				idx += 2;
				if ((Integer.parseInt(tag, 16) & 0x1F) == 0x1F) {
					tag = tag + tlv.substring(idx, idx + 2);
					idx += 2;
				}
				String vLen = tlv.substring(idx, idx + 2);
				idx += 2;
				len = Integer.parseInt(vLen, 16);
				if (len > 128) {
					len = len - 128;
					vLen = tlv.substring(idx, idx + len * 2);
					idx += len * 2;
					len = Integer.parseInt(vLen, 16);
				}
				String str = tlv.substring(idx, idx + len * 2);
				idx += len * 2;
				EventLog.info("tag:" + tag + " len:" + vLen + " value:" + str);
				tlvMap.put(tag, str);
			}
		} catch (NumberFormatException e) {
			EventLog.debug(e.getMessage());
			throw new RuntimeException("Error parsing number", e);
		} catch (IndexOutOfBoundsException e) {
			EventLog.debug(e.getMessage());
			throw new RuntimeException("Error processing field", e);
		}
		return tlvMap;
	}

	/**
	 * 解析TLV
	 * 
	 * @param tlv
	 *            十六进制TLV字符串
	 * @return 依次为标签、长度、值的数组列表
	 */
	public static List<String[]> parseTlvList(String tlv)
	{
		// Does the same walk as parseTlvMap, but keeps every element in input order, duplicates
		// included. The middle entry is the length text as read: the single length byte, or, for
		// the long form, only the bytes after it, e.g. "01F4" for "8201F4".
		EventLog.info(tlv);
		if (tlv == null || tlv.length() % 2 != 0) {
			EventLog.info("Invalid tlv, null or odd length");
			throw new RuntimeException("Invalid tlv, null or odd length");
		}
		final int tlvLen = tlv.length();
		List<String[]> tlvList = new ArrayList<String[]>();
		int idx = 0, len;
		String vTag;
		String vLen;
		try {
			while (idx < tlvLen) {
				vTag = tlv.substring(idx, idx + 2);
				idx += 2;
				if ((Integer.parseInt(vTag, 16) & 0x1F) == 0x1F) {
					vTag = vTag + tlv.substring(idx, idx + 2);
					idx += 2;
				}
				vLen = tlv.substring(idx, idx + 2);
				idx += 2;
				len = Integer.parseInt(vLen, 16);
				if (len > 128) {
					len = len - 128;
					vLen = tlv.substring(idx, idx + len * 2);
					idx += len * 2;
					len = Integer.parseInt(vLen, 16);
				}
				String str = tlv.substring(idx, idx + len * 2);
				idx += len * 2;
				EventLog.info("tag:" + vTag + " len:" + vLen + " value:" + str);
				tlvList.add(new String[] { vTag, vLen, str });
			}
		} catch (NumberFormatException e) {
			EventLog.debug(e.getMessage());
			throw new RuntimeException("Error parsing number", e);
		} catch (IndexOutOfBoundsException e) {
			EventLog.debug(e.getMessage());
			throw new RuntimeException("Error processing field", e);
		}
		return tlvList;
	}

	/**
	 * 从字节数组中取最多4个字节组装成int值，取不到的字节补0。
	 * 
	 * @param reverse
	 *            是否按反序组装
	 * @param offset
	 *            从bRef中开始取值的位置偏移
	 * @param bNum
	 *            需要的字节数目
	 * @param bRef
	 *            源字节数组
	 * @return 组装后的int值
	 */
	private int packBytesToInt(boolean reverse, int offset, int bNum,
			byte... bRef)
	{
		// An offset outside the array falls back to 0, and bNum is cut to what remains and then to
		// 4. With reverse, the first byte taken is the most significant: bytes 01 02 with offset 0
		// and bNum 2 give 0x0102 = 258, while without reverse they give 0x0201 = 513. Missing high
		// bytes stay 0, each byte is masked with 0xFF so 0xFF yields 255, and an empty array
		// yields 0.
		byte[] b = new byte[4];
		if (offset < 0 || offset >= bRef.length) {
			offset = 0;
		}
		if (offset + bNum >= bRef.length) {
			bNum = bRef.length - offset;
		}
		if (bNum > 4) {
			bNum = 4;
		}
		for (int i = 3; i >= 0; i--) {
			int j = 3 - i;
			if (reverse) {
				b[j] = bNum > i ? bRef[offset + bNum - 1 - i] : 0;
			} else {
				b[j] = bNum > i ? bRef[offset + i] : 0;
			}
		}
		int n = 0;
		for (int i = 0; i < 4; i++) {
			n <<= 8;
			n |= b[i] & 0xFF;
		}
		return n;
	}

	public int writeSmsCenter(String number, byte flag)
	{
		// Returns the same codes as writeMsgNumber, which does all the work.
		return writeMsgNumber(number, null);
	}

	/**
	 * 写短信中心号码
	 * 
	 * @return 成功返回1，失败返回0，号码长度错误返回-1，卡号长度错误返回3
	 */
	public int writeMsgNumber(String number, String extra)
	{
		// Strips a leading "+86" and rejects numbers under 11 characters with -1. It then reads
		// the card-number area and returns 3 unless the last reply is 24 characters; that value is
		// only length-checked.
		EventLog.debug("writeMSGNumber");
		LogUtil.log("writeMSGNumber");
		if (number.startsWith("+86")) {
			number = number.substring(3, number.length());
		}
		if (number.length() < 11) {
			EventLog.errorTagged(logTag, "短信中心号长度错误");
			LogUtil.log("短信中心号长度错误");
			return -1;
		}
		String[] iccidApdus = { "A0A40000023F00", "A0A40000022FE2", "A0B000000A" };
		String iccid = "";
		for (int i = 0; i < 3; i++) {
			iccid = sendApdu(iccidApdus[i]);
		}
		if (iccid.length() != 24) {
			EventLog.errorTagged(logTag, "卡号长度不对");
			return 3;
		}
		// The number is prefixed with "801986", padded with "F" and pair-swapped like the IMSI:
		// "801986" + "13800138000" + "F" becomes "089168" followed by "3108108300F0".
		String center = "801986" + number + "F";
		int k = center.length() / 2;
		String centerSwapped = "";
		for (int i = 0; i < k; i++) {
			centerSwapped = centerSwapped + center.substring(1, 2) + center.substring(0, 1);
			center = center.substring(2);
		}
		// The steps reuse the script format of insertCardTemplate: three selects expecting 9F and
		// a record write expecting 9000. The leading "!" leaves an empty element 0, which the loop
		// skips.
		String[] apduArr = ("!A0A40000023F00,S,,9FXX!A0A40000027F10,S,,9FXX!A0A40000026F42,S,,9FXX!A0DC010428FFFFFFFFFFFFFFFFFFFFFFFFFDFFFFFFFFFFFFFFFFFFFFFFFF"
				+ centerSwapped + "FFFFFFFFFFFF,S,,9000").split("!");
		String writeApdu = null;
		String error = null;
		for (int p = 1; p < apduArr.length; p++) {
			String apduStr = apduArr[p];
			int q = apduStr.indexOf(",,");
			if (-1 == q) {
				error = "写卡脚本格式解析返回字符错误！";
				break;
			}
			String ret = apduStr.substring(q + 2).trim();
			apduStr = apduStr.substring(0, q);
			q = apduStr.indexOf(",");
			if (-1 == q) {
				error = "写卡脚本格式解析脚本命令错误！";
				break;
			}
			writeApdu = apduStr.substring(0, q);
			String result = sendApdu(writeApdu);
			if ("9FXX".equals(ret)) {
				if (!"9F".equals(result.substring(0, 2).toUpperCase())) {
					error = "写入脚本里的前置指令出错";
					break;
				}
			} else {
				// Spaces are removed by splitting on them and rejoining before the reply is
				// compared with the expected value.
				String[] parts = result.split(" ");
				String joined = "";
				for (int i = 0; i < parts.length; i++) {
					joined = (joined + parts[i]).trim();
				}
				if (!joined.equals(ret)) {
					error = "写入脚本里的最终指令出错";
					break;
				}
			}
		}
		// Only when every step has passed is the record read back via doMsgNumber, using the last
		// command sent, which must be 90 characters long there.
		if (error == null) {
			if (doMsgNumber(writeApdu)) {
				return 1;
			}
			error = "校验短信中心号失败";
		}
		EventLog.errorTagged(logTag, error);
		return 0;
	}

	public String queryImsi()
	{
		return queryImsiTemplate();
	}

	public String insertCard(String lua, String letterNumber, String imsi,
			String loadPhoneNumber)
	{
		EventLog.debug("insertCard");
		return insertCardTemplate(lua.replace("\n", ""), letterNumber, imsi,
				loadPhoneNumber);
	}

	/**
	 * 校验写入的短信中心号码记录
	 * 
	 * @param writeApdu
	 *            写入时使用的指令
	 */
	public boolean doMsgNumber(String writeApdu)
	{
		// Each of the three selects needs a 9F reply before the 40-byte record is read. The reply
		// must be 84 characters ending in 9000, and its 80 data characters must equal writeApdu
		// after its 10-character header. A writeApdu that is null or not 90 characters fails
		// without comparing, and each failure logs its step and returns false.
		EventLog.debugTagged(logTag, "doMSGNumber");
		LogUtil.log("doMSGNumber");
		String error;
		if (!sendApdu("A0A40000023F00").toUpperCase().startsWith("9F")) {
			error = "校验1失败";
		} else if (!sendApdu("A0A40000027F10").toUpperCase().startsWith("9F")) {
			error = "校验2失败";
		} else if (!sendApdu("A0A40000026F42").toUpperCase().startsWith("9F")) {
			error = "校验3失败";
		} else {
			String result = sendApdu("A0B2010428");
			if (writeApdu != null && writeApdu.length() == 90) {
				String expected = writeApdu.substring(10, 90).toUpperCase();
				if (result.length() != 84) {
					error = "写卡结果长度不对";
				} else {
					String actual = result.substring(0, 80).toUpperCase();
					if (!"9000".equalsIgnoreCase(result.substring(80, 84))) {
						error = "写卡结果为失败";
					} else {
						if (expected.equalsIgnoreCase(actual)) {
							return true;
						}
						error = "写卡结果校验不一致";
					}
				}
			} else {
				error = "写卡指令格式错误";
			}
		}
		EventLog.errorTagged(logTag, error);
		return false;
	}

	public String readUsimNumber()
	{
		// Gives the same result as readMobileCardIccid, with an extra log line.
		LogUtil.log("queryUsimNo");
		return readMobileCardIccid();
	}

	/**
	 * 校验卡内两处IMSI是否与给定值一致
	 * 
	 * @param imsi
	 *            已按卡内格式转换的IMSI
	 */
	public boolean doImsi(String imsi)
	{
		// imsi must already be the 18-character card form that writeImsi builds. Both 6F07 copies,
		// under 7F20 and under 7FF0, must read back as 22 characters ending in 9000 with exactly
		// that data. The first failing step is logged and false is returned.
		EventLog.debug("doIMSI");
		LogUtil.log("doIMSI");
		EventLog.debugTagged(logTag, "开始校验imsi");
		String error;
		if (!sendApdu("A0A40000023F00").toUpperCase().startsWith("9F")) {
			error = "校验imsi第一步失败";
		} else if (!sendApdu("A0A40000027F20").toUpperCase().startsWith("9F")) {
			error = "校验imsi第二步失败";
		} else if (!sendApdu("A0A40000026F07").toUpperCase().startsWith("9F")) {
			error = "校验imsi第三步失败";
		} else {
			String result = sendApdu("A0B0000009");
			if (result.length() != 22) {
				error = "校验imsi第四步失败";
			} else {
				String cardImsi = result.substring(0, 18);
				if (!"9000".equalsIgnoreCase(result.substring(18, 22))) {
					error = "校验imsi第五步失败";
				} else if (!imsi.equalsIgnoreCase(cardImsi)) {
					error = "校验imsi第六步失败";
				} else if (!sendApdu("A0A40000023F00").toUpperCase().startsWith("9F")) {
					error = "校验imsi第七步失败";
				} else if (!sendApdu("A0A40000027FF0").toUpperCase().startsWith("9F")) {
					error = "校验imsi第八步失败";
				} else if (!sendApdu("A0A40000026F07").toUpperCase().startsWith("9F")) {
					error = "校验imsi第九步失败";
				} else {
					result = sendApdu("A0B0000009");
					if (result.length() != 22) {
						error = "校验imsi第十步失败";
					} else {
						cardImsi = result.substring(0, 18);
						if (!"9000".equalsIgnoreCase(result.substring(18, 22))) {
							error = "校验imsi第十一步失败";
						} else {
							if (imsi.equalsIgnoreCase(cardImsi)) {
								return true;
							}
							error = "校验imsi第十二步失败";
						}
					}
				}
			}
		}
		EventLog.errorTagged(logTag, error);
		return false;
	}

	/**
	 * 写IMSI
	 * 
	 * @return 成功返回1，失败返回0，卡号长度错误返回3
	 */
	public int writeImsi(String imsi)
	{
		// Reads the card-number area only to check that the reply is 24 characters, returning 3
		// otherwise. It then writes the "809"-prefixed, pair-swapped IMSI twice in one command
		// and, on a 9000 reply, verifies both copies with doImsi; "460001234567890" becomes
		// "084906002143658709".
		EventLog.debug("writeIMSI");
		LogUtil.log("writeIMSI");
		String[] iccidApdus = { "A0A40000023F00", "A0A40000022FE2", "A0B000000A" };
		String iccid = "";
		for (int i = 0; i < 3; i++) {
			iccid = sendApdu(iccidApdus[i]);
		}
		if (iccid.length() != 24) {
			EventLog.errorTagged(logTag, "卡号长度不对");
			return 3;
		}
		String imsiFull = "809" + imsi;
		int k = imsiFull.length() / 2;
		String imsiSwapped = "";
		for (int i = 0; i < k; i++) {
			imsiSwapped = imsiSwapped + imsiFull.substring(1, 2) + imsiFull.substring(0, 1);
			imsiFull = imsiFull.substring(2);
		}
		// Spaces are removed from the reply before the exact 9000 comparison.
		if (!"9000".equals(sendApdu("A0F4000012" + imsiSwapped + imsiSwapped).replace(" ", ""))) {
			EventLog.errorTagged(logTag, "写入IMSI失败");
			return 0;
		}
		if (!doImsi(imsiSwapped)) {
			return 0;
		}
		EventLog.errorTagged(logTag, "写入IMSI成功");
		return 1;
	}

	public String queryPhoneNumber()
	{
		LogUtil.log("queryPhoneNumber");
		return readPhoneNumber();
	}

	public String readMobileCardSm()
	{
		// Selects 2F02 and sends an A0C0 request whose reply is ignored. It then reads 10 bytes
		// and returns the first 20 hex characters, which are the data without the status. A null
		// reply gives "-4" and one under 20 characters gives "-1".
		EventLog.debug("readMobileCardSM");
		LogUtil.log("readMobileCardSM");
		sendApdu("A0A40000023F00");
		sendApdu("A0A40000022F02");
		sendApdu("A0C000000F");
		final String str_ua = sendApdu("A0B000000A");
		if (str_ua == null) {
			EventLog.debug("readMobileCardSM result == null");
			return "-4";
		}
		if (str_ua.length() < 20) {
			EventLog.debug("readMobileCardSM result.length() < 20");
			return "-1";
		}
		return str_ua.substring(0, 20);
	}

	public String writeMobileCard(String param)
	{
		EventLog.debug("writeMobileCard");
		LogUtil.log("writeMobileCard");
		// A param of exactly 230 characters gets a fixed hex prefix before it is sent; any other
		// length is sent unchanged.
		if (param.length() == 230) {
			EventLog.debug("writeMobileCard parm.length() == 230");
			param = "D1819402028381060891683108100005F00B81836008A1018016937FF621218190912123" + param;
		}
		ArrayList<String> apduList = new ArrayList<String>();
		apduList.add("a010000015ffffffffffffffffffffffffffffffffffffffffff");
		apduList.add("a01400000c810301250082028281030110");
		apduList.add("a01400000c810301050082028281030110");
		apduList.add("a01400000c810301030082028281030110");
		String result = "";
		// The loop condition stops at the first setup command answered by exactly "9000". A reply
		// shorter than 4 characters stops it as a failure.
		for (int i = 0; !result.equals("9000") && i < apduList.size(); i++) {
			result = sendApdu(apduList.get(i));
			if (result == null) {
				EventLog.debug("writeMobileCard result == null");
				return "-4";
			}
			int length = result.length();
			if (length < 4) {
				EventLog.errorTagged(logTag, "写卡失败");
				break;
			}
			if (length >= 4) {
				int swStart = length - 4;
				int swEnd = length - 2;
				// 状态字91xx时用其长度继续取数据
				if (result.substring(swStart, swEnd).equals("91")) {
					do {
						result = sendApdu("a0120000" + result.substring(swEnd, length));
						if (result == null) {
							return "-4";
						}
						length = result.length();
						swStart = length - 4;
						swEnd = length - 2;
					} while (length >= 4 && result.substring(swStart, swEnd).equals("91"));
				}
			}
		}
		// Only after a 9000 is param sent in the "a0c2000097" command. Any other reply is followed
		// by a fetch sized from its last byte, and the final reply must end in 9000 or "-5" is
		// returned.
		if (result.equals("9000")) {
			String envelope = sendApdu("a0c2000097" + param);
			if (envelope == null) {
				return "-4";
			}
			result = !envelope.equals("9000") ? sendApdu("a0120000" + envelope.substring(envelope.length() - 2, envelope.length())) : envelope;
			if (result == null) {
				return "-4";
			}
			if (!result.substring(result.length() - 4, result.length()).equals("9000")) {
				return "-5";
			}
		}
		EventLog.errorTagged(logTag, result);
		LogUtil.log("写卡结果:" + result);
		// The returned data skips the first 28 characters and drops the 4-character status, so
		// under 32 characters gives "-1". When no setup step reached 9000, the last setup reply is
		// what gets cut here.
		if (result.length() < 32) {
			return "-1";
		}
		return result.substring(28, result.length() - 4);
	}

	public String readCardImsi()
	{
		EventLog.debug("readCardIMSI");
		LogUtil.log("readCardIMSI");
		String[] apduArr = { "A0A40000023F00", "A0A40000027F20", "A0A40000026F07", "A0B0000009" };
		String result = "";
		for (int i = 0; i < 4; i++) {
			result = sendApdu(apduArr[i]);
		}
		return swapDigitPairs(result.substring(0, 18)).substring(3, 18);
	}

	public String writeMobileCardSichuan(String apdu)
	{
		// Runs the same setup loop as writeMobileCard with a different first command. The caller
		// supplies the whole command that is sent once setup reaches 9000.
		EventLog.debug("writeMobileCard_sicuan");
		LogUtil.log("writeMobileCard");
		ArrayList<String> apduList = new ArrayList<String>();
		apduList.add("a010000019ffffffffff0f1fff7f03ff1fe39fffe7030000000000000000");
		apduList.add("a01400000c810301250082028281030110");
		apduList.add("a01400000c810301050082028281030110");
		apduList.add("a01400000c810301030082028281030110");
		String result = "";
		for (int i = 0; !result.equals("9000") && i < apduList.size(); i++) {
			result = sendApdu(apduList.get(i));
			if (result == null) {
				EventLog.debug("writeMobileCard_sicuan result == null");
				return "-4";
			}
			int length = result.length();
			if (length < 4) {
				EventLog.errorTagged(logTag, "写卡失败");
				break;
			}
			if (length >= 4) {
				int swStart = length - 4;
				int swEnd = length - 2;
				// 状态字91xx时用其长度继续取数据
				if (result.substring(swStart, swEnd).equals("91")) {
					do {
						result = sendApdu("a0120000" + result.substring(swEnd, length));
						if (result == null) {
							return "-4";
						}
						length = result.length();
						swStart = length - 4;
						swEnd = length - 2;
					} while (length >= 4 && result.substring(swStart, swEnd).equals("91"));
				}
			}
		}
		if (result.equals("9000")) {
			String response = sendApdu(apdu);
			if (response == null) {
				return "-4";
			}
			result = !response.equals("9000") ? sendApdu("a0120000" + response.substring(response.length() - 2, response.length())) : response;
			if (result == null) {
				return "-4";
			}
			if (!result.substring(result.length() - 4, result.length()).equals("9000")) {
				return "-5";
			}
		}
		EventLog.errorTagged(logTag, result);
		LogUtil.log("写卡结果:" + result);
		if (result.length() < 28) {
			return "-1";
		}
		// The result is "30" followed by the reply with every occurrence of the fixed hex header
		// and of "9000" removed.
		return "30" + result.replace("D0118103012100820281028D060430", "").replace("9000", "");
	}

	/**
	 * 读银行卡号
	 * 
	 * @return "卡号=有效期"，失败返回空串
	 */
	public String readBankCardNumber()
	{
		// Runs four commands in order. The first reply that is null, empty or not ending in 9000
		// clears result and stops the loop, so "" is returned.
		EventLog.debug("readBankCardNum");
		String[] apduArr = { "00A404000E315041592E5359532E4444463031", "00B2010C00", "00A40400", "00B2011400" };
		String result = "";
		for (int i = 0; i < 4; i++) {
			result = sendApdu(apduArr[i]);
			if (result == null || result.equals("") || !result.substring(result.length() - 4, result.length()).equals("9000")) {
				result = "";
				break;
			}
			if (i == 1) {
				// 把第二条指令返回的数据拼到下一条选择指令后面
				String selectData = result.substring(10, packBytesToInt(true, 0, 1, ByteUtil.hexStringToBytes(result)[5]) * 2 + 12);
				int next = i + 1;
				apduArr[next] = apduArr[next] + selectData;
			}
		}
		// The final reply minus its status is parsed as TLV, and the value of its first element is
		// parsed again. Tags 5A and 5F24 are then joined with "=" and every "F" removed, so
		// "1234567890123F" and "2512" give "1234567890123=2512".
		if (result.length() > 20) {
			Map<String, String> tlvMap = parseTlvMap(parseTlvList(result.substring(0, result.length() - 4)).get(0)[2]);
			result = (tlvMap.get("5A") + "=" + tlvMap.get("5F24")).replace("F", "");
		}
		return result;
	}

	public String readMobileCardAllInfo()
	{

		// Sends all five fixed commands regardless of their replies and uses only the last one; a
		// null or empty reply gives "-4". From a reply of at least 32 characters, the first 28
		// characters and the 4-character status are cut off; otherwise the result is "-1".
		EventLog.debug("readMobileCardAllInfo");
		LogUtil.log("readMobileCardAllInfo");
		String[] strArray = new String[] { "A010000013FFFFFFFF7F1F00DFFF00001FE2851000030900",
				"A012000028",
				"A01400000C810301250002028281030100",
				"A0C2000038D13602028381060891683108100005F00B266008A1018016937FF6212181909121231502700000100D00000000B000F10000000000000A00",
				"A012000026"
		};

		String result = "";
		for (int i = 0; i < strArray.length; i++) {
			result = sendApdu(strArray[i]);
		}
		if (result == null || result.equals("")) {
			EventLog.debug("readMobileCardAllInfo result");
			return "-4";
		}

		if (result.length() >= 32) {
			return result.substring(28, result.length() - 4);
		} else {
			EventLog.debug("readMobileCardAllInfo result.length() <= 28");
			return "-1";
		}
	}

	public String readMobileCardAllInfoXinjiang()
	{

		// Works like readMobileCardAllInfo, but with seven commands. Only the last reply is
		// examined, and the same 28 leading and 4 trailing characters are cut.
		EventLog.debug("readMobileCardAllInfo_xinjiang");
		LogUtil.log("readMobileCardAllInfo_xinjiang");
		String[] strArray = new String[] {
				"A010000013FFFFFFFF7F1F00DFFF00001FE2851000030900",
				"A01200005E",
				"A01400000C810301250002028281030100",
						"A01200000F",
						"A01400000C810301050002028281030100",
				"A0C2000038D13602028381060891683108100005F00B266008A1018016937FF6212181909121231502700000100D00000000B000F10000000000000A00",
				"A012000026"
		};

		String result = "";
		for (int i = 0; i < strArray.length; i++) {
			result = sendApdu(strArray[i]);
		}
		if (result == null || result.equals("")) {
			EventLog.debug("readMobileCardAllInfo_xinjiang result");
			return "-4";
		}

		if (result.length() >= 32) {
			return result.substring(28, result.length() - 4);
		} else {
			EventLog.debug("readMobileCardAllInfo_xinjiang result.length() <= 28");
			return "-1";
		}
	}

	// Set by the constructor. sendApdu passes every command through its process method, and
	// readPhoneNumber calls its finish.
	ByteProcessor channel;

	public String readMobileCardSmHb()
	{
		// Uses commands starting with 00 instead of A0: selects 2F02, reads 8 bytes and returns
		// their 16 hex characters without the status. A reply under 20 characters gives "-1", and
		// a null one gives "-4".
		EventLog.debug("readMobileCardSM_hb");
		LogUtil.log("readMobileCardSM_hb");
		sendApdu("00A4000C022F02");
		final String str_ua = sendApdu("00B0000008");
		if (str_ua == null) {
			EventLog.debug("readMobileCardSM_hb result == null");
			return "-4";
		} else {
			if (str_ua.length() < 20) {
				EventLog.debug("readMobileCardSM_hb result.length() < 20");
				return "-1";
			}
		}
		return str_ua.substring(0, 16);
	}
}
