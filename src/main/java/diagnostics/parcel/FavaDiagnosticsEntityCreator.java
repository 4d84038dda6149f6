/*
 * Rebuilds a FavaDiagnosticsEntity from a parcel. It reads tagged fields until the parcel position
 * reaches the value held in end, then builds the entity from fields 1, 2 and 3 in that order.
 */
package diagnostics.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        // Fields missing from the parcel leave these at null and zero.
        String text = null;
        int first = 0;
        int second = 0;
        // Field ids 1 to 3 map to the entity's constructor arguments; any other field is skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits as the field id, so a header of 0x00040003 gives id
            // 3.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.t(header, parcel);
            } else if (fieldId == 2) {
                text = SafeParcelReader.f(header, parcel);
            } else if (fieldId != 3) {
                SafeParcelReader.y(header, parcel);
            } else {
                second = SafeParcelReader.t(header, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new FavaDiagnosticsEntity(first, text, second);
    }
}
