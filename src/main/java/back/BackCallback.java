package back;

import androidx.activity.OnBackPressedCallback;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.CustomizeRingtoneActivity;

/** Back on the customize screen closes it. */
public final class BackCallback extends OnBackPressedCallback {
    public final CustomizeRingtoneActivity activity;
    public final int kind;

    public BackCallback(CustomizeRingtoneActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.closeHost();
    }
}
