package sdkapi;

public interface InvokeListener {

    void onResponse(String succ, String error, byte[] data);

    void onFinished(boolean success, String id);
}
