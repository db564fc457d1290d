/*
 * Holds a response of result, desc and an infurl string, each exposed only through a getter.
 */
package com.example.hl95.json;

public class getBaseUrlJson {

    private int result;
    private String desc;
    private String infurl;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public String getInfurl() {
        return infurl;
    }
}
