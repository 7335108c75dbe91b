package com.allevan.commons.text;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * CurrencyDecimal class is a hybrid, rich representation of a monetary amount inclusive of currency.
 * By default it uses the locale to identify the currency type. Using the setIncludeCurrency(boolean)
 * property it can include or exclude the currency symbol in its generated String format type. 
 */
public class CurrencyDecimal extends Localizable {

	private BigDecimal decimal;
	
	private Currency currency;
	
	private DecimalFormat decimalFormat;
	
	private boolean includeCurrency;
	
	private boolean includeCurrencySymbol;
	
	/**
	 * toString returns the constant name so error messages read "can't SUBTRACT ...".
	 */
	private enum Operator {
		ADD('+'), SUBTRACT('-'), MULTIPLY('*'), DIVIDE('/');
		
		private char sign = ' ';
		
		Operator(char sign) {
			this.sign = sign;
		}
		
		public String toString() {
			return name();
		}
	}
	
	public CurrencyDecimal() {
		this(BigDecimal.ZERO);
	}
	
	/**
	 * Constructor for the class using default locale settings for the currency and culture settings.
	 * @param decimal
	 */
	public CurrencyDecimal(BigDecimal decimal) {
		this(decimal, null, null);
	}
	
	/**
	 * Constructor for the class using specific currency type and default locale settings.
	 */
	public CurrencyDecimal(BigDecimal decimal, Currency currency) {
		this(decimal, currency, null);
	}
	
	/**
	 * Specify the currency and locale to be used in the format method
	 * @param decimal
	 * @param currency
	 * @param locale
	 */
	public CurrencyDecimal(BigDecimal decimal, Currency currency, Locale locale) {
		// A null locale falls back to Locale.UK in Localizable, and a null currency is then taken
		// from that locale.
		super(locale);
		this.decimal = decimal;
		this.currency = currency;
		
		initCurrencyAndDecimalFormat();
		// New instances format as plain numbers until setIncludeCurrency(true) is called.
		setIncludeCurrency(false);
	}
	
	private void initCurrencyAndDecimalFormat() {
		if (currency == null) {
			// Currency is derived only when unset, so a later setLocale does not change an
			// existing currency.
			currency = Currency.getInstance(getLocale());
		}
		
		decimalFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(super.getLocale());
	}

	/**
	 * @param inputCurrencyDecimal
	 * @return returns the sum of the CurrencyDecimal instance's decimal property and the passed in inputCurrencyDecimal.decimal property.
	 * Throws IllegalArgumentException in the case that the CurrencyDecimal.currency does not match the inputCurrencyDecimal.currency
	 */
	public CurrencyDecimal add(CurrencyDecimal inputCurrencyDecimal) {
		return doArithmetic(inputCurrencyDecimal, Operator.ADD);
	}
	
	/**
	 * @param inputCurrencyDecimal
	 * @return returns the difference of the CurrencyDecimal instance's decimal property and the passed in inputCurrencyDecimal.decimal property.
	 * Throws IllegalArgumentException in the case that the CurrencyDecimal.currency does not match the inputCurrencyDecimal.currency
	 */
	public CurrencyDecimal subtract(CurrencyDecimal inputCurrencyDecimal) {
		return doArithmetic(inputCurrencyDecimal, Operator.SUBTRACT);
	}
	
	/**
	 * @param inputCurrencyDecimal
	 * @return returns the product of the CurrencyDecimal instance's decimal property and the passed in inputCurrencyDecimal.decimal property.
	 * Throws IllegalArgumentException in the case that the CurrencyDecimal.currency does not match the inputCurrencyDecimal.currency
	 */
	public CurrencyDecimal multiply(CurrencyDecimal inputCurrencyDecimal) {
		return doArithmetic(inputCurrencyDecimal, Operator.MULTIPLY);
	}
	
	/**
	 * @param inputCurrencyDecimal
	 * @return returns the quotient of the CurrencyDecimal instance's decimal property and the passed in inputCurrencyDecimal.decimal property.
	 * Throws IllegalArgumentException in the case that the CurrencyDecimal.currency does not match the inputCurrencyDecimal.currency
	 */
	public CurrencyDecimal divide(CurrencyDecimal inputCurrencyDecimal) {
		return doArithmetic(inputCurrencyDecimal, Operator.DIVIDE);
	}
	
	private CurrencyDecimal doArithmetic(CurrencyDecimal cd, Operator operator) {
		// Arithmetic never mutates either operand; the result is a copy of this with a new
		// decimal.
		CurrencyDecimal newCurrencyDecimal = this.clone();
		// Ensures the operand has a currency before comparing, since its setter may have cleared
		// it.
		cd.initCurrencyAndDecimalFormat();
		
		// Amounts in different currencies are rejected rather than converted, e.g. GBP minus EUR
		// throws.
		if (!cd.getCurrency().equals(getCurrency())) {
			throw new IllegalArgumentException("can't " + operator.toString() + " " + format() + " to " + cd.format());
		}
		
		switch (operator) {
		case ADD:
			newCurrencyDecimal.setDecimal(getDecimal().add(cd.getDecimal()));
			break;
		case SUBTRACT:
			newCurrencyDecimal.setDecimal(getDecimal().subtract(cd.getDecimal()));
			break;
		case MULTIPLY:
			newCurrencyDecimal.setDecimal(getDecimal().multiply(cd.getDecimal()));
			break;
		case DIVIDE:
			// A non-terminating quotient, such as 10 / 3, is rounded to 34 digits; division by zero
			// throws ArithmeticException.
			newCurrencyDecimal.setDecimal(getDecimal().divide(cd.getDecimal(), MathContext.DECIMAL128));
			break;
		default:
			throw new UnsupportedOperationException(operator.toString());
		}
		
		return newCurrencyDecimal;
	}

	/**
	 * Format the decimal value as a currency based on the locale on this instance
	 * using a predefined pattern string denoting the format type of the text string.
	 */
	@Override
	public String format(String pattern) {
		// applyPattern replaces the shared format's pattern, so it persists until format()
		// rebuilds the format.
		decimalFormat.applyPattern(pattern);
		return decimalFormat.format(decimal);
	}
	
	/**
	 * Format the decimal value based on the locale on this instance, including the currency
	 * if includeCurrency is set, otherwise using a plain numeric pattern.
	 */
	@Override
	public String format() {
		// The format is rebuilt on every call so a locale changed via setLocale is honoured.
		initCurrencyAndDecimalFormat();
		
		if (includeCurrency) {
			decimalFormat.setCurrency(currency);
		} else {
			// Negatives are shown in brackets: -1234.5 formats as "(1,234.50)" with UK symbols.
			decimalFormat.applyPattern("#,##0.00;(#,##0.00)");
		}
		
		return decimalFormat.format(decimal);
	}

	public BigDecimal getDecimal() {
		return decimal;
	}

	public void setDecimal(BigDecimal decimal) {
		this.decimal = decimal;
	}

	public Currency getCurrency() {
		return currency;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}
	
	public String getCurrencyCode() {
		return currency.getCurrencyCode();
	}
	
	public String getCurrencySymbol() {
		return currency.getSymbol(getLocale());
	}

	public DecimalFormat getDecimalFormat() {
		return decimalFormat;
	}

	public void setDecimalFormat(DecimalFormat decimalFormat) {
		this.decimalFormat = decimalFormat;
	}

	public boolean isIncludeCurrency() {
		return includeCurrency;
	}

	public void setIncludeCurrency(boolean includeCurrency) {
		this.includeCurrency = includeCurrency;
	}
	
	/**
	 * Creates a new instance of a CurrencyDecimal and copies all properties to temp instance.
	 * @return Temp instance of this.
	 */
	protected CurrencyDecimal clone() {
		// The copy keeps the same decimal, currency, locale and includeCurrency values; the
		// decimalFormat is rebuilt rather than shared.
		CurrencyDecimal cd = new CurrencyDecimal(getDecimal(), getCurrency(), super.getLocale());
		initCurrencyAndDecimalFormat();
		
		cd.decimal = this.decimal;
		cd.currency = this.currency;
		cd.includeCurrency = this.includeCurrency;
		return cd;
	}
	
	/**
	 * @param o
	 * @return If this CurrencyDecimal's currency and decimal fields are equal.
	 */
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		
		CurrencyDecimal that = (CurrencyDecimal)o;
		
		//if currencies aren't equal then we can't perform an equality 
		//on the decimals. ie 10 GBP != 10 USD
		if (!currency.equals(that.currency)) {
			return false;
		}
		
		// BigDecimal.equals is scale-sensitive: 200 and 200.00 are not equal here.
		if (!decimal.equals(that.decimal)) {
			return false;
		}
		
		return true;
	}

	public int hashCode() {
		int result = decimal.hashCode();
		result = 31 * result + currency.hashCode();
		return result;
	}
	
	public static boolean isValidCurrency(String currencyCode) {
		try {
			Currency.getInstance(currencyCode);
			return true;
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	public static void main(String[] args) {
		// Both amounts default to the UK locale and GBP; the later setLocale alters formatting
		// only, so the subtraction is allowed.
		CurrencyDecimal cd = new CurrencyDecimal(new BigDecimal("1000.23"));
		cd.setLocale(Locale.FRANCE);
		cd.setIncludeCurrency(true);
		CurrencyDecimal cd1 = new CurrencyDecimal(new BigDecimal("200"));
		cd = cd.subtract(cd1);
		System.out.println(cd.format());
	}
}
