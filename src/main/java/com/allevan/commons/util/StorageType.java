package com.allevan.commons.util;

/**
 * Storage type.
 */
public enum StorageType {
    FS, DB
}
