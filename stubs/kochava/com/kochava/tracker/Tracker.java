// Stand-in for Kochava tracker (not served here): only what the app calls.
package com.kochava.tracker;

import android.content.Context;

import com.kochava.tracker.log.LogLevel;

/** Accepts the app's calls and keeps its settings; nothing is sent anywhere. */
public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    private LogLevel logLevel = LogLevel.INFO;
    private String appGuid;

    private Tracker() {}

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void startWithAppGuid(Context context, String appGuid) {
        this.appGuid = appGuid;
    }

    public boolean isStarted() {
        return appGuid != null;
    }
}
