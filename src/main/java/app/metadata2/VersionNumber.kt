package app.metadata2

/**
 * Version made of integer components. The first three are major, minor and patch, and any
 * component that is absent reads as -1.
 */
public abstract class VersionNumber(vararg numbers: Int) {
    /**
     * All components of this version.
     */
    public val components: IntArray = numbers

    /**
     * The major component of this version.
     *
     * Returns `-1` if this version does not have a major component.
     */
    public val major: Int = numbers.getOrElse(0) { -1 }

    /**
     * The minor component of this version.
     *
     * Returns `-1` if this version does not have a minor component.
     */
    public val minor: Int = numbers.getOrElse(1) { -1 }

    /**
     * The patch component of this version.
     *
     * Returns `-1` if this version does not have a patch component.
     */
    public val patch: Int = numbers.getOrElse(2) { -1 }

    /**
     * Components after patch, e.g. 1.2.3.4.5 gives [4, 5]. More than 1024 components throws
     * IllegalArgumentException.
     */
    public val extraComponents: List<Int> = if (numbers.count() > 3) {
        if (numbers.count() > 1024) {
            throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.count()}.")
        }
        numbers.asList().subList(3, numbers.count()).toList()
    } else emptyList()

    /**
     * Compares major, then minor, then patch, and ignores extra components. For example, 1.4.0 is
     * at least (1, 3, 9) because minor decides before patch.
     */
    public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        if (this.major > major) return true
        if (this.major < major) return false

        if (this.minor > minor) return true
        if (this.minor < minor) return false

        return this.patch >= patch
    }

    /**
     * Requires the same concrete class, so two subclasses holding equal numbers are never equal.
     */
    override fun equals(other: Any?): Boolean =
            other != null &&
            javaClass == other.javaClass &&
            major == (other as VersionNumber).major &&
            minor == other.minor &&
            patch == other.patch &&
            extraComponents == other.extraComponents

    /**
     * Mixes exactly the fields equals compares, so equal versions hash equally.
     */
    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraComponents.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the leading components up to the first missing one (-1) are printed
        val string = components.takeWhile { it != -1 }.joinToString(".")
        // An empty version, or one whose first component is -1, prints "unknown".
        return if (string.isEmpty()) "unknown" else string
    }
}
