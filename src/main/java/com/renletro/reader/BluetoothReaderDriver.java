/*
 * Drives a Bluetooth card reader and relays its card reads through remote servers. The caller
 * opens a reader session with openReader, then readCard starts a ReadThread and waits up to a
 * timeout for it to post a status. connect authenticates, then runs attempts on a
 * ReaderTransThread per server, rotating through the configured endpoints on repeated failures and
 * falling back to the reader endpoints. Card replies come back through parseCardResponse, which
 * decrypts when required, parses a fixed byte layout or JSON into a CardResult and hands it to the
 * CardResultListener. The remaining public methods each send one Apdu command over the open
 * session and decode its reply.
 */
package com.renletro.reader;

import android.util.Base64;

import com.renletro.apdu.Apdu;
import com.renletro.base64.ByteUtils;
import com.renletro.bluetooth.Reader;
import com.renletro.util.ByteUtil;
import com.renletro.util.CipherDecryptor;
import com.renletro.util.IdCardParser;
import com.renletro.idcard.Utf16Decoder;
import com.renletro.packet.FrameCodec;
import carddata.CardRecord;
import carddata.CardResult;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothReaderDriver {
	/**
	 * Open reader connection; replaced by openReader, disconnected by closeReader, and every
	 * command method refuses to run while it is null.
	 */
	private BluetoothReaderConnection readerSession;
	public int maxAttempts;
	public int maxFailures;
	static final UUID serviceUuid;
	public byte[] cardData;
	public String cardNo;
	long lastElapsed;
	public long readStamp;
	public long writeStamp;
	private String cardId;
	/**
	 * Optional listener told the host, port and attempt number before each connect attempt.
	 */
	private Transmitter listener;
	CardResultListener cardCallback;
	ReaderStateListener progressCallback;
	ReaderInfo settings;
	ReaderServerManager session;
	/**
	 * Result of the most recent runAttempt; starts at -7 and is what connect returns after the
	 * retry loop.
	 */
	private int lastResult;
	/**
	 * Set by closeReader and cleared at the start of connect and readCard; once set, connect stops
	 * asking the retry policy for another round.
	 */
	boolean closed;
	/**
	 * Monitor that runAttempt waits on while a ReaderTransThread works.
	 */
	Object readLock;
	/**
	 * Chooses how closeReader signs off: an empty transceive when card data was seen, a status
	 * query otherwise.
	 */
	boolean hasCardData;
	Reader bluetoothReader;

	private Object connectLock ;

	/**
	 * Bytes parsed from the hex card type in settings; parseCardResponse rebuilds them before each
	 * decryption.
	 */
	private byte[] sessionKey;
	String label;
	private String[] fieldValues;
	private CardRecord idInfo;
	private StatusChecker retryPolicy;

	/**
	 * Sets the retry defaults (3 attempts, 2 failures per server), binds the listeners and
	 * settings, attaches the shared server manager, and derives the session key from the settings'
	 * hex card type.
	 */
	public BluetoothReaderDriver(final String id, final CardResultListener cReader, final ReaderStateListener progressListener, final StatusChecker statusListener, final ReaderInfo settings) {
		this.maxAttempts = 3;
		this.readerSession = null;
		this.readLock = new Object();
		this.connectLock = new Object();
		this.lastElapsed = 0L;
		this.cardId = "";
		this.cardNo = "";
		this.lastResult = -7;
		this.hasCardData = false;
		this.bluetoothReader = new Reader();
		this.label = "";
		this.fieldValues = new String[] { "", "", "", "", "" };
		this.maxFailures = 2;
		this.readStamp = 0L;
		this.writeStamp = 0L;
		this.cardId = id;

		this.cardCallback = cReader;
		this.progressCallback = progressListener;
		this.retryPolicy = statusListener;
		this.settings = settings;

		initSession();

		sessionKey = ByteUtil.hexStringToBytes(settings.getCardType());
	}


	/**
	 * Binds the singleton ReaderServerManager to these settings and reports states 0 and then 4 to
	 * the progress listener, if there is one.
	 */
	private void initSession() {
		this.session = ReaderServerManager.getInstance().setConfig(this.settings);

		if (progressCallback != null) {
			progressCallback.onStateChanged(0);
			progressCallback.onStateChanged(4);

		}
	}

	final int connect() {

		// A new GUID is generated for every connect call and stored as the terminal number before
		// anything else runs.
		GuidManager.getInstance().generateGuid();
		String guis = GuidManager.getInstance().getGuid();
		settings.setTerminalNo(guis);

		this.settings.setRetryCount(1);
		try {
			// A missing reader session aborts connect with -1 before any server is contacted.
			ensureReady();

			if ("unicom_china".equals(this.settings.getAddress())) {
				configureDevice();
			}
		} catch (IOException e) {
			e.printStackTrace();
			EventLog.errorTagged("BTReaderDriver", e.getMessage());
			LogUtil.log(e.getMessage());
			return -1;
		}

		SamSession samSession = new SamSession(progressCallback);

		try {

			// Blocks until notified when no server session exists; the check is repeated after
			// waking, so a still-missing session gives -10.
			synchronized (connectLock) {
				if (session == null) {
					connectLock.wait();
				}
			}

			if (session == null) {
				return -10;
			}
			int status = AuthServerClient.INSTANCE.authenticateOverHttp(this.settings);
			if (status != 0) {
				EventLog.errorTagged("BTReaderDriver", "reqAuth : " + status);
				return -11;
			}

			List<ServerEndpoint> list = settings.getCardConfigs();
			if (list == null || list.size() == 0) {

				return -10;
			}
			// secondLastIndex is the server just before the saved one, so one full rotation ends
			// there. With 3 servers and saved index 1, the order is 1, 2, 0, and the loop leaves
			// for the fallback once server 0 has used up its failures.
			int index = session.getSavedServerIndex();
			int secondLastIndex = (index > 0) ? (index - 1) : (list.size() - 1);
			int attempts = 0;
			int retry = 0;
			// 仅第一轮遇到 -8 时直接返回
			boolean firstRound = true;

			closed = false;
			// 重试机制
			while (true) {
				// An unlabeled break below leaves the whole while loop and skips the fallback;
				// break retryLoop only leaves this block, so the reader-endpoint fallback after it
				// still runs.
				retryLoop:
				{
					// The server switch is checked before each attempt, so every server gets
					// maxFailures attempts (2 by default) before the next one is chosen.
					if (retry == 0) {
						// 首次读卡使用保存的服务器
						samSession.setServer(list.get(index % list.size()));
					} else if (attempts >= maxFailures) {
						if (index == secondLastIndex) {
							// 已经循环所有服务器列表
							break retryLoop;
						}
						// 从配置中获取下一个
						int nextIndex = index + 1;
						// Wraps to the start of the list, so the rotation can continue past the
						// last entry toward secondLastIndex.
						if (nextIndex >= list.size()) {
							nextIndex = 0;
						}
						LogUtil.log("" + samSession.getServer() + "] 已经连续 " + 2 + " 次失败，切换到下一个服务器");
						EventLog.debugTagged("BTReaderDriver", "" + samSession.getServer() + "] 已经连续 " + 2 + " 次失败，切换到下一个服务器");
						samSession.setServer(list.get(nextIndex % list.size()));
						// 重置失败次数
						attempts = 0;
						index = nextIndex;
					}

					try {
						Thread.sleep(50);
					} catch (InterruptedException ex) {
					}
					LogUtil.log("" + samSession.getServer() + "");

					retry++;

					LogUtil.log("" + retry + "");
					if (this.listener != null) {
						this.listener.transmitWithLength(samSession.getServer().getHost(), samSession.getServer().getPort(), attempts + 1);
					}
					// Each attempt blocks until its worker thread signals or the wait is
					// interrupted; attempts counts failures on the current server, while retry
					// counts every attempt overall.
					this.lastResult = runAttempt(samSession);
					attempts++;

					EventLog.debugTagged("BTReaderDriver", "tryCountPServ:" + attempts);
					// A -8 is returned at once only if it arrives before any retry round has been
					// granted; later -8 results are retried like other failures.
					if (firstRound && this.lastResult == -8) {
						return this.lastResult;
					}
					// -10, -11 and any positive code are final and are returned without trying
					// other servers.
					if (this.lastResult == -10 || this.lastResult == -11 || this.lastResult > 0) {
						return this.lastResult;
					}
					// On success the server index is saved, so the next connect starts with the
					// server that worked.
					if (this.lastResult == 0) {
						this.session.saveServerIndex(index);
						break;
					}

					// The retry policy receives the number of the next attempt; a refusal, or a
					// reader closed in the meantime, drops into the fallback below.
					if (this.retryPolicy != null && this.retryPolicy.isValidStatus(retry + 1) && !this.closed) {
						firstRound = false;
						continue;
					}
				}

				// Fallback for every address except "china_telecom": when the config carries a
				// non-empty identifier, each reader endpoint is tried once, in order, until one
				// returns 0.
				if (!"china_telecom".equals(this.settings.getAddress()) && (session.getConfig().getIdentifier() != null) && !session.getConfig().getIdentifier().equals("")) {

					// Works on a copy, so the fallback loop is not affected by changes to the
					// config's list.
					ArrayList<ServerEndpoint> sp = new ArrayList<>(this.session.getConfig().getReaderConfigs());
					for (int iii = 0; iii < sp.size(); iii++) {
						samSession.setServer(sp.get(iii));
						this.lastResult = runAttempt(samSession);
						if (this.lastResult == 0) {
							break;

						}
					}

				}
				break;
			}

			return lastResult;

		} catch (InterruptedException e) {
			e.printStackTrace();
			EventLog.errorTagged("BTReaderDriver", e.getMessage());
			LogUtil.log(e.getMessage());
			return -5;
		} finally {
			// Runs on every exit path, including the early returns, so the reader is always signed
			// off and the SAM session released.
			closeReader();
			samSession.release();
		}


	}

	/**
	 * Only a null session throws. A session in any state other than 3 is logged but still allowed
	 * through.
	 */
	private void ensureReady() throws IOException {
		// 读卡器未创建时不继续下面流程
		if (this.readerSession == null || this.readerSession.getState() != 3) {
			if (this.readerSession == null) {
				LogUtil.log("reader null");
				throw new IOException("");
			}
			LogUtil.log("reader state: " + this.readerSession.getState());
		}
	}

	/**
	 * Loads the frame parameters used for the "unicom_china" address. The auth key comes from
	 * readCardId. The session key is the card id padded with one "0" when its length is odd, so it
	 * converts into whole bytes ("ABC" becomes "ABC0"). The data key is "06", then the auth key,
	 * then the current timestamp. Any failure is printed and swallowed, so connect goes on
	 * regardless.
	 */
	private void configureDevice() {
		try {
			FrameCodec.setAuthType((byte) 1);
			FrameCodec.setSessionType((byte) 1);

			FrameCodec.setDataType((byte) 0);
			FrameCodec.setChannelType((byte) 1);

			FrameCodec.setChannel((byte) 6);
			String key = readCardId();

			FrameCodec.setAuthKey(ByteUtil.hexStringToBytes(key));
			FrameCodec.setSessionKey(ByteUtil.hexStringToBytes(this.cardId.length() % 2 == 0 ? this.cardId : (this.cardId + "0")));

			String timeCode = "06" + key + currentTimestamp();
			FrameCodec.setDataKey(ByteUtil.hexStringToBytes(timeCode));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	private int runAttempt(final SamSession samSession) {
		ReaderTransThread attemptThread = null;
		if (this.readerSession == null) {
			return -1;
		}
		// The worker is started while this thread holds readLock, so a notify sent under the same
		// lock cannot arrive before wait begins.
		attemptThread = new ReaderTransThread(this, this.readerSession, samSession);
		try {
			synchronized (this.readLock) {
				attemptThread.start();
				this.readLock.wait();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (Throwable t) {
		}

		// The worker is interrupted once the wait ends, whether it was woken or interrupted, and
		// its deadline and status are read afterwards.
		attemptThread.interrupt();
		this.lastElapsed = attemptThread.getDeadline();
		return attemptThread.getStatus();
	}

	final void parseCardResponse(final Apdu command) {
		byte[] data = null;
		// Command -12, or debug mode with a card type set, has its payload decrypted with the key
		// parsed from the hex card type; every other reply is used as sent.
		if (command.getCommand() == -12) {
			sessionKey = ByteUtil.hexStringToBytes(settings.getCardType());
			final CipherDecryptor decryptor = new CipherDecryptor();
			data = decryptor.decrypt(command.getPayload(), sessionKey);
		} else if (settings.isDebugMode() && settings.getCardType() != null && !settings.getCardType().equals("")) {
			sessionKey = ByteUtil.hexStringToBytes(settings.getCardType());
			final CipherDecryptor decryptor = new CipherDecryptor();
			data = decryptor.decrypt(command.getPayload(), sessionKey);

		} else {
			data = command.getPayload();
		}
		final CardResult res = new CardResult();
		// A non-empty card type means a structured card reply; an empty one is passed on as raw
		// text and bytes in the else branch at the end.
		if (settings.getCardType() != null && !settings.getCardType().equals("")) {
			// For "china_mobile" the whole decrypted reply is read as UTF-8 JSON, and bytes 3 to
			// 258 are kept as the text block. The period must hold a "-" between start and end
			// dates. The stored period and birth are replaced by their display forms, and sex "1"
			// becomes 男 while any other value becomes 女.
			if ("china_mobile".equals(settings.getAddress())) {
				byte[] photo = new byte[256];
				System.arraycopy(data, 3, photo, 0, 256);

				try {
					String info = new String(data, "UTF-8");
					System.out.println(info);
					JSONObject jsonObject = new JSONObject(info);

					res.decodedText = Utf16Decoder.decode(data);
					res.textData = photo;
					res.name = jsonObject.getString("name");
					res.address = jsonObject.getString("address");
					res.authority = jsonObject.getString("authority");
					res.birth = jsonObject.getString("birth");
					res.birthDisplay = res.formatDate(jsonObject.getString("birth"));
					res.cardNo = jsonObject.getString("cardNo");
					res.ethnicity = jsonObject.getString("ethnicity");
					res.period = jsonObject.getString("period");
					String[] startEnd = res.period.split("-");
					res.validFrom = startEnd[0];
					res.validTo = startEnd[1];
					res.periodDisplay = res.formatPeriod(startEnd[0], startEnd[1]);
					res.sex = jsonObject.getString("sex");
					res.period = res.periodDisplay;
					res.birth = res.birthDisplay;
					res.sex = res.sex.equals("1") ? "男" : "女";
					res.photo = Base64.decode(jsonObject.getString("picture"), 0);
					res.dn = jsonObject.getString("dn");
					res.uuid = jsonObject.getString("UUID");
					res.nfcSignature = jsonObject.getString("nfcSignature");
					res.timeTag = jsonObject.getString("timeTag");

				} catch (JSONException e) {
					// Malformed JSON is rethrown unchecked, so no callback runs for this reply.
					throw new IllegalStateException(e);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			} else {
				// Binary layout: 3 header bytes, a 256-byte text block at offset 3, a two-byte
				// photo length at 260, then the photo from 262. Anything shorter than 262 bytes is
				// rejected.
				if (data == null || data.length < 262) {
					EventLog.errorTagged("BTReaderDriver", "card data length: " + (data == null ? -1 : data.length));
					throw new IllegalStateException("card data length");
				}
				byte[] photo = new byte[256];
				System.arraycopy(data, 3, photo, 0, 256);

				// Reads a card-kind marker from offset 248 of the text block: "I" and "J" get
				// their own parsers and field sets, and any other value is parsed as the default
				// card layout.
				String cardType = CardResult.readCardKind(photo, 248, 2);

				Map<String, String> map = null;
				if (cardType != null && cardType.equals("I")) {
					map = CardResult.parseTypeI(photo, null);
					res.decodedText = Utf16Decoder.decode(data);
					res.textData = photo;
					res.cardKind = "I";
					res.chineseName = map.get("ID_CHINESE_NAME");
					res.foreignName = map.get("ID_NAME");
					res.foreignAuthority = map.get("ID_ASSIGN_ORG");
					res.birth = map.get("ID_BIRTHDAY");
					res.birthDisplay = res.formatDate(map.get("ID_BIRTHDAY"));
					res.cardNo = map.get("ID_NUMBER");
					res.nationality = map.get("ID_NATION_NAME");
					res.sex = map.get("ID_GENDER_NAME");
					res.foreignValidFrom = map.get("ID_VALID_FROM");
					res.foreignValidTo = map.get("ID_VALID_TO");
				} else if (cardType != null && cardType.equals("J")) {
					map = CardResult.parseTypeJ(photo, null);
					res.decodedText = Utf16Decoder.decode(data);
					res.textData = photo;
					res.cardKind = "J";
					res.permitKind = "J";
					res.name = map.get("ID_NAME");
					res.address = map.get("ID_ADDRESS");
					res.authority = map.get("ID_ASSIGN_ORG");
					res.birth = map.get("ID_BIRTHDAY");
					res.birthDisplay = res.formatDate(map.get("ID_BIRTHDAY"));
					res.cardNo = map.get("ID_NUMBER");
					res.passNumber = map.get("ID_ACESSNUM");
					res.issueCount = map.get("ID_SIGNNUM");
					res.period = map.get("ID_VALID_FROM") + "-" + map.get("ID_VALID_TO");
					LogUtil.log(res.period);
					res.periodDisplay = res.formatPeriod(map.get("ID_VALID_FROM"), map.get("ID_VALID_TO"));
					res.sex = map.get("ID_GENDER_NAME");
					res.validFrom = map.get("ID_VALID_FROM");
					res.validTo = map.get("ID_VALID_TO");
					// For "J" cards the uuid comes from the settings' card data and the time tag
					// is the current time, since the reply does not supply them.
					res.uuid = settings.getCardData();
					res.timeTag = ResultRecorder.INSTANCE.getCurrentTime();
				} else {
					map = IdCardParser.parse(photo, null);

					res.decodedText = Utf16Decoder.decode(data);
					res.textData = photo;
					res.name = map.get("ID_NAME");
					res.address = map.get("ID_ADDRESS");
					res.authority = map.get("ID_ASSIGN_ORG");
					res.birth = map.get("ID_BIRTHDAY");
					res.birthDisplay = res.formatDate(map.get("ID_BIRTHDAY"));
					res.cardNo = map.get("ID_NUMBER");
					res.ethnicity = map.get("ID_NATION_NAME");
					res.nationalityCode = map.get("ID_NATION_CODE");
					res.period = map.get("ID_VALID_FROM") + "-" + map.get("ID_VALID_TO");
					LogUtil.log(res.period);
					res.periodDisplay = res.formatPeriod(map.get("ID_VALID_FROM"), map.get("ID_VALID_TO"));
					res.sex = map.get("ID_GENDER_NAME");
					res.validFrom = map.get("ID_VALID_FROM");
					res.validTo = map.get("ID_VALID_TO");
				}
				// 照片长度，小端两字节
				final int len = (data[260] & 0xff) + ((data[261] & 0xff) << 8);
				EventLog.debugTagged("BTReaderDriver", "len: " + len);
				// A photo length larger than the bytes that follow ends parsing without any
				// callback. For example, with data[260]=0x00 and data[261]=0x04, len is 1024, so
				// at least 1286 bytes are needed.
				if (len > data.length - 262) {
					EventLog.errorTagged("BTReaderDriver", "photo length exceeds card data: " + len);
					return;
				}
				byte[] photoBytes = new byte[len];
				System.arraycopy(data, 262, photoBytes, 0, len);
				res.photo = photoBytes;
				// The 16-byte dn is read only if the reply continues 3 bytes past the photo with
				// 16 more bytes; otherwise dn stays unset.
				if (data.length >= len + 262 + 3 + 16) {
					byte id[] = new byte[16];
					System.arraycopy(data, len + 262 + 3, id, 0, 16);
					EventLog.debug(res.dn = ByteUtil.toHexString(id, 0, 0, id.length));
				}

				// A non-empty password enables building a signed CardRecord for getIdInfo, with
				// the password as app token and a fixed app key.
				if (settings.getPassword() != null && !settings.getPassword().equals("")) {

					idInfo = new CardRecord();
					idInfo.appToken = settings.getPassword();
					idInfo.appKey = "sunrise";


					// "I" cards fill the foreign-card fields. All other kinds fill the common
					// fields plus the validity dates, sex and dn.
					if (res.cardKind != null && res.cardKind.equals("I")) {

						idInfo.englishName = res.foreignName;
						idInfo.nation = res.nationality;
						idInfo.reservedTerm = "";
						idInfo.chineseName = res.chineseName;
						idInfo.displayName = res.displayName;
						idInfo.authorityCode = res.foreignAuthority;
						idInfo.birth = res.birth;
						idInfo.foreignDn = res.dn;
						idInfo.foreignCardNo = res.cardNo;
						idInfo.nation = res.nationality;
						idInfo.issuanceDate = res.foreignValidFrom;
						idInfo.expiryDate = res.foreignValidTo;
						idInfo.idCardVersion = res.cardVersion;

					} else {

						if (res.cardKind != null && res.cardKind.equals("J")) {
							idInfo.name = res.name;
							idInfo.address = res.address;
							idInfo.issuedAt = res.authority;
							idInfo.born = res.birth;
							idInfo.cardNo = res.cardNo;
							idInfo.passNumber = res.passNumber;
							idInfo.issueCount = res.issueCount;
							idInfo.permitKind = res.permitKind;
						} else {
							idInfo.name = res.name;
							idInfo.address = res.address;
							idInfo.issuedAt = res.authority;
							idInfo.born = res.birth;
							idInfo.cardNo = res.cardNo;
							idInfo.nation = res.ethnicity;

						}
						idInfo.effectedDate = res.validFrom;
						idInfo.expiredDate = res.validTo;
						idInfo.sex = res.sex;
						idInfo.dn = res.dn;
					}


					// The record's fields are turned into a map and signed. The photo is signed
					// separately as an MD5 hex of app key, app token and the base64 data URI.
					Map<String, String> paramsMap = ResultRecorder.cardInfoToMap(idInfo);
					String sign = ResultRecorder.signParams(paramsMap);
					idInfo.sign = sign;

					EventLog.debugTagged("BTReaderDriver", "sign:" + sign);
					// Flag 2 asks android Base64 for output without line wraps; the replace also
					// strips any stray newline.
					String imageData = "data:image/bmp;base64," + android.util.Base64.encodeToString(res.photo, 2).replace("\n", "");
					EventLog.debugTagged("BTReaderDriver", "" + imageData);

					idInfo.photoData = imageData;

					String imgsign = ResultRecorder.md5Hex(idInfo.appKey + idInfo.appToken + imageData);
					idInfo.photoSign = imgsign;

					EventLog.debugTagged("BTReaderDriver", "imgsign:" + imgsign);
				}

			}
			// Callbacks are skipped when no card listener is set; otherwise text block, photo and
			// the full result are delivered in that order.
			if (this.cardCallback == null) {
				return;
			}
			cardCallback.onTextData(res.textData);
			cardCallback.onPhoto(res.photo);
			LogUtil.log("idImageLen:" + res.photo.length);
			cardCallback.onCardResult(res);

		} else {
			res.rawText = new String(command.getPayload());
			res.rawData = command.getPayload();
			if (this.cardCallback == null) {
				return;
			}
			cardCallback.onCardResult(res);
		}

	}


	/**
	 * Sends one request over a fresh TCP socket and reads one framed reply. Connecting may take up
	 * to 4 s and each read up to 7 s. Any socket or I/O failure returns null instead of throwing.
	 */
	final byte[] exchangeWithServer(byte[] data,final String host, final int port) {
		EventLog.debugTagged("BTReaderDriver", "flag:" + ByteUtil.toHexString(data, 0, 0, data.length));
		DataOutputStream dos = null;
		DataInputStream dis = null;
		Socket socket = null;
		try {
			socket = new Socket();
			try {
				socket.setTrafficClass(18);
				socket.setReceiveBufferSize(64);
				socket.setSendBufferSize(64);
				socket.setTcpNoDelay(true);
				socket.setSoTimeout(7000);

				socket.bind(null);
				socket.connect(new InetSocketAddress(host, port), 4000);
				EventLog.debugTagged("BTReaderDriver", host + ":" + port);
				final OutputStream os = socket.getOutputStream();
				dos = new DataOutputStream(os);
				dos.write(data, 0, data.length);
				dos.flush();
				final InputStream is = socket.getInputStream();
				dis = new DataInputStream(is);

				// Reply frame: 2 flag bytes, a 2-byte length, then service and target bytes,
				// length-2 data bytes and a trailing status byte. A length of 10, for example,
				// means 8 data bytes.
				byte[] flagByteArr = new byte[2];
				dis.readFully(flagByteArr);
				final byte[] payloadLenByteArr = new byte[2];
				dis.readFully(payloadLenByteArr);
				final int payloadLen = ByteUtils.bytesToInt(false, 0, 2, payloadLenByteArr);
				// The length must at least cover the service and target bytes; below 2 the data
				// size would be negative.
				if (payloadLen < 2) {
					throw new IOException("payload length: " + payloadLen);
				}

				final byte service = dis.readByte();
				final byte target = dis.readByte();

				final int dataLen = payloadLen - 2;
				final byte[] pl = new byte[dataLen];
				dis.readFully(pl);

				final byte status = dis.readByte();
				final Apdu cmd = new Apdu().withService(service).withTarget(target).withFlag(flagByteArr).withChecksum(status).withPayload(pl);
				EventLog.debugTagged("BTReaderDriver", "return key:" + ByteUtil.toHexString(cmd.toBytes(), 0, 0, cmd.toBytes().length));
				// Only the data bytes go back to the caller; flag, service, target and status are
				// used only for the debug log.
				return cmd.getPayload();

			} catch (SocketException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} finally {
			// Streams and socket are closed on every path, including a successful return.
			try {
				if (dos != null) {
					dos.close();
				}
				if (dis != null) {
					dis.close();
				}
				if (socket != null) {
					socket.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Formats the current time with the pattern shown in the default locale; configureDevice uses
	 * it to build the data key.
	 */
	public static String currentTimestamp() {
		final SimpleDateFormat dataFormat = new SimpleDateFormat("", Locale.getDefault());
		final String time = dataFormat.format(new Date());
		return time;
	}

	/**
	 * Sends service -12 and scales the float read at payload offset 0 linearly: subtract 3.4, then
	 * divide by 1.3, so 4.05 becomes 0.5. A null reply or a non-zero result code is logged and
	 * thrown as IOException.
	 */
	public double readVoltage() throws IOException {
		ensureReady();
		final Apdu command = new Apdu().withService((byte) (-12)).withChecksum((byte) (-12));
		final Apdu response = this.readerSession.sendAndWait(command);
		if (response != null && response.getResultCode() == 0) {
			return ((ResultRecorder.readFloat(response.getPayload(), 0) - 3.4) / 1.3000000000000003);
		}
		if (response != null) {
			EventLog.debugTagged("BTReaderDriver", "" + ByteUtil.toHexString(response.toBytes(), 0, 0, response.toBytes().length));
			LogUtil.log("" + ByteUtil.toHexString(response.toBytes(), 0, 0, response.toBytes().length));
		} else {
			EventLog.debugTagged("BTReaderDriver", "电量返回为空 ");
			LogUtil.log("电量返回为空 ");
		}
		throw new IOException("");
	}

	/**
	 * Reuses cached card data or asks the reader with an empty transceive. A reply longer than 2
	 * bytes is cached and marks hasCardData, which later selects how closeReader signs off.
	 */
	public boolean isCardDataValid() {
		byte[] appData = this.cardData;
		if (this.cardData == null) {
			appData = this.readerSession.transceive(new byte[0]);
		}
		if (appData == null || appData.length <= 2) {
			LogUtil.log("");
			this.hasCardData = false;
			return false;
		}
		LogUtil.log("");
		this.hasCardData = true;
		this.cardData = appData;
		return true;
	}

	/**
	 * Copies bytes 4 to 7 of the card data into label and wraps them in a service-11 Apdu, so the
	 * data needs at least 8 bytes. Null or 2-byte data gives null.
	 */
	public byte[] readCardCode() {
		byte[] appData = this.cardData;
		if (this.cardData == null) {
			appData = this.readerSession.transceive(new byte[0]);
		}
		if (appData == null || appData.length <= 2) {
			return null;
		}
		final byte[] c = new byte[4];
		System.arraycopy(appData, 4, c, 0, 4);
		this.label = new String(c);
		EventLog.debugTagged("BTReaderDriver", this.label);
		return new Apdu().withService((byte) 11).withPayload(c).withChecksum((byte) 0).toBytes();
	}

	public CardRecord getIdInfo() {
		return idInfo;
	}

	/**
	 * Resets the card number and closed flag and enables the server manager for the duration of
	 * the read. status[0] starts at -7 and keeps that value if the ReadThread has not set it when
	 * the wait ends.
	 */
	public int readCard(final long timeout) throws IOException {
		this.cardNo = "";
		this.closed = false;
		ReaderServerManager.getInstance().setEnabled(true);

		final Object readCardLock = new Object();
		int[] status = { -7, 0 };
		synchronized (readCardLock) {
			this.lastElapsed = -1L;
			ReadThread readThread = new ReadThread(this, status, readCardLock);
			// The thread is started while holding readCardLock, so a notify it sends under that
			// lock cannot be missed. A timeout of 0 waits without limit, as Object.wait does.
			readThread.start();
			try {
				readCardLock.wait(timeout);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				// The reader is signed off even when the wait is interrupted.
				this.closeReader();
			}
		}
		ReaderServerManager.getInstance().setEnabled(false);
		return status[0];
	}

	/**
	 * Any existing session is disconnected and discarded first, with errors only printed, so each
	 * call leaves exactly one new connection, whose connect result is returned.
	 */
	public int openReader(final String bleVersion) {
		if (this.readerSession == null) {
			this.readerSession = new BluetoothReaderConnection(this.progressCallback);
		} else {

			try {
				this.readerSession.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.readerSession = new BluetoothReaderConnection(this.progressCallback);
		}
		return readerSession.connect(bleVersion);
	}

	/**
	 * Sends the sign-off only once per session: after closed is set, later calls only disconnect.
	 * Exceptions are printed and swallowed, and if one is thrown closed stays unset.
	 */
	public void closeReader() {
		try {
			if (this.readerSession != null) {
				if (!this.closed) {
					if (this.hasCardData) {
						this.readerSession.transceive(new byte[0]);
					} else {
						this.readerSession.sendStatusQuery();
					}
					EventLog.debugTagged("BTReaderDriver", "");
				}

				this.readerSession.disconnect();
			}
			this.closed = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setListener(final Transmitter listener) {
		this.listener = listener;
	}

	/**
	 * Wraps the payload in a service-18 command; only result code 0 returns the reply payload, and
	 * anything else throws.
	 */
	public byte[] transmitCard(final byte[] intent) throws IOException {
		this.ensureReady();
		final Apdu command = new Apdu().withService((byte) 18).withTarget((byte) 0).withPayload(intent);
		final Apdu response = this.readerSession.sendAndWait(command);
		if (response != null && response.getResultCode() == 0) {
			return response.getPayload();
		}
		throw new IOException("TransmitCard失败");
	}

	/**
	 * Service 40 reply: the first 10 payload bytes are placed at positions 6 to 15 of a 16-byte
	 * buffer whose first 6 bytes stay zero, giving a 32-character hex string. The payload must
	 * hold at least 10 bytes.
	 */
	public String readCardId() throws IOException {
		this.ensureReady();
		final Apdu command = new Apdu().withService((byte) 40).withTarget((byte) 0).withChecksum((byte) 40);
		final Apdu response = this.readerSession.sendAndWait(command);
		if (response == null) {
			return null;
		}
		final byte[] data = response.getPayload();
		final byte[] fixedData = new byte[16];
		System.arraycopy(data, 0, fixedData, 6, 10);
		return ByteUtil.toHexString(fixedData, 0, 0, fixedData.length);
	}

	public void setReaderKey(final byte[] key) {
		Reader.setKey(key);
	}

	/**
	 * Reads the same service-40 reply as text and rebuilds it. Char 0 is kept, chars 1 to 3 are
	 * hex turned into decimal, char 4 is kept, char 5 is a hex digit turned into decimal, and the
	 * rest is hex turned into decimal and padded to 5 digits. For example, "A01FB3000A" becomes
	 * "A31B300010". A parse failure gives "".
	 */
	public String readFormattedCardNo() throws IOException {
		this.ensureReady();
		final Apdu command = new Apdu().withService((byte) 40).withTarget((byte) 0).withChecksum((byte) 40);
		final Apdu response = this.readerSession.sendAndWait(command);
		if (response == null) {
			return null;
		}
		String ps_cardNo = new String(response.getPayload());
		String cardNo = "";
		StringBuffer sb = new StringBuffer("");
		try {
			sb.append(ps_cardNo.charAt(0));
			String branchCode = String.valueOf(Integer.parseInt(ps_cardNo.substring(1, 4), 16));
			sb.append(branchCode);
			sb.append(String.valueOf(ps_cardNo.charAt(4)));
			sb.append(String.valueOf(Integer.parseInt(String.valueOf(ps_cardNo.charAt(5)), 16)));
			String num = String.valueOf(Integer.parseInt(ps_cardNo.substring(6, ps_cardNo.length()), 16));
			while (num.length() < 5) {
				num = "0" + num;
			}
			sb.append(num);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		cardNo += sb.toString();

		return cardNo;
	}

	/**
	 * Service 38 returns the payload as text; a null reply gives null and a reply without payload
	 * gives "".
	 */
	public String readDeviceInfo() throws IOException {
		this.ensureReady();
		final Apdu command = new Apdu().withService((byte) 38).withTarget((byte) 0).withChecksum((byte) 38);
		final Apdu response = this.readerSession.sendAndWait(command);
		if (response == null) {
			return null;
		}
		final byte[] data = response.getPayload();
		return (data == null) ? "" : new String(data);
	}


	/**
	 * Service 17; returns the payload on result code 0, and otherwise logs the reply or its
	 * absence and throws.
	 */
	public byte[] powerOn() throws IOException {
		this.ensureReady();
		final Apdu command = new Apdu().withService((byte) 17).withTarget((byte) 0).withChecksum((byte) 17);
		final Apdu response = this.readerSession.sendAndWait(command);
		if (response != null && response.getResultCode() == 0) {
			return response.getPayload();
		}
		if (response != null) {
			EventLog.debugTagged("BTReaderDriver", "" + ByteUtil.toHexString(response.toBytes(), 0, 0, response.toBytes().length));
			LogUtil.log("" + ByteUtil.toHexString(response.toBytes(), 0, 0, response.toBytes().length));
		} else {
			EventLog.debugTagged("BTReaderDriver", "上电返回为空 ");
			LogUtil.log("上电返回为空 ");
		}
		throw new IOException("");
	}

	/**
	 * Service 19; the reply is not checked.
	 */
	public void powerOff() throws IOException {
		this.ensureReady();
		final Apdu command = new Apdu().withService((byte) 19).withTarget((byte) 0).withChecksum((byte) 19);
		this.readerSession.sendAndWait(command);
	}

	static {
		// The service UUID is the SPP UUID defined by CardSession.
		serviceUuid = CardSession.SPP_UUID;
	}
}
