package com.example.hl95.been;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The current time as the request's _time; also used as a file name, so it holds digits only.
 */
public class DateUtils {

    public String getDates() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }
}
