package playlist;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/** The rate dialog's "no": closes the dialog, then runs what was to follow it. */
public final class RateConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Function0 callback;

    public RateConfirmClickListener(AlertDialog dialog, Function0 callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        callback.invoke();
    }
}
