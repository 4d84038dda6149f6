package app.tabroot

/**
 * What the tab shell tells its screens through localBannerInsets (net/cylerel/app/ConnectionBannerKt):
 * whether a banner covers the top system bar, so they leave the top unpadded.
 */
data class BannerInsets(val bannerVisible: Boolean)
