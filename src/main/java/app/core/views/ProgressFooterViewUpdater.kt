package app.core.views

/** The progress footer's update: the space holds no state. */
typealias ProgressFooterViewUpdater = NoViewChange
