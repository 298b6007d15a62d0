package com.newland.me.reader.param;

import codec.ModelDecoder;
import app.util.EmvUtils;

/**
 * Decode-only: encode always throws UnsupportedOperationException.
 */
public class BcdDecoder implements ModelDecoder {

	@Override
	public Object decode(byte[] data, int offset, int length)
			throws Exception {
		// 'E' digits are masked as '*', an 'F' digit marks the start of padding
		String acc = EmvUtils.bcdToString(data, offset,
				length * 2, false).replace('E', '*');
		int indexPadding = acc.indexOf('F');
		// Only an 'F' after the first character truncates; a leading 'F' leaves the string whole.
		return indexPadding > 0 ? acc.substring(0, indexPadding) : acc;
	}

	@Override
	public byte[] encode(Object value) throws Exception {
		throw new UnsupportedOperationException("not supported this method!");
	}

}
