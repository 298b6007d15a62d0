package sdkapi;

public interface ResultCallback {

    void onSuccess(String result);

    void onFailure(String error);
}
