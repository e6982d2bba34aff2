package ads;

/** Stand-in for Google Mobile Ads' AdSize: a banner's width and height in dp. */
public final class BannerSize {
    public static final BannerSize DEFAULT_SIZE = new BannerSize(320, 50);
    /** The standard banner, whose height adaptive banners take. */
    public static final BannerSize REFERENCE_SIZE = new BannerSize(320, 50);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
