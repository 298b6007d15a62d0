package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.DataRecordType;
import com.newland.me.emv.ModeTypeAdapter;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandEntity;
import com.newland.mtypex.protocol.InstructionField;

/**
 * Command 0x1C 0x09. ModeTypeAdapter writes the mode as one fixed byte.
 */
@CommandEntity(cmdCode = {0x1C, 0x09}, responseClass = ReturnDataResponse.class)
public class ModeCommand extends BaseListener {

	/**模式*/
	@InstructionField(description = "模式", index = 0, maxLen = 1, fixedLen = 1, serializer = ModeTypeAdapter.class)
	private DataRecordType mode;

	public ModeCommand(DataRecordType mode){
		this.mode = mode;
	}
}
