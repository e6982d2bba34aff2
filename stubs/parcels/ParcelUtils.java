package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' internal parcel helper: reads a parcelable written after a presence
 * flag (0 means null).
 */
public final class ParcelUtils {
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}
