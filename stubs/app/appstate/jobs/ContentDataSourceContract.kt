package app.appstate.jobs

/**
 * Renamed name (see stubs/NAMES.md): AppStateDomainModel's `authState: ContentDataSourceContract`
 * is the session's AuthState.
 */
typealias ContentDataSourceContract = AuthState
