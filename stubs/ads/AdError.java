package ads;

/** Stand-in for Google Mobile Ads' LoadAdError: why an ad did not load. */
public final class AdError {
    /** The SDK's "no fill" code. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
