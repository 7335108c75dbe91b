/*
 * Checks today's date string and the timestamp, reading the date before and after the calls so the
 * test holds if midnight passes between them.
 */
package com.allevan.commons.util;

import static org.junit.Assert.assertTrue;

import org.joda.time.LocalDate;
import org.junit.Test;

public class DateTimeUtilTest {

    @Test
    public void formatsTodayAndTheIsoStamp() {
        LocalDate before = new LocalDate();
        String today = DateTimeUtil.formatToday();
        String stamp = DateTimeUtil.getIsoDateFormatString();
        LocalDate after = new LocalDate();

        assertTrue(today, today.equals(before.toString()) || today.equals(after.toString()));
        // The stamp is the date, a T, then six digits of time with no separators.
        assertTrue(stamp, stamp.matches("\\d{4}-\\d{2}-\\d{2}T\\d{6}"));
        assertTrue(stamp, stamp.startsWith(today) || stamp.startsWith(after.toString()));
    }
}
