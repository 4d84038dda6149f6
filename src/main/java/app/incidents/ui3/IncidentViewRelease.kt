package app.incidents.ui3

import app.core.views.NoViewChange

/** An incident entry view's release when it leaves the list: it holds no resource. */
typealias IncidentViewRelease = NoViewChange
