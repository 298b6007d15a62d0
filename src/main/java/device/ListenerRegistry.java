package device;

public interface ListenerRegistry {
    /**
     * register takes a ScreenTouchListener; both it and close can throw.
     */
    void register(com.dralero.mid.util.ScreenTouchListener listener) throws Exception;
    void close() throws Exception;
}
