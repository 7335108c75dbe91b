/*
 * Checks StringUtil's quoting, joining and key-value formatting.
 */
package com.allevan.commons.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void quotesJoinsAndFormatsKeyValues() {
        List<String> values = Arrays.asList("a", "b", "c");

        // quote wraps each value in single quotes and separates them with spaces; toString takes
        // the separator and quote character as arguments instead.
        assertEquals("'a' 'b' 'c'", StringUtil.quote(values));
        assertEquals("\"a\",\"b\",\"c\"", StringUtil.toString(values, ',', '"'));
        assertEquals("'x'", StringUtil.quote("x"));
        assertEquals("[key = 'value']\n", StringUtil.formatKeyValue("key", "value"));
    }
}
