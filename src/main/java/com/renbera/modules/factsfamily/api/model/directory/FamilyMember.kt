package com.renbera.modules.factsfamily.api.model.directory

import android.os.Parcelable

/**
 * A student or parent, with the family they belong to.
 */
abstract class FamilyMember : Person(), Parcelable {
    abstract val address: Address?
    abstract val familyDetails: List<FamilyMember>?
    abstract val relationship: String?
    abstract val homePhone: String?
    abstract val mobilePhone: String?
    abstract var familyId: Long?
    abstract val familyName: String?
}
