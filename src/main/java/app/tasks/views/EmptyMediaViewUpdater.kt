package app.tasks.views

import app.core.views.NoViewChange

/** The empty media row's update: its text is fixed. */
typealias EmptyMediaViewUpdater = NoViewChange
