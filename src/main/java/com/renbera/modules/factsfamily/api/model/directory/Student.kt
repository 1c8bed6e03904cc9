/*
 * Student is a FamilyMember directory record that also serializes itself to an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel walk the same field sequence. The nullable ids, the
 * nested Address and the family list are each preceded by a 0/1 presence flag, and the list is
 * followed by a count. createFromParcel reads the first ten fields into locals and the rest inline
 * as constructor arguments. This works because Kotlin evaluates those arguments left to right.
 */
package com.renbera.modules.factsfamily.api.model.directory

import android.os.Parcel
import android.os.Parcelable

/**
 * familyId is the only mutable property. familyDetails holds FamilyMember values, which may
 * themselves be Students.
 */
data class Student(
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
    override val familyName: String?,
    val gradeLevel: String? = null,
    val classes: List<String>? = null
) : FamilyMember(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // Nullable values: presence flag followed by the value
        val personId = this.personId
        if (personId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(personId)
        }
        parcel.writeString(personName)
        parcel.writeString(preferredName)
        parcel.writeString(photoUrl)
        parcel.writeString(email)
        // The address is written through its own writeToParcel without a class name, so the reader
        // must call Address.CREATOR directly rather than readParcelable.
        val address = this.address
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        val familyDetails = this.familyDetails
        // Null writes only 0, while an empty list writes 1 then size 0, so null and empty stay
        // distinct. Two members write 1, 2, then two parcelables.
        if (familyDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(familyDetails.size)
            for (member in familyDetails) {
                // writeParcelable records each element's class name, so every member is rebuilt as
                // its own concrete subtype.
                parcel.writeParcelable(member, flags)
            }
        }
        parcel.writeString(relationship)
        parcel.writeString(homePhone)
        parcel.writeString(mobilePhone)
        val familyId = this.familyId
        if (familyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(familyId)
        }
        parcel.writeString(familyName)
        parcel.writeString(gradeLevel)
        // writeStringList handles a null list itself. It pairs with createStringArrayList as the
        // final read.
        parcel.writeStringList(classes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Student> {
        /**
         * The cast from ArrayList<FamilyMember?> to List<FamilyMember> below is unchecked, and
         * this annotation silences that warning.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Student {
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val personId = if (parcel.readInt() == 0) null else parcel.readLong()
            val personName = parcel.readString()
            val preferredName = parcel.readString()
            val photoUrl = parcel.readString()
            val email = parcel.readString()
            // This mirrors the address flag written above. Address.CREATOR consumes exactly what
            // Address.writeToParcel produced.
            val address = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
            val name = parcel.readString()
            val familyDetails: ArrayList<FamilyMember?>?
            if (parcel.readInt() == 0) {
                familyDetails = null
            } else {
                // The count is read only after a nonzero flag, matching the writer, which omits
                // the size for a null list.
                val size = parcel.readInt()
                familyDetails = ArrayList(size)
                repeat(size) {
                    // Student's class loader resolves the class names stored by writeParcelable.
                    // readParcelable's nullable result is why the list elements are typed
                    // nullable.
                    familyDetails.add(parcel.readParcelable(Student::class.java.classLoader))
                }
            }
            // Reads from relationship onward happen here in argument order: relationship,
            // homePhone, mobilePhone, the familyId flag and value, familyName, gradeLevel, then
            // classes.
            return Student(
                firstName,
                lastName,
                personId,
                personName,
                preferredName,
                photoUrl,
                email,
                address,
                name,
                familyDetails as List<FamilyMember>?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Student?> {
            return arrayOfNulls(size)
        }
    }
}
