/*
 * Formats the current time with a SimpleDateFormat cached per thread, because SimpleDateFormat is
 * not thread-safe.
 */
package cn.belnolix.hublink.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final ThreadLocal<SimpleDateFormat> formatHolder = new ThreadLocal<>();
    public static  String formatNow () {
        Date date = new Date();
        String HHmm = "";
        SimpleDateFormat format = formatHolder.get();
        // A thread's first call finds null and creates the formatter; later calls reuse it while
        // its pattern matches HHmm.
        if(format == null || !format.toPattern().equals(HHmm)) {
            format = new SimpleDateFormat(HHmm);
            formatHolder.set(format);
        }
        String formatted = format.format(date) ;
        return formatted ;
    }

}
