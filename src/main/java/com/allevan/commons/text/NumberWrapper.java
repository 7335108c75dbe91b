/*
 * Formats a Number through the JDK NumberFormat for this wrapper's locale, using a percent
 * formatter instead of the plain one when formatAsPercent is set.
 */
package com.allevan.commons.text;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberWrapper extends Localizable {

	private Number number;
	
	private boolean formatAsPercent;

	/**
	 * This constructor leaves the locale at the UK default from Localizable.
	 */
	public NumberWrapper(Number n) {
		this.number = n;
	}
	
	public NumberWrapper(Number n, Locale locale) {
		super(locale);
		this.number = n;
	}
	
	public Number getNumber() {
		return number;
	}

	public void setNumber(Number number) {
		this.number = number;
	}

	public boolean isFormatAsPercent() {
		return formatAsPercent;
	}

	public void setFormatAsPercent(boolean formatAsPercent) {
		this.formatAsPercent = formatAsPercent;
	}

	@Override
	public String format() {
		return format(null);
	}
	
	@Override
	public String format(String pattern) {
		// A percent instance scales the value by 100, so 0.25 prints as 25% in the UK locale.
		NumberFormat nf = (formatAsPercent) ? NumberFormat.getPercentInstance(getLocale()) : NumberFormat.getInstance(getLocale());
		//TODO pattern check if formatting like #,##0.00 (ie multiply by 100 and add percent symbol) for the percent instance 
		return nf.format(number);
	}

}
