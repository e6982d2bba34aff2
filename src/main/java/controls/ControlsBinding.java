/*
 * Keeps the main screen's player control references as untyped Objects, so each caller must cast a
 * field to its real view type before using it.
 */
package controls;

/** The main screen's player controls, in the order MainActivity looks them up. */
public final class ControlsBinding {
    /**
     * Every field is final and typed Object, so a wrong cast at a caller fails only at run time
     * with a ClassCastException.
     */
    public final Object nextButton;
    public final Object prevButton;
    public final Object muteButton;
    public final Object repeatButton;
    public final Object titleText;
    public final Object cardOne;
    public final Object playButton;
    public final Object durationText;
    public final Object waveform;
    public final Object cardTwo;

    /** label is the static "now playing" text, which nothing changes. */
    public ControlsBinding(Object nextButton, Object prevButton, Object muteButton, Object repeatButton,
                           Object titleText, Object cardOne, Object playButton, Object durationText,
                           Object label, Object waveform, Object cardTwo) {
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.muteButton = muteButton;
        this.repeatButton = repeatButton;
        this.titleText = titleText;
        this.cardOne = cardOne;
        this.playButton = playButton;
        this.durationText = durationText;
        this.waveform = waveform;
        this.cardTwo = cardTwo;
    }
}
