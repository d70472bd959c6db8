package app.retry;

/** Marks a failed send and keeps its cause. */
public final class ErrorValue {
    public final Throwable cause;

    public ErrorValue(Throwable cause) {
        this.cause = cause;
    }
}
