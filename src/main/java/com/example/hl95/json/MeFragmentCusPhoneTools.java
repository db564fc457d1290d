/*
 * Holds a response of result code, desc and a _cus_phone string, with getters only.
 */
package com.example.hl95.json;

public class MeFragmentCusPhoneTools {

    private int result;
    private String desc;
    private String _cus_phone;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public String get_cus_phone() {
        return _cus_phone;
    }
}
