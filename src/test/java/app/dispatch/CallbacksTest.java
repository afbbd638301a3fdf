/*
 * Checks the CallbackDispatcher branches picked by kinds 13 to 21. Each branch is fed a finished
 * task, a fetch result, a session event or a provider, and the test asserts what ends up on the
 * Firebase-typed target.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;

import tasks.PendingTask;
import tasks.SuccessHandler;
import tasks.TaskSource;

public class CallbacksTest {
    /**
     * Builds a task that has already finished: a null exception means success with the result;
     * otherwise it fails and the result is dropped.
     */
    private static PendingTask task(Object result, Exception exception) {
        TaskSource source = new TaskSource();
        if (exception == null) {
            source.setResult(result);
        } else {
            source.setException(exception);
        }
        return source.task;
    }

    @Test
    public void transformHandsTasksToTheirContinuations() {
        SessionReportingCoordinator coordinator = new SessionReportingCoordinator();
        coordinator.queue.addAll(List.of("report-1", "report-2"));
        // Kind 18 answers false for a failed send and leaves the queue as it was.
        assertEquals(false, new CallbackDispatcher(coordinator, 18).transform(task("report-1", new Exception("send failed"))));
        assertEquals(List.of("report-1", "report-2"), coordinator.queue);
        // On success it answers true and removes the finished report, leaving report-2.
        assertEquals(true, new CallbackDispatcher(coordinator, 18).transform(task("report-1", null)));
        assertEquals(List.of("report-2"), coordinator.queue);

        CountDownLatch latch = new CountDownLatch(1);
        // Kind 19 counts the latch down once when the task finishes, from 1 to 0.
        new CallbackDispatcher(latch, 19).transform(task(null, null));
        assertEquals(0, latch.getCount());

        int[] runs = {0};
        // Kind 20 runs the Runnable exactly once.
        new CallbackDispatcher((Runnable) () -> runs[0]++, 20).transform(task(null, null));
        assertEquals(1, runs[0]);

        SuccessHandler handler = t -> "handled " + t.result;
        // Kind 21 hands the task to the SuccessHandler and returns its value, so x becomes
        // "handled x".
        assertEquals("handled x", new CallbackDispatcher(handler, 21).transform(task("x", null)));

        TaskSource succeeded = new TaskSource();
        // Kind 14 copies a successful task's result into the TaskSource.
        new CallbackDispatcher(succeeded, 14).transform(task("config", null));
        assertEquals("config", succeeded.task.result);
        TaskSource failed = new TaskSource();
        Exception error = new Exception("fetch failed");
        new CallbackDispatcher(failed, 14).transform(task(null, error));
        // A failure is passed on as the same exception object.
        assertSame(error, failed.task.exception);
    }

    @Test
    public void thenFinishesWithTheFetchResponse() {
        ConfigFetchHandler.FetchResponse response = new ConfigFetchHandler.FetchResponse();
        // Kind 13 answers with a successful task whose result is the dispatcher's own
        // FetchResponse.
        PendingTask task = new CallbackDispatcher(response, 13).then(new ConfigContainer());
        assertTrue(task.isSuccessful());
        assertSame(response, task.result);
    }

    @Test
    public void applyEncodesTheSessionEvent() throws Exception {
        // Kind 15 encodes the event as UTF-8 JSON; the quote in the session id survives the round
        // trip, so it is escaped.
        byte[] bytes = (byte[]) new CallbackDispatcher(new EventGDTLogger(), 15).apply(new SessionEvent("SESSION_START", "s\"1"));
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
        assertEquals("SESSION_START", json.getString("eventType"));
        assertEquals("s\"1", json.getString("sessionId"));
    }

    @Test
    public void handleGivesTheProvidedComponent() {
        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy();
        // Kind 16 gives the proxy the value the provider supplies.
        new CallbackDispatcher(proxy, 16).handle(() -> "native");
        assertEquals("native", proxy.component);

        FirebaseRemoteConfig remoteConfig = new FirebaseRemoteConfig();
        CrashlyticsRemoteConfigListener listener = new CrashlyticsRemoteConfigListener() {};
        // Kind 17 subscribes the listener to the FirebaseRemoteConfig that the provider returns.
        new CallbackDispatcher(listener, 17).handle(() -> remoteConfig);
        assertEquals(List.of(listener), remoteConfig.subscribers);
    }
}
