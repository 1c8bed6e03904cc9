/*
 * Holds one immutable snapshot of the profile screen's data and dialog flags, with profile and
 * integration defaults read from ProfileManager whenever an instance is built.
 */
package com.renbera.modules.profile.viewmodel

import com.renbera.modules.profile.api.ProfileManager
import com.renbera.modules.profile.api.model.EndUserKt

/**
 * ProfileManager defaults run only when those constructor arguments are omitted; copy() keeps
 * current values, so copies never refresh them. Both accent colors must be passed.
 */
data class ProfileScreenState(
    val profile: EndUserKt? = ProfileManager.getEndUser().value,
    val currentProfilePicture: Any? = null,
    val isEditing: Boolean = false,
    val enabledRequiredFields: List<ProfileJPCViewModel.ProfileField> = emptyList(),
    val webFormUrl: String? = null,
    val errorMessage: String? = null,
    val loading: Boolean? = null,
    val birthdayValue: String? = null,
    val showDeleteDialog: Boolean = false,
    val showInfoDialog: Boolean = false,
    val showVerifyDialog: Boolean = false,
    val showDatePicker: Boolean = false,
    val showPhotoOptionsDialog: Boolean = false,
    val sisProfileErrorStatus: String? = null,
    val sisProfileIntegration: Boolean =
        ProfileManager.isSisProfileIntegration(),
    val darkAccentColor: String?,
    val lightAccentColor: String?
)
