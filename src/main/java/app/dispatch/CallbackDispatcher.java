/*
 * Bundles many callbacks into one class whose int kind, fixed at construction, picks the branch in
 * the methods that switch on it and decides what type the stored target is cast to. Consent-form
 * load errors lead, per screen activity, to ad SDK setup and a one-time banner request through
 * BannerLayoutListener. Other methods post gzipped JSON event batches over HTTP, run SQLite
 * maintenance jobs inside transactions, hand work to static helpers of Firebase and AndroidX
 * classes, compute easing curves and adjust an end icon's accessibility. A kind paired with a
 * target of the wrong type fails with ClassCastException at the cast, so construction sites must
 * keep the two consistent.
 */
package app.dispatch;

import backend.ServerResponse;

import common.MetricsBuilder;

import convert.Converter;

import cursor.DroppedEventsReader;

import dropdown.DropdownHelper;

import http.UploadBackend;
import http.UploadRequest;
import http.UploadResponse;

import logging.TransportLog;

import metrics.HealthMetrics;

import scheduling.StartupScheduler;
import scheduling.UploadScheduler;

import store.EventDatabase;

import sync.GuardedSection;

import tasks.PendingTask;
import tasks.ResultHandler;
import tasks.SuccessHandler;
import tasks.TaskSource;

import text.TextFields;

import transport.DeliveryTarget;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.InstallationGuides;
import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.WatchGuides;
import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.activity.AnalogWF3AnalogWatchFaceDeviceList;
import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.activity.AnalogWF3AnalogWatchFaceFAQs;
import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.activity.AnalogWF3AnalogWatchFaceFirstTimeGuide;
import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.activity.AnalogWF3AnalogWatchFaceFrameGuide;
import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.activity.AnalogWF3AnalogWatchFaceSettings;
import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.activity.AnalogWF3WatchFaceDeviceFirstTime;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Each interface method either switches on kind or ignores it; the ones that ignore it always cast
 * target to one fixed type, so an instance is only useful for the interfaces matching its target.
 */
public final class CallbackDispatcher implements LoadErrorListener, GuardedSection, Interpolator, InputConnectionCompat.OnCommitContentListener, Deferred.DeferredHandler, ResultHandler, SuccessHandler, Converter, AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    /**
     * Selects the branch in onLoadError (1 to 7, else default), transform (18 to 21, else
     * default), execute (10 to 12, else default) and handle (16, else default).
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on: an activity, HTTP backend, database store,
     * scheduler, easing string, view or dropdown helper, depending on kind and the method called.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch runs the same steps for its own screen activity: log the error if there is one,
     * and if consent allows ads, start the Mobile Ads SDK, set test device ids and register a kind
     * 1 BannerLayoutListener on the ad container; then refresh the options menu when privacy
     * options are required. A null error only skips the log line, so ad setup still runs when the
     * form reported no error. Branches differ in the AdsInitListener index they pass, e.g. kind 3
     * passes 4 and kind 4 passes 2.
     */
    @Override
    public void onLoadError(FormError error) {
        switch (kind) {
            case 1:
                InstallationGuides installationGuides = (InstallationGuides) target;
                if (error != null) {
                    Log.w("====", error.getErrorCode() + ": " + error.getMessage());
                }
                // Ad setup is gated only on consent; a load error does not by itself stop it.
                if (installationGuides.consentManager.consentInfo.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(installationGuides, new AdsInitListener(0));
                    // setRequestConfiguration follows initialize and rebuilds from the current
                    // configuration, replacing only the test device list.
                    MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(Arrays.asList("7C37D1ADB73C5C10A83FABB0D1B8FFD0")).build());
                    // Kind 1 is used because consent was just checked; the listener stays
                    // registered and fires on every layout pass, but the activity's
                    // bannerRequested flag limits the load to one.
                    installationGuides.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(installationGuides, 1));
                }
                // Runs whether or not ads were allowed, so the menu is rebuilt once the privacy
                // options requirement is known.
                if (installationGuides.consentManager.isPrivacyOptionsRequired()) {
                    installationGuides.invalidateOptionsMenu();
                    return;
                }
                return;
            case 2:
                WatchGuides watchGuides = (WatchGuides) target;
                if (error != null) {
                    Log.w("====", error.getErrorCode() + ": " + error.getMessage());
                }
                if (watchGuides.consentManager.consentInfo.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(watchGuides, new AdsInitListener(1));
                    MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(Arrays.asList("7C37D1ADB73C5C10A83FABB0D1B8FFD0")).build());
                    watchGuides.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(watchGuides, 1));
                }
                if (watchGuides.consentManager.isPrivacyOptionsRequired()) {
                    watchGuides.invalidateOptionsMenu();
                    return;
                }
                return;
            case 3:
                AnalogWF3AnalogWatchFaceDeviceList analogWF3AnalogWatchFaceDeviceList = (AnalogWF3AnalogWatchFaceDeviceList) target;
                if (error != null) {
                    Log.w("====", error.getErrorCode() + ": " + error.getMessage());
                }
                if (analogWF3AnalogWatchFaceDeviceList.consentManager.consentInfo.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(analogWF3AnalogWatchFaceDeviceList, new AdsInitListener(4));
                    MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(Arrays.asList("7C37D1ADB73C5C10A83FABB0D1B8FFD0")).build());
                    analogWF3AnalogWatchFaceDeviceList.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(analogWF3AnalogWatchFaceDeviceList, 1));
                }
                if (analogWF3AnalogWatchFaceDeviceList.consentManager.isPrivacyOptionsRequired()) {
                    analogWF3AnalogWatchFaceDeviceList.invalidateOptionsMenu();
                    return;
                }
                return;
            case 4:
                AnalogWF3AnalogWatchFaceFAQs analogWF3AnalogWatchFaceFAQs = (AnalogWF3AnalogWatchFaceFAQs) target;
                if (error != null) {
                    Log.w("====", error.getErrorCode() + ": " + error.getMessage());
                }
                if (analogWF3AnalogWatchFaceFAQs.consentManager.consentInfo.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(analogWF3AnalogWatchFaceFAQs, new AdsInitListener(2));
                    MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(Arrays.asList("7C37D1ADB73C5C10A83FABB0D1B8FFD0")).build());
                    analogWF3AnalogWatchFaceFAQs.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(analogWF3AnalogWatchFaceFAQs, 1));
                }
                if (analogWF3AnalogWatchFaceFAQs.consentManager.isPrivacyOptionsRequired()) {
                    analogWF3AnalogWatchFaceFAQs.invalidateOptionsMenu();
                    return;
                }
                return;
            case 5:
                final AnalogWF3AnalogWatchFaceFirstTimeGuide analogWF3AnalogWatchFaceFirstTimeGuide = (AnalogWF3AnalogWatchFaceFirstTimeGuide) target;
                if (error != null) {
                    Log.w("====", error.getErrorCode() + ": " + error.getMessage());
                }
                if (analogWF3AnalogWatchFaceFirstTimeGuide.consentManager.consentInfo.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(analogWF3AnalogWatchFaceFirstTimeGuide, new AdsInitListener(3));
                    MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(Arrays.asList("7C37D1ADB73C5C10A83FABB0D1B8FFD0")).build());
                    analogWF3AnalogWatchFaceFirstTimeGuide.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(analogWF3AnalogWatchFaceFirstTimeGuide, 1));
                }
                if (analogWF3AnalogWatchFaceFirstTimeGuide.consentManager.isPrivacyOptionsRequired()) {
                    analogWF3AnalogWatchFaceFirstTimeGuide.invalidateOptionsMenu();
                    return;
                }
                return;
            case 6:
                AnalogWF3AnalogWatchFaceFrameGuide analogWF3AnalogWatchFaceFrameGuide = (AnalogWF3AnalogWatchFaceFrameGuide) target;
                if (error != null) {
                    Log.w("====", error.getErrorCode() + ": " + error.getMessage());
                }
                if (analogWF3AnalogWatchFaceFrameGuide.consentManager.consentInfo.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(analogWF3AnalogWatchFaceFrameGuide, new AdsInitListener(5));
                    MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(Arrays.asList("7C37D1ADB73C5C10A83FABB0D1B8FFD0")).build());
                    analogWF3AnalogWatchFaceFrameGuide.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(analogWF3AnalogWatchFaceFrameGuide, 1));
                }
                if (analogWF3AnalogWatchFaceFrameGuide.consentManager.isPrivacyOptionsRequired()) {
                    analogWF3AnalogWatchFaceFrameGuide.invalidateOptionsMenu();
                    return;
                }
                return;
            case 7:
                AnalogWF3AnalogWatchFaceSettings analogWF3AnalogWatchFaceSettings = (AnalogWF3AnalogWatchFaceSettings) target;
                if (error != null) {
                    Log.w("====", error.getErrorCode() + ": " + error.getMessage());
                }
                if (analogWF3AnalogWatchFaceSettings.consentManager.consentInfo.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(analogWF3AnalogWatchFaceSettings, new AdsInitListener(6));
                    // This branch alone registers a different list, with two entries, instead of
                    // the single id the other branches use.
                    MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(Arrays.asList("EMULATOR", "C55B55951EC2E426D9961AD2ADE65203")).build());
                    analogWF3AnalogWatchFaceSettings.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(analogWF3AnalogWatchFaceSettings, 1));
                }
                if (analogWF3AnalogWatchFaceSettings.consentManager.isPrivacyOptionsRequired()) {
                    analogWF3AnalogWatchFaceSettings.invalidateOptionsMenu();
                    return;
                }
                return;
            // Any kind outside 1 to 7, including 0, lands here and casts target to
            // AnalogWF3WatchFaceDeviceFirstTime.
            default:
                AnalogWF3WatchFaceDeviceFirstTime analogWF3WatchFaceDeviceFirstTime = (AnalogWF3WatchFaceDeviceFirstTime) target;
                if (error != null) {
                    Log.w("====", error.getErrorCode() + ": " + error.getMessage());
                }
                if (analogWF3WatchFaceDeviceFirstTime.consentManager.consentInfo.canRequestAds()) {
                    Log.e("SDK LOAD", "SDK LOAD");
                    MobileAds.initialize(analogWF3WatchFaceDeviceFirstTime, new AdsInitListener(7));
                    MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(Arrays.asList("7C37D1ADB73C5C10A83FABB0D1B8FFD0")).build());
                    analogWF3WatchFaceDeviceFirstTime.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(analogWF3WatchFaceDeviceFirstTime, 1));
                }
                if (analogWF3WatchFaceDeviceFirstTime.consentManager.isPrivacyOptionsRequired()) {
                    analogWF3WatchFaceDeviceFirstTime.invalidateOptionsMenu();
                    return;
                }
                return;
        }
    }

    /**
     * Ignores kind: target must be an EventGDTLogger and obj a SessionEvent, both handed to the
     * static helper whose return value is passed back unchanged.
     */
    @Override
    public Object apply(Object obj) {
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    /**
     * Posts one gzipped JSON request body to request.url and maps the outcome to an UploadResponse
     * of status code, redirect URL and wait time. Failures while writing the body become 500 or
     * 400 responses; failures after that, such as reading the status or body, propagate as
     * IOException. Only a 200 reply has its body read, for the wait time; every other outcome
     * carries a wait of 0.
     */
    public UploadResponse sendRequest(Object obj) throws IOException {
        UploadRequest request = (UploadRequest) obj;
        UploadBackend backend = (UploadBackend) this.target;
        URL url = request.url;
        String tag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        // openConnection does not connect yet; the connection is made when the output stream is
        // first requested below, which is why connect failures are caught there.
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        // Connect timeout is fixed at 30000 ms (30 s) while the read timeout comes from the
        // backend's readTimeout.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed, so 301, 302 and 307 replies reach the status check below and
        // are returned with their Location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The key header is sent only when the request carries a key; with null it is omitted.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only failures while writing the gzipped body are mapped to a response code.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            // Closing the GZIP stream at the end of this block writes its trailer before the
            // response code is read below.
            backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(stream)));
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new UploadResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (EncodingException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new UploadResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        // Reading the status sends the request if needed; an IOException here is not mapped and
        // reaches the caller.
        int responseCode = connection.getResponseCode();
        String statusTag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // 301, 302 and 307 are returned with the Location header parsed as the redirect URL and a
        // wait of 0.
        if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new UploadResponse(responseCode, new URL(location), 0L);
        }
        // Every other non-200 code, e.g. 404 or 503, is returned as is without reading the body.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return new UploadResponse(responseCode, null, 0L);
        }
        // The body is unzipped only when the reply's Content-Encoding is exactly gzip; otherwise
        // the raw stream is parsed.
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // Only the parsed waitMillis is kept from the server reply; the status is 200 and no
            // redirect is set.
            long waitMillis = ServerResponse.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
            return new UploadResponse(responseCode, null, waitMillis);
        }
    }

    @Override
    public Object transform(PendingTask task) {
        switch (this.kind) {
            case 18:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.target, task);
            case 19:
                return Utils.a((CountDownLatch) this.target, task);
            case 20:
                return CrashlyticsWorker.d((Runnable) this.target, task);
            case 21:
                return CrashlyticsWorker.e((SuccessHandler) this.target, task);
            default:
                return FirebaseRemoteConfig.d((TaskSource) this.target, task);
        }
    }

    @Override
    public PendingTask then(Object obj) {
        ConfigContainer configContainer = (ConfigContainer) obj;
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        return ConfigFetchHandler.b(fetchResponse, configContainer);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 10: {
                // Kind 10 reaches the store through an UploadScheduler target, empties the
                // dropped-event table and stamps last_metrics_upload_ms with the store clock's
                // time, in one transaction so the counters are not cleared without the timestamp
                // moving.
                EventDatabase store = (EventDatabase) ((UploadScheduler) target).eventStore;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The time is appended to the SQL text as a number, e.g. a clock time of 5000
                    // yields SET last_metrics_upload_ms=5000.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            case 11: {
                // Kind 11 reads every dropped-event row (log_source, reason, events_dropped_count)
                // through a DroppedEventsReader built with kind 3 and returns the HealthMetrics it
                // produces.
                EventDatabase store = (EventDatabase) target;
                MetricsBuilder builder = new MetricsBuilder();
                // The builder starts with no window or global metrics, an empty source list and an
                // empty namespace, and is passed to the reader together with a new map.
                builder.window = null;
                builder.sourceMetrics = new ArrayList<>();
                builder.globalMetrics = null;
                builder.appNamespace = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                HealthMetrics metrics;
                try {
                    // The cast assumes the reader's result, returned by readCursor, is a
                    // HealthMetrics.
                    metrics = (HealthMetrics) EventDatabase.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedEventsReader(store, map, builder, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 12: {
                EventDatabase store = (EventDatabase) target;
                // Kind 12 purges events older than the configured age and returns how many were
                // deleted. Cutoff example: clock time 1,000,000 ms and maxEventAgeMillis 600,000
                // give 400,000, so only events with timestamp_ms below 400,000 go.
                long cutoff = store.clock.getTime() - store.config.maxEventAgeMillis;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counts are taken per transport_name before the delete, since deleting first
                    // would leave nothing to count; each group is recorded as MESSAGE_TOO_OLD
                    // drops, e.g. 3 old rows for one transport record a count of 3.
                    Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.recordDroppedEvents(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // Closed in finally so a failure in recordDroppedEvents does not leave the
                        // cursor open before the transaction is ended.
                        cursor.close();
                    }
                    // Same args as the count query, so inside the one transaction the deleted rows
                    // are the ones just counted and recorded; 0 when none is older than the
                    // cutoff.
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return deleted;
            }
            default: {
                // Any other kind takes a StartupScheduler target, loads each transport context
                // that still has at least one stored event, and schedules every one of them.
                StartupScheduler startupScheduler = (StartupScheduler) target;
                SQLiteDatabase database = ((EventDatabase) startupScheduler.eventStore).getDatabase();
                database.beginTransaction();
                List list;
                try {
                    // DISTINCT returns each context once even when it has many events; the result
                    // of readCursor with a RowMapper of kind 3 is then used as a list of
                    // DeliveryTarget.
                    list = (List) EventDatabase.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new RowMapper(3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling happens after endTransaction, so the scheduler is not called while
                // the transaction is open; each context is passed with 1 and false.
                for (DeliveryTarget deliveryTarget : (List<DeliveryTarget>) list) {
                    startupScheduler.scheduler.schedule(deliveryTarget, 1, false);
                }
                return null;
            }
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float input) {
        return (float) Easing.getInterpolator((String) this.target).get(input);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        // Kind 16 passes the provider to the native component proxy's static helper; any other
        // kind treats target as a CrashlyticsRemoteConfigListener and passes it to
        // RemoteConfigDeferredProxy's helper.
        switch (this.kind) {
            case 16:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) target, provider);
                return;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override // androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener
    public void onTouchExplorationStateChanged(boolean enabled) {
        DropdownHelper helper = (DropdownHelper) this.target;
        AutoCompleteTextView autoCompleteTextView = helper.autoCompleteTextView;
        // Only a helper whose field exists and is not editable has its end icon changed; a null
        // field or an editable one returns with nothing done.
        if (autoCompleteTextView == null || TextFields.isEditable(autoCompleteTextView)) {
            return;
        }
        // With touch exploration on, the end icon is hidden from accessibility. With it off, it is
        // shown to it again.
        ViewCompat.setImportantForAccessibility(helper.endIconView, enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }
}
