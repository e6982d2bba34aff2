/*
 * Shows one music item taken from the fragment arguments, prepares and toggles its preview when
 * the view is built, and lets the user apply it as a ringtone, notification, alarm, contacts or
 * WhatsApp tone through presenter calls. onCreate reads the arguments. onCreateView then binds the
 * views, builds the players and wires each card to a listener. onViewCreated creates the
 * RewardsPresenter, so option clicks depend on all three having run. Billing state comes from a
 * BillingCache entry whose registered callback reruns observeBillingStatus. onPause stops a
 * playing preview and its animator.
 */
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
import androidx.fragment.app.Fragment
import billing.BillingCache
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.calridor.uranJuzmmaisharyfasyfdziouii.R
import com.calridor.uranJuzmmaisharyfasyfdziouii.interfaces.CustomizeRingtoneView
import media.MusicPlayer
import model.MusicItem
import presenter.RewardsPresenter
import ringtone.PlayerListener

class MusicDetailFragment : Fragment(), CustomizeRingtoneView {

    lateinit var presenter: RewardsPresenter
    lateinit var ringtonePresenter: MusicPlayer

    lateinit var binding: ControlsBinding

    @JvmField var position = 0
    @JvmField var animator: ObjectAnimator? = null
    lateinit var musicPlayer: MusicPlayer
    lateinit var music: MusicItem

    /**
     * Nothing is shown when the page has no context.
     */
    fun showToast(message: String) {
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null animator, or one that is not running, is left untouched.
     */
    fun stopAnimator() {
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    /**
     * Finishes the host activity; does nothing while the fragment is detached.
     */
    override fun closeHost() {
        activity?.finish()
    }

    override fun observeBillingStatus() {
        // The cache key is the is_billed string resource, so a missing entry skips observing
        // entirely.
        val isBilled = BillingCache.find(requireContext().resources.getString(R.string.is_billed))
        isBilled?.let {
            if (it.value == null) it.getStringValue()
            // The check runs again after getStringValue, so a value that call fills in is observed
            // in this same call; if it stays null, nothing is observed.
            if (it.value != null) it.observe(requireActivity(), StatusObserver(this, 1))
        }
    }


    /**
     * Non-null arguments must hold a "music" parcelable or this throws; without them, music stays
     * unset and position stays 0.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            music = it.getParcelable("music")!!
            position = it.getInt("position")
        }
    }

    override fun onPause() {
        // Pausing goes through togglePlayback, so it runs only while isPlaying is true, keeping
        // the play card's selected state in step with playback.
        if (musicPlayer.isPlaying()) {
            musicPlayer.togglePlayback()
            binding.playCard.isSelected = false
            stopAnimator()
        }
        // The base class's own pause
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false: the parent only supplies layout params, and the fragment manager
        // adds the view itself.
        val view = inflater.inflate(2131558455, group, false)

        // Looks up a child view and fails with its resource name when the layout lacks it
        fun <T : View> required(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The inflated root must be a ConstraintLayout or the cast throws; the eleven children are
        // passed in the constructor's parameter order.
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
        // The ringtone card's selected state mirrors music.selected; branch 6 of
        // OptionClickListener flips both together.
        binding.ringtoneCard.isSelected = isOption1Selected

        val host = this.activity
        if (host != null) {
            musicPlayer = MusicPlayer(host)
            val listener = PlayerListener(host)
            // This controller gets the PlayerListener and this fragment as its view, unlike
            // musicPlayer, which only previews.
            ringtonePresenter = MusicPlayer(host, listener, this)
        }

        // The play card runs RingtoneClickListener 0; each other index picks an OptionClickListener branch.
        binding.playCard.setOnClickListener(RingtoneClickListener(this, 0))
        binding.ringtoneCard.setOnClickListener(OptionClickListener(this, 1))
        binding.notificationCard.setOnClickListener(OptionClickListener(this, 2))
        binding.alarmCard.setOnClickListener(OptionClickListener(this, 3))
        binding.contactsCard.setOnClickListener(OptionClickListener(this, 4))
        binding.whatsAppCard.setOnClickListener(OptionClickListener(this, 5))
        binding.selectCard.setOnClickListener(OptionClickListener(this, 6))
        binding.closeButton.setOnClickListener(OptionClickListener(this, 7))
        binding.favoriteButton.isSelected = music.favorite
        binding.favoriteButton.setOnClickListener(RingtoneClickListener(this, 1))
        // A long press on the page opens its options sheet.
        binding.root.setOnLongClickListener {
            // The sheet receives this fragment as its adapter and lives in the child fragment
            // manager; returning true consumes the long press.
            OptionsDialogFragment().also { sheet -> sheet.adapter = this }.show(childFragmentManager, "options")
            true
        }

        // Each time the registered key reports a change, the billing state is observed again.
        BillingCache.register(requireActivity(), requireActivity().getString(R.string.is_billed)) { observeBillingStatus() }

        // The preview is prepared from the item's path and toggled once; onPause toggles it again
        // only if it is still playing.
        musicPlayer.prepare(music.path)
        musicPlayer.togglePlayback()

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity, not this fragment, is cast to CustomizeRingtoneView, so a host that
        // does not implement it throws here.
        presenter = RewardsPresenter(activity as CustomizeRingtoneView, requireActivity(), this)

        // Replaces the controller built in onCreateView, so clicks after this use this one.
        ringtonePresenter = MusicPlayer(requireActivity(), PlayerListener(requireActivity()), this)
    }


    private inner class OptionClickListener(private val fragment: MusicDetailFragment, private val i: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            // Indexes 1 to 3 differ only in the RingtoneManager type passed; 4 and 5 pass just the
            // title and path.
            when (i) {
                0 -> ringtonePresenter.play(music.path)                  // Play
                1 -> presenter.setRingtoneType( // Ringtone Type
                    RingtoneManager.TYPE_RINGTONE, music.title, music.path
                )
                2 -> presenter.setRingtoneType( // Notification Type
                    RingtoneManager.TYPE_NOTIFICATION, music.title, music.path
                )
                3 -> presenter.setRingtoneType(    // Alarm Type
                    RingtoneManager.TYPE_ALARM, music.title, music.path
                )
                4 -> presenter.setAsAllContacts( // Set as All Contacts
                    music.title, music.path
                )
                5 -> presenter.setWhatsAppRingtone(music.title, music.path) // Set as WhatsApp Ringtone
                6 -> {
                    // Selection is toggled on the shared MusicItem itself, so the change persists
                    // beyond this click.
                    music.selected = !music.selected
                    binding.ringtoneCard.isSelected = music.selected
                    showToast(requireContext().getString(R.string.selected))
                }
                7 -> closeHost()
            }
        }
    }
}
