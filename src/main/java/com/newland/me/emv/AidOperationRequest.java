/*
 * Builds the AID request, instruction {0x1C, 0x02}, whose fields go out in index order: a one-byte
 * operation code, the AID bytes, and a one-byte kernel vendor identifier. Static factories pick
 * the operation code and prepare the payload. Query sends an empty array, delete sends null, and
 * raw update sends the caller's bytes unchanged. Update, load and save encode an EmvCardData with
 * the static codec, which AidConfigResponse also reads to decode replies.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.EmvCardData;
import com.newland.mtype.module.common.emv.KernelVendor;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import device2.NativeException;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import app.util.EmvUtils;

import java.lang.reflect.Constructor;

@InstructionCommand(code = {0x1C, 0x02}, response = AidConfigResponse.class)
public class AidOperationRequest extends BaseListener {
	private static final int OP_QUERY = 0x01;
	private static final int OP_UPDATE = 0x02;
	private static final int OP_LOAD = 0x03;
	private static final int OP_DELETE = 0x04;
	private static final int OP_SAVE = 0x05;

	// Shared with AidConfigResponse, so a request and its reply are encoded and decoded by the
	// same codec instance.
	static final EmvCodec codec = EmvUtils.createCodec();

	@InstructionField(name = "操作码", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int opCode;

	@InstructionField(name = "AID数据", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] aidData;

	@InstructionField(name = "标识", index = 2, maxLength = 1, minLength = 1, serializer = IdentifierTypeCodec.class)
	private KernelVendor identifier;

	// Private, so instances are made only through the factories, which keep each operation code
	// paired with its payload.
	private AidOperationRequest(KernelVendor identifier, int opCode, byte[] aidData) {
		this.opCode = opCode;
		this.aidData = aidData;
		this.identifier = identifier;
	}

	public static AidOperationRequest createQuery(KernelVendor identifier) {
		return new AidOperationRequest(identifier, OP_QUERY, new byte[0]);
	}

	public static AidOperationRequest createUpdate(KernelVendor identifier,
												   EmvCardData config) {
		byte[] data = codec.encode(config);
		return new AidOperationRequest(identifier, OP_UPDATE, data);
	}

	public static AidOperationRequest createLoad(KernelVendor identifier, byte[] data) {
		// Wraps the caller's bytes as the AID of a fresh, empty record, so the device gets an
		// encoded record rather than the bare bytes.
		EmvCardData config = newAidConfig();
		config.setAid(data);

		data = codec.encode(config);
		return new AidOperationRequest(identifier, OP_LOAD, data);
	}

	public static AidOperationRequest createDelete(KernelVendor identifier) {
		return new AidOperationRequest(identifier, OP_DELETE, null);
	}

	public static AidOperationRequest createUpdateRaw(KernelVendor identifier, byte[] data) {
		return new AidOperationRequest(identifier, OP_UPDATE, data);
	}

	// Calls EmvCardData's no-argument constructor with access forced, so it works even when that
	// constructor is not public; any reflective failure is rethrown as a NativeException.
	private static EmvCardData newAidConfig() {
		try {
			Constructor<EmvCardData> constructor = EmvCardData.class
					.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			throw new NativeException("failed to create new instance of : AIDConfig!");
		}
	}

	public static AidOperationRequest createSave(KernelVendor identifier, byte[] data) {
		EmvCardData config = newAidConfig();

		config.setAid(data);
		data = codec.encode(config);
		return new AidOperationRequest(identifier, OP_SAVE, data);
	}
}
