/*
 * Runs a progress bar on its own thread: begin sets the volatile showProgress flag and starts the
 * thread, and end clears the flag so a subclass's run loop stops.
 */
package com.allevan.commons.ui.console.pb;

/**
 * Abstract progress bar class.
 */
public class AbstractProgressBar extends Thread implements ProgressBar {

    // show progress or not
    private volatile boolean showProgress = true;

    private String label = "Processing";

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    @Override
    public void begin() {
        setShowProgress(true);
        // A Thread can be started only once, so a second begin on the same instance throws
        // IllegalThreadStateException.
        start();
    }

    @Override
    public void end() {
        // check whether to show progress or not
        if (isShowProgress()) {
            setShowProgress(false);
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
