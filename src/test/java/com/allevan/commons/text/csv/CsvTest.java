/*
 * Tests the CSV reader, writer and transformer with in-memory streams and a temporary file. read
 * builds a CsvReader over a string with ; between fields and an escaped pipe between records, and
 * reads it at once. The transformer tests run a subclass whose doTransformationLogic copies rows
 * from the reader's content to the writer, then compare the written text and the record-count
 * checksum.
 */
package com.allevan.commons.text.csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.SequenceInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CsvTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static CsvReader read(String text) throws Exception {
		CsvReader reader = new CsvReader(new ByteArrayInputStream(text.getBytes()), ";", "\\|");
		reader.read();
		return reader;
	}

	@Test
	public void readsAFileWithTheDefaultDelimiters() throws Exception {
		File f = tmp.newFile("two.csv");
		FileWriter w = new FileWriter(f);
		w.write("a,b\nc,d\n");
		w.close();

		// The File constructor leaves CsvContent's comma and new line defaults in place.
		CsvReader reader = new CsvReader(f);
		reader.read();

		assertEquals(2, reader.getCsvContent().getRowCount());
		// The reader's toString rejoins the rows with the same delimiters, so the text matches the
		// input, which ends in a new line.
		assertEquals("a,b\nc,d\n", reader.toString());
	}

	@Test
	public void readsAStreamWithGivenDelimiters() throws Exception {
		CsvContent content = read("a;b|c;d").getCsvContent();

		assertEquals(2, content.getRowCount());
		// Changing the delimiters changes only how the rows are joined; they stay split on ;, so
		// a;b comes out as a-b.
		content.setFieldDelimiter("-");
		content.setRecordDelimiter("\n");
		assertEquals("a-b\nc-d\n", content.toString());

		// The input arrives as two streams split inside the last record, so reading has to join c;
		// and d into one row.
		CsvReader inParts = new CsvReader(new SequenceInputStream(new ByteArrayInputStream("a;b|c;".getBytes()),
				new ByteArrayInputStream("d".getBytes())), ";", "\\|");
		inParts.read();
		// The record delimiter is appended exactly as given, backslash included, after every row.
		assertEquals("a;b\\|c;d\\|", inParts.toString());
	}

	@Test
	public void writesRowsToAStream() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The new CsvContent has the default delimiters, so rows split on ; are written with
		// commas and new lines.
		CsvWriter writer = new CsvWriter(out, new CsvContent());
		writer.addRow(new CsvContent.Row("x;1", ";"));
		writer.addRow(new CsvContent.Row("y;2", ";"));
		writer.write();

		assertEquals("x,1\ny,2\n", out.toString());
	}

	@Test
	public void transformsWithTheRecordCountChecksum() throws Exception {
		// Runs once copying all three rows and once dropping the first, so only the full copy
		// keeps the record counts equal.
		for (final int dropped : new int[] {0, 1}) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			CsvTransformer transformer = new CsvTransformer(read("a;b|c;d|e;f"), new CsvWriter(out, new CsvContent())) {
				public void doTransformationLogic() {
					CsvContent in = getReader().getCsvContent();
					for (CsvContent.Row row : in.getRows().subList(dropped, in.getRowCount())) {
						getWriter().addRow(row);
					}
				}
			};
			transformer.setChecksumEnabled(true);
			transformer.transform();
			// transform only fills the writer; write must still be called to produce output.
			transformer.getWriter().write();

			// The checksum passes only when the writer got as many records as were read: 3 against
			// 3 passes, 2 against 3 fails.
			assertEquals(dropped == 0, transformer.isChecksumPassed());
			assertEquals(dropped == 0 ? "a,b\nc,d\ne,f\n" : "c,d\ne,f\n", out.toString());
		}
	}

	@Test
	public void refusesToTransformWithoutAWriter() throws Exception {
		CsvTransformer transformer = new CsvTransformer() {
			public void doTransformationLogic() {
				throw new AssertionError("must not run");
			}
		};
		transformer.setReader(read("a;b"));
		try {
			// With no writer set, transform throws before doTransformationLogic runs, or its
			// AssertionError would surface instead.
			transformer.transform();
			fail("no writer");
		} catch (NullPointerException e) {
			assertEquals("CsvWriter is not initialized", e.getMessage());
		}
		// After the failed run the record counts are not reported as matching.
		assertFalse(transformer.isRecordCountMatch());
	}
}
