package com.allevan.commons.util;

/**
 * Exception thrown when a dynamic object creation fails.
 *
 */
public class FailedToCreateObjectException extends RuntimeException {

    public FailedToCreateObjectException() {
    }

    public FailedToCreateObjectException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
