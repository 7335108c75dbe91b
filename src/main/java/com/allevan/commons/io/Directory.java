package com.allevan.commons.io;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Wraps one directory path; every file operation resolves names against it rather than the working
 * directory.
 */
public class Directory {

	private File dir;
	
	public Directory (String path) {
		this(path, true);
	}
	
	/**
	 * With create false a missing path throws IllegalArgumentException; with create true mkdirs is
	 * tried but its result is ignored, so the object can still point at a missing directory.
	 */
	public Directory(String path, boolean create) { 
		dir = new File(path);
		if (!dir.exists()) {
			if (!create) {
				throw new IllegalArgumentException(path + " doesn't exist");
			} else {
				dir.mkdirs();
			}
		}
	}

	public boolean create() {
		return dir.mkdirs();
	}
	
	public boolean exists() {
		return dir.exists();
	}
	
	public boolean canRead() {
		return dir.canRead();
	}
	
	public boolean canWrite() {
		return dir.canWrite();
	}
	
	/**
	 * fileName is used to create a new file in the directory.
	 * Returns null if the file already exists. Throws IOException if an
	 * error occurred while performing the operation. 
	 */
	public File createNewFile(String fileName) throws IOException {
		File f = new File(dir, fileName);
	    return f.createNewFile() ? f : null;
	}

	/**
	 * newName is used to rename the directory.
	 * Returns true if the rename succeeded else false.
	 */
	public boolean renameTo(String newName) throws IOException {
		// The new name is resolved against the parent, so the directory is renamed in place and
		// this object keeps the old path afterwards.
		return dir.renameTo(new File(dir.getParentFile(), newName));
	}
	
	/**
	 * Given an oldName exists as a file in this directory,
	 * rename that file to newName.
	 */
	public boolean renameTo(String oldName, String newName) throws IOException {
		// Only a name that resolves to something inside this directory is renamed; otherwise the
		// result is false without touching the file system.
		File f = findFileByName(oldName);
		return (f != null) ? f.renameTo(new File(dir, newName)) : false;
	}

	/**
	 * Attempt to delete a file based on the given filename fileName.
	 * Returns true if file deleted successfully else false. Returns false 
	 * also if file doesn't exist.
	 */
	public boolean delete(String fileName) {
		File f = new File(dir, fileName);
		return (f.exists()) ? f.delete() : false;
	}

	/**
	 * Given a fileName, find and return the File or return null if one isn't found to exist.
	 */
	public File findFileByName(String fileName) {
		File childFile = new File(dir, fileName);
		// directoryContains checks the path actually lies under dir, so a name like "../x" yields
		// null; an IOException is also reported as null.
		try {
			return (FileUtils.directoryContains(dir, childFile)) ? childFile : null;
		} catch (IOException e) {
			return null;
		}
	}
	
	/**
	 * Returns the set of files in the current directory narrowed down by the given file suffix.
	 */
	public Collection<File> listFiles(String suffix) {
		// Non-recursive; commons-io matches the suffix without its leading dot, so pass "csv", not
		// ".csv".
		return FileUtils.listFiles(dir, new String[]{suffix}, false);
	}
	
	/**
	 * Return the set of filenames satisfying the passed in constraints via the FilenameFilter
	 * passed in.
	 */
	public List<String> list(FilenameFilter filenameFilter) {
		// File.list returns null when dir is not a readable directory, which makes Arrays.asList
		// throw; the FileFilter overload below returns an empty list instead.
		return Arrays.asList(dir.list(filenameFilter));
	}
	
	/**
	 * Return the set of directories and files to fulfill the specified contraints via the filter passed in.
	 * if filter is null all files and directories will be returned from the method
	 */
	public List<File> listFiles(FileFilter fileFilter) {
		File[] files = (fileFilter == null) ? dir.listFiles() : dir.listFiles(fileFilter);
		// The list from Arrays.asList is fixed-size, while the empty fallback is a growable
		// ArrayList.
		return (files != null) ? Arrays.asList(files) : new ArrayList<File>();
	}

	public String getPath() {
		return dir.getPath();
	}
	
	/**
	 * Filter used to list files of a particular 'extension' type within the file system.
	 */
	class FileNameSuffix implements FilenameFilter {
		private String suffix;
		
		FileNameSuffix(String fileNameSuffix) {
			this.suffix = fileNameSuffix;
		}

		public boolean accept(File dir, String name) {
			// The dot is added here, so the suffix is given without it: "txt" accepts "a.txt" but
			// not "atxt".
			return name.endsWith("."+suffix);
		}
	}

}
