/*
 * Wraps text in regex word-boundary tokens so a composed pattern matches it only as a whole word.
 */
package com.allevan.commons.util.regex;

/**
 * Utilities to aid the run time composition of patterns. 
 *
 */
public class PatternUtil {
    private static PatternUtil ourInstance = new PatternUtil();

    public static PatternUtil getInstance() {
        return ourInstance;
    }

    private PatternUtil() {
    }

    /**
     * The text goes in unescaped, so "cat" becomes \bcat\b.
     */
    public static String wordBoundary(String s) {
        StringBuffer sb = new StringBuffer();
        sb.append("\\b");
        sb.append(s);
        sb.append("\\b");
        return sb.toString();
    }

}
