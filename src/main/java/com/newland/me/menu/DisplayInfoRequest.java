package com.newland.me.menu;

import android.graphics.Bitmap;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.CommandDef;
import com.newland.mtypex.protocol.FieldDef;
import display.PicBitmapElement;
import serializer.BitmapSerializer;
import serializer.ShortSerializer;

@CommandDef(code = {(byte) 0xA1, (byte) 7}, responseClass = MenuDownloadTagDef.class)
public class DisplayInfoRequest extends BaseListener {

	@FieldDef(description = "", index = 0x00, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	private int width;
	@FieldDef(description = "", index = 0x01, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	private int height;
	@FieldDef(description = "", index = 0x02, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	private int bitDepth;
	@FieldDef(description = "", index = 0x03, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	private int sampleCount;
	@FieldDef(description = "", index = 0x04, maxLength = 1024, serializer = BitmapSerializer.class)
	private Bitmap bitmap;

	public DisplayInfoRequest(PicBitmapElement bitmapElement) {
		this.width = bitmapElement.getOrigin().getX();
		this.height = bitmapElement.getOrigin().getY();
		this.bitDepth = bitmapElement.getWidth();
		this.sampleCount = bitmapElement.getHeight();
		this.bitmap = bitmapElement.getBitmap();
	}

}
