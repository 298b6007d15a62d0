/*
 * Receives photo results from the remote service and forwards them to the owning
 * PhotographDevice's main-thread handler. With result 1 it loads the photo file into a byte array,
 * deletes the file and sends the bytes; on failure paths it sends text instead, which
 * PhotographDevice tells apart by type.
 */
package com.renletro.device;

import android.os.Message;
import android.os.RemoteException;

import com.renletro.photo.PhotoCallbackStub;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.ByteArrayBuffer;

class PhotoCallback extends PhotoCallbackStub {

	final PhotographDevice owner;

	PhotoCallback(PhotographDevice owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPhotoResult(int result, String filePath) throws RemoteException {
		// While the owner has no handler the result is dropped and the file is left untouched.
		if (owner.handler != null) {
			Message msg = owner.handler.obtainMessage(0);
			msg.arg1 = result;
			// Result 1 is the only value that causes the path to be read; any other result passes
			// filePath through as the message text.
			if (result == 1) {
				if (filePath != null) {
					File photoFile = new File(filePath);
					if (photoFile.exists()) {
						ByteArrayBuffer baf = new ByteArrayBuffer(0);
						FileInputStream fis = null;
						try {
							fis = new FileInputStream(photoFile);
							byte[] data = new byte[1024];
							int read;
							while ((read = fis.read(data)) > 0) {
								baf.append(data, 0, read);
							}
							// If reading throws, obj stays null while arg1 remains 1, so the
							// listener gets success with neither data nor text.
							msg.obj = baf.toByteArray();
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							if (fis != null) {
								try {
									fis.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
							// The file is deleted in finally, whether or not reading succeeded.
							photoFile.delete();
						}
					} else {
						msg.arg1 = 0;
						msg.obj = "照片文件不存在！";
					}
				} else {
					msg.arg1 = 0;
					msg.obj = "照片保存失败！";
				}
			} else {
				msg.obj = filePath;
			}
			owner.handler.sendMessage(msg);
		}
	}
	
}
