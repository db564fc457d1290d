// Stand-in for the appkefu customer-service SDK's smack StringUtils (com.appkefu, not served by any
// registry here): the user part of an XMPP address.
package com.appkefu.smack.util;

public class StringUtils {

    /** The part before '@', or the whole address when it has none. */
    public static String parseName(String address) {
        if (address == null) {
            return null;
        }
        int at = address.indexOf('@');
        return at < 0 ? address : address.substring(0, at);
    }
}
