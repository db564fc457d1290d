/*
 * Holds a message string and a success flag; success reads false when absent.
 */
package com.example.hl95.json;

public class CallJson {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
