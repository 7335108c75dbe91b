package com.allevan.commons.text.csv;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Class used as a CSV data receipt reader. It's useful when an upstream process intends on reading the CSV contents
 * in an InputStream. Specify the field and record delimiters as Strings via the constructor or the corresponding
 * set methods. Data is read during the read() method call 
 */
public class CsvReader {
	
	private CsvContent csvContent = new CsvContent();
	
	private InputStream inputStream;
	
	public CsvReader(File f) throws IOException {
		this(new ByteArrayInputStream(FileUtils.readFileToByteArray(f)), null, null);
	}
	
	public CsvReader(File f, String fieldDelimiter, String recordDelimiter) throws IOException {
		this(new ByteArrayInputStream(FileUtils.readFileToByteArray(f)), fieldDelimiter, recordDelimiter);
	}
	
	public CsvReader(InputStream is, String fieldDelimiter, String recordDelimiter) throws IOException {
		this.inputStream = is;
		
		if (fieldDelimiter != null) {
			setFieldDelimiter(fieldDelimiter);
		}
		
		if (recordDelimiter != null) {
			setRecordDelimiter(recordDelimiter);
		}
	}

	public void setFieldDelimiter(String fd) {
		csvContent.setFieldDelimiter(fd);
	}

	public String getFieldDelimiter() {
		return csvContent.getFieldDelimiter();
	}

	public void setRecordDelimiter(String rd) {
		csvContent.setRecordDelimiter(rd);
	}
	
	public String getRecordDelimiter() {
		return csvContent.getRecordDelimiter();
	}

	/**
	 * Data is read from the InputStream and split into rows of this reader's CsvContent
	 */
	public void read() throws IOException {
		// The stream is read to its end before it is split, whatever available() estimates, so no
		// record is cut between two reads; an empty stream gives no rows.
		byte[] buffer = IOUtils.toByteArray(inputStream);
		
        if (buffer.length > 0) {
        	// The delimiter is a regex for String.split, and bytes are decoded with the platform
        	// charset; trailing empty records are dropped.
        	String[] rowArray = new String(buffer).split(getRecordDelimiter());
    		
    		for (int i = 0; i < rowArray.length; i++) {
    			csvContent.getRows().add(new CsvContent.Row(rowArray[i], getFieldDelimiter()));
    		}
        }
	}
	
	public CsvContent getCsvContent() {
		return csvContent;
	}
	
	@Override
	public String toString() {
		return csvContent.toString();
	}
}
