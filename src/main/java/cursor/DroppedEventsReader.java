/*
 * Turns a cursor of dropped-event rows into HealthMetrics. The rows are grouped into the given map
 * by log source. The builder then receives those entries, a window running from the last metrics
 * upload to the clock's current time, the database size and the package name, and build gives the
 * result.
 */
package cursor;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import common.MetricsBuilder;

import convert.Converter;

import java.util.EnumMap;
import java.util.Map;

import store.EventDatabase;

/**
 * Kind 3 reads the (log_source, reason, events_dropped_count) rows into the map, grouped per log
 * source, and builds the store's HealthMetrics from them.
 */
public final class DroppedEventsReader implements Converter {
    public final EventDatabase store;
    public final Map<String, Map<LogEventDropped.Reason, Integer>> map;
    public final MetricsBuilder builder;
    public final int kind;

    public DroppedEventsReader(EventDatabase store, Map<String, Map<LogEventDropped.Reason, Integer>> map, MetricsBuilder builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // Column 1 holds the reason's ordinal, as recordDroppedEvents stores it; if a source
            // and reason pair came twice, put would keep the later count.
            map.computeIfAbsent(cursor.getString(0), source -> new EnumMap<>(LogEventDropped.Reason.class))
                    .put(LogEventDropped.Reason.values()[cursor.getInt(1)], cursor.getInt(2));
        }
        builder.sourceMetrics.addAll(map.entrySet());
        SQLiteDatabase database = store.getDatabase();
        // In the tests the seeded 5000 and a clock at 9000 give the window {5000, 9000}.
        builder.window = new long[] {DatabaseUtils.longForQuery(database, "SELECT last_metrics_upload_ms FROM global_log_event_state", null), store.clock.getTime()};
        // Page count times page size is the file size in bytes; for example, 3 pages of 4096 give
        // 12288.
        builder.globalMetrics = DatabaseUtils.longForQuery(database, "PRAGMA page_count", null) * DatabaseUtils.longForQuery(database, "PRAGMA page_size", null);
        builder.appNamespace = store.packageName;
        return builder.build();
    }
}
