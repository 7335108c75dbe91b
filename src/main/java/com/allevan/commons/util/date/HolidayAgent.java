package com.allevan.commons.util.date;

import de.jollyday.Holiday;
import de.jollyday.HolidayManager;

import java.util.Set;

import org.joda.time.LocalDate;

/**
 * Provides method to determine if a LocalDate instance is a holiday.
 *
 */
public class HolidayAgent {

    private HolidayManager holidayManager;

    /**
     *
     * @param countryCode Provide 2 letter ISO country code to specify country.
     */
    public HolidayAgent(String countryCode) {
        // A fresh manager lookup happens per agent, and DateKeeper builds one agent per date
        // checked.
        holidayManager = HolidayManager.getInstance(countryCode);
    }

    /**
     * Determines if supplied date is a holiday.
     * @param date A Joda-Time LocalDate instance.
     * @return boolean value. True if date corresponds to holiday.
     */
    public boolean isHoliday(LocalDate date) {

        // The empty array passes no sub-region arguments, so only country-wide holidays are
        // checked.
        return holidayManager.isHoliday(date, new String[] {});
    }

    /**
     * Returns set of holidays in a year.
     */
    public Set<Holiday> getHolidays(int year) {

        return holidayManager.getHolidays(year, new String[] {});
    }

    /**
     * Returns a set of holidays in the current year.
     */
    public Set<Holiday> getHolidays() {

        // Uses the current year from the system clock at each call.
        return getHolidays(new LocalDate().getYear());
    }
}
