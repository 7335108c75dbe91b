package com.allevan.commons.util;

import org.joda.time.DateTime;

/**
 * Date Time utilities.
 *
 */
public class DateTimeUtil {

    // joda time's date pattern
    public static final String ISO_DATE_PATTERN = "yyyy-MM-dd";

    private static DateTimeUtil ourInstance = new DateTimeUtil();

    public static String getIsoDateFormatString() {
        DateTime dt = new DateTime();
        // custom format
        return dt.toString(ISO_DATE_PATTERN + "'T'HHmmss");
    }

    /**
     * Formats today's date.
     *
     * @return todays date formatted according to the standard joda time date pattern.
     */
    public static String formatToday() {
        DateTime dt = new DateTime();
        return dt.toString(ISO_DATE_PATTERN);
    }

    public static DateTimeUtil getInstance() {
        return ourInstance;
    }

    private DateTimeUtil() {
        super();
    }
}
