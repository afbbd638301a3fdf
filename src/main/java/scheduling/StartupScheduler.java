package scheduling;

import store.EventRepository;

import transport.DeliveryTarget;

/**
 * At start-up, the dispatcher's default kind schedules an upload for each context with events.
 */
public final class StartupScheduler {
    public interface Scheduler {
        void schedule(DeliveryTarget target, int attempt, boolean force);
    }

    public final EventRepository eventStore;
    public final Scheduler scheduler;

    public StartupScheduler(EventRepository eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
