package com.allevan.commons.text.csv;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Class used as a CSV data receipt writer. It's useful when an upstream process intends on writing the CSV contents
 * to an OutputStream. 
 * Data is held on the CsvContent before it is actually sent to the supplied OutputStream. The write() method
 * writes the String representation of the CsvContent to the OutputStream and closes it.
 * 
 * @see	java.io.OutputStream
 */
public class CsvWriter {

	private CsvContent csvContent = new CsvContent();
	
	private OutputStream outputStream;
	
	public CsvWriter(OutputStream os, CsvContent csvContent) throws IOException {
		this.outputStream = os;
		this.csvContent = csvContent;
	}
	
	
	/**
	 * Adds a row to the CsvContent of this CsvWriter. 
	 */
	public boolean addRow(CsvContent.Row row) {
		return csvContent.getRows().add(row);
	}
	
	public void write() throws IOException {
		// Bytes use the platform default charset.
		outputStream.write(csvContent.toString().getBytes());
		// The stream is closed after writing, so write can only be called once per writer.
		outputStream.close();
	}

	//To add a row to the CsvWriter instance use the addRow method
	public CsvContent getCsvContent() {
		return csvContent;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}
}
