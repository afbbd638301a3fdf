package sync;

/**
 * Work that runs as one section, such as one database transaction.
 */
public interface GuardedSection {
    Object execute();
}
