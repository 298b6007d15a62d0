package common;

/**
 * Authorization check recorded with each transaction. There is no authorization service for it
 * here, so it always reports "not authorized" (-1).
 */
public class AuthChecker {

    public static int check() {
        return -1;
    }
}
