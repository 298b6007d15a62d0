package com.dralero.dev;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralero.dev.error.PrinterException;
import com.dralero.dev.printer.Alignment;
import com.dralero.dev.printer.EscPosCommandBuilder;
import com.dralero.dev.printer.PrintCallback;
import com.dralero.dev.printer.PrinterService;
import com.dralero.dev.printer.ReceiptImageBuilder;
import com.dralero.dev.printer.TextStyle;
import com.dralero.service.DevicePrinterHost;
import com.pos.sdk.ShadowPosServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;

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
        receipt.writeBoldLineAligned("合计 12.00", true, Alignment.center);
        TextStyle large = new TextStyle();
        large.setAlignment(Alignment.right);
        large.setDoubleWidth(true);
        large.setDoubleHeight(true);
        large.setUnderline(true);
        receipt.writeStyledLine("谢谢惠顾", large);
        int before = printer.getPaper().length;

        service.printBuffer(receipt);
        byte[] paper = printer.getPaper();
        byte[] printed = java.util.Arrays.copyOfRange(paper, before, paper.length);
        assertArrayEquals(receipt.toByteArray(), printed);
        // ESC/POS: ESC a n aligns, ESC E 1 bolds, ESC ! 0x30 doubles both sizes, ESC - 1 underlines; text in GBK
        String commands = new String(printed, "GBK");
        assertTrue(commands.startsWith("\u001ba\u0001"));
        assertTrue(commands.contains("\u001bE\u0001合计 12.00\n\u001ba\u0002"));
        assertTrue(commands.endsWith("\u001b!\u0030\u001b-\u0001谢谢惠顾\n"));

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

    @Test
    public void aFailedBinderCallIsReportedAsAnErrorNotAsComplete() throws Exception {
        final java.util.concurrent.CompletableFuture<String> outcome = new java.util.concurrent.CompletableFuture<>();
        EscPosCommandBuilder receipt = new EscPosCommandBuilder();
        receipt.writeLine("合计 12.00");
        printer.dead = true;
        try {
            PrinterService.getInstance(RuntimeEnvironment.getApplication()).printAsync(receipt, new PrintCallback() {
                public void onComplete() {
                    outcome.complete("complete");
                }

                public void onError(int errCode, String description) {
                    outcome.complete("error");
                }
            });
            assertEquals("error", outcome.get(10, java.util.concurrent.TimeUnit.SECONDS));
        } finally {
            printer.dead = false;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void upsideDownTextIsTurnedHalfWay() {
        ReceiptImageBuilder builder = new ReceiptImageBuilder();
        TextStyle style = new TextStyle();
        style.setUpsideDown(true);
        builder.addStyledText("IIII", style);
        Bitmap bmp = builder.toBitmap();
        int firstInk = -1;
        for (int x = 0; x < bmp.getWidth() && firstInk < 0; x++) {
            for (int y = 0; y < bmp.getHeight(); y++) {
                if (bmp.getPixel(x, y) != 0xFFFFFFFF) {
                    firstInk = x;
                    break;
                }
            }
        }
        // left-aligned text turned 180 degrees ends at the right edge of the 384-dot line
        assertTrue("ink from x=" + firstInk, firstInk > 192);
    }
}
