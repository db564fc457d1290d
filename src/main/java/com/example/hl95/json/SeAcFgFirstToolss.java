/*
 * Wraps one _keyWord string, the element type of SeAcFgFirstTools items.
 */
package com.example.hl95.json;

public class SeAcFgFirstToolss {

    private String _keyWord;

    public String get_keyWord() {
        return _keyWord;
    }
}
