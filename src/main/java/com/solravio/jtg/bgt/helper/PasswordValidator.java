package com.solravio.jtg.bgt.helper;

import java.util.regex.Pattern;

/**
 * Password rule of the app: 8 to 16 characters with both letters and digits.
 */
public final class PasswordValidator {

    private static final Pattern RULE = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{8,16}$");

    private PasswordValidator() {
    }

    public static boolean isValid(String password) {
        return password != null && RULE.matcher(password).matches();
    }
}
