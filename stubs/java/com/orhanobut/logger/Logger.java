// Stand-in for orhanobut's com.orhanobut.logger.Logger (logging library, not served): writes
// through android.util.Log under the tag given to init, unless the level is NONE.
package com.orhanobut.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Logger {
    private static final int JSON_INDENT = 2;

    private static volatile Settings settings = new Settings("Logger");

    private Logger() {
    }

    public static Settings init(String tag) {
        settings = new Settings(tag);
        return settings;
    }

    /**
     * The message is a format string only when arguments follow it.
     */
    public static void d(String message, Object... args) {
        Settings current = settings;
        if (current.logLevel == LogLevel.NONE) {
            return;
        }
        String text = args.length == 0 ? message : String.format(message, args);
        Log.d(current.tag, withThread(current, text));
    }

    /**
     * Logs a JSON object or array indented; anything else is logged as an error with the text.
     */
    public static void json(String json) {
        Settings current = settings;
        if (current.logLevel == LogLevel.NONE) {
            return;
        }
        String trimmed = json == null ? "" : json.trim();
        try {
            String text;
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(JSON_INDENT);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(JSON_INDENT);
            } else {
                Log.e(current.tag, withThread(current, "Invalid Json: " + json));
                return;
            }
            Log.d(current.tag, withThread(current, text));
        } catch (JSONException e) {
            Log.e(current.tag, withThread(current, "Invalid Json: " + json), e);
        }
    }

    private static String withThread(Settings current, String text) {
        if (current.showThreadInfo) {
            return "Thread: " + Thread.currentThread().getName() + "\n" + text;
        }
        return text;
    }
}
