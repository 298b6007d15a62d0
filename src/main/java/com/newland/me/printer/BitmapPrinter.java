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

    public BitmapPrinter( DeviceSession paramDeviceSession, int paramInt )
    {
        super( paramDeviceSession );
    }

    public BitmapPrinter( DeviceSession paramDeviceSession )
    {
        super( paramDeviceSession );
    }

    // Block header: width, row count and x offset, two bytes each, followed by the raster bytes
    private byte[] buildHeader( int paramInt1, int paramInt2, int paramInt3 )
    {
        // The buffer is 6 header bytes plus one packed row per printed line; 100 rows of width 384
        // give 6 + 100 * 48 = 4806 bytes.
        byte localByte[] = new byte[6 + paramInt1 * bytesPerRow( paramInt2 )];
        Arrays.fill( localByte, (byte) 0 );
        // Each value is left-padded to four decimal digits before conversion (width 384 becomes
        // "0384"), and only two bytes of each result are copied.
        byte[] arrayOfByte1 = EmvUtils.toBytes( EmvUtils.padLeft( "" + paramInt2, 4, '0' ), true );
        byte[] arrayOfByte2 = EmvUtils.toBytes( EmvUtils.padLeft( "" + paramInt1, 4, '0' ), true );
        byte[] arrayOfByte3 = EmvUtils.toBytes( EmvUtils.padLeft( "" + paramInt3, 4, '0' ), true );
        System.arraycopy( arrayOfByte1, 0, localByte, 0, 2 );
        System.arraycopy( arrayOfByte2, 0, localByte, 2, 2 );
        System.arraycopy( arrayOfByte3, 0, localByte, 4, 2 );
        return localByte;
    }

    /**
     * Pixels are packed most significant bit first: x = 0 uses bit 7 and x = 9 uses bit 6.
     */
    private int bitIndex( int paramInt ) { return 7 - paramInt % 8; }

    /**
     * The 6 skips the header, and the row is relative to the block. With x = 10, row 2 and width
     * 20 (3 bytes per row) the index is 6 + 6 + 1 = 13.
     */
    private int byteIndex( int paramInt1, int paramInt2, int paramInt3 ) { return 6 + ( paramInt2 * bytesPerRow( paramInt3 ) + paramInt1 / 8 ); }

    @Override
    public Boolean isSupported( int paramInt )
    {
        throw new UnsupportedOperationException( "not support this method!" );
    }

    @Override
    public void setDensity( int paramInt ) { run( new DensityCommand( paramInt ) ); }

    @Override
    public void setFeed( PrintMode paramPrintMode, int paramInt ) { run( new FeedCommand( paramPrintMode, paramInt ) ); }

    @Override
    public void setHeatLevel( int paramInt ) { run( new HeatCommand( paramInt ) ); }

    @Override
    public void setPixelFormat( PixelFormat paramPixelFormat ) { run( new PixelFormatCommand( paramPixelFormat ) ); }

    @Override
    public void setPrintOptions( FontCharset paramFontCharset, PrintAxis paramPrintAxis, FontScale paramFontScale )
    {
        run( new OptionsCommand( paramFontCharset, paramPrintAxis, paramFontScale ) );
    }

    @Override
    public void close() { run( new CloseCommand() ); }

    @Override
    public void setEnabled( boolean paramBoolean )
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
    public PrintResult transmitMacCheck( MacData paramMacData, byte[] paramArrayOfByte, long paramLong, TimeUnit paramTimeUnit )
    {
        return ( (ResponseCodeField) runWithTimeout( new MacSecureRecord( (byte) 74, paramMacData, paramArrayOfByte ), paramLong, paramTimeUnit ) )
                .getResponseCode();
    }

    @Override
    public PrintResult transmitMacData( MacData paramMacData, byte[] paramArrayOfByte, long paramLong, TimeUnit paramTimeUnit )
    {
        // Data frames use the same frame code as transmitRaw.
        return transmitRaw( paramMacData, paramArrayOfByte, paramLong, paramTimeUnit );
    }

    @Override
    public PrintResult transmitRaw( MacData paramMacData, byte[] paramArrayOfByte, long paramLong, TimeUnit paramTimeUnit )
    {
        return ( (ResponseCodeField) runWithTimeout( new MacSecureRecord( (byte) 90, paramMacData, paramArrayOfByte ), paramLong, paramTimeUnit ) )
                .getResponseCode();
    }

    @Override
    public PrintResult sendText( String paramString, long paramLong, TimeUnit paramTimeUnit )
    {
        try
        {
            // GBK is not a charset every Java runtime must provide, so its absence is reported as
            // device error -105.
            byte[] arrayOfByte = paramString.getBytes( "GBK" );
            return ( (ResponseCodeField) runWithTimeout( new MacSecureRecord( (byte) 90, MacData.empty(), arrayOfByte ), paramLong, paramTimeUnit ) )
                    .getResponseCode();
        }
        catch ( UnsupportedEncodingException localUnsupportedEncodingException )
        {
            throw new DeviceRuntimeException( -105, localUnsupportedEncodingException.getMessage(),
                    localUnsupportedEncodingException );
        }
    }

    @Override
    public void printBitmap( Bitmap paramBitmap, long paramLong, TimeUnit paramTimeUnit )
    {
        // Centers the image on a 384-dot line: width 200 gives an x offset of 92. The print result
        // is discarded.
        printBitmapPart( ( 384 - paramBitmap.getWidth() ) / 2, paramBitmap, paramLong, paramTimeUnit );
    }

    // Sends the bitmap in blocks of at most printWidth raster bytes; the reply of the last block is returned
    @Override
    public PrintResult printBitmapPart( int paramInt, Bitmap paramBitmap, long paramLong, TimeUnit paramTimeUnit )
    {
        // Thresholding works on a copy, so the caller's bitmap is left unchanged.
        Bitmap localBitmap = binarize( paramBitmap );
        int i = localBitmap.getHeight();
        int j = localBitmap.getWidth();
        // Rows per block are limited so a block's raster stays within printWidth bytes. Width 384
        // (48 bytes per row) with 1024 gives 21 rows.
        int k = getPrintWidth() / bytesPerRow( j );
        for ( int m = 0; m <= i; m += k )
        {
            // The block that reaches the bottom carries the remaining i - m rows. Height 50 at 21
            // rows per block is sent as 21, 21 and 8 rows. A bitmap of height 0 still sends one
            // empty block.
            if ( m + k >= i )
            {
                PrintResult localPrintResult = ( (ResponseCodeField) runWithTimeout(
                        new MacSecureRecord( (byte) 77, MacData.empty(), buildRasterBlock( localBitmap, m, i - m, j, paramInt ) ),
                        paramLong, paramTimeUnit ) ).getResponseCode();
                return localPrintResult;
            }
            // Replies to the earlier blocks are not checked.
            runWithTimeout( new MacSecureRecord( (byte) 77, MacData.empty(), buildRasterBlock( localBitmap, m, k, j, paramInt ) ), paramLong,
                    paramTimeUnit );
        }
        return null;
    }

    @Override
    public PrinterStatus getStatus() { return ( (StatusReply) run( new StatusCommand() ) ).getStatus(); }

    public int getPrintWidth() { return printWidth; }

    protected int bytesPerRow( int paramInt )
    {
        // Rounds width / 8 up: width 16 needs 2 bytes and width 20 needs 3.
        int i = paramInt % 8;
        int j = paramInt / 8;
        if ( i == 0 )
            return j;
        return j + 1;
    }

    // Turns every pixel black or white by its luminance, keeping the alpha channel
    public Bitmap binarize( Bitmap paramBitmap )
    {
        int i = paramBitmap.getWidth();
        int j = paramBitmap.getHeight();
        Bitmap localBitmap = paramBitmap.copy( Bitmap.Config.ARGB_8888, true );
        for ( int k = 0; k < i; k++ )
            for ( int m = 0; m < j; m++ )
            {
                int n = localBitmap.getPixel( k, m );
                int i1 = ( 0xFF0000 & n ) >> 16;
                int i2 = ( 65280 & n ) >> 8;
                int i3 = n & 0xFF;
                int i4;
                // Weighted luminance is truncated to an int, and only values above 95 turn white:
                // grey 96 becomes white and grey 95 becomes black.
                if ( (int) ( i1 * 0.3D + i2 * 0.59D + i3 * 0.11D ) > 95 )
                    i4 = 255;
                else
                    i4 = 0;
                // The new colour is written into R, G and B, with the source alpha kept in the top
                // byte.
                localBitmap.setPixel( k, m, i4 << 16 | n & 0xFF000000 | i4 << 8 | i4 );
            }
        return localBitmap;
    }

    // Every pixel that is not white sets its bit in the raster
    protected byte[] buildRasterBlock( Bitmap paramBitmap, int paramInt1, int paramInt2, int paramInt3, int paramInt4 )
    {
        byte[] arrayOfByte = buildHeader( paramInt2, paramInt3, paramInt4 );
        for ( int i = paramInt1; i < paramInt1 + paramInt2; i++ )
            for ( int j = 0; j < paramInt3; j++ )
            {
                int k = byteIndex( j, i - paramInt1, paramInt3 );
                int b = bitIndex( j );
                int m = paramBitmap.getPixel( j, i );
                int i2 = pixelMask;
                // Alpha is masked out here, so only pure white RGB leaves a bit clear. A fully
                // transparent pixel with black RGB prints as black.
                if ( ( m & i2 ) != i2 )
                    arrayOfByte[k] = ( (byte) ( ( 1 << b | arrayOfByte[k] ) & 0xFF ) );
            }
        return arrayOfByte;
    }

    /**
     * This is the maximum number of raster bytes per block, not counting the 6-byte header.
     */
    private int printWidth = 1024;
    /**
     * These are the RGB bits compared against white in buildRasterBlock.
     */
    private int pixelMask = 0xFFFFFF;

}
