package com.ralrero.SpinActivity;

/**
 * The wait PausableScheduler.scheduleDefault uses.
 */
public final class ScheduleConfig {
    public static final long defaultDelayMillis = 60000L;
}
