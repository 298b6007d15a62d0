/*
 * Holds fixed printer settings: a service name, a maximum image width of 384, and two signature
 * image paths under EmvEventType.rootPath.
 */
package com.renletro.device2;

import com.renletro.base.BaseService;
import com.renletro.model.EmvEventType;

public class PrinterService extends BaseService {
	private static String serviceName = "AIDLPrinterService";
    private static int maxImageWidth = 384;
    private static String signBmpPath = EmvEventType.rootPath + "sign/sign" + "/bmp.bmp";
    private static String signJpgPath = EmvEventType.rootPath + "sign/sign" + "/jpg.bmp";
}
