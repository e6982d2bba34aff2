package binding;

/** The customize screen's views: its root and the song pager. */
public final class LayoutBinding {
    public final int kind;
    public final Object root;
    public final Object child;

    public LayoutBinding(int kind, Object root, Object child) {
        this.kind = kind;
        this.root = root;
        this.child = child;
    }
}
