package com.allevan.commons.text;

import java.util.Locale;

/**
 * Class to enable localized text formatting. This abstract template model
 * can be extended by both current or future formatting classes.
 */
public abstract class Localizable {

	private Locale locale;
	
	private String defaultPattern;
	
	protected Localizable() {
		this(Locale.UK);
	}
	
	protected Localizable(Locale locale) {
		// Null locale is normalised to UK here, but setLocale accepts null unchanged.
		this.locale = (locale == null) ? Locale.UK : locale;
	}
	
	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}
	
	public String getDefaultPattern() {
		return defaultPattern;
	}

	public void setDefaultPattern(String defaultPattern) {
		this.defaultPattern = defaultPattern;
	}

	abstract String format();
	
	abstract String format(String pattern);

}
