package app.di

import app.core.views.NoViewChange

/** The profile header's reset when its list slot is reused: the header keeps nothing between binds. */
typealias Reset = NoViewChange
