package com.allevan.commons.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Collection of methods to extract properties from the property objects.
 *
 */
public class PropertiesUtil {

    private static PropertiesUtil ourInstance = new PropertiesUtil();

    public static PropertiesUtil getInstance() {
        return ourInstance;
    }

    private PropertiesUtil() {
        super();
    }

    /**
     * Retrieves the values for the specified key. This method is designed to handle the case where multiple values are
     * retrieved for the specified key.
     *
     * @param properties java properties.
     * @param key The properties lookup key.
     * @param valueSeparator The value separator.
     * @return Returns a list with all the string based values for the specified key.
     */
    public static List<String> getStringValues(Properties properties, String key, String valueSeparator) {
        List<String> values = new ArrayList<String>();

        if ((properties != null) && (properties.containsKey(key))) {
            String valueStr = properties.getProperty(key);
            if (valueStr != null) {
                // The separator is a regular expression, so "|" or "." must be escaped;
                // Arrays.asList gives a fixed-size list that rejects add.
                values = Arrays.asList(valueStr.split(valueSeparator));
            }
        }

        return values;
    }

    /**
     * Loads the {@code Properties} from the file load at the specified path.
     *
     * @param propertiesFilePath Properties file path.
     * @return Returns the properties.
     * @throws IOException if it fails to open the file or load the properties.
     */
    public static Properties createProperties(String propertiesFilePath) throws IOException {
        Properties properties = new Properties();

        File propertiesFile = new File(propertiesFilePath);
        // A missing file yields empty properties rather than an error; the opened stream is
        // closed after loading.
        if (propertiesFile.exists()) {
            try (InputStream is = new FileInputStream(propertiesFile)) {
                properties.load(is);
            }
        }

        return properties;
    }

    /**
     * Create properties from the available properties file locations.
     *
     * @param propertiesFilePath The properties file path. Preferred loading location is the user's home directory.
     * @param sysPropFileNameKey The system properties key used to store the path to the execution specific file.
     * @param clazz The {@code Class } used in the place to load the file as a resource stream when the preferred locations
     * are not present.
     * @return Returns the properties.
     * @throws IOException if it fails to open the file or load the properties.
     */
    public static Properties createProperties(String propertiesFilePath, String sysPropFileNameKey, Class clazz)
            throws IOException {
        Properties properties = new Properties();

        try {
            // first check <USER_HOME> directory
            File cfgFile = new File(SystemUtil.USER_HOME_DIR, propertiesFilePath);

            // then check for a command prompt directive (passed as a -D argument to java)
            String sysPropertyPath = System.getProperty(sysPropFileNameKey);

            if (sysPropertyPath != null) {
                File file = new File(sysPropertyPath);
                // A system property path that does not exist is ignored, and the home directory
                // file is kept.
                if (file.exists()) {
                    cfgFile = file;
                }
            }

            if (cfgFile != null && cfgFile.exists()) {
                try (InputStream is = new FileInputStream(cfgFile)) {
                    properties.load(is);
                }
            } else {
                // A missing resource gives a null stream, and load then throws; that is reported
                // wrapped in an IOException.
                properties.load(clazz.getResourceAsStream("/" + propertiesFilePath));
            }
        } catch (Exception e) {
            // Every failure, including runtime exceptions, is rethrown as an IOException with the
            // cause kept.
            throw new IOException(e);
        }

        return properties;
    }

}
