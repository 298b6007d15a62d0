/*
 * Builds the CA public key request, instruction {0x1C, 0x01}, whose fields go out in index order:
 * a one-byte operation code, a parameter block and a one-byte kernel vendor identifier. Most
 * factories put the caller's bytes in the payload of a CapkEntry, sometimes set its index, and
 * encode it. They use the static codec that CaKeyResponse also uses for replies. Delete sends a
 * null parameter, and raw update sends the caller's bytes unchanged.
 */
package com.newland.me.emv;

import com.newland.mtype.module.common.emv.CapkEntry;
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

@InstructionCommand(code = { 0x1C, 0x01 }, response = CaKeyResponse.class)
public class CaKeyOperationRequest extends BaseListener {
	private static final int OP_ADD = 0x01;
	private static final int OP_UPDATE = 0x02;
	private static final int OP_UPDATE_INDEXED = 0x03;
	private static final int OP_DELETE = 0x04;
	private static final int OP_SAVE = 0x05;

	static final EmvCodec codec = EmvUtils.createCodec();

	@InstructionField(name = "操作码", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int opCode;

	@InstructionField(name = "参数", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] param;

	@InstructionField(name = "标识", index = 2, maxLength = 1, minLength = 1, serializer = IdentifierTypeCodec.class)
	private KernelVendor identifier;

	// Protected, so a subclass can pass any operation code; the factories here use only the five
	// constants above.
	protected CaKeyOperationRequest(KernelVendor identifier, int opCode, byte[] param) {
		this.opCode = opCode;
		this.param = param;
		this.identifier = identifier;
	}

	/**
	 * 生成删除密钥的操作请求
	 *
	 * @return 操作请求
	 */
	public static CaKeyOperationRequest createDelete(KernelVendor identifier) {
		return new CaKeyOperationRequest(identifier, OP_DELETE, null);
	}

	/**
	 * 生成添加密钥的操作请求
	 *
	 * @return 操作请求
	 */
	public static CaKeyOperationRequest createAdd(KernelVendor identifier, byte[] data) {
		CapkEntry capk = newCaPublicKey();

		capk.setPayload(data);
		data = codec.encode(capk);

		return new CaKeyOperationRequest(identifier, OP_ADD, data);
	}

	// Builds the same payload as add plus the caller's index, then sends the indexed-update code;
	// save builds the same entry but sends the save code.
	public static CaKeyOperationRequest createUpdateIndexed(KernelVendor identifier,byte[] data, int index) {
		CapkEntry capk = newCaPublicKey();

		capk.setPayload(data);
		capk.setIndex(index);
		data = codec.encode(capk);
		return new CaKeyOperationRequest(identifier, OP_UPDATE_INDEXED, data);
	}

	// Sets the payload on the caller's own entry before encoding it, so the CapkEntry passed in is
	// changed as a side effect.
	public static CaKeyOperationRequest createUpdate(KernelVendor identifier, byte[] data,
													 CapkEntry capk) {
		capk.setPayload(data);
		data = codec.encode(capk);
		return new CaKeyOperationRequest(identifier, OP_UPDATE, data);
	}

	public static CaKeyOperationRequest createUpdateRaw(KernelVendor identifier, byte[] data) {
		return new CaKeyOperationRequest(identifier, OP_UPDATE, data);
	}

	public static CaKeyOperationRequest createSave(KernelVendor identifier, byte[] data, int index) {
		CapkEntry capk = newCaPublicKey();

		capk.setPayload(data);
		capk.setIndex(index);
		data = codec.encode(capk);
		return new CaKeyOperationRequest(identifier, OP_SAVE, data);
	}

	// Creates an empty CapkEntry through its no-argument constructor with access forced; any
	// reflective failure is rethrown as a NativeException.
	private static CapkEntry newCaPublicKey() {
		try {
			Constructor<CapkEntry> constructor = CapkEntry.class
					.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception e) {
			throw new NativeException("failed to create new instance of : CAPublicKey!");
		}
	}
}
