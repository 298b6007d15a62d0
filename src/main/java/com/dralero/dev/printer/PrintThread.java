/*
 * Runs printBuffer on its own thread, which blocks on each chunk in turn, then calls onComplete,
 * or onError on DeviceException, from this thread rather than the UI thread.
 */
package com.dralero.dev.printer;

import com.dralero.dev.error.DeviceException;

class PrintThread extends Thread {

	final PrinterService service;
	private final EscPosCommandBuilder commands;
	private final PrintCallback callback;
	
	PrintThread(PrinterService service, EscPosCommandBuilder commands, PrintCallback listener)
	{
		this.service = service;
		this.commands = commands;
		this.callback = listener;
	}
	
	@Override
	public void run()
	{
		try {
			service.printBuffer(commands);
			callback.onComplete();
		} catch (DeviceException e) {
			callback.onError(e.getErrorCode(), e.getDescription());
		}
	}
}
