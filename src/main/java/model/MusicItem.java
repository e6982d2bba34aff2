/*
 * Carries one song between screens as a Parcelable, writing and reading its fields in one fixed
 * order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stored song: a row of the music table. artist is the list's second line, the stored
 * duration; selected is the song page's own flag and is not stored.
 */
public final class MusicItem implements Parcelable {
    public static final Creator<MusicItem> CREATOR = new Creator<MusicItem>() {
        @Override
        public MusicItem createFromParcel(Parcel parcel) {
            // Reads must follow writeToParcel's order exactly: id, title, artist, path, favourite,
            // then selected. Booleans travel as ints, with 0 for false and any other value for
            // true.
            MusicItem item = new MusicItem(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() != 0);
            // selected is set after construction because the constructor does not take it.
            item.selected = parcel.readInt() != 0;
            return item;
        }

        @Override
        public MusicItem[] newArray(int size) {
            return new MusicItem[size];
        }
    };

    public final int id;
    public final String title;
    public final String artist;
    public final String path;
    /**
     * favorite and selected are the only mutable fields; FavoriteClickListener flips favorite in
     * place on the shared item.
     */
    public boolean favorite;
    public boolean selected;

    public MusicItem(int id, String title, String artist, String path, boolean favorite) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.path = path;
        this.favorite = favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(artist);
        parcel.writeString(path);
        parcel.writeInt(favorite ? 1 : 0);
        parcel.writeInt(selected ? 1 : 0);
    }
}
