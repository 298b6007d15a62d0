/*
 * Declares a camera-preview API: a constructor taking a Context and a ScanDecoder callback,
 * openDriver and closeDriver for a camera id and SurfaceHolder, and preview start, pause, resume
 * and stop. It also declares single-frame requests and framing-rect and resolution accessors and
 * setters. Every constructor and method body only throws RuntimeException with the message Stub!,
 * so no call can complete at run time.
 */
package scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceHolder;

public class CameraManager {

	public CameraManager(Context context, android.newland.scan.ScanDecoder previewCallback)
	{
		throw new RuntimeException("Stub!");
	}

	public void startPreview()
	{
		throw new RuntimeException("Stub!");
	}

	public Rect getFramingRect()
	{
		throw new RuntimeException("Stub!");
	}

	public Point getCameraResolution()
	{
		throw new RuntimeException("Stub!");
	}

	public void stopPreview()
	{
		throw new RuntimeException("Stub!");
	}

	public int openDriver(int cameraId, SurfaceHolder holder)
	{
		throw new RuntimeException("Stub!");
	}

	public void requestPreviewFrame()
	{
		throw new RuntimeException("Stub!");
	}

	public void closeDriver()
	{
		throw new RuntimeException("Stub!");
	}

	public void setManualFramingRect(Rect rect)
	{
		throw new RuntimeException("Stub!");
	}

	public void setDesiredResolution(int width, int height)
	{
		throw new RuntimeException("Stub!");
	}

	public void resumePreview()
	{
		throw new RuntimeException("Stub!");
	}

	public void pausePreview()
	{
		throw new RuntimeException("Stub!");
	}

}
