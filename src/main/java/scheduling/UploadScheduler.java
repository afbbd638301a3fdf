package scheduling;

import store.EventRepository;

/**
 * Uploads the store's metrics; the dispatcher's kind 10 clears them once sent.
 */
public final class UploadScheduler {
    public final EventRepository eventStore;

    public UploadScheduler(EventRepository eventStore) {
        this.eventStore = eventStore;
    }
}
