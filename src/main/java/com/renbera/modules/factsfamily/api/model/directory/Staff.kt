/*
 * Staff describes a staff directory entry as a Person subtype that can travel through an Android
 * Parcel. writeToParcel writes each field in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two must always change together. Strings carry their own
 * null marker. The nullable personId is written as an int flag followed, only when present, by the
 * long.
 */
package com.renbera.modules.factsfamily.api.model.directory

import android.os.Parcel
import android.os.Parcelable

data class Staff(
    override val personName: String?,
    val title: String?,
    override val personId: Long?,
    override val lastName: String?,
    override val firstName: String?,
    override val preferredName: String?,
    override val photoUrl: String? = null,
    override val email: String? = null,
    val department: String? = null,
    val workPhone: String? = null,
    val workPhoneExtension: String? = null,
    override val name: String? = null
) : Person(), Parcelable {
    /**
     * Any field added, removed or reordered here must be mirrored in createFromParcel, or every
     * later read will land on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(personName)
        parcel.writeString(title)
        // Nullable long: presence flag followed by the value
        val personId = this.personId
        // A null id writes only 0 and no long, while 42 writes 1 and then 42, so the reader must
        // check the flag before reading a long.
        if (personId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(personId)
        }
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(preferredName)
        parcel.writeString(photoUrl)
        parcel.writeString(email)
        parcel.writeString(department)
        parcel.writeString(workPhone)
        parcel.writeString(workPhoneExtension)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable convention
     * requires.
     */
    companion object CREATOR: Parcelable.Creator<Staff> {
        override fun createFromParcel(parcel: Parcel): Staff {
            // Positional arguments follow the constructor order, which matches the write order
            // above, including the flag-guarded personId.
            return Staff(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Staff?> {
            return arrayOfNulls(size)
        }
    }
}
