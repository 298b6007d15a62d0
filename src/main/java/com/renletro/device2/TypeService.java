/*
 * Declares a service whose only addition to BaseService is a private ordering table of eight
 * integers.
 */
package com.renletro.device2;

import com.renletro.base.BaseService;

public class TypeService extends BaseService {

	private static final int[] TYPE_ORDER = {1, 4, 5, 6, 2, 3, 9, 0};
}
