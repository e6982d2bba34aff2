package app.state;

/** The empty saved state: a ViewState with no super state, which ViewState.defaultState holds. */
public final class RewardsDialogFragment extends ViewState {
    RewardsDialogFragment() {
        super();
    }
}
