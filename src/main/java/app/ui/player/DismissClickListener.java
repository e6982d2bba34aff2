package app.ui.player;

import android.view.View;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import functions.NoArgFunction;

import operations.FileOperation;

import popups.BottomDialog;

import runtime.BaseLambda;
import runtime.Checks;

/**
 * Handler for a bottom-dialog button. It runs the primary file action, closes the dialog, then
 * signals completion.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public final BaseLambda callback;

    public final BottomDialog dialog;

    public DismissClickListener(MainActivity activity, BottomDialog dialog, NoArgFunction completed) {
        this.activity = activity;
        this.dialog = dialog;
        // completed must be a BaseLambda. Any other NoArgFunction fails this cast.
        this.callback = (BaseLambda) completed;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = MainActivity.savedPosition;

        MainActivity activity = this.activity;
        Checks.requireParameter(activity, "this$0");
        BottomDialog dialog = this.dialog;
        BaseLambda callback = this.callback;

        FileOperation operation = activity.operation;
        if (operation == null) {
            Checks.throwUninitialized("operation");
            throw null;
        }

        // The completion callback runs last, after both the action and the dismiss.
        operation.performPrimaryAction();
        dialog.dismiss();

        ((NoArgFunction) callback).invoke();
    }
}
