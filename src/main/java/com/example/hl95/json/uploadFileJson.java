/*
 * Holds only a result code and desc string from a response.
 */
package com.example.hl95.json;

public class uploadFileJson {

    private int result;
    private String desc;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
