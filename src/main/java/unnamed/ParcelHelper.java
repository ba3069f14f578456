/*
 * Decodes a nullable typed Parcelable, taking the creator from the caller so that one helper
 * serves every payload class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    /**
     * Reads what Parcel.writeTypedObject wrote: an int, 0 for null, else the object itself.
     */
    public static Object createTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
