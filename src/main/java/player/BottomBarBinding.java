package player;

/** The main screen's bottom panel: snackText is the panel itself, locationText its button. */
public final class BottomBarBinding {
    public final int kind;
    public final Object locationText;
    public final Object snackText;

    public BottomBarBinding(int kind, Object button, Object root) {
        this.kind = kind;
        this.locationText = button;
        this.snackText = root;
    }
}
