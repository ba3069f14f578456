/*
 * Parcelable with no state: writing adds no bytes, and reading always builds a fresh empty
 * instance, so a round trip never returns the instance that was written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// A result callback payload; no caller reads a field of it, so it carries none.
public final class GetRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads nothing, to match the empty writeToParcel, so any bytes that follow stay in
            // place for the caller to read.
            return new GetRequest();
        }

        @Override
        public Object[] newArray(int size) {
            return new GetRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
