package app.ui.player

import ads.AdManager
import androidx.lifecycle.Observer

/** Follows the billing status for a screen (owner): while the product is not bought, ads are loaded. */
class StatusObserver(private val owner: Any, private val kind: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (!value) {
            AdManager.loadAd()
        }
    }
}
