/*
 * Snapshot state that can be written to a Parcel: first the readable value, then an int code for
 * its mutation policy.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.d3_2

class ParcelableMutableState constructor(o: Any?, policy: SnapshotMutationPolicy) :
    SnapshotState(o, policy), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i1: Int) {
        parcel.writeValue(readValue())
        // Only the three built-in policies have codes (0, 1, 2); any other policy makes writing
        // throw, so that state cannot be parcelled.
        val policyType =
            when (policy) {
                NeverEqualPolicy -> 0
                StructuralEqualityPolicy -> 1
                ReferentialEqualityPolicy -> 2
                else -> throw IllegalStateException(
                    "Only known types of MutableState's SnapshotMutationPolicy are supported"
                )
            }
        parcel.writeInt(policyType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableState> = d3_2(1)
    }
}
