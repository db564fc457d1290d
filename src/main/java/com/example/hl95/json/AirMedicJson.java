/*
 * Holds a response of an int result, a desc and a _total_fee string, all with getters only.
 */
package com.example.hl95.json;

public class AirMedicJson {

    private int result;
    private String desc;
    private String _total_fee;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public String get_total_fee() {
        return _total_fee;
    }
}
