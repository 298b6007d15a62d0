package sunrise.pos;

import android.os.AsyncTask;

import com.renletro.reader.SrLogger;

import errors.PosDeviceException;

/**
 * Runs the device check off the main thread and reports the result on it.
 */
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
				// reader.callback must be non-null here; the mode is set before onReady() so the
				// reader is usable when notified.
				reader.tpsSetup.setCardMode(0, 0);
				SrLogger.infoTagged("TPSPOSReader", "tps ready");
				reader.callback.onReady();
			} catch (PosDeviceException e) {
				SrLogger.errorTagged("TPSPOSReader", e.getMessage());
			}
		} else {
			SrLogger.infoTagged("TPSPOSReader", "tps not ready");
		}
	}
}
