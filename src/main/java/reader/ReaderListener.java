package reader;

import com.newland.mtype.module.common.emv.EmvCallback;

/**
 * EMV callback that does the user input (PIN, amount) itself, when enabled.
 */
public interface ReaderListener extends EmvCallback {

    boolean isEnabled();
}
