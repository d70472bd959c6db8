// Stand-in for the UMP SDK's consent-info update (R8 name): with no consent server, consent is "not required".
package task;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.nightfall.MainStartTask;

import config.ConfigHolder;

import executor.TaskExecutor;

import shared.ComponentRegistry;
import shared.ConfigRegistry;

public final class RunnableTask implements Runnable {
    private final Activity activity;
    private final MainStartTask onSuccess;

    public RunnableTask(TaskExecutor executor, Activity activity, ConfigHolder parameters, MainStartTask onSuccess,
                        MainStartTask onFailure, int kind) {
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    /**
     * Always sets not_required and never calls onFailure, unlike the UMP SDK, which queries its
     * server.
     */
    @Override
    public void run() {
        ((ConfigRegistry) ComponentRegistry.from(activity).provider.provide()).consentStatus = "not_required";
        new Handler(Looper.getMainLooper()).post(onSuccess::run);
    }
}
