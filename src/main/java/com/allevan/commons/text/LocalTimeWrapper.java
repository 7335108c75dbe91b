/*
 * Wraps a Joda LocalTime for text output: format() applies the HH:mm:ss default pattern set in the
 * constructor, and format(pattern) builds a Joda formatter with the inherited locale.
 */
package com.allevan.commons.text;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

public class LocalTimeWrapper extends Localizable {

	private LocalTime localTime;
	
	public LocalTimeWrapper(LocalTime localTime) {
		this.localTime = localTime;
		super.setDefaultPattern("HH:mm:ss");
	}
	
	public LocalTime getLocalTime() {
		return localTime;
	}

	public void setLocalTime(LocalTime localTime) {
		this.localTime = localTime;
	}

	@Override
	public String format() {
		return format(getDefaultPattern());
	}

	@Override
	public String format(String pattern) {
		return localTime.toString(DateTimeFormat.forPattern(pattern).withLocale(getLocale()));
	}
}
