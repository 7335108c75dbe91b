package com.allevan.commons.ui.console;

import com.allevan.commons.ui.console.pb.ProgressBar;
import com.allevan.commons.ui.console.pb.ProgressBarFactory;

import java.math.BigDecimal;

/**
 * Abstract console class.
 */
public abstract class AbstractConsole {

    /**
     * Execution duration unit.
     */
    public enum ExecutionDurationUnit {
        EXEC_TIME_MILLIS, EXEC_TIME_SECONDS, EXEC_TIME_MINUTES
    }

    private String name;

    private ProgressBar progressBar;

    private long executionStartTime;

    private long executionEndTime;

    private BigDecimal executionDuration;

    /**
     * Default constructor.
     */
    public AbstractConsole(String name) {
        super();

        setName(name);

        // The rotating bar is the default; callers may swap it through setProgressBar before
        // start.
        setProgressBar(ProgressBarFactory.createProgressBar(ProgressBarFactory.Type.ROTATING));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Starts this (console) task.
     *
     * All the necessary operations (e.g. starting the progress bar display) should be added to this method.
     */
    public void start() {
        // The label is set before begin so the first frame drawn already shows this console's
        // name.
        getProgressBar().setLabel(getName());
        getProgressBar().begin();

        // set the start time
        setExecutionStartTime(System.currentTimeMillis());
    }

    /**
     * Ends this (console) task.
     *
     * All the necessary operations (e.g. closing the streams, stopping the progress bar display) should be added to this
     * method.
     * This method should be called in a finally block.
     */
    public void end() {
        getProgressBar().end();

        // set the end time
        setExecutionEndTime(System.currentTimeMillis());

        // The duration is stored in milliseconds, computed from the two timestamps just recorded.
        setExecutionDuration(new BigDecimal(calculateExecutionDuration()));
    }

    public long getExecutionStartTime() {
        return executionStartTime;
    }

    public void setExecutionStartTime(long executionStartTime) {
        this.executionStartTime = executionStartTime;
    }

    public long getExecutionEndTime() {
        return executionEndTime;
    }

    public void setExecutionEndTime(long executionEndTime) {
        this.executionEndTime = executionEndTime;
    }

    public BigDecimal getExecutionDuration() {
        return executionDuration;
    }

    public void setExecutionDuration(BigDecimal executionDuration) {
        this.executionDuration = executionDuration;
    }

    /**
     * Returns the execution duration in milliseconds.
     *
     * @return Returns the execution duration in milliseconds.
     */
    public long calculateExecutionDuration() {
        return calculateExecutionDuration(ExecutionDurationUnit.EXEC_TIME_MILLIS);
    }

    /**
     * Calculates the execution duration in the specified units.
     * @param unit Execution duration unit.
     *
     * @return Returns the execution duration in the specified unit.
     */
    public long calculateExecutionDuration(ExecutionDurationUnit unit) {
        // Before end has run the end time is still zero, so the result is negative; a start time
        // of 1000 and end of 3500 gives 2500.
        long durationInMillis = getExecutionEndTime() - getExecutionStartTime();

        long duration = 0;

        switch (unit) {
            case EXEC_TIME_MILLIS:
                duration = durationInMillis;
                break;

            case EXEC_TIME_SECONDS:
                // Integer division truncates, so 2500 ms gives 2 seconds and 59999 ms gives 0
                // minutes.
                duration = durationInMillis / 1000;
                break;

            case EXEC_TIME_MINUTES:
                duration = durationInMillis / 60000;
                break;

            default:
                // A null unit throws NullPointerException at the switch before this branch is
                // reached.
                throw new IllegalArgumentException("Unsupported unit " + unit.name());
        }

        return duration;
    }
}
