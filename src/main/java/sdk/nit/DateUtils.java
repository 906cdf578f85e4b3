/*
 * Converts between ages and dates using whole calendar years only, ignoring month and day, so a
 * December 2000 date gives 1 in January 2001.
 */
package sdk.nit;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static Date getDateYearsAgo(int age) {
        Calendar cal = Calendar.getInstance();
        int currYear = cal.get(Calendar.YEAR);
        cal.set(Calendar.YEAR, currYear - age);
        return cal.getTime();
    }


    public static int getYearsSince(Date date) {
        final Date now = new Date();
        return now.getYear() - date.getYear();
    }
}
