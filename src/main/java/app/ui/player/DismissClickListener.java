/*
 * Handles a dialog button in MainActivity. In order, it runs the activity's FileOperation primary
 * action, dismisses the dialog, then invokes the given callback.
 */
package app.ui.player;

import android.view.View;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import kotlin.jvm.functions.Function0;

import operations.FileOperation;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Lambda;
import runtime.Checks;

public final class DismissClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final Lambda callback;

    public final AlertDialog dialog;

    public DismissClickListener(MainActivity activity, AlertDialog dialog, Function0 completed) {
        this.activity = activity;
        this.dialog = dialog;
        // completed must be a kotlin Lambda. Any other Function0 fails this cast.
        this.callback = (Lambda) completed;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = MainActivity.savedPosition;

        MainActivity activity = this.activity;
        Checks.requireParameter(activity, "this$0");
        AlertDialog dialog = this.dialog;
        Lambda callback = this.callback;

        FileOperation operation = activity.operation;
        // If operation is still null, the click ends in an exception before the dialog is
        // dismissed or the callback runs.
        if (operation == null) {
            Checks.throwUninitialized("operation");
            throw null;
        }

        operation.performPrimaryAction();
        // Dismissal comes after the action, so an action that throws leaves the dialog open and
        // the callback never runs.
        dialog.dismiss();

        ((Function0) callback).invoke();
    }
}
