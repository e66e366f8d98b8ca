// Stand-in for Kochava tracker (not served here): only what the app calls.
package com.kochava.tracker.log;

public enum LogLevel {
    INFO
}
