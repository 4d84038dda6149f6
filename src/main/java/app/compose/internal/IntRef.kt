package app.compose.internal

// The constructor argument is not stored; the value always starts at 0.
class IntRef(@Suppress("UNUSED_PARAMETER") initial: Int) {
    @JvmField
    var value: Int = 0

    override fun toString(): String {
        // The hash suffix is hexadecimal, so 255 prints as "ff".
        return "IntRef(element = " + value + ")@" + hashCode().toString(16)
    }

    /**
     * Delegates with 0, though the primary constructor ignores its argument anyway.
     */
    constructor() : this(0)
}
