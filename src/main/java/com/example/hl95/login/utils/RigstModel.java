/*
 * Holds only the int result and desc of a response, with getters only.
 */
package com.example.hl95.login.utils;

public class RigstModel {

    private int result;
    private String desc;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
