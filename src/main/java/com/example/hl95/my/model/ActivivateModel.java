/*
 * Carries a response's result code and desc and nothing else.
 */
package com.example.hl95.my.model;

public class ActivivateModel {

    private int result;
    private String desc;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
