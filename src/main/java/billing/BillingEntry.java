package billing;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Whether one product is bought, as the billing service last answered; observed by the screens. */
public final class BillingEntry extends MutableLiveData<Boolean> {
    public final String productId;
    /** Told of every answer (the main screen's BillingCallback). */
    public Function1 callback;

    public BillingEntry(String productId) {
        this.productId = productId;
    }

    /** Asks the billing service again; done runs once the answer is in. */
    public void refresh(Function0 done) {
        BillingService.query(productId, bought -> {
            setValue((Boolean) bought);
            done.invoke();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Takes the service's current answer at once, and gives it as text. */
    public String getStringValue() {
        setValue(BillingService.isPurchased(productId));
        return String.valueOf(getValue());
    }

    @Override
    public void setValue(Boolean bought) {
        super.setValue(bought);
        Function1 listener;
        synchronized (this) {
            listener = callback;
        }
        if (listener != null) {
            listener.invoke(bought);
        }
    }
}
