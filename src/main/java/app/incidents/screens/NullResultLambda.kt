/*
 * Takes any argument, discards it and returns null.
 */
package app.incidents.screens

internal val NullResultLambda = { _: Any? -> null }
