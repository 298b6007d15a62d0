/*
 * Builds the request for instruction d1 01, which opens card readers; its reply is decoded as
 * OpenCardResponse. The constructor folds the chosen readers, RF card types, a key flag and a
 * swipe flag into one mode byte, then stores the timeout and the display text as GBK bytes. The
 * retry count and poll interval keep their defaults. Each annotated field carries its own index,
 * length limits and serializer, and getChannel supplies a fresh DefaultDeviceRequest.
 */
package com.newland.me.reader.param;

import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.InstructionField;

import device2.DeviceType;
import request.DefaultDeviceRequest;
import rfcard.RFCardType;
import app.util.EmvUtils;

@InstructionCommand(code = { (byte) 0xd1, 0x01 }, response = OpenCardResponse.class)
public class CardReaderParam extends AbstractCloseableChannel {

	private static final int SWIPER_TYPE = 1;
	private static final int ICCARD_TYPE = 2;
	private static final int RFCARD_TYPE = 4;

	// RF card type bits, each combined with the RF reader bit
	private static final int ACARD_TYPE = 0x14;
	private static final int BCARD_TYPE = 0x24;
	private static final int M1CARD_TYPE = 0x44;

	// Top bit 0x80 of the mode byte, set only when keyDown is true.
	private static final int FLAG_HIGH = 128;

	@InstructionField(name = "读卡模式", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte readerMask = 0;

	@InstructionField(name = "超时时间", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int timeout;

	@InstructionField(name = "屏显信息", index = 2, maxLength = 44, serializer = ByteArraySerializer.class)
	private byte[] displayInfo = new byte[0];

	// Stays 0x01 unless swipe is true, which clears it to 0.
	@InstructionField(name = "刷卡规则", index = 3, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte swipeRule = 0x01;

	// One byte holding 2; the constructor never changes it.
	@InstructionField(name = "非接寻卡有效次数", index = 4, maxLength = 1, minLength = 1, serializer = ByteArraySerializer.class)
	private byte[] nonContactRetryCount = EmvUtils.intToBytes(0x2, 1, true);

	// Two bytes holding 500; the constructor never changes it.
	@InstructionField(name = "寻卡时间间隔", index = 5, maxLength = 2, minLength = 2, serializer = ByteArraySerializer.class)
	private byte[] pollInterval = EmvUtils.intToBytes(500, 2, true);

	private DeviceLogger logger = DeviceLoggerFactory.getLogger(CardReaderParam.class);

	public CardReaderParam(String displays, DeviceType[] readers,
			RFCardType[] cardTypes, boolean swipe, boolean keyDown, int timeout) {
		// readers must not be null; any type other than the three readers is ignored. Example:
		// swiper, IC reader, ACARD and keyDown give 1 | 2 | 0x14 | 0x80 = 0x97.
		for (DeviceType type : readers) {
			if (type == DeviceType.COMMON_SWIPER) {
				readerMask |= SWIPER_TYPE;
			} else if (type == DeviceType.COMMON_ICCARDREADER) {
				readerMask |= ICCARD_TYPE;
			} else if (type == DeviceType.COMMON_RFCARDREADER) {
				readerMask |= RFCARD_TYPE;
			}
		}

		// A null cardTypes array adds no RF type bits.
		if (cardTypes != null) {
			for (RFCardType type : cardTypes) {
				if (type == RFCardType.ACARD) {
					readerMask |= ACARD_TYPE;
				} else if (type == RFCardType.BCARD) {
					readerMask |= BCARD_TYPE;
				} else if (type == RFCardType.M1CARD) {
					readerMask |= M1CARD_TYPE;
				}
			}
		}
		
		if(keyDown){
			readerMask |= FLAG_HIGH;
		}

		if (swipe) {
			swipeRule = 0;
		}

		// No range check here; the field is declared one byte long.
		this.timeout = timeout;

		// If displays is null or the encoding fails, the error is logged and displayInfo keeps its
		// empty default.
		try {
			displayInfo = displays.getBytes("GBK");
		} catch (Exception e) {
			logger.error("failed to getBytes!", e);
		}

	}

	@Override
	public DeviceRequest getChannel() {
		return new DefaultDeviceRequest();
	}
	
}
