package device;

public interface ListenerRegistry {
    /**
     * register takes an o_2 listener; both it and close can throw.
     */
    void register(com.dralero.mid.util.o_2 listener) throws Exception;
    void close() throws Exception;
}
