package metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.List;
import java.util.Map;

/**
 * The event store's health: dropped events per log source and reason, the time window they were
 * counted in ({start, end} in ms), the store's size in bytes and the app's namespace.
 */
public final class HealthMetrics {
    public final long[] window;
    public final List<Map.Entry<String, Map<LogEventDropped.Reason, Integer>>> sourceMetrics;
    public final Long globalMetrics;
    public final String appNamespace;

    public HealthMetrics(long[] window, List<Map.Entry<String, Map<LogEventDropped.Reason, Integer>>> sourceMetrics, Long globalMetrics, String appNamespace) {
        this.window = window;
        this.sourceMetrics = sourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
