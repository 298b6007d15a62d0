package device;

public interface TransactionSession {
    com.dralero.mid.bean.q_2 process(com.dralero.mid.bean.e_2 record) throws Exception;
    /**
     * begin and getState declare no checked exception; the other calls do.
     */
    void begin(int flags);
    void open() throws Exception;
    void close() throws Exception;
    void cancel() throws Exception;
    int getState();
}
