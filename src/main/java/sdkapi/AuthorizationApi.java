package sdkapi;

/** The terminal's authorization check of this app. */
public interface AuthorizationApi {

    void registerListener(AuthorizationListener listener);
}
