package tasks;

/**
 * Completes its task with a result or an exception.
 */
public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.result = result;
    }

    public void setException(Exception exception) {
        task.exception = exception;
    }
}
