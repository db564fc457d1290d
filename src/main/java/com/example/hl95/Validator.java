package com.example.hl95;

import java.util.regex.Pattern;

/**
 * 输入校验: phone number, password, e-mail, ID card number.
 */
public class Validator {

    // 11 digits starting with 13-19
    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    // 6-16位字母数字组合
    public static final String REGEX_PASSWORD = "^[a-zA-Z0-9]{6,16}$";
    public static final String REGEX_EMAIL = "^[\\w.+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]{2,}$";
    // 15 digits, or 17 digits and a digit or X
    public static final String REGEX_ID_CARD = "^(\\d{15}|\\d{17}[\\dXx])$";

    public static boolean isMobile(String mobile) {
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

    public static boolean isPassword(String password) {
        return Pattern.matches(REGEX_PASSWORD, password);
    }

    public static boolean isEmail(String email) {
        return Pattern.matches(REGEX_EMAIL, email);
    }

    public static boolean isIDCard(String idCard) {
        return Pattern.matches(REGEX_ID_CARD, idCard);
    }
}
