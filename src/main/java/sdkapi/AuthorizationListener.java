package sdkapi;

/** Receives the result code of the terminal's authorization check. */
public interface AuthorizationListener {

    void onAuthorizationResult(int result);
}
