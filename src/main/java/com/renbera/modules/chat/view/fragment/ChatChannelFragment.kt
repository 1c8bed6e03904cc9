/*
 * Shows one padded TextView holding the current feature's title, read from the app setup manager.
 * The view is built in code rather than from a layout. The fragment uses the plain BaseViewModel
 * and observes nothing.
 */
package com.renbera.modules.chat.view.fragment

import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.renbera.general.base.BaseFeatureFragment
import com.renbera.general.base.BaseViewModel
import com.renbera.helpers.sharedpreferences.SharedPrefsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The chat feature's screen: the channel named by the feature.
 */
@AndroidEntryPoint
class ChatChannelFragment : BaseFeatureFragment<BaseViewModel, ViewBinding>() {

    @Inject
    lateinit var sharedPrefsHelper: SharedPrefsHelper

    override fun getBindings(): ViewBinding {
        val title = TextView(requireContext()).apply { setPadding(48, 48, 48, 48) }
        // ViewBinding has a single method, so this lambda serves as the binding and returns the
        // TextView as its root.
        return ViewBinding { title }
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun getViewModelScope(): ViewModelStoreOwner = this

    /**
     * If there is no current feature, the text is left empty.
     */
    override fun onInitializeFragment() {
        (binding.root as TextView).text = getAppSetupManager().getCurrentFeature()?.title
    }

    override fun initObservers() {}
}
