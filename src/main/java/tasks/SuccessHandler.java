package tasks;

/**
 * Turns a finished task into a value.
 */
public interface SuccessHandler {
    Object transform(PendingTask task);
}
