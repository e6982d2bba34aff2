/*
 * Waits six seconds in the calling coroutine, then switches to the main dispatcher and runs a
 * MainBannerCoroutine for the activity, with null as its second argument.
 */
package app.ui.player

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedMainLauncher(private val activity: MainActivity) {

    suspend fun launch() {
        delay(6000)
        withContext(Dispatchers.Main) {
            MainBannerCoroutine(activity, null).invokeSuspend(Unit)
        }
    }
}
