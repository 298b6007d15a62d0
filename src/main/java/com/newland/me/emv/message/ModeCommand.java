/*
 * Sends instruction 0x1C 0x09 with one byte that ModeTypeAdapter produces from a DataRecordType.
 * The device answers with ReturnDataResponse, which carries raw bytes.
 */
package com.newland.me.emv.message;

import com.newland.mtype.module.common.emv.DataRecordType;
import com.newland.me.emv.ModeTypeAdapter;
import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;

@InstructionCommand(code = {0x1C, 0x09}, response = ReturnDataResponse.class)
public class ModeCommand extends BaseListener {

	/**模式*/
	@InstructionField(name = "模式", index = 0, maxLength = 1, minLength = 1, serializer = ModeTypeAdapter.class)
	private DataRecordType mode;

	public ModeCommand(DataRecordType mode){
		this.mode = mode;
	}
}
