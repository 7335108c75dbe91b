/*
 * Redraws the label and a growing bar on one line every 100 ms while the flag holds.
 */
package com.allevan.commons.ui.console.pb;

/**
 * Linear progress bar.
 */
public class LinearProgressBar extends AbstractProgressBar implements ProgressBar {

    @Override
    public void run() {
        String animation = " ============ ";
        int i = 0;
        while (isShowProgress()) {
            // The prefix length cycles from 0 to 13, one less than the 14-character animation.
            System.out.print("\r " + getLabel() + animation.substring(0, i++ % animation.length()) + " ");

            try {
                sleep(100);
            } catch (Exception e) {
            }
        }
    }
}
