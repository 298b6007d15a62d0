/*
 * Response that exposes one ResponseCode as the menu download result. It is decoded from a single
 * byte by MenuDownloadRequestSpec.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import display.ResponseCode;

@InstructionResponse
public class MenuDownloadResponse extends AbstractResponse {

	@InstructionField(name="菜单下载结果", index=1, maxLength=1, minLength=1, serializer=MenuDownloadRequestSpec.class)
    private ResponseCode menuDownloadResult;

	public ResponseCode getMenuDownloadResult() {
		return menuDownloadResult;
	}
}
