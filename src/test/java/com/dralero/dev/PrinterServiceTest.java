package com.dralero.dev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dralero.dev.error.PrinterException;
import com.dralero.dev.printer.EscPosCommandBuilder;
import com.dralero.dev.printer.PrinterService;
import com.dralero.service.DevicePrinterHost;
import com.pos.sdk.ShadowPosServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Printing an ESC/POS receipt through PrinterService: the data crosses PrinterProxy/PrinterStub,
 * and the printer's status comes back through PrinterStateListenerProxy/Stub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPosServiceManager.class)
public class PrinterServiceTest {
    private final DevicePrinterHost printer = ShadowPosServiceManager.devices().printer;

    @Test
    public void printsAReceiptAndReportsAnEmptyPaperRoll() throws Exception {
        PrinterService service = PrinterService.getInstance(RuntimeEnvironment.getApplication());
        EscPosCommandBuilder receipt = new EscPosCommandBuilder();
        receipt.writeLine("TOTAL 12.00");
        int before = printer.getPaper().length;

        service.printBuffer(receipt);
        byte[] paper = printer.getPaper();
        byte[] printed = java.util.Arrays.copyOfRange(paper, before, paper.length);
        assertArrayEquals(receipt.toByteArray(), printed);

        printer.outOfPaper = true;
        try {
            service.printBuffer(receipt);
            fail("printed without paper");
        } catch (PrinterException e) {
            assertEquals(PrinterException.OUT_OF_PAPER_FLAG, e.getErrorCode());
        } finally {
            printer.outOfPaper = false;
        }
    }
}
