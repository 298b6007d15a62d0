/*
 * Reply to the menu download command built by MenuTreeWithKeys. Its one declared field, at index
 * 1, is a one-byte ResponseCode that MenuDownloadResponseSpec decodes and getDownloadResult
 * returns.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.protocol.InstructionResponse;
import display.ResponseCode;

@InstructionResponse
public class MenuDownloadResult extends AbstractResponse {
    @InstructionField(name = "菜单下载结果", index = 0x01, maxLength = 0x01, minLength = 0x01, serializer = MenuDownloadResponseSpec.class)
    private ResponseCode downloadResult;

    public ResponseCode getDownloadResult() {
        return this.downloadResult;
    }
}
