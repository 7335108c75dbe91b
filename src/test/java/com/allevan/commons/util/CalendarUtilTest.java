/*
 * Converts Joda dates and times to XMLGregorianCalendar and back, and checks that a null time is
 * refused.
 */
package com.allevan.commons.util;

import static org.junit.Assert.assertEquals;

import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Test;

public class CalendarUtilTest {

    @Test
    public void convertsDatesAndTimesToAndFromXmlCalendars() throws Exception {
        LocalDate leapDay = new LocalDate(2024, 2, 29);
        // A leap day checks that the date survives the round trip unchanged.
        XMLGregorianCalendar cal = CalendarUtil.toCalendar(leapDay);

        assertEquals("2024-02-29", cal.toXMLFormat());
        assertEquals(leapDay, CalendarUtil.toLocalDate(cal));
        // The 700 milliseconds are dropped, so the XML form shows whole seconds only.
        assertEquals("14:05:09", CalendarUtil.toCalendar(new LocalTime(14, 5, 9, 700)).toXMLFormat());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesANullTime() throws Exception {
        // The cast picks the LocalTime overload, which must raise IllegalArgumentException on
        // null.
        CalendarUtil.toCalendar((LocalTime) null);
    }
}
