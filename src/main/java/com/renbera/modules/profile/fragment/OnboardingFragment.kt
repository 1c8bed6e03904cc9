/*
 * Shows a three-field Compose form for a new end user and passes the typed values to
 * OnboardingViewModel.saveEndUser when the button is pressed. The fragment then watches the view
 * model's saved flag and pops itself off the back stack once it turns true, which returns to the
 * screen below it. Errors passed to showErrorUI appear as a toast, and tearing down the view turns
 * the home header back on.
 */
package com.renbera.modules.profile.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.renbera.general.R
import com.renbera.general.base.BaseFeatureFragment
import com.renbera.modules.profile.viewmodel.OnboardingViewModel

/**
 * The form a new end user fills in once; saving it goes back to home.
 */
class OnboardingFragment : BaseFeatureFragment<OnboardingViewModel, ViewBinding>() {

    /**
     * The binding only wraps a bare ComposeView, so getRoot returns that view and the Compose
     * content set in onInitializeFragment is the whole layout.
     */
    override fun getBindings(): ViewBinding {
        val composeView = ComposeView(requireContext())
        return ViewBinding { composeView }
    }

    override fun getViewModelClass(): Class<OnboardingViewModel> = OnboardingViewModel::class.java

    override fun getViewModelScope(): ViewModelStoreOwner = this

    override fun onInitializeFragment() {
        (binding.root as ComposeView).setContent {
            // rememberSaveable keeps each typed value when the view is recreated, for example on
            // rotation; each field starts empty.
            var firstName by rememberSaveable { mutableStateOf("") }
            var lastName by rememberSaveable { mutableStateOf("") }
            var email by rememberSaveable { mutableStateOf("") }
            Column(Modifier.padding(16.dp)) {
                TextField(firstName, { firstName = it }, label = { Text("First name") })
                TextField(lastName, { lastName = it }, label = { Text("Last name") })
                TextField(email, { email = it }, label = { Text("Email") })
                // The click reads the fields as they are at that moment, so an untouched field is
                // sent as an empty string.
                Button({ viewModel.saveEndUser(firstName, lastName, email) }) {
                    Text(stringResource(R.string.onboarding_save))
                }
            }
        }
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; a false
        // value leaves the form in place.
        viewModel.saved.observe(viewLifecycleOwner) { if (it) findNavController().popBackStack() }
    }

    override fun showErrorUI(errorMsg: String) {
        showToastMessage(errorMsg)
    }

    /**
     * HomeFragmentTest expects the header to be hidden while onboarding shows; this call turns it
     * back on as the form goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getHomeActivity()?.updateHeaderVisibility(true)
    }
}
