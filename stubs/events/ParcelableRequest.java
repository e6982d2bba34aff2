package events;

import android.os.Parcel;
import android.os.Parcelable;

import results.ResultParcelable;

/** Stand-in for Play services' internal sign-in response: the connection result and the account name signed in. */
public final class ParcelableRequest implements Parcelable {
    public static final Creator<ParcelableRequest> CREATOR = new Creator<ParcelableRequest>() {
        @Override
        public ParcelableRequest createFromParcel(Parcel parcel) {
            return new ParcelableRequest(parcel.readTypedObject(ResultParcelable.CREATOR), parcel.readString());
        }

        @Override
        public ParcelableRequest[] newArray(int size) {
            return new ParcelableRequest[size];
        }
    };

    public final ResultParcelable connectionResult;
    public final String accountName;

    public ParcelableRequest(ResultParcelable connectionResult, String accountName) {
        this.connectionResult = connectionResult;
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedObject(connectionResult, flags);
        parcel.writeString(accountName);
    }
}
