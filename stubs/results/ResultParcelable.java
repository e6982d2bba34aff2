package results;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' ConnectionResult as the sign-in callbacks carry it: a status code and message. */
public final class ResultParcelable implements Parcelable {
    public static final Creator<ResultParcelable> CREATOR = new Creator<ResultParcelable>() {
        @Override
        public ResultParcelable createFromParcel(Parcel parcel) {
            return new ResultParcelable(parcel.readInt(), parcel.readString());
        }

        @Override
        public ResultParcelable[] newArray(int size) {
            return new ResultParcelable[size];
        }
    };

    public final int statusCode;
    public final String message;

    public ResultParcelable(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the status code and message; Play services' ConnectionResult also parcels a
     * resolution PendingIntent.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeString(message);
    }
}
