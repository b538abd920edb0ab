/*
 * Parcelable video record carried between the list, the player and the floating service through
 * intents and fragment arguments. writeToParcel and the Parcel constructor must keep the same
 * field order, because the strings are read back by position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of the device. Every field is text, so the info dialog can show it as it is; url is
 * what the player hands to setVideoURI.
 */
public class VideoItem implements Parcelable {
    public String path, title, extension, size, url, resolution;

    public VideoItem() {
    }

    public VideoItem(Parcel in) {
        path = in.readString();
        title = in.readString();
        extension = in.readString();
        size = in.readString();
        url = in.readString();
        resolution = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparcelling, for example in
     * getParcelableExtra.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no special content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(title);
        dest.writeString(extension);
        dest.writeString(size);
        dest.writeString(url);
        dest.writeString(resolution);
    }
}
