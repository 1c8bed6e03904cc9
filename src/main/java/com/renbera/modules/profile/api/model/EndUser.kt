/*
 * Holds a user profile that Gson maps to and from JSON, with each property bound to a snake_case
 * key through @SerializedName. Every property has a default, so Kotlin also gives the class a
 * no-argument constructor, and any key missing from the JSON leaves its property null, or false
 * for isInternational.
 */
package com.renbera.modules.profile.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EndUserKt (
  @Expose
  @SerializedName("id")
    val endUserId: String? = null,

  @Expose
  @SerializedName("first_name")
    var firstName: String? = null,

  @Expose
  @SerializedName("last_name")
    var lastName: String? = null,

  @Expose
  @SerializedName("birthdate")
    var birthdate: String? = null,

  @Expose
  @SerializedName("phone")
    var phoneNumber: String? = null,

  @Expose
  @SerializedName("phone_verified")
    val phoneVerified: Int? = null,

  @Expose
  @SerializedName("email")
    var email: String? = null,

  @Expose
  @SerializedName("street_one")
    var streetAddress: String? = null,

  @Expose
  @SerializedName("postal_code")
    var postalCode: String? = null,

  @SerializedName("firebase_token")
    @Expose(serialize = false)
    var firebaseToken: String? = null,

  @SerializedName("pictures")
    var pictures: String? = null,


  @Expose
  @SerializedName("has_passcode")
    // Determines whether or not a passcode has been set to the current user account
    val hasPasscode: Boolean? = null,

  @SerializedName("has_directory_access")
    val hasDirectoryAccess: Boolean? = null,

  @SerializedName("is_directory_user")
    val isDirectoryUser: Boolean? = null,

  @Expose
  @SerializedName("headline")
    var bio: String? = null,

  var isInternational: Boolean = false,

  var firebaseUserId: String? = null,

  @Expose
  @SerializedName("sis_person_id")
  val sisPersonId: Int? = null,

  @Expose
  @SerializedName("street_two")
    val streetName2: String? = null,

  @Expose
  @SerializedName("city")
    val locality: String? = null,

  @Expose
  @SerializedName("state")
    val region: String? = null,

  @SerializedName("country")
    val country: String? = null
)
