// Stand-in for Firebase measurement's log channel: writes the message and its arguments to android.util.Log.
package analytics;

import android.util.Log;

public class LogChannel {
    private final String tag;
    private final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String msg) {
        write(msg);
    }

    public void logArg(Object arg, String msg) {
        write(msg, arg);
    }

    public void logArgs(Object arg1, Object arg2, String msg) {
        write(msg, arg1, arg2);
    }

    public void logFormat(String msg, Object arg1, Object arg2, Object arg3) {
        write(msg, arg1, arg2, arg3);
    }

    private void write(String msg, Object... args) {
        StringBuilder text = new StringBuilder(msg == null ? "" : msg);
        String sep = ": ";
        for (Object arg : args) {
            if (arg != null) {
                text.append(sep).append(arg);
                sep = ", ";
            }
        }
        Log.println(priority, tag, text.toString());
    }
}
