/*
 * Prints bitmaps and sends MAC records to the device, choosing the command format from the
 * terminal model and the firmware type and version held in FirmwareInfo. A bitmap takes one of
 * three paths. One writes a PNG into a shared directory and sends only its path. The other two
 * binarize the image, write row blocks as hex lines to a temp file, then read the lines back and
 * send them one per command, in the MacSecureRecord or MacSecureRecordAlt format. printBitmapPart
 * picks the path, and every path deletes its file before returning. The static enabled flag set by
 * setEnabled is shared by all instances and passed into the PNG command.
 */
package com.newland.me.printer;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import device2.DeviceModel;

import app.secure.mac.ImageThresholdParams;
import app.secure.mac.MacSecureRecord;
import app.secure.mac.MacSecureRecordAlt;
import app.secure.mac.ResponseCodeField;
import app.secure.mac.ResponseCodeFieldAlt;
import app.secure.mac.ResponseCodeFieldV3;

import app.util.EmvUtils;

import commands.AuthChecker;

import firmware.FirmwareInfo;

import printer.MacData;
import printer.PrintResult;
import printer.PrinterDriver;

import com.newland.mtypex.DeviceSession;

public class PrinterCommands
extends BitmapPrinter
implements PrinterDriver {
    /**
     * Firmware 1.1.10 or later sends bitmaps as PNG files. Each part is a BigDecimal, so 10
     * compares as ten and 1.1.9 ranks below 1.1.10.
     */
    private static final BigDecimal[] BITMAP_VERSION_LIMIT = new BigDecimal[]{new BigDecimal(1), new BigDecimal(1), new BigDecimal(10)};
    /**
     * Firmware below 1.1.0 on an N900 needs the Alt record formats.
     */
    private static final BigDecimal[] RASTER_VERSION_LIMIT = new BigDecimal[]{new BigDecimal(1), new BigDecimal(1), new BigDecimal(0)};
    private static final String TYPE_SA1 = "SA1";
    private static final String TYPE_SA2 = "SA2";
    private static final String BITMAP_DIR = "/data/share/printBitmap";
    /**
     * Static, so one setEnabled call affects every instance. Volatile, so a write is seen by a
     * thread that is printing. It is read only by printPngFile.
     */
    private static volatile boolean enabled = true;
    /**
     * Byte budget per raster block. The rows per block are 3900 divided by bytesPerRow(width),
     * using integer division; for example, 48 bytes per row gives 81 rows.
     */
    private int printWidth = 3900;

    public PrinterCommands(DeviceSession deviceSession) {
        super(deviceSession);
    }

    // Compares the SA1 firmware version (first character skipped) with the given limit;
    // SA2 counts as equal, any other type as older.
    private int compareVersion(BigDecimal[] limit) {
        String[] parts;
        String type = FirmwareInfo.type;
        if (TYPE_SA2.equals(type)) {
            return 0;
        }
        if (TYPE_SA1.equals(type)) {
            String version = FirmwareInfo.version;
            // With version V1.1.10 the parts are "1", "1" and "10". Fewer than three dot-separated
            // parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
            // NumberFormatException.
            parts = version.substring(1).split("\\.");
            int major = new BigDecimal(parts[0]).compareTo(limit[0]);
            int minor = new BigDecimal(parts[1]).compareTo(limit[1]);
            int patch = new BigDecimal(parts[2]).compareTo(limit[2]);
            // BigDecimal.compareTo returns only -1, 0 or 1, so callers can test the result with ==
            // -1 and > -1.
            if (major != 0) {
                return major;
            }
            if (minor != 0) {
                return minor;
            }
            return patch;
        }
        return -1;
    }

    /**
     * The device response is not examined. Completing the AuthChecker command means TRUE, and any
     * exception means FALSE.
     */
    @Override
    public Boolean isSupported(int feature) {
        try {
            this.run(new AuthChecker(feature));
            return Boolean.TRUE;
        }
        catch (Exception exception) {
            return Boolean.FALSE;
        }
    }

    @Override
    public PrintResult transmitMacCheck(MacData macData, byte[] data, long timeout, TimeUnit timeUnit) {
        // An N900 whose firmware is SA1 below 1.1.0, or of an unknown type (which compares as -1),
        // gets the Alt record and response. All others get the standard record. Both use command
        // byte 74.
        if (this.getTerminal().getDeviceInfo().getModel() == DeviceModel.N900 && this.compareVersion(RASTER_VERSION_LIMIT) == -1) {
            return ((ResponseCodeFieldAlt)this.runWithTimeout(new MacSecureRecordAlt((byte)74, macData, data), timeout, timeUnit)).getResponseCode();
        }
        return ((ResponseCodeField)this.runWithTimeout(new MacSecureRecord((byte)74, macData, data), timeout, timeUnit)).getResponseCode();
    }

    @Override
    public int getPrintWidth() {
        return this.printWidth;
    }

    // The bitmap is cut into row blocks written to a temp file, then sent block by block;
    // the last block is flagged with 2, the others with 1.
    public PrintResult printRasterLegacy(int xOffset, Bitmap bitmap, long timeout, TimeUnit timeUnit) {
        Bitmap binary = null;
        FileOutputStream fileOutputStream = null;
        File file = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        int blockCount = 0;
        try {
            // The binarized copy is a separate bitmap that the finally block recycles; the
            // caller's bitmap is left alone.
            binary = this.binarize(bitmap);
            int height = binary.getHeight();
            int width = binary.getWidth();
            file = File.createTempFile("printData", ".txt");
            // The temp file is deleted and recreated empty, so the append-mode stream below starts
            // on an empty file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file, true);
            // For example, a width that needs 48 bytes per row gives 3900 / 48 = 81 rows per
            // block.
            int rowsPerBlock = this.getPrintWidth() / this.bytesPerRow(width);
            int startRow = 0;
            // Height 200 with 81-row blocks writes 81, 81, then a final 38, leaving blockCount at 3. At
            // height 162 the second full block is the last one.
            while (startRow <= height) {
                int nextRow = startRow + rowsPerBlock;
                if (nextRow < height) {
                    // Each block becomes one hex line, so the read-back loop can recover exactly
                    // one block per readLine.
                    fileOutputStream.write(EmvUtils.bytesToHex(this.buildRasterBlock(binary, startRow, rowsPerBlock, width, xOffset)).getBytes("GBK"));
                    fileOutputStream.write("\n".getBytes("GBK"));
                    startRow = nextRow;
                    ++blockCount;
                    continue;
                }
                // A zero-height image still passes through here once, writing a zero-row block and
                // leaving blockCount at 1.
                ++blockCount;
                fileOutputStream.write(EmvUtils.bytesToHex(this.buildRasterBlock(binary, startRow, height - startRow, width, xOffset)).getBytes("GBK"));
                fileOutputStream.write("\n".getBytes("GBK"));
                fileOutputStream.flush();
                // The stream is closed before reading starts; closeAndDelete closes it again
                // later, and a second close of a FileOutputStream has no effect.
                fileOutputStream.close();
                break;
            }
            // Blocks are counted from 1 and matched against blockCount.
            int blockIndex = 1;
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            do {
                String line;
                // This is reached only if fewer lines are read back than blocks were counted, and
                // it then reports SUCCESS without a final-flag command.
                if ((line = bufferedReader.readLine()) == null) {
                    fileReader.close();
                    bufferedReader.close();
                    return PrintResult.SUCCESS;
                }
                // Responses to intermediate blocks are not checked; only the last block's code is
                // returned. The temp file is deleted on every path.
                if (blockIndex != blockCount) {
                    this.runWithTimeout(new MacSecureRecord((byte)77, MacData.empty(), EmvUtils.hexToBytes(line), (byte)1), timeout, timeUnit);
                } else {
                    ResponseCodeField responseCodeField = (ResponseCodeField)this.runWithTimeout(new MacSecureRecord((byte)77, MacData.empty(), EmvUtils.hexToBytes(line), (byte)2), timeout, timeUnit);
                    file.delete();
                    fileReader.close();
                    bufferedReader.close();
                    return responseCodeField.getResponseCode();
                }
                ++blockIndex;
            } while (true);
        }
        catch (IOException e) {
            e.printStackTrace();
            return PrintResult.GENERAL_ERROR;
        }
        finally {
            // Runs on success and failure; streams are closed, the temp file is deleted and the
            // binarized bitmap is recycled here.
            closeAndDelete(file, fileOutputStream, bufferedReader, fileReader);
            if (binary != null && !binary.isRecycled()) {
                binary.recycle();
                System.gc();
            }
        }
    }

    /**
     * Splits and stores blocks exactly as printRasterLegacy does, but sends each block as a
     * MacSecureRecordAlt with no 1 or 2 flag. The last block is known only by its position, and
     * its ResponseCodeFieldAlt code is returned.
     */
    public PrintResult printRasterAlt(int xOffset, Bitmap bitmap, long timeout, TimeUnit timeUnit) {
        Bitmap binary = null;
        FileOutputStream fileOutputStream = null;
        File file = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        int blockCount = 0;
        try {
            binary = this.binarize(bitmap);
            int height = binary.getHeight();
            int width = binary.getWidth();
            file = File.createTempFile("printData", ".txt");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file, true);
            int rowsPerBlock = this.getPrintWidth() / this.bytesPerRow(width);
            int startRow = 0;
            while (startRow <= height) {
                int nextRow = startRow + rowsPerBlock;
                if (nextRow < height) {
                    fileOutputStream.write(EmvUtils.bytesToHex(this.buildRasterBlock(binary, startRow, rowsPerBlock, width, xOffset)).getBytes("GBK"));
                    fileOutputStream.write("\n".getBytes("GBK"));
                    startRow = nextRow;
                    ++blockCount;
                    continue;
                }
                ++blockCount;
                fileOutputStream.write(EmvUtils.bytesToHex(this.buildRasterBlock(binary, startRow, height - startRow, width, xOffset)).getBytes("GBK"));
                fileOutputStream.write("\n".getBytes("GBK"));
                fileOutputStream.flush();
                fileOutputStream.close();
                break;
            }
            int blockIndex = 1;
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            do {
                String line;
                if ((line = bufferedReader.readLine()) == null) {
                    fileReader.close();
                    bufferedReader.close();
                    return PrintResult.SUCCESS;
                }
                // Intermediate responses are discarded; only the last block's code reaches the
                // caller.
                if (blockIndex != blockCount) {
                    this.runWithTimeout(new MacSecureRecordAlt((byte)77, MacData.empty(), EmvUtils.hexToBytes(line)), timeout, timeUnit);
                } else {
                    ResponseCodeFieldAlt responseCodeFieldAlt = (ResponseCodeFieldAlt)this.runWithTimeout(new MacSecureRecordAlt((byte)77, MacData.empty(), EmvUtils.hexToBytes(line)), timeout, timeUnit);
                    file.delete();
                    fileReader.close();
                    bufferedReader.close();
                    return responseCodeFieldAlt.getResponseCode();
                }
                ++blockIndex;
            } while (true);
        }
        catch (IOException e) {
            e.printStackTrace();
            return PrintResult.GENERAL_ERROR;
        }
        finally {
            closeAndDelete(file, fileOutputStream, bufferedReader, fileReader);
            if (binary != null && !binary.isRecycled()) {
                binary.recycle();
                System.gc();
            }
        }
    }

    /**
     * Closes the raster print's streams and deletes its temp file; an error while closing ends
     * the closing and is dropped, the file is deleted all the same.
     */
    private static void closeAndDelete(File file, Closeable... streams) {
        try {
            for (Closeable stream : streams) {
                if (stream != null) {
                    stream.close();
                }
            }
        }
        catch (IOException exception) {}
        if (file != null) {
            file.delete();
        }
    }

    /**
     * Writes the bitmap as a PNG into BITMAP_DIR and sends the device only the file path, in GBK
     * bytes, together with xOffset and the enabled flag. The directory and the file are made
     * readable, writable and executable by all users, not just the owner. The file is deleted in
     * finally, so it exists only while the command runs. Any exception, not just IOException, maps
     * to GENERAL_ERROR.
     */
    public PrintResult printPngFile(int xOffset, Bitmap bitmap, long timeout, TimeUnit timeUnit) {
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            File dir = new File(BITMAP_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
                dir.setWritable(true, false);
                dir.setReadable(true, false);
                dir.setExecutable(true, false);
            }
            file = File.createTempFile("bitmap", ".png", dir);
            file.setWritable(true, false);
            file.setReadable(true, false);
            file.setExecutable(true, false);
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // Flushed before the path is sent so the PNG bytes are in the file when the command
            // runs; the stream itself is closed only in finally.
            fileOutputStream.flush();
            ResponseCodeFieldV3 responseCodeFieldV3 = (ResponseCodeFieldV3)this.runWithTimeout(new ImageThresholdParams(file.getAbsolutePath().getBytes("gbk"), xOffset, enabled), timeout, timeUnit);
            return responseCodeFieldV3.getResponseCode();
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return PrintResult.GENERAL_ERROR;
        }
        finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (file != null) {
                    file.delete();
                }
            }
            catch (Exception exception) {}
        }
    }

    @Override
    public void setEnabled(boolean printEnabled) {
        // Static field, so every PrinterCommands instance sees the new value on its next PNG
        // print.
        enabled = printEnabled;
    }

    /**
     * Picks the print path. An N900 with firmware 1.1.10 or later, or with SA2 (which compares as
     * equal), uses PNG. An N900 from 1.1.0 up uses the legacy raster path, and lower or unknown
     * firmware uses the Alt raster path. Every other model uses the legacy raster path. For
     * example, SA1 V1.1.5 ranks -1 against 1.1.10 but 1 against 1.1.0, so it takes
     * printRasterLegacy.
     */
    @Override
    public PrintResult printBitmapPart(int xOffset, Bitmap bitmap, long timeout, TimeUnit timeUnit) {
        if (this.getTerminal().getDeviceInfo().getModel() == DeviceModel.N900) {
            if (this.compareVersion(BITMAP_VERSION_LIMIT) > -1) {
                return this.printPngFile(xOffset, bitmap, timeout, timeUnit);
            }
            if (this.compareVersion(RASTER_VERSION_LIMIT) > -1) {
                return this.printRasterLegacy(xOffset, bitmap, timeout, timeUnit);
            }
            return this.printRasterAlt(xOffset, bitmap, timeout, timeUnit);
        }
        return this.printRasterLegacy(xOffset, bitmap, timeout, timeUnit);
    }
}
