package com.allevan.commons.util;

/**
 * Factory used to create objects of the specified fully qualified by name dynamically.
 *
 */
public class ClassObjectFactory {

    private static ClassObjectFactory ourInstance = new ClassObjectFactory();

    public static ClassObjectFactory getInstance() {
        return ourInstance;
    }

    private ClassObjectFactory() {
        super();
    }

    /**
     * Create an object from the specified fully qualified by name class.
     *
     * @param fullyQualifiedClassName Fully qualified class name.
     * @return Returns the object
     * @throws FailedToCreateObjectException if it fails to create the object.
     */
    public static Object createObject(String fullyQualifiedClassName) throws FailedToCreateObjectException {

        // class definition here represents the blueprint/template/model/prototype/structure
        Class classDefinition = null;

        try {
            // A null name throws NullPointerException, which is not wrapped.
            classDefinition = Class.forName(fullyQualifiedClassName);
        } catch (ClassNotFoundException e) {
            throw new FailedToCreateObjectException(e.getMessage(), e);
        }

        try {
            // Needs an accessible no-argument constructor; exceptions the constructor itself
            // throws pass through unwrapped.
            return classDefinition.newInstance();
        } catch (InstantiationException e) {
            throw new FailedToCreateObjectException(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            throw new FailedToCreateObjectException(e.getMessage(), e);
        }
    }


}
