package com.newland.me.menu;

import com.newland.mtypex.protocol.AbstractResponse;
import com.newland.mtypex.protocol.FieldDef;
import com.newland.mtypex.protocol.ResponseType;
import display.ResponseCode;

@ResponseType
public class MenuDownloadResult extends AbstractResponse {
    @FieldDef(description = "菜单下载结果", index = 0x01, maxLength = 0x01, minLength = 0x01, serializer = MenuDownloadResponseSpec.class)
    private ResponseCode downloadResult;

    public ResponseCode getDownloadResult() {
        return this.downloadResult;
    }
}
