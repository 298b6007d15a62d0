/*
 * Declares a service whose only addition to BaseService is a private table of four flag values.
 */
package com.renletro.device2;

import com.renletro.base.BaseService;

public class ModeService extends BaseService {
	private static final int[] MODE_FLAGS = {
			0x10,   0x20,   0x80,   0x40
	};
}
