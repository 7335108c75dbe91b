/*
 * Prints the environment summary into a byte buffer and checks its header line and two of its
 * key-value lines.
 */
package com.allevan.commons.util;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class SystemUtilTest {

    @Test
    public void printsTheEnvironmentInformation() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SystemUtil.printEnvironmentInfo(out);
        String info = out.toString();

        assertTrue(info, info.startsWith("System Information:\n"));
        // Lines use the formatKeyValue layout, so user.name appears in brackets and single quotes.
        assertTrue(info, info.contains("[userName = '" + System.getProperty("user.name") + "']\n"));
        assertTrue(info, info.contains("[javaHome = '"));
    }
}
