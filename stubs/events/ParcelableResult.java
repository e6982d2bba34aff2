package events;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' internal sign-in result: a status code and the intent that resolves it, if any. */
public final class ParcelableResult implements Parcelable {
    public static final Creator<ParcelableResult> CREATOR = new Creator<ParcelableResult>() {
        @Override
        public ParcelableResult createFromParcel(Parcel parcel) {
            return new ParcelableResult(parcel.readInt(), parcel.readTypedObject(Intent.CREATOR));
        }

        @Override
        public ParcelableResult[] newArray(int size) {
            return new ParcelableResult[size];
        }
    };

    public final int statusCode;
    public final Intent resolution;

    public ParcelableResult(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeTypedObject(resolution, flags);
    }
}
