/*
 * Routes ad lifecycle events to one of three behaviours, picked once by kind when the object is
 * built. The target and source fields are untyped, and each branch casts them to the type it
 * expects. With kind 0, a load places the source banner in the MainActivity host frame and calls
 * setPanelHidden(true), and a failure empties the frame and calls setPanelHidden(false). With kind
 * 1, every event checks for the main thread and then goes to the object in the nr source's o
 * field; clicks and impressions are first gated on its p and q fields. Any other kind acts only on
 * load failure, passing y3's string and the target string to the mm source.
 */
package app.ui.player;

import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.d9;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.nr;
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import ads.AdError;
import ads.AdEventListener;
import ads.BannerView;
import guards.ThreadGuard;
import logging.AdLog;
import mediation.BannerListener;
import runtime.Checks;
import state.ViewBinding;

/**
 * Ad listener whose behaviour is picked by {@code kind}: 0 shows the banner in the main screen,
 * 1 forwards the events to a mediation listener, any other value reports load failures to {@code mm}.
 */
public final class AdListenerAdapter extends AdEventListener {
    /**
     * Chosen at construction and never changed. In any callback whose switch has no case for this
     * value, the callback does nothing.
     */
    public final int kind;

    /**
     * Kind 0 casts this to MainActivity, and kinds other than 0 and 1 cast it to String. Kind 1
     * never reads it.
     */
    public final Object target;

    /**
     * Kind 0 treats this as the BannerView to show, kind 1 casts it through BannerListener to nr,
     * and any other kind casts it to mm.
     */
    public final Object source;

    public AdListenerAdapter(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Fixes kind at 2, which no switch names. Such an adapter therefore falls into every default
     * case: it reports load failures and ignores all other events.
     */
    public AdListenerAdapter(mm source, String direction) {
        this.kind = 2;
        this.target = direction;
        this.source = source;
    }

    private final void noOp() {}

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        switch (kind) {
            case 0:
                // If a kind 0 adapter was built with anything other than a MainActivity, this cast
                // throws ClassCastException.
                MainActivity activity = (MainActivity) this.target;
                ViewBinding binding = activity.binding;
                // If binding has not been set yet, the method ends in an exception before any view
                // is touched.
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }

                ((FrameLayout) binding.host).removeAllViews();
                // Runs after the host frame is emptied and reverses the setPanelHidden(true) that
                // onAdLoaded applies.
                activity.setPanelHidden(false);

                // The failure is only printed to standard output; kind 0 reports it nowhere else.
                System.out.println("================================================ddd============== "
                        + (String) adError.message);
                break;

            case 1:
                ((nr) (BannerListener) this.source).h(adError);
                break;

            default:
                // The string y3 builds from the error is passed to z3 together with the direction
                // string given to the two-argument constructor.
                String error = mm.y3(adError);
                mm reporter = (mm) this.source;
                String str = (String) this.target;
                reporter.z3(error, str);
                break;
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 1:
                // The getClass call throws NullPointerException right away if source is null,
                // before any other step runs.
                nr mediationListener = (nr) (BannerListener) this.source;
                mediationListener.getClass();

                // Every kind 1 callback runs this main-thread check before it touches the
                // mediation objects.
                ThreadGuard.requireMainThread("#008 Must be called on the main UI thread.");
                com.google.ads.mediation.a_2 mediationAdapter = (com.google.ads.mediation.a_2) mediationListener.p;

                // When q is set, the click is always forwarded. When q is null, p must be non-null
                // and its n flag true; otherwise the method only logs and returns. Example: q
                // null, p present, n false gives the debug line and no call to c.
                if ((d9) mediationListener.q == null) {
                    if (mediationAdapter == null) {
                        AdLog.warn("#007 Could not call remote method.", null);
                        return;
                    }
                    else if (!mediationAdapter.n) {
                        AdLog.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                        return;
                    }
                }

                AdLog.debug("Adapter called onAdClicked.");
                // The call to c on the o field is wrapped, so a RemoteException is logged instead
                // of being thrown back into the ad view.
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((bb) mediationListener.o).c();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 1:
                // Unlike click and impression, closing has no p/q gate: once the thread check
                // passes, b on o is always called.
                nr mediationListener = (nr) (BannerListener) this.source;
                mediationListener.getClass();
                ThreadGuard.requireMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdClosed.");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((bb) mediationListener.o).b();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onAdOpened() {
        switch (kind) {
            case 1:
                // Takes the same ungated path as onAdClosed and ends in a call to r on o.
                nr mediationListener = (nr) (BannerListener) this.source;
                mediationListener.getClass();

                ThreadGuard.requireMainThread("#008 Must be called on the main UI thread.");
                AdLog.debug("Adapter called onAdOpened.");

                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((bb) mediationListener.o).r();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 1:
                nr mediationListener = (nr) (BannerListener) this.source;
                mediationListener.getClass();

                ThreadGuard.requireMainThread("#008 Must be called on the main UI thread.");

                com.google.ads.mediation.a_2 mediationAdapter = (com.google.ads.mediation.a_2) mediationListener.p;

                // Uses the same gate as onAdClicked but checks p's m flag. With q null and m
                // false, the impression is not passed on.
                if ((d9) mediationListener.q == null) {
                    if (mediationAdapter == null) {
                        AdLog.warn("#007 Could not call remote method.", null);
                        return;
                    } else if (!mediationAdapter.m) {
                        AdLog.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                        return;
                    }
                }

                AdLog.debug("Adapter called onAdImpression.");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((bb) mediationListener.o).n();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                int position = MainActivity.savedPosition;
                MainActivity activity = (MainActivity) this.target;

                // setPanelHidden(true) runs first, then the host is emptied and the source banner
                // added. The frame therefore holds only this one ad view.
                activity.setPanelHidden(true);

                ViewBinding binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((FrameLayout) binding.host).removeAllViews();

                binding = activity.binding;
                if (binding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                ((FrameLayout) binding.host).addView(
                        (BannerView) this.source
                );

                // The successful load is only traced to standard output.
                String string = "================================================ddd============== loaded";
                System.out.println(string);
                break;

            default:
                break;
        }
    }

}
