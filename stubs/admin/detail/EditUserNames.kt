package admin.detail

import app.oneshot.OneShot

/** Renamed names (see stubs/NAMES.md): the edit-user screen's state, as EditUserScreen names it. */
typealias EditUserUiState = DetailUiState

/** A one-shot result's value, the first time only (OneShot.take), as EditUserScreen reads it. */
fun <T> OneShot<T>.getContentIfNotHandled(): T? = take()
