/*
 * Drives a printer over a device session. Setting changes and status queries go through run() as
 * command objects. Text, MAC-protected data and bitmaps go through runWithTimeout() as
 * MacSecureRecord payloads, and the reply is read as a response code. Bitmaps are first reduced to
 * black and white by binarize(), then sent in blocks of rows; buildRasterBlock() builds each block
 * as a six-byte header from buildHeader() followed by one bit per pixel. printBitmap() centers the
 * image on a 384-dot line before handing it to printBitmapPart().
 */
package com.newland.me.printer;

import android.graphics.Bitmap;

import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;

import device2.DeviceRuntimeException;
import device2.DeviceType;

import printer.FontCharset;
import printer.FontScale;
import printer.MacData;
import printer.PixelFormat;
import printer.PrintAxis;
import printer.PrintMode;
import printer.PrintResult;
import printer.PrinterDriver;
import printer.PrinterStatus;

import printercommand.CloseCommand;
import printercommand.DensityCommand;
import printercommand.FeedCommand;
import printercommand.HeatCommand;
import app.secure.mac.MacSecureRecord;
import printercommand.OptionsCommand;
import printercommand.PixelFormatCommand;
import app.secure.mac.ResponseCodeField;
import printercommand.StatusCommand;
import printercommand.StatusReply;

import app.util.EmvUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class BitmapPrinter extends AbstractDeviceModule implements PrinterDriver
{

    public BitmapPrinter( DeviceSession session, int paramInt )
    {
        super( session );
    }

    public BitmapPrinter( DeviceSession session )
    {
        super( session );
    }

    // Block header: width, row count and x offset, two bytes each, followed by the raster bytes
    private byte[] buildHeader( int rows, int width, int xOffset )
    {
        // The block is sized for the header plus whole bytes per row, and it starts zeroed so that
        // unset pixels print blank. For width 100 and 10 rows that is 6 + 10 * 13 = 136 bytes.
        byte block[] = new byte[6 + rows * bytesPerRow( width )];
        Arrays.fill( block, (byte) 0 );
        // Each value becomes a zero-padded four-digit decimal string before EmvUtils.toBytes
        // converts it, and the first two bytes of the result fill the field.
        byte[] widthBytes = EmvUtils.toBytes( EmvUtils.padLeft( "" + width, 4, '0' ), true );
        byte[] rowBytes = EmvUtils.toBytes( EmvUtils.padLeft( "" + rows, 4, '0' ), true );
        byte[] offsetBytes = EmvUtils.toBytes( EmvUtils.padLeft( "" + xOffset, 4, '0' ), true );
        System.arraycopy( widthBytes, 0, block, 0, 2 );
        System.arraycopy( rowBytes, 0, block, 2, 2 );
        System.arraycopy( offsetBytes, 0, block, 4, 2 );
        return block;
    }

    /**
     * Bits are filled most significant first, so x = 0 maps to bit 7 and x = 9 to bit 6.
     */
    private int bitIndex( int x ) { return 7 - x % 8; }

    /**
     * The six header bytes are skipped. For x = 9, row 2 and width 100 this gives 6 + 2 * 13 + 1 =
     * 33.
     */
    private int byteIndex( int x, int row, int width ) { return 6 + ( row * bytesPerRow( width ) + x / 8 ); }

    @Override
    public Boolean isSupported( int feature )
    {
        // isSupported() and setEnabled() always throw, so callers cannot probe features or toggle
        // the device through this driver.
        throw new UnsupportedOperationException( "not support this method!" );
    }

    @Override
    public void setDensity( int level ) { run( new DensityCommand( level ) ); }

    @Override
    public void setFeed( PrintMode mode, int feed ) { run( new FeedCommand( mode, feed ) ); }

    @Override
    public void setHeatLevel( int level ) { run( new HeatCommand( level ) ); }

    @Override
    public void setPixelFormat( PixelFormat format ) { run( new PixelFormatCommand( format ) ); }

    @Override
    public void setPrintOptions( FontCharset charset, PrintAxis axis, FontScale scale )
    {
        run( new OptionsCommand( charset, axis, scale ) );
    }

    @Override
    public void close() { run( new CloseCommand() ); }

    @Override
    public void setEnabled( boolean enabled )
    {
        throw new UnsupportedOperationException( "not support this method!" );
    }

    @Override
    public String getSerialNumber() { return null; }

    @Override
    public DeviceType getType() { return DeviceType.COMMON_PRINTER; }

    @Override
    public boolean isOpened() { return false; }

    @Override
    public PrintResult transmitMacCheck( MacData mac, byte[] data, long timeout, TimeUnit unit )
    {
        // The reply of runWithTimeout() must be a ResponseCodeField, or the cast fails with
        // ClassCastException.
        return ( (ResponseCodeField) runWithTimeout( new MacSecureRecord( (byte) 74, mac, data ), timeout, unit ) )
                .getResponseCode();
    }

    @Override
    public PrintResult transmitMacData( MacData mac, byte[] data, long timeout, TimeUnit unit )
    {
        // Delegating here means transmitMacData() and transmitRaw() send the same record code 90.
        return transmitRaw( mac, data, timeout, unit );
    }

    @Override
    public PrintResult transmitRaw( MacData mac, byte[] data, long timeout, TimeUnit unit )
    {
        return ( (ResponseCodeField) runWithTimeout( new MacSecureRecord( (byte) 90, mac, data ), timeout, unit ) )
                .getResponseCode();
    }

    @Override
    public PrintResult sendText( String text, long timeout, TimeUnit unit )
    {
        try
        {
            // Text is encoded as GBK. If the platform lacks that charset, the failure is rethrown
            // below as DeviceRuntimeException with code -105.
            byte[] data = text.getBytes( "GBK" );
            return ( (ResponseCodeField) runWithTimeout( new MacSecureRecord( (byte) 90, MacData.empty(), data ), timeout, unit ) )
                    .getResponseCode();
        }
        catch ( UnsupportedEncodingException e )
        {
            throw new DeviceRuntimeException( -105, e.getMessage(),
                    e );
        }
    }

    @Override
    public void printBitmap( Bitmap bitmap, long timeout, TimeUnit unit )
    {
        // The offset centers the image. For a width of 300 it is (384 - 300) / 2 = 42, and it is
        // negative for images wider than 384.
        printBitmapPart( ( 384 - bitmap.getWidth() ) / 2, bitmap, timeout, unit );
    }

    // Sends the bitmap in blocks of at most printWidth raster bytes; the reply of the last block is returned
    @Override
    public PrintResult printBitmapPart( int xOffset, Bitmap bitmap, long timeout, TimeUnit unit )
    {
        Bitmap binary = binarize( bitmap );
        int height = binary.getHeight();
        int width = binary.getWidth();
        // Rows per block are as many whole rows as fit in printWidth bytes. Width 384 needs 48
        // bytes per row, so 1024 / 48 = 21 rows.
        int rowsPerBlock = getPrintWidth() / bytesPerRow( width );
        for ( int startRow = 0; startRow <= height; startRow += rowsPerBlock )
        {
            // The block that reaches the bottom carries the remaining height - startRow rows. Height 50 at 21
            // rows per block is sent as 21, 21 and 8 rows. A bitmap of height 0 still sends one
            // empty block.
            if ( startRow + rowsPerBlock >= height )
            {
                return ( (ResponseCodeField) runWithTimeout(
                        new MacSecureRecord( (byte) 77, MacData.empty(), buildRasterBlock( binary, startRow, height - startRow, width, xOffset ) ),
                        timeout, unit ) ).getResponseCode();
            }
            // The replies of intermediate blocks are not inspected; only the final block's
            // response code reaches the caller.
            runWithTimeout( new MacSecureRecord( (byte) 77, MacData.empty(), buildRasterBlock( binary, startRow, rowsPerBlock, width, xOffset ) ), timeout,
                    unit );
        }
        return null;
    }

    @Override
    public PrinterStatus getStatus() { return ( (StatusReply) run( new StatusCommand() ) ).getStatus(); }

    public int getPrintWidth() { return printWidth; }

    protected int bytesPerRow( int width )
    {
        // Widths round up to whole bytes: width 100 gives 12 full bytes plus 4 leftover pixels, so
        // 13.
        int remainder = width % 8;
        int fullBytes = width / 8;
        if ( remainder == 0 )
            return fullBytes;
        return fullBytes + 1;
    }

    // Turns every pixel black or white by its luminance, keeping the alpha channel
    public Bitmap binarize( Bitmap bitmap )
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixels are rewritten on a mutable ARGB_8888 copy, so the caller's bitmap is left
        // unchanged.
        Bitmap result = bitmap.copy( Bitmap.Config.ARGB_8888, true );
        for ( int x = 0; x < width; x++ )
            for ( int y = 0; y < height; y++ )
            {
                int pixel = result.getPixel( x, y );
                int red = ( 0xFF0000 & pixel ) >> 16;
                int green = ( 65280 & pixel ) >> 8;
                int blue = pixel & 0xFF;
                int level;
                // Uses weighted luminance with a threshold of 95. Gray (100,100,100) scores 100
                // and turns white; pure red (255,0,0) scores 76 and turns black.
                if ( (int) ( red * 0.3D + green * 0.59D + blue * 0.11D ) > 95 )
                    level = 255;
                else
                    level = 0;
                // R, G and B all take the same level, while alpha is kept from the original pixel.
                result.setPixel( x, y, level << 16 | pixel & 0xFF000000 | level << 8 | level );
            }
        return result;
    }

    // Every pixel that is not white sets its bit in the raster
    protected byte[] buildRasterBlock( Bitmap bitmap, int startRow, int rows, int width, int xOffset )
    {
        byte[] block = buildHeader( rows, width, xOffset );
        for ( int y = startRow; y < startRow + rows; y++ )
            for ( int x = 0; x < width; x++ )
            {
                int index = byteIndex( x, y - startRow, width );
                int bit = bitIndex( x );
                int pixel = bitmap.getPixel( x, y );
                // Alpha is ignored by the mask. After binarize() a pixel is either white or black
                // in RGB, so only black pixels set a bit.
                if ( ( pixel & pixelMask ) != pixelMask )
                    block[index] = ( (byte) ( ( 1 << bit | block[index] ) & 0xFF ) );
            }
        return block;
    }

    /**
     * This is the raster byte budget for one block, and it limits how many rows printBitmapPart()
     * packs into each record.
     */
    private int printWidth = 1024;
    private int pixelMask = 0xFFFFFF;

}
