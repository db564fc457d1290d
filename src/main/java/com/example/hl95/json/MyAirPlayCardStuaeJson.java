/*
 * Holds a response with result and desc plus its own status and smsg strings, so status is text,
 * separate from the int result code.
 */
package com.example.hl95.json;

public class MyAirPlayCardStuaeJson {

    private int result;
    private String desc;
    private String status;
    private String smsg;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public String getStatus() {
        return status;
    }

    public String getSmsg() {
        return smsg;
    }
}
