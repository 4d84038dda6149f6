package app.forms.header

import app.core.views.NoViewChange

/** The progress header's update: the space holds no state. */
typealias ProgressHeaderViewUpdater = NoViewChange
