package util

/*
 * Renamed names (see stubs/NAMES.md): the edit forms' helpers (UserRepository). `old ?= new` is
 * the new value when it differs from the old one, else null (an unchanged field is not sent);
 * normalize is a text trimmed, null when nothing is left.
 */

@JvmName("changedValueOrNull")
infix fun <T> T.`?=`(new: T): T? = if (this == new) null else new

fun String.normalize(): String? = trim().ifEmpty { null }
