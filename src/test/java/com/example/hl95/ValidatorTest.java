/*
 * Pins down the formats Validator accepts, by example. Each test feeds one static Validator check
 * with values just inside and just outside its length limits and with a wrong character class, and
 * most also try the empty string. The tests share no state, so they run in any order.
 */
package com.example.hl95;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void mobileIsElevenDigitsStartingWith1() {
        assertTrue(Validator.isMobile("13812345678"));
        assertTrue(Validator.isMobile("19912345678"));
        assertFalse(Validator.isMobile("1381234567"));
        assertFalse(Validator.isMobile("138123456789"));
        // Eleven digits and a leading 1 are not enough: a second digit of 2 is refused.
        assertFalse(Validator.isMobile("12812345678"));
        assertFalse(Validator.isMobile("1381234567a"));
        assertFalse(Validator.isMobile(""));
    }

    @Test
    public void passwordIsSixToSixteenLettersAndDigits() {
        assertTrue(Validator.isPassword("abc123"));
        assertTrue(Validator.isPassword("abcdefgh12345678"));
        assertFalse(Validator.isPassword("abc12"));
        assertFalse(Validator.isPassword("abcdefgh123456789"));
        // Space, underscore and Chinese characters count as neither letter nor digit, so each
        // makes the password fail.
        assertFalse(Validator.isPassword("abc 123"));
        assertFalse(Validator.isPassword("abc_123"));
        assertFalse(Validator.isPassword("密码123456"));
    }

    @Test
    public void email() {
        assertTrue(Validator.isEmail("user@example.com"));
        assertTrue(Validator.isEmail("first.last+tag@mail.example.cn"));
        assertFalse(Validator.isEmail("user@example"));
        assertFalse(Validator.isEmail("userexample.com"));
        assertFalse(Validator.isEmail("user@.com"));
        assertFalse(Validator.isEmail(""));
    }

    @Test
    public void idCardIsFifteenDigitsOrSeventeenAndDigitOrX() {
        assertTrue(Validator.isIDCard("110101199003071234"));
        assertTrue(Validator.isIDCard("11010119900307123X"));
        // Lowercase x is accepted as well as X.
        assertTrue(Validator.isIDCard("11010119900307123x"));
        assertTrue(Validator.isIDCard("110101900307123"));
        assertFalse(Validator.isIDCard("1101011990030712"));
        assertFalse(Validator.isIDCard("1101011990030712345"));
        // Only the last of the eighteen characters may be X, so a second X fails.
        assertFalse(Validator.isIDCard("1101011990030712XX"));
        assertFalse(Validator.isIDCard(""));
    }
}
