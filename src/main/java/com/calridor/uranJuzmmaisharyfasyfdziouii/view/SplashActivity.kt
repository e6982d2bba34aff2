/*
 * The launcher screen leaves its timing to SplashDelayLauncher, started in lifecycleScope so that
 * the coroutine is cancelled if the activity is destroyed first.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.player.SplashDelayLauncher
import kotlinx.coroutines.launch

/** The launcher: after splashDelay ms SplashDelayLauncher opens the first screen. */
class SplashActivity : AppCompatActivity() {
    var splashDelay = 2000L
    var isDelaying = true
    var skipAutoNavigation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { SplashDelayLauncher(this@SplashActivity).launch() }
    }
}
