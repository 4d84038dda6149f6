package app.tabroot

/** The banner the tab shell shows (app/tabroot/BannerViewState.status): none, or why. */
enum class ConfirmDismissCallback {
    NONE,
    SESSION_EXPIRED,
    OFFLINE,
    DISCONNECTED,
    SYNCING,
}
