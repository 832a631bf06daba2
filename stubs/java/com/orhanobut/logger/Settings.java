// Stand-in for orhanobut's com.orhanobut.logger.Settings (logging library, not served): the tag,
// thread info and level that Logger.init sets up.
package com.orhanobut.logger;

public class Settings {
    String tag;
    boolean showThreadInfo = true;
    LogLevel logLevel = LogLevel.FULL;

    Settings(String tag) {
        this.tag = tag;
    }

    /** Lines no longer start with the calling thread's name. */
    public Settings hideThreadInfo() {
        showThreadInfo = false;
        return this;
    }

    public Settings logLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
