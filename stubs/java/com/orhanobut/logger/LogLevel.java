// Stand-in for orhanobut's com.orhanobut.logger.LogLevel (logging library, not served): FULL logs,
// NONE is silent.
package com.orhanobut.logger;

public enum LogLevel {
    FULL,
    NONE
}
