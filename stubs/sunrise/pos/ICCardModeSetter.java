// part C stand-in for the Telpo TPS SDK's IC-card mode switch (its import is lost in
// sunrise/pos/TpsPosReader, so it stands under the package that uses it; not served by any
// registry). Slot 0 and mode 0 (the user-card slot in APDU mode) are what the code sets.
package sunrise.pos;

import android.content.Context;

import errors.PosDeviceException;

public class ICCardModeSetter {
    private int slot = -1;
    private int mode = -1;

    public ICCardModeSetter(Context context) {
    }

    public void setCardMode(int slot, int mode) throws PosDeviceException {
        if (slot < 0 || mode < 0) {
            throw new PosDeviceException("bad card mode " + slot + "/" + mode);
        }
        this.slot = slot;
        this.mode = mode;
    }
}
