/*
 * Checks that directory model objects survive Parcel serialization: each value is written, the
 * parcel is rewound and the value is read back through its CREATOR, and the copy must equal the
 * original. The cases are a student whose family list mixes a Student and a Parent, with a nested
 * Address and class list, and staff with every field set and with every field null.
 */
package com.renbera.modules.factsfamily.api.model.directory

import android.os.Parcel
import android.os.Parcelable
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ParcelTest {
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Writing leaves the position at the end, so without this rewind createFromParcel
            // would read nothing; finally recycles the parcel even if reading throws.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun studentsWithTheirFamilyAndStaffComeBackEqualFromAParcel() {
        val sibling = Student("Ben", "Lee", 102, "Ben Lee", null, familyId = null, familyName = "Lee", classes = null)
        val parent = Parent(
            "Jordan", "Lee", 501, "Jordan Lee", "Jordan", relationship = "Mother", mobilePhone = "555-0100",
            familyId = 9, familyName = "Lee"
        )
        val student = Student(
            "Ava", "Lee", 101, "Ava Lee", "Ava",
            address = Address("12 Oak St", "Springfield", "IL", "62701"),
            familyDetails = listOf(sibling, parent),
            familyId = 9, familyName = "Lee", gradeLevel = "3", classes = listOf("MTH-A", "ART-B")
        )
        assertEquals(student, roundTrip(student, Student.CREATOR))

        val staff = Staff("Maria Rivera", "Teacher", 801, "Rivera", "Maria", "Ms. Rivera", department = "Math", workPhoneExtension = "12")
        assertEquals(staff, roundTrip(staff, Staff.CREATOR))
        assertEquals(Staff(null, null, null, null, null, null), roundTrip(Staff(null, null, null, null, null, null), Staff.CREATOR))
    }
}
