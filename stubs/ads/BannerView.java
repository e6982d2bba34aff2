package ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' AdView (see BaseBannerView). */
public final class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
