/*
 * Builds the 0x1C 0x01 instruction, which the device answers with CapkTradeData. The instruction
 * carries a one-byte op code and up to 1024 bytes of CA public key parameters. Most factories
 * create a blank CapkEntry by reflection, set its RID and sometimes its index, and encode it with
 * the shared emvFactory. fromBytes instead passes raw bytes through. CapkTradeData decodes replies
 * with this same emvFactory.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.CapkEntry;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import device2.NativeException;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import java.lang.reflect.Constructor;

@InstructionCommand(code = {0x1C, 0x01}, response = CapkTradeData.class)
public class CapkCommand extends BaseListener {

	private static final int OP_QUERY = 0x01;
	private static final int OP_REPLACE = 0x02;
	private static final int OP_APPEND = 0x03;
	private static final int OP_CLEAR = 0x04;
	private static final int OP_DELETE = 0x05;

	static final EmvCodec emvFactory = EmvUtils.getEmvCodec();


	/**操作码*/
	@InstructionField(name = "操作码", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int opCode;


	/**参数*/
	@InstructionField(name = "参数", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] param;


	protected CapkCommand(int opCode, byte[] param){
		this.opCode = opCode;
		this.param = param;
	}


	// Op code 0x04 is sent with a null parameter block.
	public static CapkCommand newEmpty(){
		return new CapkCommand(OP_CLEAR,null);
	}


	// Encodes an entry holding only the RID and sends it under op code 0x01.
	public static CapkCommand forLoad(byte[] data){
		CapkEntry capk = newCapkObject();
		capk.setRid(data);
		return new CapkCommand(OP_QUERY,emvFactory.encode(capk));
	}

	// Encodes the RID plus the key index and sends it under op code 0x03.
	public static CapkCommand forReplace(byte[] data,int index){
		CapkEntry capk = newCapkObject();
		capk.setRid(data);
		capk.setIndex(index);
		return new CapkCommand(OP_APPEND,emvFactory.encode(capk));
	}

	// Overwrites the RID on the caller's own CapkEntry before encoding, so the caller sees the
	// change. Sent under op code 0x02.
	public static CapkCommand forAppend(byte[] firstBytes,CapkEntry capk){
		capk.setRid(firstBytes);
		return new CapkCommand(OP_REPLACE,emvFactory.encode(capk));
	}


	public static CapkCommand fromBytes(byte[] data){
		return new CapkCommand(OP_REPLACE,data);
	}

	// Stores restLen as the entry's index next to the RID and sends it under op code 0x05.
	public static CapkCommand forUpdate(byte[] payload,int restLen){
		CapkEntry capk = newCapkObject();
		capk.setRid(payload);
		capk.setIndex(restLen);
		return new CapkCommand(OP_DELETE,emvFactory.encode(capk));
	}

	//通过非公开的无参构造器创建实例
	private static CapkEntry newCapkObject(){
		// CapkEntry's no-arg constructor is not public, so reflection is used. Any failure is
		// rethrown as NativeException.
		try {
			Constructor<CapkEntry> constructor = CapkEntry.class.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception ex){
			throw new NativeException("failed to create new instance of : CAPublicKey!");
		}
	}

}
