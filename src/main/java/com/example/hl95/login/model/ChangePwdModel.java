/*
 * Holds just the result code and desc of a response, read-only.
 */
package com.example.hl95.login.model;

public class ChangePwdModel {

    private int result;
    private String desc;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
