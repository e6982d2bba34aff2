package callbacks;

import android.widget.FrameLayout;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Told of each billing answer on the main screen: once the product is bought, the banner goes. */
public final class BillingCallback extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public BillingCallback(int kind, MainActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object bought) {
        if (Boolean.TRUE.equals(bought)) {
            ((FrameLayout) activity.binding.host).removeAllViews();
            activity.setPanelHidden(false);
        }
        return Unit.INSTANCE;
    }
}
