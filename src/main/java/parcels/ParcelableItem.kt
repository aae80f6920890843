package parcels

import android.os.Parcelable

/** An item passed in a Bundle as a Parcelable. */
interface ParcelableItem : Parcelable
