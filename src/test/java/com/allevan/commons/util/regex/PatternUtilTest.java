/*
 * Checks that wordBoundary yields a pattern that finds cat as a whole word but not inside cats.
 */
package com.allevan.commons.util.regex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

public class PatternUtilTest {

    @Test
    public void matchesWholeWordsOnly() {
        Pattern cat = Pattern.compile(PatternUtil.wordBoundary("cat"));

        assertTrue(cat.matcher("a cat sat").find());
        assertFalse(cat.matcher("cats").find());
    }
}
