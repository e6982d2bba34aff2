package app.ui.player

import android.animation.ObjectAnimator
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import b0.s_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.calridor.uranJuzmmaisharyfasyfdziouii.R
import com.calridor.uranJuzmmaisharyfasyfdziouii.interfaces.CustomizeRingtoneView

class MusicDetailFragment : s_2(), CustomizeRingtoneView {

    private lateinit var ringtoneController: RewardsPresenter
    private lateinit var playbackController: MusicPlayer

    private lateinit var binding: ControlsBinding

    private var position = 0
    private var animator: ObjectAnimator? = null
    private lateinit var musicPlayer: MusicPlayer
    private lateinit var music: MusicItem

    /**
     * Nothing is shown when j() returns null.
     */
    fun showToast(message: String) {
        j()?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null or stopped animator is left alone.
     */
    fun stopAnimator() {
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    override fun closeHost() {
        F?.n?.finish()
    }

    /**
     * Fetches the value once when it is null, and observes only if one then exists; a missing
     * entry does nothing.
     */
    override fun observeBillingStatus() {
        val isBilled = Controls.get(H().resources.getString(R.string.is_billed))
        isBilled?.let {
            if (it.value == null) it.getStringValue()
            if (it.value != null) it.observe(G(), StatusObserver(this, 1))
        }
    }


    /**
     * A non-null s must hold a "music" parcelable or this throws; when s is null, music stays
     * unset and position stays 0.
     */
    override fun u(bundle: Bundle?) {
        super.u(bundle)
        s?.let {
            music = it.getParcelable("music")!!
            position = it.getInt("position")
        }
    }

    /**
     * Toggles only while playing, since togglePlayback on a stopped player would start it; the
     * play card and animator are reset to match.
     */
    override fun z() {
        if (musicPlayer.isPlaying()) {
            musicPlayer.togglePlayback()
            binding.playCard.isSelected = false
            stopAnimator()
        }
        // Marks the lifecycle callback as handled
        P = true
    }

    override fun v(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): View {

        val view = inflater.inflate(2131558455, group, false)

        // Looks up a child view and fails with its resource name when the layout lacks it
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Any missing id throws here, before binding is assigned.
        binding = ControlsBinding(
            view as ConstraintLayout,
            required<AppCompatImageView>(2131361885),
            required<MaterialCardView>(2131361898),
            required<AppCompatImageView>(2131361899),
            required<MaterialCardView>(2131361926),
            required<MaterialCardView>(2131361927),
            required<MaterialCardView>(2131361928),
            required<MaterialCardView>(2131361929),
            required<MaterialCardView>(2131361930),
            required<MaterialCardView>(2131361931),
            required<AppCompatImageView>(2131362026),
            required<MaterialTextView>(2131362171)
        )

        binding.MusicTitle.text = music.title
        val isOption1Selected = music.selected
        binding.ringtoneCard.isSelected = isOption1Selected

        // musicPlayer is assigned only when host is non-null, and prepare below needs it.
        val host = this.F?.n
        if (host != null) {
            musicPlayer = MusicPlayer(host)
            val listener = PlayerListener(host)
            playbackController = MusicPlayer(host, listener, this)
        }

        // Each index selects a branch in OptionClickListener.onClick; keep both in step.
        binding.playCard.setOnClickListener(OptionClickListener(this, 0))
        binding.ringtoneCard.setOnClickListener(OptionClickListener(this, 1))
        binding.notificationCard.setOnClickListener(OptionClickListener(this, 2))
        binding.alarmCard.setOnClickListener(OptionClickListener(this, 3))
        binding.contactsCard.setOnClickListener(OptionClickListener(this, 4))
        binding.whatsAppCard.setOnClickListener(OptionClickListener(this, 5))
        binding.selectCard.setOnClickListener(OptionClickListener(this, 6))
        binding.closeButton.setOnClickListener(OptionClickListener(this, 7))

        Controls.load(G(), G().getString(R.string.is_billed)) { observeBillingStatus() }

        // On a freshly prepared player the toggle starts playback.
        musicPlayer.prepare(music.path)
        musicPlayer.togglePlayback()

        return binding.root

    }

    override fun D(view: View) {
        // Throws if the host is null or does not implement CustomizeRingtoneView.
        ringtoneController = RewardsPresenter(F?.n as CustomizeRingtoneView, G(), this)

        // Replaces the controller built in v, so clicks after this use this one.
        playbackController = MusicPlayer(G(), PlayerListener(G()), this)
    }


    private inner class OptionClickListener(private val fragment: MusicDetailFragment, private val i: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (i) {
                0 -> playbackController.play(music.path)                  // Play
                1 -> ringtoneController.setRingtoneType( // Ringtone Type
                    RingtoneManager.TYPE_RINGTONE, music.title, music.path
                )
                2 -> ringtoneController.setRingtoneType( // Notification Type
                    RingtoneManager.TYPE_NOTIFICATION, music.title, music.path
                )
                3 -> ringtoneController.setRingtoneType(    // Alarm Type
                    RingtoneManager.TYPE_ALARM, music.title, music.path
                )
                4 -> ringtoneController.setAsAllContacts( // Set as All Contacts
                    music.title, music.path
                )
                5 -> ringtoneController.setWhatsAppRingtone(music.title, music.path) // Set as WhatsApp Ringtone
                // Flips the item's selected flag and confirms with a toast.
                6 -> {
                    music.selected = !music.selected
                    binding.ringtoneCard.isSelected = true
                    showToast(H().getString(R.string.selected))
                }
                7 -> closeHost()
            }
        }
    }
}
