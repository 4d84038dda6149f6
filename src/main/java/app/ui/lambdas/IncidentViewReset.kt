package app.ui.lambdas

import app.core.views.NoViewChange

/** An incident entry view's reset when its list slot is reused: the next bind sets every field again. */
typealias IncidentViewReset = NoViewChange
