package mediation;

/** Stand-in for Google Mobile Ads' MediationNativeListener: what a mediation adapter reports to. */
public interface BannerListener {}
