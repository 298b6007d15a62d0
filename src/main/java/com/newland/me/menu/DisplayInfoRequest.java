/*
 * Request with code 0xA1/7 that sends a picture element: four two-byte values through
 * ShortSerializer, then the bitmap through BitmapSerializer capped at 1024, answered by
 * MenuDownloadTagDef.
 */
package com.newland.me.menu;

import android.graphics.Bitmap;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import display.PicBitmapElement;
import serializer.BitmapSerializer;
import serializer.ShortSerializer;

@InstructionCommand(code = {(byte) 0xA1, (byte) 7}, response = MenuDownloadTagDef.class)
public class DisplayInfoRequest extends BaseListener {

	@InstructionField(name = "", index = 0x00, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	private int width;
	@InstructionField(name = "", index = 0x01, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	private int height;
	@InstructionField(name = "", index = 0x02, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	private int bitDepth;
	@InstructionField(name = "", index = 0x03, maxLength = 2, minLength = 2, serializer = ShortSerializer.class)
	private int sampleCount;
	@InstructionField(name = "", index = 0x04, maxLength = 1024, serializer = BitmapSerializer.class)
	private Bitmap bitmap;

	// Fields are filled by position, not by their names: width and height take the origin's X and
	// Y, and bitDepth and sampleCount take the element's width and height. An element at (10,20)
	// sized 64x32 therefore sends 10, 20, 64, 32 in index order.
	public DisplayInfoRequest(PicBitmapElement bitmapElement) {
		this.width = bitmapElement.getOrigin().getX();
		this.height = bitmapElement.getOrigin().getY();
		this.bitDepth = bitmapElement.getWidth();
		this.sampleCount = bitmapElement.getHeight();
		this.bitmap = bitmapElement.getBitmap();
	}

}
