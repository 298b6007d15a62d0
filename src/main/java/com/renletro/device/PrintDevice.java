/*
 * Ties the shared print behaviour in BasePrintDevice to the general print service by name.
 */
package com.renletro.device;

import api.Printer;

final class PrintDevice extends BasePrintDevice implements Printer {

	@Override
	String getServiceName() {
		return "service_print";
	}

}
