package app.ui.widget

import app.core.views.NoViewChange

/** The empty-timeline row's update: it shows fixed text. */
typealias ItemViewUpdater = NoViewChange
