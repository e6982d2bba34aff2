/*
 * After waiting splashDelay milliseconds, clears isDelaying, then, unless skipAutoNavigation is
 * set, starts FirstActivity and finishes the splash. isDelaying is cleared even when navigation is
 * skipped.
 */
package app.ui.player

import android.content.Intent
import android.util.Log
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.FirstActivity
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.SplashActivity
import kotlinx.coroutines.delay

class SplashDelayLauncher(private val splashActivity: SplashActivity) {

    suspend fun launch() {
        delay(splashActivity.splashDelay)
        splashActivity.isDelaying = false
        if (!splashActivity.skipAutoNavigation) {
            Log.e("Splash Loaded", "moveToFirst: ")
            splashActivity.startActivity(Intent(splashActivity, FirstActivity::class.java))
            splashActivity.finish()
        }
    }
}
