/*
 * Maps ScreenColorMode to one-byte wire codes from a two-entry table through TypeCodecBase.
 */
package com.newland.me.menu;

import codec.TypeCodecBase;
import display.ScreenColorMode;

public class ScreenTypeCodec extends TypeCodecBase {
	public ScreenTypeCodec() {
		super(ScreenColorMode.class, new byte[][]{{0}, {1}});
	}
}
