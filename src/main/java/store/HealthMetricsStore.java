package store;

/**
 * The event store as the source of its own health metrics.
 */
public interface HealthMetricsStore {
}
