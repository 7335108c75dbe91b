/*
 * Reads JVM system properties into static directory fields and prints a block of user and Java
 * environment details, either to standard output or to a stream the caller supplies.
 */
package com.allevan.commons.util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.lang.SystemUtils;

/**
 * System utilities.
 *
 */
public class SystemUtil {

    private static SystemUtil ourInstance = new SystemUtil();

    public static SystemUtil getInstance() {
        return ourInstance;
    }

    /**
     * These are resolved once, when the class loads; they are public and non-final, so any code
     * can reassign them and later readers see the new value.
     */
    public static File USER_CURRENT_DIR = new File(System.getProperty("user.dir"));
    public static File USER_HOME_DIR  = new File(System.getProperty("user.home"));
    public static File TMP_DIR = new File(System.getProperty("java.io.tmpdir"));
    public static String LINE_SEPARATOR = System.getProperty("line.separator");

    public static void printEnvironmentInfo() {
        try {
            // An IOException from the stream is reported on standard error instead of being
            // thrown.
            printEnvironmentInfo(System.out);
        } catch (IOException e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * Prints system details to the provided output stream. For example, user's name, current user directory, temp
     * directory, java home etc.
     * @param outputStream the output stream.
     * @throws IOException  in case there's an underlying I/O error.
     */
    public static void printEnvironmentInfo(OutputStream outputStream) throws IOException {

        File userHome = SystemUtils.getUserHome();
        File javaHome = SystemUtils.getJavaHome();
        File userDir = SystemUtils.getUserDir();
        File tempDir = SystemUtils.getJavaIoTmpDir();
        String userCountry = SystemUtils.USER_COUNTRY;
        String userLanguage = SystemUtils.USER_LANGUAGE;
        String userName = SystemUtils.USER_NAME;
        String userTimezone = SystemUtils.USER_TIMEZONE;

        // Each entry from formatKeyValue ends with a "\n" newline rather than LINE_SEPARATOR, for
        // example [tempDir = '/tmp'] followed by a line break.
        StringBuilder sb = new StringBuilder("System Information:\n");
        sb.append(StringUtil.formatKeyValue("userName", userName));
        sb.append(StringUtil.formatKeyValue("userHome", userHome.getPath()));
        sb.append(StringUtil.formatKeyValue("userDir", userDir.getPath()));
        sb.append(StringUtil.formatKeyValue("tempDir", tempDir.getPath()));
        sb.append(StringUtil.formatKeyValue("javaHome", javaHome.getPath()));
        sb.append(StringUtil.formatKeyValue("userCountry", userCountry));
        sb.append(StringUtil.formatKeyValue("userLanguage", userLanguage));
        sb.append(StringUtil.formatKeyValue("userTimezone", userTimezone));

        // The text is encoded with the platform default charset and written in one call; the
        // stream is neither flushed nor closed here.
        outputStream.write(sb.toString().getBytes());
    }

    private SystemUtil() {
        super();
    }
}
