package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' BaseAdView. There is no ad server here: a load never fills and
 * reports NO_FILL to the listener on the main thread, unless a test's own call sets {@link #fill},
 * in which case the banner shows a plain grey box marked "Ad" and reports it loaded.
 */
public class BaseBannerView extends FrameLayout {
    /** Only a test sets this. */
    public static boolean fill = false;

    public String adUnitId;
    public BannerSize adSize;
    public AdEventListener adListener;

    public BaseBannerView(Context context) {
        super(context);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public final void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public final void loadAd(AdRequestData request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (!fill) {
                adListener.onAdFailedToLoad(new AdError(AdError.NO_FILL, "No fill."));
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.height * density)));
            adListener.onAdLoaded();
        });
    }
}
