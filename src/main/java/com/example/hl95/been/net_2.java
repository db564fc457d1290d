/*
 * Holds the server interface URL in a public, non-final static field, so any code can read or
 * reassign it at runtime.
 */
package com.example.hl95.been;

/**
 * 
 * 服务器接口地址
 *
 */
public class net_2 {

	public  static String BaseUrl="https://api.travelapp.example:8099/inf/mobile.inf";
}
