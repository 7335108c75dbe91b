/*
 * Contract for a console progress indicator: set a label, begin, end.
 */
package com.allevan.commons.ui.console.pb;

/**
 * Progress bar interface.
 */
public interface ProgressBar {

    public void begin();

    public void end();

    public void setLabel(String label);
}
