/*
 * Base screen that, in onCreate, fills its window with a frame, watches that frame's layout and
 * starts ads consent gathering. The consent outcome goes through a LoadErrorForwarder to
 * CallbackDispatcher with the subclass's kind. The same forwarder is reused when the privacy
 * options form is opened from the menu. loadBanner puts one AdView in the frame and loads it.
 */
package com.digitalbutterfly.watchface.wearos.wear.analogbutterfly.Butterfly.freewatchface;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import app.dispatch.BannerLayoutListener;
import app.dispatch.CallbackDispatcher;
import app.dispatch.LoadErrorForwarder;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A screen that shows one banner once ads consent allows it. The kind picks the screen's branch of
 * CallbackDispatcher.onLoadError, which runs when consent has been gathered.
 */
public abstract class AdsActivity extends Activity {
    public final AtomicBoolean bannerRequested = new AtomicBoolean();
    public final int kind;
    public ConsentManager consentManager;
    public FrameLayout adContainer;
    private LoadErrorForwarder consentListener;

    protected AdsActivity(int kind) {
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adContainer = new FrameLayout(this);
        setContentView(adContainer);
        consentManager = new ConsentManager();
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, 0));
        // Kept in a field so the privacy form's result reaches the same dispatcher branch as the
        // first consent result.
        consentListener = new LoadErrorForwarder(new CallbackDispatcher(this, kind));
        // ConsentManager hands the result straight to the listener, so the dispatcher may run
        // here; the container and the manager must already be set.
        consentManager.gatherConsent(consentListener);
    }

    public void loadBanner() {
        AdView adView = new AdView(this);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (consentManager.isPrivacyOptionsRequired()) {
            menu.add("Privacy settings");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        consentManager.showPrivacyOptionsForm(consentListener);
        return true;
    }
}
