/*
 * Checks TpsPosReader readiness off the main thread with reader.tpsReader.k(). On true, the main
 * thread sets card mode (0, 0) and calls the reader's callback.onReady(); false or a mode error is
 * only logged.
 */
package sunrise.pos;

import com.renletro.reader.EventLog;
import android.os.AsyncTask;


import errors.PosDeviceException;

class TpsReadyTask extends AsyncTask<Void, Void, Boolean> {
	final TpsPosReader reader;

	TpsReadyTask(TpsPosReader reader) {
		this.reader = reader;
	}

	@Override
	protected Boolean doInBackground(Void... args) {
		return reader.tpsReader.k();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			try {
				reader.tpsSetup.setCardMode(0, 0);
				EventLog.infoTagged("TPSPOSReader", "tps ready");
				reader.callback.onReady();
			} catch (PosDeviceException e) {
				EventLog.errorTagged("TPSPOSReader", e.getMessage());
			}
		} else {
			EventLog.infoTagged("TPSPOSReader", "tps not ready");
		}
	}
}
