/*
 * Carries only the int result and desc string of a response.
 */
package com.example.hl95.login.model;

public class CodelModel {

    private int result;
    private String desc;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
