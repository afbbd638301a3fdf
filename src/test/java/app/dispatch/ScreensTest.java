/*
 * Robolectric test of the app's ad-bearing screens, driven by the consent singleton and the ads
 * SDK's static state. Each test sets consent flags, starts a screen by reflective class name,
 * fires the ad container's global layout, then checks SDK initialization, test device ids, banner
 * count, load calls and the options menu. That state is static and survives between tests, so it
 * is cleared before each one.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface.AdsActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;

import common.AdsConsent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Process-wide singleton: flags set here apply to every screen started later in the same test.
     */
    private final AdsConsent consent = AdsConsent.INSTANCE;

    @Before
    public void resetStandIns() {
        // Each test starts with ads refused, no privacy options and no consent error, and with the
        // SDK uninitialized.
        consent.adsAllowed = false;
        consent.privacyOptionsRequired = false;
        consent.error = null;
        MobileAds.initialized = false;
        // Null ids drop the ids an earlier screen registered, so the id check sees only the
        // current screen's.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(null).build());
    }

    @SuppressWarnings("unchecked")
    private static AdsActivity start(String screen) throws Exception {
        // Names are relative to the app package, e.g. "activity.AnalogWF3AnalogWatchFaceSettings"
        // resolves into its activity subpackage.
        Class<?> type = Class.forName("com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface." + screen);
        AdsActivity activity = Robolectric.setupActivity((Class<AdsActivity>) type);
        // Layout is dispatched by hand, three times, so any layout listener the screen put on the
        // container runs before the checks.
        for (int i = 0; i < 3; i++) {
            activity.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        }
        return activity;
    }

    private static int menuSize(AdsActivity activity) {
        // RoboMenu gives a working Menu without a toolbar; its size counts the items the screen
        // added.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.size();
    }

    @Test
    public void eachScreenStartsTheAdsAndLoadsOneBanner() throws Exception {
        consent.adsAllowed = true;
        for (String screen : List.of("InstallationGuides", "WatchGuides", "activity.AnalogWF3AnalogWatchFaceDeviceList", "activity.AnalogWF3AnalogWatchFaceFAQs",
                "activity.AnalogWF3AnalogWatchFaceFirstTimeGuide", "activity.AnalogWF3AnalogWatchFaceFrameGuide", "activity.AnalogWF3AnalogWatchFaceSettings",
                "activity.AnalogWF3WatchFaceDeviceFirstTime")) {
            // Cleared for each screen, so the flag proves that this screen started the SDK.
            MobileAds.initialized = false;
            AdsActivity activity = start(screen);
            assertTrue(screen, MobileAds.initialized);
            // The Settings screen registers a different id list from all the others.
            List<String> ids = screen.endsWith("Settings") ? List.of("EMULATOR", "C5B52C57AE2937A0747840B685102DCC") : List.of("7C6535A37BB35087E9F0CFC1F4215282");
            assertEquals(ids, MobileAds.getRequestConfiguration().testDeviceIds);
            assertEquals(1, activity.adContainer.getChildCount());
            // loadRequests counts loadAd calls, so each screen must request its banner exactly
            // once.
            assertEquals(1, ((AdView) activity.adContainer.getChildAt(0)).loadRequests);
        }
    }

    @Test
    public void refusalErrorAndPrivacyMenu() throws Exception {
        // Default consent refuses ads: no SDK start, no banner and no menu item.
        AdsActivity refused = start("InstallationGuides");
        assertFalse(MobileAds.initialized);
        assertEquals(0, refused.adContainer.getChildCount());
        assertEquals(0, menuSize(refused));

        consent.adsAllowed = true;
        consent.privacyOptionsRequired = true;
        consent.error = new FormError(3, "form unavailable");
        AdsActivity failed = start("WatchGuides");
        // The consent error is logged under tag "====" as "code: message".
        assertTrue(ShadowLog.getLogsForTag("====").stream().anyMatch(log -> log.msg.equals("3: form unavailable")));
        assertEquals(1, failed.adContainer.getChildCount());
        // The banner is still added because ads are allowed, and the required privacy options add
        // one menu item despite the error.
        assertEquals(1, menuSize(failed));
    }
}
