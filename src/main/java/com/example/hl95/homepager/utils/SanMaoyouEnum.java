/*
 * Holds one mutable static int, PAY, which starts at zero.
 */
package com.example.hl95.homepager.utils;

public class SanMaoyouEnum {
    public static int PAY = 0;
}
