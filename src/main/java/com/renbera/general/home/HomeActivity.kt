package com.renbera.general.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.renbera.general.App
import com.renbera.general.R
import com.renbera.general.appsetup.models.AppFeature
import com.renbera.general.databinding.HomeLayoutTileBinding
import com.renbera.general.log.LogUtils
import com.renbera.helpers.GlideApp

/**
 * The home screen's frame: a header above the nav host, which starts at HomeFragment and holds
 * the screens of the features.
 */
class HomeActivity : AppCompatActivity() {

    enum class NavigationUpdateUIType {
        /** The header banner and the navigation buttons. */
        ALL,
        /** The navigation buttons only. */
        NAVIGATION_MENU
    }

    lateinit var binding: HomeLayoutTileBinding

    private val appSetupManager by lazy { (application as App).component.appSetupManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.home_layout_tile)
        binding.lifecycleOwner = this
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.navigationButton.setOnClickListener { binding.navigationDrawer.openDrawer(GravityCompat.START) }
    }

    /**
     * Inside a feature the header shows its title and a back button; on home, the banner and the
     * navigation button.
     */
    fun updateNavigationUI(type: NavigationUpdateUIType) {
        val feature = appSetupManager.getCurrentFeature()
        binding.backButton.isVisible = feature != null
        binding.navButtonContainer.isVisible = feature == null
        binding.headerImage.isVisible = feature == null
        binding.featureTitle.isVisible = feature != null
        binding.featureTitle.text = feature?.title
        if (type == NavigationUpdateUIType.ALL) {
            GlideApp.with(this)
                .load(appSetupManager.getCurrentAppSetup()?.configuration?.headerBannerImage?.url)
                .into(binding.headerImage)
        }
    }

    fun updateHeaderVisibility(visible: Boolean) {
        binding.headerContainer.isVisible = visible
    }

    fun logFeatureVisited(feature: AppFeature) {
        LogUtils.log("Feature visited: ${feature.title}", mapOf("module_id" to feature.moduleId, "type" to feature.type))
    }
}
