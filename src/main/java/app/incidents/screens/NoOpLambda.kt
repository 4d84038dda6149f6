/*
 * Ignores its argument and always returns null.
 */
package app.incidents.screens

internal val NoOpLambda = { _: Any? -> null }
