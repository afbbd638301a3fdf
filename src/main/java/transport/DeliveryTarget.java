package transport;

/**
 * A transport context: the backend that its events go to, their priority and the backend's extras.
 */
public final class DeliveryTarget {
    public final long id;
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public DeliveryTarget(long id, String backendName, int priority, byte[] extras) {
        this.id = id;
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
