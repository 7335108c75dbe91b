package com.allevan.commons.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * File utilities.
 *
 */
public class FileUtil {

    private static FileUtil ourInstance = new FileUtil();

    public static FileUtil getInstance() {
        return ourInstance;
    }

    private FileUtil() {
        super();
    }

    /**
     * Return the parent directory for this file.
     *
     * @param f the file.
     * @return the parent directory or <code>null</code> if the parent directory cannot be identified.
     */
    public static File getFileParentDirectory(File f) {
        // A path with no parent component, such as a bare name, returns null.
        if (f != null && f.getParent() != null) {
            return new File(f.getParent());
        }

        return null;
    }

    /**
     * Returns the base name of the specified file.
     *
     * @param f the file. The base name is the basename without the suffix.
     * @return the base name or <code>null</code>.
     */
    public static String getFileBaseName(File f) {
        String baseName = null;

        if (f != null) {
            String fileName = f.getName().trim();

            if (!fileName.isEmpty()) {
                int dotIndex = fileName.lastIndexOf(".");

                // Only a dot after the first character marks a suffix, so ".profile" keeps its
                // whole name.
                if (dotIndex > 0) {
                    baseName = fileName.substring(0, dotIndex);
                } else {
                    baseName = fileName;
                }
            }
        }

        return baseName;
    }

    /**
     * Returns the extension of the provided file.
     * It uses the final dot symbol to infer the index of the suffix.
     *
     * @param f the document file.
     * @return the file name suffix or <code>null</code> if the file has no suffix.
     */
    public static String getFileSuffix(File f) {
        String suffix = null;

        if (f != null) {
            String fileName = f.getName();

            if (fileName != null) {
                int dotIndex = fileName.lastIndexOf(".");

                // Names beginning with a dot, such as ".profile", are rejected rather than read as
                // having a suffix.
                if (dotIndex == 0) {
                    throw new IllegalArgumentException("'" + fileName + "' is not a valid file name");
                }

                if (dotIndex > 0) {
                    // A trailing dot gives an empty suffix, not null.
                    suffix = fileName.substring(dotIndex + 1, fileName.length());
                }
            }
        }

        return suffix;
    }

    /**
     * Returns <code>true</code> if the provided file has the '.xml' suffix, <code>false</code> otherwise.
     *
     * @param f The file.
     * @return <code>true</code> if the provided file has the '.xml' suffix, <code>false</code> otherwise.
     */
    public static boolean hasXMLSuffix(File f) {
        String suffix = FileUtil.getFileSuffix(f);
        return (suffix != null ? (suffix.equalsIgnoreCase(ContentType.XML.name())) : false);
    }

    /**
     * Changes the suffix of the specified file.
     * @param f the original file.
     * @param newSuffix the new suffix.
     * @return the new file.
     */
    public static File changeSuffix(File f, String newSuffix) {
        // A null newSuffix throws NullPointerException here.
        if (newSuffix.contains(".")) {
            throw new IllegalArgumentException(newSuffix);
        }

        String baseName = FileUtil.getFileBaseName(f);
        // "a.tar.gz" with suffix "zip" gives "a.tar.zip"; only the last suffix is replaced.
        return (baseName != null ? new File(f.getParentFile(), baseName + "." + newSuffix) : null);
    }

    /**
     * Returns the file content as a string object. Avoid to use this method for large files (memory problems may be
     * encountered).
     *
     * Please close any file input streams prior to calling this method.
     *
     * @param f The file.
     * @return Returns the file content as a string object.
     * @throws IOException if it fails to access the input stream.
     */
    public static String getFileContentAsString(File f) throws IOException {
        // The stream opened here is closed once it is read, also when the read fails.
        try (InputStream is = new FileInputStream(f)) {
            return getInputStreamContentAsString(is);
        }
    }

    /**
     * Returns the content of the input stream as String.
     * There's a memory burden associated with this method (memory problems may be encountered when dealing with big
     * files).
     *
     * @param is The input stream.
     * @return Returns the content of the input stream as String.
     * @throws IOException if it fails to read the input stream.
     */
    public static String getInputStreamContentAsString(InputStream is) throws IOException {
        // The stream is read to its end, whatever available() estimates, and decoded once with the
        // default charset, so no character is cut between two reads.
        return new String(IOUtils.toByteArray(is));
    }

    /**
     * Get a temporary file based on the provided options.
     *
     * @param prefix The file prefix. Can be <code>null</code>.
     * @param suffix The file suffix. Can be <code>null</code>.
     * @param dir The directory where the file should be created. If <code>null</code> the current user directory will be used.
     * @return a temporary file.
     */
    public static File getTempFile(String prefix, String suffix, File dir) {
        StringBuffer fileName = new StringBuffer();

        if (prefix != null) {
            fileName.append(prefix);
        }

        // The timestamp has second resolution, so two calls in the same second give the same name.
        fileName.append(DateTimeUtil.getIsoDateFormatString());

        if (suffix != null) {
            fileName.append(suffix);
        }

        return new File((dir == null ? SystemUtil.USER_CURRENT_DIR : dir), fileName.toString());
    }

    /**
     * Checks whether the specified file name is located in the current user's directory.
     *
     * @param f The file to be checked.
     * @return <code>true</code> if the file is located in the current user's directory, <code>false</code> otherwise.
     */
    public static boolean isFileInUserCurrentDir(File f) {
        // Only the file name is checked; the file's own directory is ignored.
        return new File(SystemUtil.USER_CURRENT_DIR, f.getName()).exists();
    }

    /**
     * Checks whether the specified file name is located in the user's home directory.
     *
     * @param f The file to be checked.
     * @return <code>true</code> if the file is located in the user's home directory, <code>false</code> otherwise.
     */
    public static boolean isFileInUserHomeDir(File f) {
        return new File(SystemUtil.USER_HOME_DIR, f.getName()).exists();
    }

    /**
     * Normalizes the path by replacing all the occurrence of the backslash (\) with a slash (/) sign.
     *
     * @param f the file.
     * @return the normalized path.
     */
    public static String normalizePath(File f) {
         return normalizePath(f.getPath());
    }

    /**
     * Normalizes the path by replacing all the occurrence of the backslash (\) with a slash (/) sign.
     *
     * @param path the path.
     * @return the normalized path.
     */
    public static String normalizePath(String path) {
        // The regex "\\\\" matches a single backslash, so "a\b" becomes "a/b".
        return path.replaceAll("\\\\", "/");
    }
}
