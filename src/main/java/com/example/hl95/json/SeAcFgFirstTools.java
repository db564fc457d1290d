/*
 * Holds a response whose items are SeAcFgFirstToolss entries, each wrapping one _keyWord string;
 * result, desc and items have getters only.
 */
package com.example.hl95.json;

import java.util.List;

public class SeAcFgFirstTools {

    private int result;
    private String desc;
    private List<SeAcFgFirstToolss> items;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public List<SeAcFgFirstToolss> getItems() {
        return items;
    }
}
