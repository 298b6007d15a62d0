/*
 * Decoded reply to SecurityParam: the opened mode byte, a masked account number, three tracks, a
 * seven-character expiry and service field, a KSN and extra data. The getters split the
 * seven-character field and map the mode byte to reader types and a swipe status.
 */
package com.newland.me.reader.param;

import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.StringSerializer;

import com.newland.mtypex.protocol.InstructionResponse;
import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;

import device2.DeviceType;
import swiper.AccountInfo;
import magcard.SwipStatus;

import java.util.ArrayList;
import java.util.List;

@InstructionResponse
public final class SwipeCardResult extends AbstractResponse {

	private static final long SERIAL_VERSION = 7980345612313197152L;
	@InstructionField(name = "开启的读卡模式", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte readMode;
	/**
	 * Decoded by BcdDecoder: up to 10 bytes give 20 digits, E digits become '*', and the string is
	 * cut at the first F after position 0.
	 */
	@InstructionField(name = "主账号", index = 1, maxLength = 10, serializer = BcdDecoder.class)
	private String masterAccount;
	@InstructionField(name = "1磁道", index = 2, maxLength = 256, serializer = ByteArraySerializer.class)
	private byte[] track1;
	@InstructionField(name = "2磁道", index = 3, maxLength = 256, serializer = ByteArraySerializer.class)
	private byte[] track2;
	@InstructionField(name = "3磁道", index = 4, maxLength = 256, serializer = ByteArraySerializer.class)
	private byte[] track3;
	@InstructionField(name = "二磁的有效期+服务代码", index = 5, maxLength = 7, serializer = StringSerializer.class)
	private String track2ExpiryAndService;
	@InstructionField(name = "ksn", index = 6, maxLength = 10, serializer = ByteArraySerializer.class)
	private byte[] ksn;
	@InstructionField(name = "附加信息", index = 7, maxLength = 256, serializer = ByteArraySerializer.class)
	private byte[] additionalInfo;

	/**
	 * Keeps only the lowest set bit among bits 0 to 2, so at most one reader type is returned.
	 */
	public DeviceType[] getReaderTypes() {
		List<DeviceType> typeList = new ArrayList<DeviceType>();
		if ((readMode & 0x01) != 0) {
			typeList.add(DeviceType.COMMON_SWIPER);
		} else if ((readMode & (0x01 << 1)) != 0) {
			typeList.add(DeviceType.COMMON_ICCARDREADER);
		} else if ((readMode & (0x01 << 2)) != 0) {
			typeList.add(DeviceType.COMMON_RFCARDREADER);
		}

		return typeList.toArray(new DeviceType[typeList.size()]);
	}

	public byte[] getTrack2() {
		return track2;
	}

	public SwipStatus getSwipeResult() {
		// Only a mode byte of exactly 0x11 reports failure; any other value, including 0, reports
		// SUCCESS.
		if (readMode == (byte) 0x11) {
			return SwipStatus.SWIP_FAILED;
		} else {
			return SwipStatus.SUCCESS;
		}
	}

	// the 7-character field holds the 4-digit expiry date followed by the service code
	public String getServiceCode() {
		// Any length other than 7 gives an empty string; for example, "2512201" yields "201".
		if (null == track2ExpiryAndService || "".equals(track2ExpiryAndService)
				|| track2ExpiryAndService.length() != 7) {
			return "";

		}
		return track2ExpiryAndService.substring(4);
	}

	public AccountInfo getAccountInfo() {
		// The second AccountInfo argument is always an empty string.
		return new AccountInfo(masterAccount, "");
	}

	public byte[] getTrack1() {
		return track1;
	}

	public byte[] getTrack3() {
		return track3;
	}

	/**
	 * Same length-7 guard as getServiceCode; "2512201" yields "2512".
	 */
	public String getExpiryDate() {
		if (null == track2ExpiryAndService || "".equals(track2ExpiryAndService)
				|| track2ExpiryAndService.length() != 7) {
			return "";

		}
		return track2ExpiryAndService.substring(0, 4);
	}

	public byte[] getKsn() {
		return ksn;
	}

	public byte[] getAdditionalInfo() {
		return additionalInfo;
	}
}
