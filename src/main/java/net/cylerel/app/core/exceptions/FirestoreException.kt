/*
 * A Throwable whose optional message, null by default, goes to the Throwable constructor.
 */
package net.cylerel.app.core.exceptions

class FirestoreException(message: String? = null) : Throwable(message)
