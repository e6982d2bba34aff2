package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ViewState;

/**
 * ViewState's CREATOR: a parcel of the bare state holds only a null super state, and reads back as
 * the empty state; anything else in its place is a mistake.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<ViewState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewState createFromParcel(Parcel parcel, ClassLoader loader) {
        if (parcel.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewState.defaultState;
    }

    @Override
    public ViewState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public ViewState[] newArray(int size) {
        return new ViewState[size];
    }
}
