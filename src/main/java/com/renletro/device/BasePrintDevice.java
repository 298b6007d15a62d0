/*
 * Wraps a remote print service behind the BasePrinter interface. Each subclass supplies only the
 * service name; this class binds to that service through the SDK's UI service, re-binds when the
 * binder has died, and turns image bytes into a grayscale PNG before sending them. Results travel
 * from the service into PrinterCallback, then through notifyResult onto a main-looper Handler, and
 * finally to the registered PrintListener in handleMessage. The handler exists only after a
 * successful bind, so results and local errors raised before that are dropped.
 */
package com.renletro.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import api.BasePrinter;
import api.ImageAlign;
import api.PrintListener;
import com.renletro.wui.WuiService;
import com.renletro.print.IPrintService;
import com.renletro.print.PrintServiceStub;
import errors.DeviceException;

import java.io.ByteArrayOutputStream;

abstract class BasePrintDevice implements Handler.Callback, BasePrinter {

	private PrinterCallback callbackStub;
	private PrintListener printListener;
	/**
	 * Created in bindPrintService; while it is null, notifyResult discards every message.
	 */
	private Handler handler = null;
	/**
	 * Null until a bind succeeds, and set back to null by reconnectIfDead before each re-bind.
	 */
	IPrintService printService;
	WeiposSdk deviceManager;
	
	/**
	 * Binding happens here only when the SDK already reports a connection; otherwise it waits
	 * until a later call finds the SDK connected.
	 */
	protected BasePrintDevice() throws DeviceException {
		callbackStub = new PrinterCallback(this);

		deviceManager=(WeiposSdk) WeiposSdk.getInstance();
		
		if (deviceManager.isConnected()) {
			bindPrintService();
		}
	}

	private void bindPrintService() throws DeviceException {
		WuiService uiService = deviceManager.getUiService();
		try {
			// The name comes from the subclass, so each subclass reaches a different service.
			IBinder b = uiService.getServiceBinder(this.getServiceName());
			if (b != null) {
				printService = PrintServiceStub.asInterface(b);
				if(printService!=null) {
					printService.register(deviceManager.getPackageName());
				}

				// A fresh Handler on the main looper makes listener callbacks run on the UI
				// thread, whichever thread delivered the result.
				handler=null;
				handler = new Handler(Looper.getMainLooper(), this);
			} else {
				// A missing binder is reported through the SDK rather than thrown, leaving
				// printService null.
				deviceManager.postError(String.format("不支持 %s能力！", "Printer"));
			}
		} catch (RemoteException e) {
			e.printStackTrace();

			deviceManager.postError(e.getMessage());
		}
	}
	
	abstract String getServiceName();

	@Override
	public void registerListener(PrintListener listener) {
		// The listener is stored before reconnecting, so it is kept even when the service cannot
		// be reached now; the callback stub is handed to the service only when a binding exists.
		printListener = listener;

		reconnectIfDead();
		if (printService != null) {
			try {
				printService.setCallback(callbackStub);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Called from binder threads through PrinterCallback and from this class's own error paths; it
	 * copies the result and text into a Message so the listener runs on the main thread.
	 */
	void notifyResult(int result, String text) {
		if (handler != null) {
			Message msg = handler.obtainMessage();
			msg.arg1 = result;
			msg.obj = text;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Draws the source onto a white RGB_565 canvas through a zero-saturation colour matrix; the
	 * white fill matters because RGB_565 has no alpha, so transparent source pixels come out white
	 * rather than black.
	 */
	private static Bitmap toGrayscale(Bitmap inputBitmap) {
		final int width = inputBitmap.getWidth();
		final int height = inputBitmap.getHeight();
		Bitmap grayscaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(grayscaleBitmap);
		Paint paint = new Paint();
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(0f); // 将饱和度设置为0即变为灰度图像
		ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
		paint.setColorFilter(colorFilter);
		canvas.drawColor(Color.WHITE);

		canvas.drawBitmap(inputBitmap, 0, 0, paint);
		return grayscaleBitmap;
	}

	/**
	 * Scales each axis independently with filtering; for a 768x200 source and a 384x100 target
	 * both factors are 0.5.
	 */
	private static Bitmap scaleBitmap(Bitmap inputBitmap,int dstWidth,int dstHeight) {
		int srcWidth = inputBitmap.getWidth();
		int srcHeight = inputBitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale((float) dstWidth / srcWidth,(float) dstHeight/srcHeight);
		return Bitmap.createBitmap(inputBitmap,0,0,srcWidth,srcHeight,matrix,true);
	}

	@Override
	public void printImage(byte[] data, ImageAlign align) {
		// A null image is reported to the listener with result 0 rather than thrown.
		if (data==null) {
			notifyResult(0, "打印内容为空！ ");
			return;
		}
		
		reconnectIfDead();

		if (printService != null) {
			try {
				Bitmap rawImage;
				BitmapFactory.Options options=new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inPurgeable = true;
				options.inInputShareable = true;
				// If the bytes are not a decodable image, decodeByteArray returns null and the
				// next line throws, which the generic catch turns into a result-0 message.
				rawImage = BitmapFactory.decodeByteArray(data, 0,data.length, options);
				Bitmap bitmap;

				//XXX: hard code
				int max_width = 384;
				// Images wider than 384 pixels are scaled to that width, keeping the aspect ratio
				// with integer division: 768x200 becomes 384x100, and 1000x333 becomes 384x127.
				if (rawImage.getWidth() > max_width) {
					bitmap = scaleBitmap(rawImage, max_width, rawImage.getHeight() * max_width / rawImage.getWidth());
					// The source is recycled only when a scaled copy replaced it; otherwise bitmap
					// still refers to it and is recycled after the grayscale step.
					rawImage.recycle();
				}else{
					bitmap = rawImage;
				}

				Bitmap bwImage;
				bwImage=toGrayscale(bitmap);
				bitmap.recycle();

				ByteArrayOutputStream pngStream=new ByteArrayOutputStream();
				// PNG is lossless, so the quality value has no effect; the PNG bytes replace the
				// caller's data before sending.
				bwImage.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
				data=pngStream.toByteArray();
				pngStream.close();
				
				// The alignment crosses the binder as its enum ordinal, so reordering the
				// ImageAlign constants changes what the service receives.
				printService.printImage(data, align.ordinal());
			} catch (DeadObjectException e) {
				e.printStackTrace();

				notifyResult(0, "服务异常，请稍后调用！ " + e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();

				notifyResult(0, "调用函数printImage异常！ " + e.getMessage());
			}
		}
	}
	
	/**
	 * Rebinds when the SDK is connected but the service is missing or its binder is dead or does
	 * not answer a ping; when the SDK is disconnected it does nothing and printService keeps its
	 * value. Print methods call it before each use of printService.
	 */
	void reconnectIfDead() {
		if(!deviceManager.isConnected()) {
			return;
		}
		
		boolean connected;
		if(printService==null) {
			connected=false;
		} else {
			IBinder b=printService.asBinder();
			if(b.isBinderAlive()&&b.pingBinder()) {
				connected=true;
			} else {
				connected=false;
			}
		}
		if(!connected) {
			// Cleared first so that a failed bind leaves it null and the log below fires.
			printService=null;
			
			bindPrintService();
			if(printService==null) {
				deviceManager.logServiceNotFound(getClass().getName());
			}
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		if (printListener!=null) {
			printListener.onResult(msg.arg1, (String)msg.obj);
		}

		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}
	
}
