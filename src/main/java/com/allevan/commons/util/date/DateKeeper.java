/*
 * Decides whether a date is a working day for a country by checking for a weekend with the
 * ObjectLab date calculator and for a holiday with HolidayAgent, then counts working days across
 * an inclusive date range or month to date. Each check builds a new calculator or agent on every
 * call.
 */
package com.allevan.commons.util.date;

import net.objectlab.kit.datecalc.joda.LocalDateCalculator;
import net.objectlab.kit.datecalc.joda.LocalDateKitCalculatorsFactory;

import org.joda.time.Days;
import org.joda.time.LocalDate;

public class DateKeeper {


    public static boolean isWorkingDay(LocalDate localDate, String countryCode) {

           return  !isWeekEnd(localDate, countryCode) && !isHoliday(localDate, countryCode);
    }

    public static boolean isHoliday(LocalDate localDate, String countryCode) {

        HolidayAgent ha = new HolidayAgent(countryCode);
        return ha.isHoliday(localDate);
    }

    public static boolean isWeekEnd(LocalDate localDate, String countryCode) {

        LocalDateCalculator localDateCalculator =  LocalDateKitCalculatorsFactory.getDefaultInstance().getDateCalculator(countryCode, "forward");
        return localDateCalculator.isNonWorkingDay(localDate);
    }


    public static int countWorkingDaysInMonth(LocalDate endDate, String countryCode) {

        // Starts at day 1 of endDate's month, so an endDate on the 15th checks 15 days.
        return countWorkingDays(endDate.dayOfMonth().withMinimumValue(), endDate, countryCode);
    }

    public static int countWorkingDays(LocalDate startDate, LocalDate endDate, String countryCode) {

        int workingDayCount = 0;

        Days days =Days.daysBetween(startDate, endDate);
        // Adding 1 includes both ends, so equal dates check one day; an endDate before startDate
        // gives a count of zero or less and returns 0.
        int dayCount = days.getDays() + 1;

        LocalDate ld = startDate;

        for (int i=1; i<=dayCount; i++) {

            if(isWorkingDay(ld, countryCode)) {
                workingDayCount++;
            }
            // Each next date is computed from startDate plus i rather than by stepping ld.
            ld = startDate.plusDays(i);
        }
        return workingDayCount;
    }


}
