/*
 * Lists ten serial line speeds, 300 to 115200 bits per second, declared slowest first, so ordinals
 * rise with speed.
 */
package serial;

public enum BaudRate {

	/**
	 * 300
	 */
	BPS300,

	/**
	 * 1200
	 */
	BPS1200,
	/**
	 * 2400
	 */
	BPS2400,
	/**
	 * 4800
	 */
	BPS4800,

	/**
	 * 7200
	 */
	BPS7200,
	/**
	 * 9600
	 */
	BPS9600,
	/**
	 * 19200
	 */
	BPS19200,

	/**
	 * 38400
	 */
	BPS38400,

	/**
	 * 57600
	 */
	BPS57600,

	/**
	 * 115200
	 */
	BPS115200;

}
