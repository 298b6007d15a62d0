/*
 * Builds the request for instruction 11 02, which reads a card under a named encryption model; its
 * reply is decoded as SwipeCardResult. The constructor turns the reader list into a mode bitmask,
 * rejects timeouts above 255, and looks up the model name in a static table to get the algorithm
 * id and mode. It also copies the key index and optional key, and stores time, random or amount,
 * serial, screen and extra data as given. Field declaration order differs from wire order; the
 * index attribute alone numbers each field.
 */
package com.newland.me.reader.param;

import serializer.ByteArraySerializer;
import serializer.ByteSerializer;
import serializer.FixedLengthIntegerSerializer;
import serializer.StringSerializer;

import com.newland.mtypex.dispatch.AbstractCloseableChannel;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.InstructionField;

import java.util.HashMap;
import java.util.Map;

import crypto2.KeyIndexData;
import device2.DeviceType;
import request.DefaultDeviceRequest;

@InstructionCommand(code = { 0x11, 0x02 }, response = SwipeCardResult.class)
public class SecurityParam extends AbstractCloseableChannel {

	// Same reader bits as CardReaderParam: 1, 2 and 4.
	private static final int READER_SWIPE_FLAG = 1;
	private static final int READER_ICC_FLAG = 2;
	private static final int READER_RF_FLAG = 4;

	private static final int ALGO_DEFAULT = 1;
	private static final int ALGO_NONE = 0;
	private static final int ALGO_ONE = 1;
	private static final int ALGO_TWO = 2;
	private static final int ALGO_FOUR = 4;
	private static final int ALGO_SIGNATURE_CODE = 0x12;

	// model name -> reader mask and encryption algorithm id
	private static final Map MODEL_TABLE = new HashMap();

	static {
		// Every entry uses the two-argument ModelConfig constructor, so algorithmMode is 0 for
		// each model in this table.
		MODEL_TABLE.put("BY_FULLTRACK_ENCRYPT_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, ALGO_NONE));

		MODEL_TABLE.put("BY_FUIOU_MODEL", new ModelConfig(ReaderMasks.MASK_ALL,
				ALGO_NONE));

		MODEL_TABLE.put("BY_UNIONPAY_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, ALGO_ONE));
		MODEL_TABLE.put("BY_MINIPAY_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, ALGO_TWO));
		MODEL_TABLE.put("BY_ICARDPAY_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, 3));
		MODEL_TABLE.put("BY_ALLINPAY_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, 4));
		MODEL_TABLE.put("BY_QDONE_MODEL", new ModelConfig(ReaderMasks.MASK_ALL,
				5));
		MODEL_TABLE.put("BY_99BILL_MODEL", new ModelConfig(
				ReaderMasks.FLAG_FIRST, 6));
		MODEL_TABLE.put("BY_CHINAUMS_BOX_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, 7));
		MODEL_TABLE.put("BY_HEFU_MODEL", new ModelConfig(ReaderMasks.MASK_ALL,
				8));

		MODEL_TABLE.put("BY_HANDPAY_MODEL", new ModelConfig(
				ReaderMasks.FLAG_SECOND, 9));

		MODEL_TABLE.put("BY_LAKALA_KAIDIANBAO_MODEL", new ModelConfig(
				ReaderMasks.FLAG_SECOND, 10));

		MODEL_TABLE.put("BY_GUOTONGFY_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, 11));

		MODEL_TABLE.put("BY_DIANYIN_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, 12));

		MODEL_TABLE.put("BY_HANXIN_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, 13));

		MODEL_TABLE.put("BY_YIFUBAO_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, 14));

		// Shares algorithm id 14 with BY_YIFUBAO_MODEL; the constructor reads only the id and
		// flags, not the mask, so both names produce the same request fields.
		MODEL_TABLE.put("BY_EPTOK_MODEL", new ModelConfig(
				ReaderMasks.FLAG_SECOND, 14));

		MODEL_TABLE.put("BY_SHENGJU_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, 15));

		MODEL_TABLE.put("BY_ZHONGFUTONG_MODEL", new ModelConfig(
				ReaderMasks.MASK_ALL, 16));

		MODEL_TABLE.put("BY_EPTOK_MODEL2", new ModelConfig(
				ReaderMasks.FLAG_SECOND, 17));
	}

	@InstructionField(name = "读卡模式", index = 0, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte readerMode = 0;
	@InstructionField(name = "超时时间", index = 1, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int timeout;
	// The default of -1 (0xFF) is always overwritten by the constructor.
	@InstructionField(name = "主账号屏蔽掩码", index = 3, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte accountMaskCode = -1;

	// Fixed at 0x07; the constructor never changes it.
	@InstructionField(name = "模式", index = 2, maxLength = 1, minLength = 1, serializer = ByteSerializer.class)
	private byte mode = 0x07;
	@InstructionField(name = "加密算法标识", index = 4, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int algorithmId;
	@InstructionField(name = "算法模式", index = 6, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int algorithmMode;
	@InstructionField(name = "密钥索引", index = 5, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int keyIndex;

	@InstructionField(name = "密钥", index = 8, maxLength = 24, serializer = ByteArraySerializer.class)
	private byte[] key;

	@InstructionField(name = "系统时间", index = 7, maxLength = 6, minLength = 6, serializer = ByteArraySerializer.class)
	private byte[] systemTime;
	@InstructionField(name = "随机数(或金额)", index = 9, maxLength = 8, serializer = ByteArraySerializer.class)
	private byte[] randomOrAmount;
	@InstructionField(name = "平台流水号", index = 10, maxLength = 12, serializer = ByteArraySerializer.class)
	private byte[] platformSerial;

	@InstructionField(name = "全屏信息", index = 11, maxLength = 44, serializer = StringSerializer.class)
	private String screenInfo;

	@InstructionField(name = "附加信息", index = 12, maxLength = 256, serializer = ByteArraySerializer.class)
	private byte[] extraInfo;

	public SecurityParam(DeviceType[] readers, int timeout, String screen,
			byte accountMaskCode, String algorithm, KeyIndexData keyIndexData,
			byte[] systemTime, byte[] randomOrAmount, byte[] platformSerial,
			byte[] extraInfo) {
		// Any reader type outside the three throws, and a null readers array throws too. Example:
		// swiper plus RF reader gives mode 1 | 4 = 5.
		for (DeviceType type : readers) {
			if (type == DeviceType.COMMON_SWIPER) {
				readerMode |= READER_SWIPE_FLAG;
			} else if (type == DeviceType.COMMON_ICCARDREADER) {
				readerMode |= READER_ICC_FLAG;
			} else if (type == DeviceType.COMMON_RFCARDREADER) {
				readerMode |= READER_RF_FLAG;
			} else {
				throw new IllegalArgumentException("not supported operation!");
			}
		}

		// Only an upper bound is checked; 255 is the largest value that fits the one-byte field.
		if (timeout > 255) {
			throw new IllegalArgumentException("not supported timeout!"
					+ timeout);
		}
		this.timeout = timeout;

		this.accountMaskCode = accountMaskCode;

		// An unknown or null model name finds no entry and throws IllegalArgumentException.
		ModelConfig config = (ModelConfig) MODEL_TABLE.get(algorithm);
		if (null == config) {
			throw new IllegalArgumentException("NOT SUPPORT THIS ALGORITHM!"
					+ algorithm);
		}

		algorithmId = config.algorithmId;
		algorithmMode = config.extraFlags;

		// keyIndexData must not be null. The index is copied either way; without a payload the key
		// is an empty array.
		if (keyIndexData.isPayloadPresent()) {
			this.keyIndex = keyIndexData.getIndex();
			this.key = keyIndexData.getPayload();
		} else {
			this.keyIndex = keyIndexData.getIndex();
			this.key = new byte[0];
		}
		// These are stored as given, with no length checks here; the annotations allow 44 screen
		// characters, 6 time bytes, up to 8 random or amount bytes, 12 serial bytes and 256 extra
		// bytes.
		this.screenInfo = screen;
		this.systemTime = systemTime;
		this.randomOrAmount = randomOrAmount;
		this.platformSerial = platformSerial;

		this.extraInfo = extraInfo;
	}

	@Override
	public DeviceRequest getChannel() {
		return new DefaultDeviceRequest();
	}
	
}
