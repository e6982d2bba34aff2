/*
 * Holds a song page's views once they are found, so the page reaches each control through a field
 * instead of a new lookup. It performs no lookup or setup itself: the constructor stores each
 * reference unchanged, and every field is final, so the set of views is fixed for the binding's
 * lifetime.
 */
package app.ui.player;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** A song page's views, in the order MusicDetailFragment looks them up. */
public final class ControlsBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final MaterialCardView playCard;
    public final AppCompatImageView disc;
    public final MaterialCardView alarmCard;
    public final MaterialCardView contactsCard;
    public final MaterialCardView notificationCard;
    public final MaterialCardView ringtoneCard;
    public final MaterialCardView selectCard;
    public final MaterialCardView whatsAppCard;
    public final AppCompatImageView favoriteButton;
    public final MaterialTextView MusicTitle;

    /**
     * Parameters arrive in field order; swapping two of the same type, such as two
     * MaterialCardViews, would still compile but would store each view under the other's name.
     */
    public ControlsBinding(ConstraintLayout root, AppCompatImageView closeButton, MaterialCardView playCard,
                           AppCompatImageView disc, MaterialCardView alarmCard, MaterialCardView contactsCard,
                           MaterialCardView notificationCard, MaterialCardView ringtoneCard,
                           MaterialCardView selectCard, MaterialCardView whatsAppCard,
                           AppCompatImageView favoriteButton, MaterialTextView musicTitle) {
        this.root = root;
        this.closeButton = closeButton;
        this.playCard = playCard;
        this.disc = disc;
        this.alarmCard = alarmCard;
        this.contactsCard = contactsCard;
        this.notificationCard = notificationCard;
        this.ringtoneCard = ringtoneCard;
        this.selectCard = selectCard;
        this.whatsAppCard = whatsAppCard;
        this.favoriteButton = favoriteButton;
        this.MusicTitle = musicTitle;
    }
}
