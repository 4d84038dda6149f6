package app.logging

import logger.Logger

/**
 * Usable wherever a Logger is needed but no output is wanted.
 */
class MessageLogger(level: LogLevel) : Logger(level) {

    // Every message is discarded.
    override fun log(level: LogLevel, msg: String) {
    }
}
