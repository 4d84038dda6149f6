package app.util

/** This text, or null when it is empty (a form field left blank is not sent). */
fun String.nullIfEmpty(): String? = ifEmpty { null }
