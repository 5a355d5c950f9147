/*
 * Plain stand-in for the maker's client library com.zsxf.framework (not rebuilt): contact checks
 * (mainland mobile number, e-mail address).
 */
package com.zsxf.framework.util;

import java.util.regex.Pattern;

public class ValidUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isPhone(String value) {
        return value != null && PHONE.matcher(value.trim()).matches();
    }

    public static boolean isEmail(String value) {
        return value != null && EMAIL.matcher(value.trim()).matches();
    }
}
