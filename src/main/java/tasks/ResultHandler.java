package tasks;

/**
 * Continues with a new task once a result is there.
 */
public interface ResultHandler {
    PendingTask then(Object result);
}
