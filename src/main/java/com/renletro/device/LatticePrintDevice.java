/*
 * Adds text printing and an explicit submit step to the base print device, bound to the lattice
 * print service; both calls reconnect first and report failures to the listener as result 0.
 */
package com.renletro.device;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.LatticePrinter;
import api.TextAlign;
import api.TextSize;
import api.TextStyle;

final class LatticePrintDevice extends BasePrintDevice implements LatticePrinter {

	@Override
	String getServiceName() {
		return "service_lattice_print";
	}
	
	@Override
	public void submitPrint() {
		reconnectIfDead();

		if (printService != null) {
			try {
				// Only remote exceptions are caught here, so any other failure propagates to the
				// caller.
				printService.submitPrint();
			} catch (DeadObjectException e) {
				e.printStackTrace();
				notifyResult(0, "服务异常，请稍后调用！ " + e.getMessage());
			} catch (RemoteException e) {
				e.printStackTrace();
				notifyResult(0, "调用函数submitPrint异常！ " + e.getMessage());
			}
		}	
	}
	
	@Override
	public void printText(String text, TextAlign align, TextSize size, TextStyle style) {
		if (text==null) {
			notifyResult(0, "打印内容为空！ ");
			return;
		}
		
		reconnectIfDead();

		if (printService != null) {
			try {
				// Alignment, size and style are sent as enum ordinals followed by a constant 0; a
				// null enum argument throws inside the try and is reported as a result-0 message.
				printService.printText(text, align.ordinal(), size.ordinal(), style.ordinal(), 0);
			} catch (DeadObjectException e) {
				e.printStackTrace();
				notifyResult(0, "服务异常，请稍后调用！ " + e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				notifyResult(0, "调用函数printText异常！ " + e.getMessage());
			}
		}
	}
}
