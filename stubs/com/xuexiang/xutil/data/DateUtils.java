// Stand-in for XUtil's DateUtils (the real library is not served): date text.
package com.xuexiang.xutil.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /** The current time as a file-name stamp, such as "20240131235959123". */
    public static String getNowFileNameStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /** time re-written from pattern from to pattern to; unparsable text comes back as is. */
    public static String translateDateFormat(String time, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(time));
        } catch (ParseException | RuntimeException e) {
            return time;
        }
    }
}
