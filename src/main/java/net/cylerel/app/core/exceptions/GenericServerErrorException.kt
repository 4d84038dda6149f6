/*
 * A bare Throwable subclass, so a catch for Exception lets it pass.
 */
package net.cylerel.app.core.exceptions

class GenericServerErrorException : Throwable()
