/*
 * Tests PropertiesUtil loading from a path and from a search across a system property, the home
 * folder and a class resource. The search test puts candidates in place from lowest to highest
 * priority and checks the from value after each step. SystemUtil.USER_HOME_DIR and the system
 * property are global, so finally restores both.
 */
package com.allevan.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesUtilTest {

    private static final String NAME = "propertiesutil.properties";

    private static final String KEY = "propertiesutil.test.path";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(File dir, String name, String content) throws IOException {
        File f = new File(dir, name);
        FileWriter w = new FileWriter(f);
        w.write(content);
        w.close();
        return f;
    }

    @Test
    public void loadsFromAPathAndSplitsMultiValuedKeys() throws Exception {
        File f = write(tmp.getRoot(), "a.properties", "hosts=alpha|beta\n");
        Properties properties = PropertiesUtil.createProperties(f.getPath());

        // The separator is a regular expression, so the pipe is escaped, and hosts gives two
        // values.
        assertEquals(Arrays.asList("alpha", "beta"), PropertiesUtil.getStringValues(properties, "hosts", "\\|"));
        // A missing key gives an empty list, not null.
        assertTrue(PropertiesUtil.getStringValues(properties, "missing", ",").isEmpty());
        // A path to no file gives empty properties rather than an error.
        assertTrue(PropertiesUtil.createProperties(new File(tmp.getRoot(), "none").getPath()).isEmpty());
    }

    @Test
    public void prefersTheSystemPropertyPathThenHomeThenTheClassResource() throws Exception {
        File home = SystemUtil.USER_HOME_DIR;
        try {
            SystemUtil.USER_HOME_DIR = tmp.newFolder();
            // With an empty home and no property set, the file found next to the test class on the
            // classpath is read, and its from is resource.
            assertEquals("resource", PropertiesUtil.createProperties(NAME, KEY, getClass()).getProperty("from"));

            write(SystemUtil.USER_HOME_DIR, NAME, "from=home\n");
            // The property points to a missing file, so the lookup falls through to the copy in
            // home.
            System.setProperty(KEY, new File(tmp.getRoot(), "missing").getPath());
            assertEquals("home", PropertiesUtil.createProperties(NAME, KEY, getClass()).getProperty("from"));

            System.setProperty(KEY, write(tmp.getRoot(), "d.properties", "from=system\n").getPath());
            // Once the property names a real file, it wins over home.
            assertEquals("system", PropertiesUtil.createProperties(NAME, KEY, getClass()).getProperty("from"));

            try {
                // A name found nowhere, with the property unset, ends in IOException.
                PropertiesUtil.createProperties("no-such.properties", KEY + ".unset", getClass());
                fail("no file and no resource");
            } catch (IOException expected) {
            }
        } finally {
            SystemUtil.USER_HOME_DIR = home;
            System.clearProperty(KEY);
        }
    }
}
