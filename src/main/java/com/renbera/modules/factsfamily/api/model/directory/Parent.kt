/*
 * A parent in the Facts directory, written to and read from a Parcel one field at a time. Nullable
 * numbers go through writeValue and readValue. The address travels as a nested Parcelable and the
 * family list as a generic value, all read back with Parent's class loader.
 */
package com.renbera.modules.factsfamily.api.model.directory

import android.os.Parcel
import android.os.Parcelable

data class Parent(
    override val firstName: String?,
    override val lastName: String?,
    override val personId: Long?,
    override val personName: String?,
    override val preferredName: String?,
    override val photoUrl: String? = null,
    override val email: String? = null,
    override val address: Address? = null,
    override val name: String? = null,
    override val familyDetails: List<FamilyMember>? = null,
    override val relationship: String? = null,
    override val homePhone: String? = null,
    override val mobilePhone: String? = null,
    override var familyId: Long?,
    override val familyName: String?
) : FamilyMember(), Parcelable {
    /**
     * createFromParcel reads these by position, in this order, as Student does.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // writeValue keeps a null id apart from any number, which writeLong could not do.
        parcel.writeValue(personId)
        parcel.writeString(personName)
        parcel.writeString(preferredName)
        parcel.writeString(photoUrl)
        parcel.writeString(email)
        // Written together with its class name, so readParcelable needs a loader that can find
        // Address.
        parcel.writeParcelable(address, flags)
        parcel.writeString(name)
        // Written as a generic List, with each element written again as a Parcelable, so every
        // family member must be Parcelable.
        parcel.writeValue(familyDetails)
        parcel.writeString(relationship)
        parcel.writeString(homePhone)
        parcel.writeString(mobilePhone)
        parcel.writeValue(familyId)
        parcel.writeString(familyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Parent> {
        /**
         * The casts are unchecked because readValue returns Any?. The readParcelable and readValue
         * overloads used here are deprecated on newer platforms.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun createFromParcel(parcel: Parcel): Parent {
            // Used for every nested read, so the classes of Address and of the family members are
            // loaded through the app's loader.
            val loader = Parent::class.java.classLoader
            return Parent(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Long?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(loader),
                parcel.readString(),
                parcel.readValue(loader) as List<FamilyMember>?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Long?,
                parcel.readString()
            )
        }

        /**
         * Used when arrays of parents are unparcelled; every slot starts null.
         */
        override fun newArray(size: Int): Array<Parent?> {
            return arrayOfNulls(size)
        }
    }
}
