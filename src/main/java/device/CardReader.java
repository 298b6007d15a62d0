package device;

import com.dralero.mid.exception.CardReadException;

/**
 * Declares a reader that is opened and closed and that reads a card into an IdCardInfo, given a
 * timeout.
 */
public interface CardReader {

    void open() throws Exception;

    void close() throws Exception;

    IdCardInfo readCard(int timeout)
            throws CardReadException, Exception;
}
