package app.di2

import app.core.views.NoViewChange

/** The profile header's release when it leaves the list: it holds no resource. */
typealias Disposed = NoViewChange
