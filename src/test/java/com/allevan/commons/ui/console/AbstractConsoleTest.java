/*
 * Checks that AbstractConsole times a task and drives a progress bar. For every bar type from
 * ProgressBarFactory, start must leave the bar running as a thread labelled with the console's
 * task name, and end must stop it and record a duration of at least the time slept. The second
 * test sets the start and end times directly to check how the duration is cut to whole units.
 */
package com.allevan.commons.ui.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allevan.commons.ui.console.AbstractConsole.ExecutionDurationUnit;
import com.allevan.commons.ui.console.pb.AbstractProgressBar;
import com.allevan.commons.ui.console.pb.ProgressBarFactory;

import org.junit.Test;

public class AbstractConsoleTest {

    @Test
    public void timesATaskWhileEachBarRuns() throws Exception {
        for (ProgressBarFactory.Type type : ProgressBarFactory.Type.values()) {
            // The empty anonymous subclass is needed only because the class is abstract.
            AbstractConsole console = new AbstractConsole("task") { };
            AbstractProgressBar bar = (AbstractProgressBar) ProgressBarFactory.createProgressBar(type);
            console.setProgressBar(bar);

            console.start();
            Thread.sleep(250);
            assertTrue(type.name(), bar.isAlive());
            console.end();
            // Waits up to two seconds for the bar thread to finish after end.
            bar.join(2000);

            assertFalse(type.name(), bar.isAlive());
            assertEquals("task", bar.getLabel());
            // The duration is in milliseconds, at least the 250 slept.
            assertTrue(console.getExecutionDuration().longValue() >= 250);
        }
    }

    @Test
    public void truncatesTheDurationToTheUnit() {
        AbstractConsole console = new AbstractConsole("task") { };
        console.setExecutionStartTime(1000);
        console.setExecutionEndTime(3500);

        // 3500 minus 1000 is 2500 milliseconds; in seconds that is cut to 2, not rounded to 3, and
        // in minutes to 0.
        assertEquals(2500, console.calculateExecutionDuration());
        assertEquals(2, console.calculateExecutionDuration(ExecutionDurationUnit.EXEC_TIME_SECONDS));
        assertEquals(0, console.calculateExecutionDuration(ExecutionDurationUnit.EXEC_TIME_MINUTES));
    }
}
