/*
 * Coroutine body for MainActivity that sets up and loads one banner ad. It creates the banner,
 * sizes its width to the window in density-independent pixels, and attaches a kind 0
 * AdListenerAdapter so that load and failure update the activity's host frame. It then starts a
 * load whose request carries a collapsible extra. The body never suspends: invoke creates a fresh
 * instance through create and runs invokeSuspend directly.
 */
package app.ui.player;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import ads.AdRequestData;
import ads.BannerSize;
import ads.BannerView;
import ads.BaseBannerView;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import requests.RequestBuilder;

import runtime.Checks;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MainBannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public MainBannerCoroutine(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope)p1;
        MainBannerCoroutine lambda = (MainBannerCoroutine)create(
                scope,
                (Continuation)p2
        );
        Unit constants = Unit.INSTANCE;
        lambda.invokeSuspend(constants);
        return constants;
    }

    @Override
    public final Continuation create(Object value, Continuation p1) {
        return new MainBannerCoroutine(this.activity, p1);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);

        int defaultIndex = MainActivity.savedPosition;
        MainActivity activity = this.activity;

        BaseBannerView adView = new BannerView(activity);
        adView.setAdUnitId(activity.getString(2131886117));

        // banner as wide as the screen, in dp
        Object adSizeObj = BannerSize.DEFAULT_SIZE;
        final DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int adWidth;
        // On API 30 and later, the width comes from the current window bounds, which can be
        // narrower than the display in multi-window mode. Earlier versions use the display's full
        // pixel width.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Checks.requireValue(windowMetrics, "getCurrentWindowMetrics(...)");
            adWidth = windowMetrics.getBounds().width();
        } else {
            adWidth = displayMetrics.widthPixels;
        }
        float density = displayMetrics.density;
        // Converts pixels to dp and truncates. Example: 1080 px at density 2.625 gives 411.43,
        // stored as 411.
        int adWidthPixels = (int)(adWidth / density);
        // The height comes from REFERENCE_SIZE, so only the width follows the screen.
        int height = BannerSize.REFERENCE_SIZE.height;
        adView.setAdSize(new BannerSize(adWidthPixels, height));


        // Kind 0 with the activity as target and this same view as source, so onAdLoaded adds
        // exactly this banner to the host.
        adView.setAdListener(new AdListenerAdapter(
                0,
                activity,
                adView));

        Bundle extras = new Bundle();
        // The request carries collapsible set to bottom as a network extra in the bundle.
        extras.putString("collapsible", "bottom");
        RequestBuilder builder = new RequestBuilder(19);
        builder.addExtras(extras);
        adView.loadAd(
                new AdRequestData(
                        builder));

        return Unit.INSTANCE;
    }

    
}
