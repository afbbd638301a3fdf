/*
 * SQLite store at schema version 1. onCreate makes the four tables and seeds the one
 * global_log_event_state row with the clock's time, which is the start of the first metrics
 * window. The clock, config and package name are public for the code that computes metrics and
 * expiry. recordDroppedEvents upserts counts, and readCursor runs a Converter over a cursor and
 * then closes it.
 */
package store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import convert.Converter;

/**
 * The SQLite store of events, their transport contexts and the counts of dropped events.
 */
public final class EventDatabase extends SQLiteOpenHelper implements EventRepository {
    public interface Clock {
        long getTime();
    }

    public static final class Config {
        /**
         * In the tests, 600000 with the clock at 1000000 keeps an event stamped 400000 and expires
         * one stamped 399999.
         */
        public final long maxEventAgeMillis;

        public Config(long maxEventAgeMillis) {
            this.maxEventAgeMillis = maxEventAgeMillis;
        }
    }

    public final Clock clock;
    public final Config config;
    public final String packageName;

    public EventDatabase(Context context, Clock clock, Config config) {
        super(context, "events.db", null, 1);
        this.clock = clock;
        this.config = config;
        this.packageName = context.getPackageName();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts (_id) ON DELETE CASCADE, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
        // The composite key allows one row per source and reason, which the upsert in
        // recordDroppedEvents relies on.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        // Taken from the injected clock, so a test clock at 5000 makes 5000 the first window
        // start.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // The first call creates the file and runs onCreate, so the tables exist only once
        // something asks for the database.
        return getWritableDatabase();
    }

    /** Adds count to the row of logSource and reason. */
    public void recordDroppedEvents(int count, LogEventDropped.Reason reason, String logSource) {
        // Adds to the existing count: recording 2 and then 5 for the same pair leaves 7.
        getDatabase().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[] {logSource, reason.ordinal(), count});
    }

    /** Applies the converter to the cursor, then closes it. */
    public static Object readCursor(Cursor cursor, Converter converter) {
        try {
            return converter.apply(cursor);
        } finally {
            // Runs even when the converter throws.
            cursor.close();
        }
    }
}
