/*
 * Checks that ClassObjectFactory builds an object from a class name and wraps each failure in
 * FailedToCreateObjectException, keeping the underlying exception as its cause.
 */
package com.allevan.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;

import org.junit.Test;

public class ClassObjectFactoryTest {

    @Test
    public void createsAnObjectFromItsClassName() {
        assertEquals(ArrayList.class, ClassObjectFactory.createObject("java.util.ArrayList").getClass());
    }

    @Test
    public void wrapsUnknownAndUninstantiableClasses() {
        // Names and causes pair up by index: the unknown name should fail with
        // ClassNotFoundException, and Integer, which has no no-argument constructor, with
        // InstantiationException.
        String[] names = {"com.example.NoSuchClass", "java.lang.Integer"};
        Class<?>[] causes = {ClassNotFoundException.class, InstantiationException.class};
        for (int i = 0; i < names.length; i++) {
            try {
                ClassObjectFactory.createObject(names[i]);
                fail(names[i]);
            } catch (FailedToCreateObjectException e) {
                assertTrue(names[i], causes[i].isInstance(e.getCause()));
            }
        }
    }
}
