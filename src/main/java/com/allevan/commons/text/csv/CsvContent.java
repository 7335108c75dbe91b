package com.allevan.commons.text.csv;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds CSV data as rows of fields, together with the field and record delimiters that split it
 * when read and join it when written. Both delimiters default to a comma and a new line.
 */
public class CsvContent {

	/**
	 * Fields are joined with this text as written, but rows are split with it as a regular
	 * expression.
	 */
	private String fieldDelimiter = ",";

	private String recordDelimiter = "\n";

	/**
	 * getRows hands out this list itself, so rows added through it show up in toString and
	 * getRowCount.
	 */
	private List<Row> rows = new ArrayList<Row>();

	public String getFieldDelimiter() {
		return fieldDelimiter;
	}

	public void setFieldDelimiter(String fieldDelimiter) {
		this.fieldDelimiter = fieldDelimiter;
	}

	public String getRecordDelimiter() {
		return recordDelimiter;
	}

	public void setRecordDelimiter(String recordDelimiter) {
		this.recordDelimiter = recordDelimiter;
	}

	/**
	 * Returns the rows themselves, so that readers and writers add to this content directly.
	 */
	public List<Row> getRows() {
		return rows;
	}

	public int getRowCount() {
		return rows.size();
	}

	/**
	 * Returns the content as CSV text: each row's fields joined by the field delimiter, and each
	 * row followed by the record delimiter.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (Row row : rows) {
			for (int i = 0; i < row.fields.length; i++) {
				// The field delimiter goes only between fields, so the fields a and b give "a,b".
				if (i > 0) {
					sb.append(fieldDelimiter);
				}
				sb.append(row.fields[i]);
			}
			// Every row ends with the record delimiter, the last one too: two rows give
			// "a,b\nc,d\n".
			sb.append(recordDelimiter);
		}
		return sb.toString();
	}

	/**
	 * One CSV record, split into its fields.
	 */
	public static class Row {

		private String[] fields;

		/**
		 * Splits the record into fields; the delimiter is a regular expression, as for
		 * String.split.
		 */
		public Row(String record, String fieldDelimiter) {
			// String.split drops trailing empty fields, so "a;b;" split on ";" gives two fields.
			this.fields = record.split(fieldDelimiter);
		}
	}
}
