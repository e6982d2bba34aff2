/*
 * Wraps a parent Parcelable state as superState and writes it to a parcel. The public constructor
 * turns the shared defaultState into null, while the parcel constructor turns a null read back
 * into defaultState, so each direction maps onto the other.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.StateCreator;

public abstract class ViewState implements Parcelable {
    public static final RewardsDialogFragment defaultState = new RewardsDialogFragment();
    public static final Parcelable.Creator<ViewState> CREATOR = new StateCreator(4);
    public final Parcelable superState;

    public ViewState() {
        this.superState = null;
    }

    public ViewState(Parcelable parcelable) {
        // Null is rejected, and passing defaultState stores null, which writeToParcel then writes
        // as a null parcelable.
        if (parcelable == null) throw new IllegalArgumentException("superState must not be null");
        this.superState = parcelable == defaultState ? null : parcelable;
    }

    public ViewState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        this.superState = readParcelable == null ? defaultState : readParcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }
}
