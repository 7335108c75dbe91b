/*
 * Spins a character after the label, redrawing one line every 100 ms until end clears the flag.
 */
package com.allevan.commons.ui.console.pb;

/**
 * Rotating progress bar.
 */
public class RotatingProgressBar extends AbstractProgressBar implements ProgressBar {

    @Override
    public void run() {
        String animation = "|/-\\";
        int i = 0;
        while (isShowProgress()) {
            System.out.print("\r " + getLabel() + " " + animation.charAt(i++ % animation.length()));

            try {
                sleep(100);
            } catch (Exception e) {
            }
        }

        // Ends the line so later output does not overwrite the spinner.
        System.out.println();
    }
}
