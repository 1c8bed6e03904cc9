/*
 * Renders the signed-in end user's name, email and phone in a Compose column, with the name tinted
 * by the app's dark accent color. It reads everything from ProfileJPCViewModel.screenState once,
 * when the fragment initialises, and it observes nothing afterwards. Hilt fills the three injected
 * fields, and AppComponentTest checks that they are the app component's own instances.
 */
package com.renbera.modules.profile.fragment

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.renbera.general.base.BaseFeatureFragment
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import com.renbera.modules.factsfamily.api.AuthStateManager
import com.renbera.modules.profile.viewmodel.ProfileJPCViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The profile feature's screen: the signed-in end user's name, email and phone.
 */
@AndroidEntryPoint
class ProfileJPCFragment : BaseFeatureFragment<ProfileJPCViewModel, ViewBinding>() {

    @Inject
    lateinit var sharedPrefsHelper: SharedPrefsHelper

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    @Inject
    lateinit var authStateManager: AuthStateManager

    override fun getBindings(): ViewBinding {
        val composeView = ComposeView(requireContext())
        return ViewBinding { composeView }
    }

    override fun getViewModelClass(): Class<ProfileJPCViewModel> = ProfileJPCViewModel::class.java

    override fun getViewModelScope(): ViewModelStoreOwner = this

    override fun onInitializeFragment() {
        val state = viewModel.screenState
        // A null color falls back to black; parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        val accent = state.darkAccentColor?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Black
        (binding.root as ComposeView).setContent {
            Column(Modifier.padding(16.dp)) {
                // listOfNotNull drops the missing parts. A first name "Jordan" with no last name
                // shows "Jordan" with no trailing space, and a missing profile shows an empty
                // line.
                Text(listOfNotNull(state.profile?.firstName, state.profile?.lastName).joinToString(" "), color = accent, fontSize = 22.sp)
                Text(state.profile?.email ?: "")
                Text(state.profile?.phoneNumber ?: "")
            }
        }
    }

    override fun initObservers() {}
}
