package com.allevan.commons.util;

import java.io.File;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.lang.SystemUtils;

/**
 * Utility class to load apache configuration utils.
 */
public class PropertiesConfigurationUtil {

    public static PropertiesConfiguration createPropertiesConfiguration(String applicationName, File cfgDir)
            throws ConfigurationException {

        final String SUFFIX = ".properties";

        PropertiesConfiguration pc = new PropertiesConfiguration();

        // Lookup order: the system property named after the application, then the home directory,
        // then a dotted name in the home directory, then cfgDir.
        File applicationCfgFile = getApplicationConfigurationFileFromSystemProperty(applicationName);

        if (applicationCfgFile == null) {
            applicationCfgFile = getApplicationConfigurationFileFromUserHome(null, applicationName, SUFFIX);

            if (applicationCfgFile == null) {
                // For application "app" this looks for "~/.app.properties".
                applicationCfgFile = getApplicationConfigurationFileFromUserHome(".", applicationName, SUFFIX);

                if (applicationCfgFile == null) {
                    // A constructor never returns null, so the check below never throws; a missing
                    // file fails later in load instead.
                    applicationCfgFile = new File(cfgDir, applicationName + SUFFIX);

                    if (applicationCfgFile == null) {
                        throw new ConfigurationException(String.format("Can't find the configuration for for application '%s'", applicationName));
                    }
                }
            }
        }

        pc.load(applicationCfgFile);
        pc.setFile(applicationCfgFile);

        return pc;
    }

    public static PropertiesConfiguration createPropertiesConfiguration(String applicationName)
            throws ConfigurationException {

        // The relative "cfg" directory resolves against the working directory.
        return createPropertiesConfiguration (applicationName, new File("cfg"));
    }

    /**
     * Returns the application configuration file path from the specified key.
     *
     * @param key The system properties key.
     * @return Returns the application configuration file path from the specified key.
     */
    public static File getApplicationConfigurationFileFromSystemProperty(String key) {
        File cfgFile = null;

        String systemPropertyValueForCfgFilePath = System.getProperty(key);

        if (systemPropertyValueForCfgFilePath != null) {
            cfgFile = new File(systemPropertyValueForCfgFilePath);
        }

        return cfgFile;
    }

    /**
     * Loads the application configuration file from the user's home directory.
     *
     * @return Returns the configuration file or {@code null} if no file found.
     */
    private static File getApplicationConfigurationFileFromUserHome(String prefix, String applicationName,
                                                                       String suffix) {
        String applicationCfgFileName = (prefix != null ? prefix : "") + applicationName + suffix;

        File applicationCfgFile = new File(SystemUtils.getUserHome(), applicationCfgFileName);

        if (applicationCfgFile.exists()) {
            return applicationCfgFile;
        }

        return null;
    }
}
