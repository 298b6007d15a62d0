/*
 * Declares open, a begin call taking int flags, processing a TransactionRecord into a
 * TransactionResult, cancel, close and an int state; begin and getState have no throws clause.
 */
package device;

public interface TransactionSession {
    com.dralero.mid.bean.TransactionResult process(com.dralero.mid.bean.TransactionRecord record) throws Exception;
    void begin(int flags);
    void open() throws Exception;
    void close() throws Exception;
    void cancel() throws Exception;
    int getState();
}
