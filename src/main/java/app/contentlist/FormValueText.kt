package app.contentlist

import app.core.translation.TranslatedStringModel

/** The text of a widget's value, as the conditions compare it. */
val TranslatedStringModel.value: String? get() = original

/** A tick box value: its items joined by ";", each "itemUuid$STATE". */
val TranslatedStringModel.selections: String get() = originalOrEmpty
