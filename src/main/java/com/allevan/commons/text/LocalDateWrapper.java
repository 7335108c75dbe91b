/*
 * Wraps a Joda LocalDate and renders it as text: format() hands the default pattern dd-MM-yyyy,
 * set in the constructor, to format(pattern), which builds a Joda formatter for the inherited
 * locale, UK unless changed.
 */
package com.allevan.commons.text;

import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class LocalDateWrapper extends Localizable {

	private LocalDate localDate;
	
	public LocalDateWrapper() {
		this(new LocalDate());
	}
	
	public LocalDate getLocalDate() {
		return localDate;
	}

	public void setLocalDate(LocalDate localDate) {
		this.localDate = localDate;
	}

	public LocalDateWrapper(XMLGregorianCalendar calendar) {
		// Only the calendar's year, month and day fields are kept, via its GregorianCalendar form.
		this(LocalDate.fromCalendarFields(calendar.toGregorianCalendar()));
	}
	
	public LocalDateWrapper(LocalDate localDate) {
		this.localDate = localDate;
		super.setDefaultPattern("dd-MM-yyyy");
	}

	@Override
	public String format() {
		return format(getDefaultPattern());
	}

	@Override
	public String format(String pattern) {
		return localDate.toString(DateTimeFormat.forPattern(pattern).withLocale(getLocale()));
	}

	public static void main(String[] args) {
		System.out.println(new LocalDateWrapper().format());
	}
}
