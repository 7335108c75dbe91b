/*
 * Checks the order in which createPropertiesConfiguration finds the file for an application name.
 * write makes a file whose from property names its own folder and file, so each lookup shows where
 * the value came from. Files are added from lowest to highest priority, each new one taking over:
 * the cfg directory, then the dotted file in home, then the plain file in home, then a path set in
 * a system property named after the application. user.home and that property are JVM-wide, so
 * finally resets them.
 */
package com.allevan.commons.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesConfigurationUtilTest {

    private static final String APP = "pcutiltest";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(File dir, String name) throws IOException {
        File f = new File(dir, name);
        FileWriter w = new FileWriter(f);
        w.write("from=" + dir.getName() + "/" + name + "\n");
        w.close();
        return f;
    }

    private String loadedFrom(File cfgDir) throws Exception {
        return PropertiesConfigurationUtil.createPropertiesConfiguration(APP, cfgDir).getString("from");
    }

    @Test
    public void looksUpSystemPropertyThenHomeThenDottedHomeThenCfgDir() throws Exception {
        String userHome = System.getProperty("user.home");
        File home = tmp.newFolder("home");
        File cfg = tmp.newFolder("cfg");
        try {
            // user.home is redirected so the home lookup sees only the temporary folder.
            System.setProperty("user.home", home.getPath());
            write(cfg, APP + ".properties");
            assertEquals("cfg/" + APP + ".properties", loadedFrom(cfg));

            write(home, "." + APP + ".properties");
            assertEquals("home/." + APP + ".properties", loadedFrom(cfg));

            write(home, APP + ".properties");
            assertEquals("home/" + APP + ".properties", loadedFrom(cfg));

            System.setProperty(APP, write(cfg, "chosen.properties").getPath());
            assertEquals("cfg/chosen.properties", loadedFrom(cfg));
        } finally {
            System.setProperty("user.home", userHome);
            System.clearProperty(APP);
        }
    }
}
