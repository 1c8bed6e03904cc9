package com.renbera.general.base

/**
 * A value to act on once: [content] hands it out the first time it is read and null after that.
 */
class Event<out T>(private val value: T) {
    var hasBeenTriggered = false
        private set

    val content: T?
        get() = if (hasBeenTriggered) null else value.also { hasBeenTriggered = true }
}
