/*
 * Checks the money, date, time and number wrappers of the text package: CurrencyDecimal
 * arithmetic, rounding, formatting and currency checks, the refusal to mix currencies, and
 * locale-dependent formatting by LocalDateWrapper, LocalTimeWrapper and NumberWrapper. mainOutput
 * runs a class's static main with System.out swapped for a UTF-8 byte buffer, so the printed text
 * can be compared. Its finally block puts the real stream back even if main throws.
 */
package com.allevan.commons.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Test;

public class LocalizableTest {

	private static final Currency EUR = Currency.getInstance("EUR");

	/**
	 * Uses the one-argument constructor, so the amount takes the default currency, which the pound
	 * sign in the formatted output below shows.
	 */
	private static CurrencyDecimal gbp(String amount) {
		return new CurrencyDecimal(new BigDecimal(amount));
	}

	private static String mainOutput(Class<?> mainClass) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			// The cast to Object passes the empty array as main's single argument instead of
			// spreading it as varargs.
			mainClass.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(out);
		}
		// trim drops surrounding whitespace such as a trailing line break.
		return bytes.toString("UTF-8").trim();
	}

	@Test
	public void doesMoneyArithmeticAndFormatting() throws Exception {
		// The expected scales follow BigDecimal's rules: two scale-2 values add and subtract to
		// scale 2 (13.00, 8.00), multiply to scale 4 (26.2500), and an exact quotient takes the
		// smallest scale that holds it, so 10.50 over 2.50 is 4.2.
		assertEquals(new BigDecimal("13.00"), gbp("10.50").add(gbp("2.50")).getDecimal());
		assertEquals(new BigDecimal("8.00"), gbp("10.50").subtract(gbp("2.50")).getDecimal());
		assertEquals(new BigDecimal("26.2500"), gbp("10.50").multiply(gbp("2.50")).getDecimal());
		assertEquals(new BigDecimal("4.2"), gbp("10.50").divide(gbp("2.50")).getDecimal());
		// 10 over 3 has no exact result, so divide must round, and format shows two places: 3.33.
		assertEquals("3.33", gbp("10").divide(gbp("3")).format());

		CurrencyDecimal amount = gbp("-1234.5");
		// Without the currency, a negative amount is shown in parentheses with grouping and two
		// decimals.
		assertEquals("(1,234.50)", amount.format());
		amount.setIncludeCurrency(true);
		// With the currency included, the sign becomes a leading minus before the pound sign.
		assertEquals("-\u00a31,234.50", amount.format());
		assertTrue(CurrencyDecimal.isValidCurrency("EUR"));
		assertFalse(CurrencyDecimal.isValidCurrency("EURO"));

		String printed = mainOutput(CurrencyDecimal.class);
		// The pattern needs a comma as decimal separator, one non-word character, then the pound
		// sign and GB.
		assertTrue(printed, printed.matches("800,23\\W\u00a3GB"));
	}

	@Test
	public void refusesMixedCurrencies() {
		CurrencyDecimal pounds = gbp("10");
		try {
			pounds.subtract(new CurrencyDecimal(BigDecimal.ONE, EUR));
			fail("pounds less euros");
		} catch (IllegalArgumentException e) {
			// The message names the operation and shows both amounts at scale 2.
			assertEquals("can't SUBTRACT 10.00 to 1.00", e.getMessage());
		}
		// The receiver still holds the unscaled 10, so a refused subtract leaves it unchanged.
		assertEquals(new BigDecimal("10"), pounds.getDecimal());
	}

	@Test
	public void formatsDatesTimesAndNumbersForALocale() throws Exception {
		LocalDateWrapper date = new LocalDateWrapper(new LocalDate(2024, 3, 5));
		// The default pattern is day, month and year joined by dashes, with two-digit day and
		// month.
		assertEquals("05-03-2024", date.format());
		date.setLocale(Locale.FRANCE);
		// After setLocale the month name comes out in French.
		assertEquals("5 mars 2024", date.format("d MMMM yyyy"));
		assertEquals(new LocalDate().toString("dd-MM-yyyy"), mainOutput(LocalDateWrapper.class));

		// Times format on a 24-hour clock with seconds.
		assertEquals("14:05:09", new LocalTimeWrapper(new LocalTime(14, 5, 9)).format());

		assertEquals("1,234.5", new NumberWrapper(1234.5).format());
		NumberWrapper share = new NumberWrapper(0.25, Locale.US);
		share.setFormatAsPercent(true);
		// With percent formatting, 0.25 is shown as 25%.
		assertEquals("25%", share.format());
	}
}
