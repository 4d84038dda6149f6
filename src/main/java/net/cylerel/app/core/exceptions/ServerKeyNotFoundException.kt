/*
 * Extends Throwable directly, so it passes any catch written only for Exception.
 */
package net.cylerel.app.core.exceptions

class ServerKeyNotFoundException : Throwable()
