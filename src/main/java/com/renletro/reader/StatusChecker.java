/*
 * Decides whether an integer status code counts as valid.
 */
package com.renletro.reader;

public interface StatusChecker {
    boolean isValidStatus(int status);
}
