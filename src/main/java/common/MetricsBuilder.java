/*
 * Mutable holder whose public fields are filled one by one and then passed unchanged to a new
 * HealthMetrics.
 */
package common;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.List;
import java.util.Map;

import metrics.HealthMetrics;

/**
 * Gathers the parts of a HealthMetrics.
 */
public final class MetricsBuilder {
    public long[] window;
    /**
     * Not created here; a caller must set it before DroppedEventsReader adds entries to it.
     */
    public List<Map.Entry<String, Map<LogEventDropped.Reason, Integer>>> sourceMetrics;
    public Long globalMetrics;
    public String appNamespace;

    public HealthMetrics build() {
        return new HealthMetrics(window, sourceMetrics, globalMetrics, appNamespace);
    }
}
