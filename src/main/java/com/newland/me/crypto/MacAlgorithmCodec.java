/*
 * Supplies TypeCodecBase with MacAlgorithm and a table of thirteen one-byte codes. MacCommand uses
 * it to serialize its algorithm field.
 */
package com.newland.me.crypto;

import codec.TypeCodecBase;
import crypto2.MacAlgorithm;

public class MacAlgorithmCodec extends TypeCodecBase {
	public MacAlgorithmCodec() {
		super(MacAlgorithm.class, new byte[][] {
				{0},
				{1},
				{2},
				{3},
				{4},

				{16},
				{17},
				{18},
				{19},

				{32},
				{33},
				{34},
				{35}

		});
	}
}
