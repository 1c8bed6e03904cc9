package com.renbera.general

import android.app.Application
import com.renbera.di.AppComponent

class App : Application() {

    /**
     * The dependency graph of the app. Its singletons are made on first use, so settings written
     * before then (such as the server URL) are the ones they read.
     */
    val component: AppComponent by lazy { AppComponent(this) }
}
