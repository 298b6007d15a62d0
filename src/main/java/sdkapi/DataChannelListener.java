package sdkapi;

/** Receives the commands that arrive on the data channel. */
public interface DataChannelListener {

    void onReceive(String command);
}
