package com.renbera.general.appsetup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher: shows LaunchFragment, which opens home or app search when launch is done.
 */
class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, LaunchFragment()).commit()
        }
    }
}
