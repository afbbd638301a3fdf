package store;

/**
 * The event store as the schedulers see it.
 */
public interface EventRepository {
}
