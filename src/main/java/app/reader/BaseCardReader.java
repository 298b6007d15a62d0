/*
 * Implements the card reader calls by turning each one into a request message, running it through
 * the device session held by the base module and unpacking the reply. The searches use
 * runWithTimeout with a host wait three seconds longer than the search time given to the device,
 * and wrap the reply's card type, serial number and ATQA in a CardSession. transmit sends raw
 * command bytes and follows a two-byte 61xx status with a single GET RESPONSE through
 * sendGetResponse. Key, authentication and block methods send one request each and return reply
 * data only for reads.
 */
package app.reader;

import card.CardReader;
import card.CardSession;
import rfcard.RFCardType;
import crypto2.KeyType;

import app.util.EmvUtils;

import com.newland.me.card.message.BlockDataResponse;
import com.newland.me.card.message.BlockReadRequest;
import com.newland.me.card.message.BlockWriteRequest;
import com.newland.me.card.message.CardSearchRequest;
import com.newland.me.card.message.CardSearchResponse;
import com.newland.me.card.message.CardSearchWithDisplayRequest;
import com.newland.me.card.message.CardSearchWithDisplayResponse;
import com.newland.me.card.message.CardSerialRequest;
import com.newland.me.card.message.CardSerialResponse;
import com.newland.me.card.message.KeyAreaRequest;
import com.newland.me.card.message.KeyLoadRequest;
import com.newland.me.card.message.MifareAuthRequest;
import com.newland.me.card.message.MifareReadRequest;
import com.newland.me.card.message.RfCloseRequest;
import com.newland.me.card.message.SerialSetRequest;
import com.newland.me.card.message.TransmitDataRequest;
import com.newland.me.card.message.TransmitDataResponse;
import com.newland.me.card.message.ValueBlockRequest;
import com.newland.me.card.message.ValueRestoreRequest;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;

import device2.DeviceType;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 这里是非接设备的具体实现模块。
 *
 */

public class BaseCardReader extends AbstractDeviceModule implements CardReader {

	/**
	 * The session goes to the base module, whose run and runWithTimeout calls carry every request
	 * this class sends.
	 */
	public BaseCardReader(DeviceSession deviceSession) {
		super(deviceSession);
	}
	
	@Override
	public DeviceType getDeviceType() {
		return DeviceType.COMMON_RFCARDREADER;
	}

	@Override
	public boolean isAvailable() {
		return true;
	}
	
	/**
	 * The device gets searchTimeout as its own limit while the host waits searchTimeout + 3
	 * seconds, e.g. 10 becomes a 13 s wait, leaving the device three seconds to answer after its
	 * search ends; a null response throws NullPointerException.
	 */
	@Override
	public CardSession detectCard(RFCardType cardType, int searchTimeout) {
		CardSearchRequest searchRequest = new CardSearchRequest(cardType, searchTimeout);
		CardSearchResponse searchResponse = super.runWithTimeout(searchRequest, searchTimeout + 3, TimeUnit.SECONDS);
		Objects.requireNonNull(searchResponse, "response is null!");
		return new CardSession(searchResponse.getCardType(), searchResponse.getSerialNumber(), searchResponse.getAtqa());
	}
	
	/**
	 * Passes a null prompt through a virtual call, so a subclass override of searchCardWithDisplay
	 * decides how the search is actually sent.
	 */
	@Override
	public CardSession searchCard(RFCardType cardType, int searchTimeOutSeconds) {
		return searchCardWithDisplay(cardType, searchTimeOutSeconds, null);
	}

	/**
	 * Same timing rule as detectCard, but the prompt text travels in the request.
	 */
	@Override
	public CardSession searchCardWithDisplay(RFCardType cardType, int searchTimeOutSeconds, String cardSearchingDisplay) {
		CardSearchWithDisplayRequest searchWithDisplayRequest = new CardSearchWithDisplayRequest(cardType, searchTimeOutSeconds, cardSearchingDisplay);
		CardSearchWithDisplayResponse searchWithDisplayResponse = super.runWithTimeout(searchWithDisplayRequest, searchTimeOutSeconds + 3, TimeUnit.SECONDS);

		Objects.requireNonNull(searchWithDisplayResponse, "response is null!");
		return new CardSession(searchWithDisplayResponse.getCardType(), searchWithDisplayResponse.getSerialNumber(), searchWithDisplayResponse.getAtqa());
	}

	@Override
	public CardSession searchCards(RFCardType[] cardTypes, int timeout, TimeUnit timeUnit) {
		// toSeconds truncates, so 1500 ms gives the device 1 s and anything under a second gives
		// it 0 s, while the host still waits at least 3 s.
		int searchTimeout = (int) timeUnit.toSeconds(timeout);
		CardSearchWithDisplayRequest searchWithDisplayRequest = new CardSearchWithDisplayRequest(cardTypes, searchTimeout);

		CardSearchWithDisplayResponse searchWithDisplayResponse = super.runWithTimeout(searchWithDisplayRequest, searchTimeout + 3, TimeUnit.SECONDS);
		Objects.requireNonNull(searchWithDisplayResponse, "response is null!");
		return new CardSession(searchWithDisplayResponse.getCardType(), searchWithDisplayResponse.getSerialNumber(), searchWithDisplayResponse.getAtqa());
	}

	/**
	 * Unlike the searches, the caller's timeout is used unchanged. A reply of exactly two bytes
	 * starting 0x61 is taken as status only and its second byte becomes the length of the
	 * follow-up, e.g. 61 1A leads to 00 C0 00 00 1A, whose reply is returned without further
	 * checks. A missing response or missing answer throws NullPointerException.
	 */
	@Override
	public byte[] transmit(byte[] command, long timeout, TimeUnit timeUnit) {
		TransmitDataRequest tdRequest = new TransmitDataRequest(command);
		TransmitDataResponse tdResponse = super.runWithTimeout(tdRequest, timeout, timeUnit);
		if(tdResponse != null) {
			byte[] aData = tdResponse.getAnswerData();
			if(aData != null) {
				String codeStr = EmvUtils.bytesToHex(aData);
				// Status 61xx: the remaining data is fetched with GET RESPONSE.
				if(aData.length == 2 && codeStr.startsWith("61")) {
					return sendGetResponse(new byte[]{aData[1]});
				}
				return aData;
			}
		}
		throw new NullPointerException("response is null!");
	}


	/**
	 * Appends the given length bytes to the four-byte header 00 C0 00 00 and sends it with run, so
	 * no explicit timeout applies; only a null response throws, and null answer data is returned
	 * as is.
	 */
	public byte[] sendGetResponse(byte[] lens) {
		byte[] cmd = EmvUtils.hexToBytes("00C00000");
		byte[] rCmd = new byte[cmd.length + lens.length];

		System.arraycopy(cmd, 0, rCmd, 0, cmd.length);
		System.arraycopy(lens, 0, rCmd, cmd.length, lens.length);

		TransmitDataRequest tdRequest = new TransmitDataRequest(rCmd);
		TransmitDataResponse tdResponse = super.run(tdRequest);

		Objects.requireNonNull(tdResponse, "response is null!");
		return tdResponse.getAnswerData();
	}
	
	/**
	 * The delay is passed to the device unchanged and the response is not inspected.
	 */
	@Override
	public void closeRf(int lightsDelayTime) {
		RfCloseRequest rfCloseRequest = new RfCloseRequest(lightsDelayTime);
		super.run(rfCloseRequest);
	}

	@Override
	public byte[] readSerialNumber() {
		CardSerialRequest serialRequest = new CardSerialRequest();
		CardSerialResponse serialResponse = super.run(serialRequest);
		
		Objects.requireNonNull(serialResponse, "response is null!");
		return serialResponse.getSerialNumber();
	}

	@Override
	public void setSerialNumber(byte[] serialNumber) {
		SerialSetRequest serialSetRequest = new SerialSetRequest(serialNumber);
		super.run(serialSetRequest);
	}

	/**
	 * loadKey, setKeyArea and mifareAuth each forward their arguments in one request and ignore
	 * the response; this class does not enforce any order among them.
	 */
	@Override
	public void loadKey(KeyType keyArea, int keyIndex, byte[] key) {
		KeyLoadRequest klRequest = new KeyLoadRequest(keyArea, keyIndex, key);
		super.run(klRequest);
	}

	@Override
	public void setKeyArea(KeyType keyArea, int unitIndex) {
		KeyAreaRequest keyAreaRequest = new KeyAreaRequest(keyArea, unitIndex);
		super.run(keyAreaRequest);
	}

	@Override
	public void mifareAuth(KeyType keyArea, byte[] serialNumber, int keyNo, byte[] key) {
		MifareAuthRequest authRequest = new MifareAuthRequest(keyArea, serialNumber, keyNo, key);
		super.run(authRequest);
	}
	
	/**
	 * Returns the block bytes from the reply; a null response throws NullPointerException.
	 */
	@Override
	public byte[] readBlock(int block) {
		BlockReadRequest blockReadRequest = new BlockReadRequest(block);
		BlockDataResponse blockResponse = super.run(blockReadRequest);
		Objects.requireNonNull(blockResponse, "response is null!");
		return blockResponse.getData();
	}

	@Override
	public void mifareRead(KeyType keyArea, byte[] serialNumber, int block) {
		MifareReadRequest mifareReadRequest = new MifareReadRequest(keyArea, serialNumber, block);
		super.run(mifareReadRequest);
	}

	/**
	 * writeBlock, restoreValue and writeValueBlock forward the block number and data as given,
	 * with no length check on data here, and return nothing.
	 */
	@Override
	public void writeBlock(int block, byte[] data) {
		BlockWriteRequest blockWriteRequest = new BlockWriteRequest(block, data);
		super.run(blockWriteRequest);
	}

	@Override
	public void restoreValue(int block, byte[] data) {
		ValueRestoreRequest valueRestoreRequest = new ValueRestoreRequest(block, data);
		super.run(valueRestoreRequest);
	}
	@Override
	public void writeValueBlock(int block, byte[] data) {
		ValueBlockRequest valueBlockRequest = new ValueBlockRequest(block, data);
		super.run(valueBlockRequest);
	}
	@Override
	public String getVersion() {
		return null;
	}


}
