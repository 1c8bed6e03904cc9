package com.renbera.general.base

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.renbera.di.AppComponent
import com.renbera.general.App
import com.renbera.general.R
import com.renbera.general.appsetup.AppSetupManager
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.home.HomeActivity
import com.renbera.general.log.LogUtils
import javax.inject.Inject

/**
 * A screen of the app. Its binding is made once and kept while the fragment lives, so coming back
 * to it shows the same views: [onInitializeFragment] runs the first time the view is created,
 * [onContinueFragment] every time after that.
 */
abstract class BaseFeatureFragment<VM : BaseViewModel, B : ViewBinding> : Fragment() {

    /**
     * Set by BaseFeatureFragment_MembersInjector when the fragment is attached.
     */
    @Inject
    @JvmField
    var appSetupManager: AppSetupManager? = null

    lateinit var binding: B
    lateinit var viewModel: VM
    private var initialized = false

    abstract fun getBindings(): B
    abstract fun getViewModelClass(): Class<VM>
    abstract fun getViewModelScope(): ViewModelStoreOwner
    abstract fun onInitializeFragment()
    abstract fun initObservers()

    open fun onContinueFragment() {}
    open fun showLoadingUI(loadingStatus: Boolean) {}
    open fun showErrorUI(errorMsg: String) {}
    open fun getFragmentTitle(): String = ""

    fun getAppSetupManager(): AppSetupManager = checkNotNull(appSetupManager)

    fun getHomeActivity(): HomeActivity? = activity as? HomeActivity

    protected fun getComponent(): AppComponent = (requireContext().applicationContext as App).component

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    /**
     * Asks the app's component to fill this fragment's injected fields.
     */
    protected open fun inject() {
        getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!::binding.isInitialized) {
            viewModel = ViewModelProvider(getViewModelScope(), getComponent().viewModelFactory)[getViewModelClass()]
            binding = getBindings()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner) { showLoadingUI(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showErrorUI(it) }
        initObservers()
        if (initialized) {
            onContinueFragment()
        } else {
            initialized = true
            onInitializeFragment()
        }
    }

    fun navigateToAnotherFragment(directions: NavDirections, navOptions: NavOptions? = null) {
        findNavController().navigate(directions, navOptions)
    }

    /**
     * Opens the screen of the feature's type and makes it the current feature. A type the app has
     * no screen for is logged and stays on this screen.
     */
    fun navigateToAnotherFeature(feature: AppFeature) {
        val destination = FEATURE_DESTINATIONS[feature.type]
        if (destination == null) {
            LogUtils.log("No screen for feature type ${feature.type}")
            return
        }
        getAppSetupManager().updateCurrentFeature(feature)
        findNavController().navigate(destination)
    }

    /**
     * A dialog that runs [action] when its only button is pressed.
     */
    fun showDialog(title: String, message: String, action: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ -> action() }
            .show()
    }

    fun showDialogWithActionButtons(
        title: String,
        message: String,
        positiveButtonName: String,
        negativeButtonName: String,
        positiveBtnAction: () -> Unit,
        negativeBtnAction: () -> Unit
    ) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonName) { _, _ -> positiveBtnAction() }
            .setNegativeButton(negativeButtonName) { _, _ -> negativeBtnAction() }
            .show()
    }

    fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val FEATURE_DESTINATIONS = mapOf(
            "profile" to R.id.profileJPCFragment,
            "chat" to R.id.chatChannelFragment,
            "inbox" to R.id.notificationsFragment
        )
    }
}
