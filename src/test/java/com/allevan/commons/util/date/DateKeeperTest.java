/*
 * Checks working-day counts, weekend and holiday tests, and the holiday list for a country code,
 * using a German public holiday that falls on a Thursday. A working day is expected to be neither
 * weekend nor holiday for the code given, so the same day counts as working under uk.
 */
package com.allevan.commons.util.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import de.jollyday.Holiday;
import org.joda.time.LocalDate;
import org.junit.Test;

public class DateKeeperTest {

    // Thursday 3 October 2024 is German Unity Day.
    private static final LocalDate UNITY_DAY = new LocalDate(2024, 10, 3);

    @Test
    public void countsWorkingDaysAcrossAWeekendAndAHoliday() {
        // Wed 2 to Mon 7 October: Wed, Fri and Mon work; Thu is the holiday, Sat and Sun the weekend.
        assertEquals(3, DateKeeper.countWorkingDays(new LocalDate(2024, 10, 2), new LocalDate(2024, 10, 7), "de"));
        // From 1 October through the 7th only: Tue 1 adds one more.
        assertEquals(4, DateKeeper.countWorkingDaysInMonth(new LocalDate(2024, 10, 7), "de"));
        // A start after the end gives zero rather than a negative count.
        assertEquals(0, DateKeeper.countWorkingDays(new LocalDate(2024, 10, 7), new LocalDate(2024, 10, 2), "de"));
    }

    @Test
    public void tellsWeekendsHolidaysAndWorkingDaysApart() {
        // Holidays depend on the country code: de has this one, uk does not.
        assertTrue(DateKeeper.isHoliday(UNITY_DAY, "de"));
        assertFalse(DateKeeper.isHoliday(UNITY_DAY, "uk"));
        assertTrue(DateKeeper.isWeekEnd(new LocalDate(2024, 10, 5), "de"));
        assertFalse(DateKeeper.isWeekEnd(UNITY_DAY, "de"));
        assertFalse(DateKeeper.isWorkingDay(UNITY_DAY, "de"));
        assertTrue(DateKeeper.isWorkingDay(UNITY_DAY, "uk"));
    }

    @Test
    public void listsTheHolidaysOfACountryInAYear() {
        Set<LocalDate> dates = new HashSet<LocalDate>();
        // The year's holidays are gathered into a set of dates to check membership.
        for (Holiday holiday : new HolidayAgent("de").getHolidays(2024)) {
            dates.add(holiday.getDate());
        }
        assertTrue(dates.contains(UNITY_DAY));
        assertTrue(dates.contains(new LocalDate(2024, 12, 25)));
        // The day before the holiday is not listed.
        assertFalse(dates.contains(new LocalDate(2024, 10, 2)));
    }
}
