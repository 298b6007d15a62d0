/*
 * Declares the application's own BaseException subtype, created with or without a detail message.
 */
package app.base.exception;

import app.base.error.BaseException;

public class AppException extends BaseException {

    public AppException() {
        super();
    }

    public AppException(String detailMessage) {
        super(detailMessage);
    }
}
