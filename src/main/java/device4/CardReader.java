/*
 * Defines a card reader that reports errors and found devices to a listener, switches reading on
 * or off, and exposes front, back and avatar image files plus an authentication bean.
 */
package device4;

import com.solravio.jtg.bgt.entity.AuthenticateBean;

import java.io.File;
import java.util.List;

public interface CardReader {

	class DeviceItem {
		public String name;
		public int code;
	}

	interface ReaderCallback {
		void onError(String message);
		void onDevicesFound(List<DeviceItem> devices);
	}

	void setListener(ReaderCallback listener);

	boolean enableReading(boolean enable);

	File getFrontImageFile();

	File getBackImageFile();

	File getAvatarFile();

	AuthenticateBean getAuthenticateBean();
}
