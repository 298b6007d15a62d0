package com.dralero.dev.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.dralero.dev.base.DeviceService;
import com.dralero.dev.base.ServiceInfo2;
import com.dralero.dev.error.DeviceException;
import com.dralero.dev.error.PrinterException;
import com.dralero.dev.error.UnknownException;
import com.dralero.dev.util.ByteArrayUtil;

import java.util.List;

@ServiceInfo2(bName="dralero_device_printer", sName="DevicePrinterService")
public class PrinterService extends DeviceService {
	public final static int ALIGN_LEFT=0;
	public final static int ALIGN_CENTER=1;
	public final static int ALIGN_RIGHT=2;
	public final static int ALIGN_JUSTIFY=3;
	public final static int MAX_CHUNK_SIZE = 1800;
	private static PrinterService instance;
	
	private IPrinter printer;
	Handler handler = new Handler(Looper.getMainLooper());
	Object lock = new Object();
	short status = 0;
	private PrinterStateListener listener = new ServiceCallback(this);
	
	public static PrinterService getInstance(Context ctx)
	{
		if(instance == null)
			try {
				instance = new PrinterService(ctx);
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		return instance;
	}
	
	private PrinterService(Context ctx) throws Exception {
		super(ctx);
	}
	
	/**
	 * Writes raw printer data and waits for printer status before returning
	 * @param data a complete buffer to be send to printer.
	 * @throws DeviceException if error occurs during print operation
	 */
	@Deprecated
	public void sendRawAndWait(byte[] data) throws DeviceException
	{
		try {
			synchronized(lock)
			{
				status = 0;
				printer.printRawText(data, listener);
				
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				if(status != 0)
					throw new PrinterException(status);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new UnknownException();
		}
	}
	
	/**
	 * Sets printer density (thickness of printed text).
	 * @param density density value
	 */
	public void setDensity(int density)
	{
		try {
			printer.setPrintDensity(density);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onBinderReady(IBinder service) {
		printer = PrinterStub.asInterface(service);
	}
	
	/**
	 * 
	 * @return printer status, or -1 if the service call fails
	 */
	public int getPrinterStatus()
	{
		try {
			return printer.getStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return -1;
	}
	
	/**
	 * Prints content of ESC/POS buffer asynchronously
	 * @param query a query to be printed. It may include formatted text,
	 * commands to switch printer into different modes and so on.
	 * @param listener a callback to get a notification about successfully
	 * completed printing or an error which occurs during printing.
	 * Callbacks are invoked on the printing thread, not on the UI thread.
	 */
	public void printAsync(EscPosCommandBuilder query, PrintCallback listener)
	{
		new PrintThread(this, query, listener).start();
	}
	/**
	 * Writes raw printer data. This operation is performed asynchronously.
	 * @param data a complete buffer to be send to printer
	 */
	@Deprecated
	public void sendRawAsync(byte[] data, PrintCallback callback)
	{
		try {
			printer.printRawText(data, new PrintCallbackStub(this, callback));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints image asynchronously.
	 * @param bmp a bitmap to print
	 * @param align an alignment mode
	 * @param callback a callback to get a notification about successfully
	 * completed printing or an error which occurs during printing
	 * Callbacks will be triggered on UI thread.Recover any GUI-threading issues by yourself
	 */
	public void printBitmapAsync(Bitmap bmp, int align, PrintCallback callback)
	{
		try {
			printer.printBitmapWithAlign(bmp, align, new PrintCallbackStub(this, callback));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints image asynchronously aligned on left and returns immediately.
	 * @param bmp a bitmap to print
	 * @param callback a callback to get a notification about successfully
	 * completed printing or an error which occurs during printing
	 * Callbacks will be triggered on UI thread.Recover any GUI-threading issues by yourself
	 */
	public void printBitmapDefaultAsync(Bitmap bmp, PrintCallback callback)
	{
		printBitmapAsync(bmp, ALIGN_LEFT, callback);
	}
	
	public void printBitmapAlignedAsync(Bitmap bmp, Alignment align, PrintCallback callback)
	{
		int alignInt;
		
		switch(align)
		{
		case right:
			alignInt = ALIGN_RIGHT;
			break;
		case center:
			alignInt = ALIGN_CENTER;
			break;
		default:
			alignInt = ALIGN_LEFT;
		}
		
		try {
			printer.printBitmapWithMode(bmp, alignInt, new PrintCallbackStub(this, callback));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Prints bitmap aligned in left of paper.
	 * @param bmp a bitmap to print
	 * @param callback a callback to get a notification about successfully
	 * completed printing or an error which occurs during printing
	 * Callbacks will be triggered on UI thread.Recover any GUI-threading issues by yourself
	 */
	public void printBitmapLeftAsync(Bitmap bmp, PrintCallback callback)
	{
		printBitmapAlignedAsync(bmp, Alignment.left, callback);
	}
	
	public void printBitmap(Bitmap bmp) throws DeviceException
	{
		printBitmapAligned(bmp, Alignment.left);
	}
	
	public void printBitmapAligned(Bitmap bmp, Alignment align) throws DeviceException
	{
		int alignInt;
		
		switch(align)
		{
		case right:
			alignInt = ALIGN_RIGHT;
			break;
		case center:
			alignInt = ALIGN_CENTER;
			break;
		default:
			alignInt = ALIGN_LEFT;
		}
		
		try {
			synchronized(lock)
			{
				status = 0;
				printer.printBitmapWithMode(bmp, alignInt, listener);
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				if(status != 0)
					throw new PrinterException(status);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new UnknownException();
		}
	}
	
	public void printBitmapDefault(Bitmap bmp) throws DeviceException
	{
		printBitmapMode(bmp, ALIGN_LEFT);
	}
	
	public void printBitmapMode(Bitmap bmp, int align) throws DeviceException
	{
		try {
			synchronized(lock)
			{
				status = 0;
				printer.printBitmapWithAlign(bmp, align, listener);
				try {
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				if(status != 0)
					throw new PrinterException(status);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new UnknownException();
		}
	}

	public void printBuffer(EscPosCommandBuilder commands) throws DeviceException
	{
		List lines = commands.getLineLengths();
		byte[] blob = commands.toByteArray();
		int offset = 0;
		int chunkLength = 0;
		for(int i = 0; i < lines.size(); )
		{
			int line_size = (Integer)lines.get(i);
			if(chunkLength + line_size > MAX_CHUNK_SIZE)
			{
				byte[] chunk = ByteArrayUtil.subArray(blob, offset, chunkLength);
				sendRawAndWait(chunk);
				offset += chunkLength;
				chunkLength = (Integer)lines.get(i);
			}
			else
			{
				chunkLength += (Integer)lines.get(i);
			}
			i++;
		}
		if(chunkLength > 0)
		{
			byte[] chunk = ByteArrayUtil.subArray(blob, offset, chunkLength);
			sendRawAndWait(chunk);
		}
	}
}
