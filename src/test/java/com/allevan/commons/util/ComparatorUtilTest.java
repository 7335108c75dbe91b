/*
 * Sorts strings, BigDecimals and Joda LocalDates with comparators from ComparatorUtil, passing
 * null for both arguments, and checks the resulting order.
 */
package com.allevan.commons.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;

public class ComparatorUtilTest {

    @Test
    @SuppressWarnings("unchecked")
    public void sortsStringsBigDecimalsAndLocalDates() {
        // Arrays.asList gives a fixed-size list that can still be sorted in place.
        List<String> strings = Arrays.asList("pear", "apple");
        Collections.sort(strings, ComparatorUtil.getStringComparator(null, null));
        assertEquals(Arrays.asList("apple", "pear"), strings);

        List<BigDecimal> amounts = Arrays.asList(new BigDecimal("10"), new BigDecimal("9.99"));
        Collections.sort(amounts, ComparatorUtil.getBigDecimalComparator(null, null));
        // Order is numeric, so 9.99 comes before 10.
        assertEquals(new BigDecimal("9.99"), amounts.get(0));
        // 2.0 and 2.00 compare equal, so the comparator goes by value and ignores scale, unlike
        // BigDecimal.equals.
        assertEquals(0, ComparatorUtil.getBigDecimalComparator(null, null).compare(new BigDecimal("2.0"), new BigDecimal("2.00")));

        // Dates sort by time, the earlier year first.
        List<LocalDate> dates = Arrays.asList(new LocalDate(2024, 5, 1), new LocalDate(2023, 12, 31));
        Collections.sort(dates, ComparatorUtil.getLocalDateComparator(null, null));
        assertEquals(new LocalDate(2023, 12, 31), dates.get(0));
    }
}
