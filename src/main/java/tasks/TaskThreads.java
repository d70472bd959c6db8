/*
 * Holds one shared main-thread executor for task listeners.
 */
package tasks;

import shared.MainExecutor;

// Adapter: play-services-tasks' TaskExecutors.
public final class TaskThreads {
    public static final MainExecutor main = new MainExecutor();

    private TaskThreads() {}
}
