package api;

public interface ScanListener {

    void onResult(int result, String value);
}
