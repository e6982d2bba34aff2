package events;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' internal record of the scopes a sign-in granted. */
public final class ParcelableEvent implements Parcelable {
    public static final Creator<ParcelableEvent> CREATOR = new Creator<ParcelableEvent>() {
        @Override
        public ParcelableEvent createFromParcel(Parcel parcel) {
            return new ParcelableEvent(parcel.createStringArrayList());
        }

        @Override
        public ParcelableEvent[] newArray(int size) {
            return new ParcelableEvent[size];
        }
    };

    public final List<String> grantedScopes;

    public ParcelableEvent(List<String> grantedScopes) {
        this.grantedScopes = new ArrayList<>(grantedScopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(grantedScopes);
    }
}
