/*
 * Runs the store-facing CallbackDispatcher branches against a real EventDatabase under
 * Robolectric. The clock reads the now array, so each test moves time by writing to it. Every test
 * starts with three contexts, cct, gdt and idle. The cases cover expiring events into dropped
 * counts, building and clearing health metrics, start-up scheduling, and sending uploads to a
 * local HTTP server.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.sun.net.httpserver.HttpServer;

import http.UploadBackend;
import http.UploadRequest;
import http.UploadResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import metrics.HealthMetrics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.StartupScheduler;
import scheduling.UploadScheduler;

import store.EventDatabase;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * A one-element array so the clock lambda sees later writes; its 5000 is what onCreate stores
     * as the last metrics upload.
     */
    private final long[] now = {5_000};
    private EventDatabase store;

    @Before
    public void openStore() {
        store = new EventDatabase(RuntimeEnvironment.getApplication(), () -> now[0], new EventDatabase.Config(600_000));
        // This first database access runs onCreate, so the tables and the 5000 seed exist before
        // any test body runs.
        sql("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'gdt', 1, NULL), (3, 'idle', 0, NULL)");
    }

    private void sql(String statement, Object... args) {
        store.getDatabase().execSQL(statement, args);
    }

    private long count(String query) {
        return DatabaseUtils.longForQuery(store.getDatabase(), query, null);
    }

    @Test
    public void expiredEventsAreDeletedAndCounted() {
        // With the 600000 maximum age the cutoff is 1000000 - 600000 = 400000.
        now[0] = 1_000_000;
        // Three events fall below the cutoff, two for A and one for B; the event at exactly 400000
        // stays.
        sql("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (1, 'A', 399999), (1, 'A', 399999), (2, 'B', 399999), (2, 'A', 400000)");
        // A second run must find nothing to expire and leave the counts at 2 and 1 rather than
        // adding again.
        for (int run = 0; run < 2; run++) {
            // Kind 12 returns how many events it deleted.
            assertEquals(run == 0 ? 3 : 0, new CallbackDispatcher(store, 12).execute());
            // Only one row remains, so group_concat yields the single number 400000.
            assertEquals(400_000, count("SELECT group_concat(timestamp_ms) FROM events"));
            assertEquals(2, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'A' AND reason = 0"));
            assertEquals(1, count("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = 'B' AND reason = 0"));
        }
    }

    @Test
    public void metricsHoldTheDroppedCountsWindowAndNamespace() {
        // Two records for the same source and reason add up to 7.
        store.recordDroppedEvents(2, LogEventDropped.Reason.MESSAGE_TOO_OLD, "A");
        store.recordDroppedEvents(5, LogEventDropped.Reason.MESSAGE_TOO_OLD, "A");
        // 9000 becomes the window end; the start is the 5000 seeded when the store was created.
        now[0] = 9_000;
        HealthMetrics metrics = (HealthMetrics) new CallbackDispatcher(store, 11).execute();
        assertEquals(List.of(Map.entry("A", Map.of(LogEventDropped.Reason.MESSAGE_TOO_OLD, 7))), metrics.sourceMetrics);
        assertArrayEquals(new long[] {5_000, 9_000}, metrics.window);
        // Only positivity is checked because the byte size depends on SQLite's page settings.
        assertTrue(metrics.globalMetrics > 0);
        assertEquals("com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface", metrics.appNamespace);
    }

    @Test
    public void metricsUploadClearsCountsAndStampsTime() {
        store.recordDroppedEvents(2, LogEventDropped.Reason.MESSAGE_TOO_OLD, "A");
        now[0] = 7_000;
        // Kind 10 empties log_event_dropped and stamps last_metrics_upload_ms with the clock, here
        // 7000.
        new CallbackDispatcher(new UploadScheduler(store), 10).execute();
        assertEquals(0, count("SELECT COUNT(*) FROM log_event_dropped"));
        assertEquals(7_000, count("SELECT last_metrics_upload_ms FROM global_log_event_state"));
    }

    @Test
    public void startupSchedulesEachContextWithEventsOnce() {
        // cct gets one event, gdt gets two and idle gets none.
        sql("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (1, 'A', 1), (2, 'B', 1), (2, 'B', 2)");
        List<String> scheduled = new ArrayList<>();
        // Each schedule call is recorded as the backend name, attempt and force joined together.
        new CallbackDispatcher(new StartupScheduler(store, (target, attempt, force) -> scheduled.add(target.backendName + attempt + force)), 0).execute();
        // Sorted so the check does not depend on the order in which contexts are visited.
        scheduled.sort(null);
        // Each context with events appears once with attempt 1 and force false: gdt despite its
        // two events, and idle not at all.
        assertEquals(List.of("cct1false", "gdt1false"), scheduled);
    }

    @Test
    public void sendRequestMapsTheServersAnswers() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> received = new ArrayList<>();
        // Records the API key, content type and gunzipped body, then replies with the status named
        // by the path, a gzipped JSON wait of 42 and a Location header.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            received.add(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes()));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (OutputStream gzip = new GZIPOutputStream(body)) {
                gzip.write("{\"nextRequestWaitMillis\":42}".getBytes());
            }
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/elsewhere");
            exchange.sendResponseHeaders(Integer.parseInt(path.substring(1)), body.size());
            exchange.getResponseBody().write(body.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Bodies are encoded with toString, and a null body makes encode throw.
        CallbackDispatcher sender = new CallbackDispatcher(new UploadBackend(new DataEncoder() {
            @Override
            public void encode(Object obj, Writer writer) throws IOException {
                writer.write(encode(obj));
                writer.flush();
            }

            @Override
            public String encode(Object obj) {
                if (obj == null) {
                    throw new EncodingException("nothing to encode");
                }
                return obj.toString();
            }
        }, 5000), 0);
        try {
            // A 200 reply gives code 200 and the wait of 42 from the gzipped body, and shows that
            // the key and the application/json type were sent.
            UploadResponse ok = sender.sendRequest(new UploadRequest(new URL(base + "200"), "{\"events\":[1]}", "key-1"));
            assertEquals(200, ok.code);
            assertEquals(42, ok.waitMillis);
            assertEquals("key-1 application/json {\"events\":[1]}", received.get(0));
            UploadResponse moved = sender.sendRequest(new UploadRequest(new URL(base + "302"), "{}", null));
            assertEquals(new URL("http://127.0.0.1/elsewhere"), moved.redirect);
            UploadResponse failed = sender.sendRequest(new UploadRequest(new URL(base + "500"), "{}", null));
            assertEquals(500, failed.code);
            // A 500 reply also carries Location, but no redirect is taken from it.
            assertNull(failed.redirect);
            // The EncodingException for a null body comes back as code 400 instead of being
            // thrown.
            assertEquals(400, sender.sendRequest(new UploadRequest(new URL(base + "200"), null, null)).code);
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop(0);
        }
        URL closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            // The socket is closed before use, so nothing listens on that port; the failed
            // connection is reported as code 500.
            closed = new URL("http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        assertEquals(500, sender.sendRequest(new UploadRequest(closed, "{}", null)).code);
    }
}
