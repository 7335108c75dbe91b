/*
 * Checked exception declared by CsvTransformer.transform and doTransformationLogic for failed
 * transformations, with optional message and cause.
 */
package com.allevan.commons.text.csv;

@SuppressWarnings("serial")
public class CsvTransformationException extends Exception {

	public CsvTransformationException() {
		super();
	}

	public CsvTransformationException(String message) {
		super(message);
	}

	public CsvTransformationException(String message, Throwable cause) {
		super(message, cause);
	}
}
