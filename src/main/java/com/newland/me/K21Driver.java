package com.newland.me;

/**
 * Driver of the terminal built into an N-series POS (its K21 secure processor), which
 * Device.initByClassName loads by this name. It reaches the terminal as the other terminals are
 * reached, through the connection settings it is given (com.newland.mtypex.nseries.NSeriesConfig).
 */
public class K21Driver extends MeTerminalFactory {
}
