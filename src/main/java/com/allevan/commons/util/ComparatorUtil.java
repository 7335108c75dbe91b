package com.allevan.commons.util;

import java.math.BigDecimal;
import java.util.Comparator;

import org.joda.time.LocalDate;

/**
 * Comparator utility class to hold common Comparators.
 */
public class ComparatorUtil {


    /**
     * Returns the string comparator.
     *
     * @param o1 arg 1 object.
     * @param o2 arg 2 object.
     * @return the string comparator.
     */
    public static Comparator getStringComparator(final Object o1, final Object o2) {
        // The o1 and o2 parameters are ignored; the returned comparator throws ClassCastException
        // on non-String elements and NullPointerException on null.
        Comparator stringComparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                String s1 = (String) o1;
                String s2 = (String) o2;
                return s1.compareTo(s2);
            }
        };

        return stringComparator;
    }


    /**
     * Returns the big decimal comparator.
     *
     * @param o1 arg 1 object.
     * @param o2 arg 2 object.
     * @return the big decimal comparator.
     */
    public static Comparator getBigDecimalComparator(final Object o1, final Object o2) {
        Comparator bigDecimalComparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                BigDecimal bd1 = (BigDecimal) o1;
                BigDecimal bd2 = (BigDecimal) o2;

                // compareTo ignores scale, so 2.0 and 2.00 compare as equal.
                return bd1.compareTo(bd2);
            }
        };

        return bigDecimalComparator;
    }

    /**
     * Returns the local date comparator.
     *
     * @param o1 arg 1 object.
     * @param o2 arg 2 object.
     * @return the local date comparator.
     */
    public static Comparator getLocalDateComparator(Object o1, Object o2) {
        Comparator localDateComparator = new Comparator() {
            public int compare(Object o1, Object o2) {
                LocalDate ld1 = (LocalDate) o1;
                LocalDate ld2 = (LocalDate) o2;

                // Null elements throw NullPointerException.
                return ld1.compareTo(ld2);
            }
        };

        return localDateComparator;
    }

}
