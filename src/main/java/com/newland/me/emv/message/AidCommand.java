/*
 * Builds the 0x1C 0x02 instruction, which the device answers with TradeData. The instruction has a
 * one-byte op code followed by a data block of up to 1024 bytes holding card/AID parameters. The
 * constructor is private, so callers go through the static factories. Each factory fixes the op
 * code and either passes raw bytes or encodes an EmvCardData with the shared emvFactory codec.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.EmvCardData;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.module.common.emv.EmvCodec;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import app.util.EmvUtils;
import device2.NativeException;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import java.lang.reflect.Constructor;

@InstructionCommand(code = {0x1C, 0x02}, response = TradeData.class)
public class AidCommand extends BaseListener {
	private static final int OP_QUERY = 0x01;
	private static final int OP_REPLACE = 0x02;
	private static final int OP_APPEND = 0x03;
	private static final int OP_CLEAR = 0x04;
	private static final int OP_DELETE = 0x05;

	// TradeData also reads this codec to decode the device's reply, so both directions use the
	// same instance.
	static final EmvCodec emvFactory = EmvUtils.getEmvCodec();

	/**操作码*/
	@InstructionField(name = "操作码", index = 0, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
	private int opCode;

	/**AID数据*/
	@InstructionField(name = "AID数据", index = 1, maxLength = 1024, serializer = ByteArraySerializer.class)
	private byte[] aidData;


	private AidCommand(int opCode,byte[] aidData){
		this.opCode = opCode;
		this.aidData = aidData;
	}


	// Op code 0x01 is sent with an empty but non-null data block.
	public static AidCommand newQuery(){
		return new AidCommand(OP_QUERY,new byte[0]);
	}

	public static AidCommand fromConfig(EmvCardData config){
		return  new AidCommand(OP_REPLACE,emvFactory.encode(config));
	}


	public static AidCommand fromBytes(byte[] aidData){
		return new AidCommand(OP_REPLACE,aidData);
	}

	// Op code 0x04 is sent with a null data block, so ByteArraySerializer decides what goes on the
	// wire.
	public static AidCommand clearAll(){
		return new AidCommand(OP_CLEAR,null);
	}

	// Sets the given bytes as the AID of a blank EmvCardData, encodes it, and sends it under op
	// code 0x03 (OP_APPEND).
	public static AidCommand forReplace(byte[] data){
		EmvCardData config = newEmvObject();
		config.setAid(data);
		return new AidCommand(OP_APPEND,emvFactory.encode(config));
	}

	// Encodes the AID the same way as forReplace but sends it under op code 0x05 (OP_DELETE).
	public static AidCommand forAppend(byte[] data){
		EmvCardData config = newEmvObject();
		config.setAid(data);
		return new AidCommand(OP_DELETE,emvFactory.encode(config));
	}

	//通过非公开的无参构造器创建实例
	private static EmvCardData newEmvObject(){
		// EmvCardData exposes no public no-arg constructor, so it is reached by reflection with
		// setAccessible. Any reflective failure is rethrown as NativeException.
		try {
			Constructor<EmvCardData> constructor = EmvCardData.class.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		} catch (Exception ex){
			throw new NativeException("failed to create new instance of : AIDConfig!");
		}
	}
}
