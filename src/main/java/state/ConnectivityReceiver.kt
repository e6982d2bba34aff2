/*
 * On each connectivity broadcast that finds an active, connected network, this starts
 * DelayedMainLauncher in the main screen's lifecycle scope, so the launch is cancelled if the
 * screen is destroyed first.
 */
package state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.lifecycleScope
import app.ui.player.DelayedMainLauncher
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity
import kotlinx.coroutines.launch

/** Once the device is online, the main screen loads its banner after DelayedMainLauncher's wait. */
class ConnectivityReceiver(private val activity: MainActivity) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (connectivity.activeNetworkInfo?.isConnected == true) {
            // Every connected broadcast starts another launch, while a broadcast with no connected
            // network starts none.
            activity.lifecycleScope.launch { DelayedMainLauncher(activity).launch() }
        }
    }
}
