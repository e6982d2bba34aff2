package callbacks;

/** Stand-in for Play services' callback constants: the transaction code of BundleCallback's one call. */
public final class CallbackConstants {
    public static final int VALUE = 1;
}
