/*
 * Searches apps on the backend as the user types and lists their names in a Compose column. Each
 * change of searchTerm restarts the LaunchedEffect and cancels any search still running, so only
 * the newest term's reply lands in apps. Tapping a name stores its id and restarts LaunchActivity
 * in a fresh task.
 */
package com.renbera.modules.appsearch.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renbera.general.App
import com.renbera.general.R
import com.renbera.general.api.AppApi
import com.renbera.general.appsetup.LaunchActivity
import com.renbera.general.log.LogUtils

/**
 * Where the user of a container app picks the app to open. The choice is kept as the linked app
 * and launch starts again with it.
 */
class AppSearchActivity : AppCompatActivity() {

    /**
     * Lazy, so the application is read only on first use inside onCreate, after the activity is
     * attached.
     */
    private val component by lazy { (application as App).component }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Both states live in remember, so they survive recomposition but start over when the
            // activity is recreated.
            var searchTerm by remember { mutableStateOf("") }
            var apps by remember { mutableStateOf(emptyList<AppApi.AppSummary>()) }
            // Also runs at first composition, with the empty starting term.
            LaunchedEffect(searchTerm) {
                apps = try {
                    component.appApi.searchApps(searchTerm)
                } catch (e: Exception) {
                    // Failures are only logged; the user sees an empty list.
                    LogUtils.log("Error in searchApps(): ${e.message}")
                    emptyList()
                }
            }
            Column(Modifier.padding(16.dp)) {
                TextField(searchTerm, { searchTerm = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.app_search_hint)) })
                // A null name shows as a blank row that can still be tapped to link its app.
                apps.forEach { app ->
                    Text(app.name ?: "", Modifier.fillMaxWidth().clickable { linkApp(app) }.padding(vertical = 16.dp))
                }
            }
        }
    }

    private fun linkApp(app: AppApi.AppSummary) {
        component.sharedPrefsHelper.linkedAppId = app.id
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so launch starts from scratch
        // with the new linked app.
        startActivity(Intent(this, LaunchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
