package com.allevan.commons.ui.console.pb;

/**
 * Progress bar factory.
 */
public class ProgressBarFactory {

    public enum Type {
        LINEAR, ROTATING
    }

    private ProgressBarFactory() {
        super();
    }

    /**
     * Creates the progress bar of the specified type.
     * @param type Progress bar type.
     * @return ProgressBar Progress bar.
     */
    public static ProgressBar createProgressBar(Type type) {
        // Each call returns a new instance, because a started thread cannot be restarted.
        ProgressBar progressbar = null;

        switch (type) {
            case LINEAR:
                progressbar = new LinearProgressBar();
                break;

            case ROTATING:
                progressbar = new RotatingProgressBar();
                break;

            default:
                // A null type throws NullPointerException at the switch before this branch.
                throw new IllegalArgumentException("Unsupported type: " + type);
        }

        return progressbar;
    }
}
