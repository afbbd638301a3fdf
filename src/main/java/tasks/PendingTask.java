package tasks;

/**
 * A finished task's outcome: its result, or the exception it failed with.
 */
public final class PendingTask {
    public Object result;
    public Exception exception;

    public boolean isSuccessful() {
        return exception == null;
    }
}
