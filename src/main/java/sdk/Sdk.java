package sdk;

import android.content.Context;

import com.renletro.binder.MasterControllerClient;

import exceptions.AccessDeniedException;
import exceptions.CardSession;
import exceptions.CommandFailureException;
import exceptions.FileAccessException;
import exceptions.ReaderException;

/**
 * Starts the terminal SDK: connects this app to the terminal's master control service.
 */
public class Sdk {
    public static void init(Context context)
            throws CardSession, ReaderException, FileAccessException, CommandFailureException {
        try {
            MasterControllerClient.getInstance().connect(context);
        } catch (AccessDeniedException e) {
            throw new ReaderException("access to the master control service denied");
        }
    }
}
