/*
 * Decoded reply to the open-card command: the opened mode byte, a result byte and SNR bytes,
 * turned into reader types or a CardReadResult.
 */
package com.newland.me.reader.param;

import serializer.ByteArraySerializer;
import serializer.ByteSerializer;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;

import app.cardreader.CardReadResult;
import app.cardreader.CardType;
import device2.DeviceType;
import rfcard.RFCardType;

import java.util.ArrayList;
import java.util.List;

@InstructionResponse
public final class OpenCardResponse extends AbstractResponse {

	private static final long SERIAL_VERSION = 7980345612313197152L;
	@InstructionField(name = "开启的读卡模式", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte readMode;
	@InstructionField(name = "刷卡结果", index = 1, maxLength = 1, serializer = ByteSerializer.class)
	private byte swipeResult;
	@InstructionField(name = "SNR", index = 2, maxLength = 256, serializer = ByteArraySerializer.class)
	private byte[] snr;
	private DeviceLogger logger = DeviceLoggerFactory.getLogger(OpenCardResponse.class);

	public DeviceType[] getReaderTypes() {
		List<DeviceType> typeList = new ArrayList<DeviceType>();
		// The else-if chain keeps only the lowest set bit among bits 0 to 2, so at most one type
		// is returned; readMode 0x03 yields COMMON_SWIPER alone, and no set bit yields an empty
		// array.
		if ((readMode & 0x01) != 0) {
			typeList.add(DeviceType.COMMON_SWIPER);
		} else if ((readMode & (0x01 << 1)) != 0) {
			typeList.add(DeviceType.COMMON_ICCARDREADER);
		} else if ((readMode & (0x01 << 2)) != 0) {
			typeList.add(DeviceType.COMMON_RFCARDREADER);
		}

		return typeList.toArray(new DeviceType[typeList.size()]);
	}

	public CardReadResult buildOpenCardResult() {
		try {

			List<CardType> realTypes = new ArrayList<CardType>();
			boolean success = false;
			// Same lowest-bit rule as getReaderTypes, mapped to card kinds instead of reader
			// types.
			if ((readMode & (0x01)) != 0) {
				realTypes.add(CardType.MSCARD);
			} else if ((readMode & (0x01 << 1)) != 0) {
				realTypes.add(CardType.ICCARD);
			} else if ((readMode & (0x01 << 2)) != 0) {
				realTypes.add(CardType.RFCARD);
			}
			RFCardType realResultType = null;
			// 0x01 sets success; 0x14, 0x24 and 0x44 match the RF codes CardReaderParam sends and
			// leave success false; any other value gives a null type and false.
			if (0x01 == swipeResult) {
				success = true;
			} else if (0x14 == swipeResult) {
				realResultType = RFCardType.ACARD;
			} else if (0x24 == swipeResult) {
				realResultType = RFCardType.BCARD;
			} else if (0x44 == swipeResult) {
				realResultType = RFCardType.M1CARD;
			}

			return new CardReadResult(realTypes.toArray(new CardType[realTypes
					.size()]), realResultType, success, snr);

		} catch (Exception e) {
			// Any exception while building is logged and null is returned, so callers must check
			// for null.
			logger.error("failed to create OpenCardReaderResult!", e);
			return null;
		}
	}
}
