/*
 * Holds only the result code and desc of a response, with getters only.
 */
package com.example.hl95.scenicspot.model;

public class CollectionModel {

    private int result;
    private String desc;

    public int getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }
}
