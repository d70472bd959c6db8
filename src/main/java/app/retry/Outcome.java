package app.retry;

/** What a send left behind: Unit on success, an ErrorValue on failure. */
public final class Outcome {
    public final Object holder;

    public Outcome(Object holder) {
        this.holder = holder;
    }
}
