package app.support;

import android.os.Handler;

import java.util.List;

/** The open levels of a cascading menu, in order, and the Handler their hover tasks run on. */
public class PopupScheduler {
    public final Handler handler;
    public final List<PendingCall> pendingCalls;

    public PopupScheduler(Handler handler, List<PendingCall> pendingCalls) {
        this.handler = handler;
        this.pendingCalls = pendingCalls;
    }
}
