/*
 * Bottom sheet fragment that inflates its content from a layout resource and attaches a
 * ClickAction of kind 3, bound to this fragment, to the delete card.
 */
package app.ui.player;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.calridor.uranJuzmmaisharyfasyfdziouii.R;

import actions.ClickAction;
import runtime.Checks;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class OptionsDialogFragment extends BottomSheetDialogFragment {

    public MusicDetailFragment adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        Checks.requireParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the dialog
        // framework adds the returned view itself.
        return inflater.inflate(2131558435, container, false);
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // btnDelete must be a MaterialCardView in the inflated layout, or the cast fails.
        Checks.requireParameter(view, "view");

        ((MaterialCardView) view.findViewById(R.id.btnDelete)).setOnClickListener(new ClickAction(3, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Checks.requireParameter(dialog, "dialog");
        // Only checks the argument before running the default dismissal.
        super.onDismiss(dialog);
    }

}
