package com.allevan.commons.util;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Calendar utility class. Contains utility methods to convert dates among different formats.
 */
public class CalendarUtil {

    /**
     * Converts XMLGregorianCalendar to LocalDate
     * @param cal the XMLGregorianCalendar date.
     * @return the LocalDate object.
     */
    public static LocalDate toLocalDate(XMLGregorianCalendar cal) {
        // Only the year, month and day carry over; time and zone are dropped. A null argument
        // throws NullPointerException.
        return LocalDate.fromCalendarFields(cal.toGregorianCalendar());
    }

    /**
     * Converts LocalTime to XMLGregorianCalendar
     *
     * @param localTime the LocalTime date.
     * @return the XMLGregorianCalendar object.
     *
     * @throws DatatypeConfigurationException when the datatype is invalid.
     */
    public static XMLGregorianCalendar toCalendar(LocalTime localTime) throws DatatypeConfigurationException {

        // check the argument
        if (localTime == null) {
            throw new IllegalArgumentException("invalid local time");
        }

        // Fields that are not set stay undefined, so the result holds no date, no timezone and no
        // milliseconds.
        XMLGregorianCalendar cal = DatatypeFactory.newInstance().newXMLGregorianCalendar();
        cal.setHour(localTime.getHourOfDay());
        cal.setMinute(localTime.getMinuteOfHour());
        cal.setSecond(localTime.getSecondOfMinute());

        return cal;
    }

    /**
     * Converts LocalDate to XMLGregorianCalendar
     *
     * @param localDate the LocalDate date.
     * @return the XMLGregorianCalendar object.
     *
     * @throws DatatypeConfigurationException when the datatype is invalid.
     */
    public static XMLGregorianCalendar toCalendar(LocalDate localDate) throws DatatypeConfigurationException {

        // check the argument
        if (localDate == null) {
            throw new IllegalArgumentException();
        }

        // Only the date fields are set; the time and timezone stay undefined.
        XMLGregorianCalendar xmlCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar();
        xmlCalendar.setYear(localDate.getYear());
        xmlCalendar.setMonth(localDate.getMonthOfYear());
        xmlCalendar.setDay(localDate.getDayOfMonth());
        return xmlCalendar;
    }


}
