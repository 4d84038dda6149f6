package admin.detail

/** Renamed names (see stubs/NAMES.md): the edit-user screen's state, as EditUserScreen names it. */
typealias EditUserUiState = DetailUiState
