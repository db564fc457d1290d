/*
 * Response with only a result code and a desc message, and no item data.
 */
package com.example.hl95.find.model;

public class PraiseModel {

    private int result;
    private String desc;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
