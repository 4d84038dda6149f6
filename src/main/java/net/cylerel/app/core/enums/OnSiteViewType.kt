package net.cylerel.app.core.enums

/**
 * View type saved per user and tenant for the on-site screen. Only NONE is named by the code.
 */
enum class OnSiteViewType {
    NONE
}
