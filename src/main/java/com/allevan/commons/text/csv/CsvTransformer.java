package com.allevan.commons.text.csv;

/**
 * Class used to contain a format description for transformation of data.
 * Transformation mapping implementation (ie 1 to many, 1 to 1 or many to 1) 
 * to be supplied in doTransformationLogic
 * TODO add support for regex rows input filtering
 */
public abstract class CsvTransformer {
	
	private CsvReader reader;
	
	private CsvWriter writer;
	
	private boolean	checksumEnabled;
	
	private boolean checksumPassed;
	
	private String	sourceName;
	
	private String targetName;
	
	public CsvTransformer() {
		
	}
	
	public CsvTransformer(CsvReader reader, CsvWriter writer) {
		this.reader = reader;
		this.writer = writer;
	}

	/**
	 * Template pattern implementation logic to be contained in this method. ie 1 to 1, 
	 */
	public abstract void doTransformationLogic() throws CsvTransformationException;
	
	/**
	 * Both endpoints must be set first; a missing one throws NullPointerException before any
	 * transformation runs.
	 */
	public void transform() throws CsvTransformationException {
		if (reader == null) {
			throw new NullPointerException("CsvReader is not initialized");
		} else if (writer == null) {
			throw new NullPointerException("CsvWriter is not initialized");
		}
		
		doTransformationLogic();

		// checksumPassed is only updated when enabled, so with checking off it keeps its previous
		// value.
		if (isChecksumEnabled()) {
			if (!isRecordCountMatch()) {
				setChecksumPassed(false);
			} else {
				setChecksumPassed(true);
			}
		}
	}

	public boolean isRecordCountMatch() {
		// The checksum compares row counts only: 10 rows in and 10 rows out passes even if
		// contents differ.
		return writer != null && reader.getCsvContent().getRowCount() == writer.getCsvContent().getRowCount();
	}
	
	public boolean isChecksumPassed() {
		return checksumPassed;
	}

	public void setChecksumPassed(boolean checksumPassed) {
		this.checksumPassed = checksumPassed;
	}

	public boolean isChecksumEnabled() {
		return checksumEnabled;
	}

	public void setChecksumEnabled(boolean checksumEnabled) {
		this.checksumEnabled = checksumEnabled;
	}

	public CsvReader getReader() {
		return reader;
	}

	public void setReader(CsvReader reader) {
		this.reader = reader;
	}

	public CsvWriter getWriter() {
		return writer;
	}

	public void setWriter(CsvWriter writer) {
		this.writer = writer;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	/**
	 * Unset names print as "null".
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Transforming from ");
		sb.append(sourceName);
		sb.append(" CSV format to ");
		sb.append(targetName);
		sb.append(" CSV format");
		
		return sb.toString();
	}
}
