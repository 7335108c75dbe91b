/*
 * Lists document content types; each keeps its own name as its format.
 */
package com.allevan.commons.util;

/**
 * Content type.
 */
public enum ContentType {
    TEX, PDF, HTML, XML;

    private String format;

    private ContentType() {
        this.format = name();
    }
}
