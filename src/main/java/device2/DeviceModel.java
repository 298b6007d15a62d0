package device2;

/**
 * 终端型号
 */
public enum DeviceModel {
	/**
	 * ME30 终端
	 */
	ME30,

	ME31,

	ME11,

	IM81,

	ME30S,

	ME30C,

	/**
	 * Inserting constants here shifts the ordinal of UNKNOWN and of every constant after it.
	 */
	ME31_NEW, ME15, N900,

	/**
	 * 未知的设备
	 */
	UNKNOWN
}
