/*
 * Turns device readings and device names into UI data: string and drawable resource ids, unit
 * suffixes, formatted minimum and maximum values, and a trend icon chosen by comparing each
 * reading's current value with its previous one. The companion functions keep no state and pick
 * their result either by the reading's runtime subtype or by the DeviceName ordinal. The same
 * companion also holds general helpers: SQL-style "?" lists, a CancellationException with a cause,
 * a coroutine-driven SequenceBuilder, backtick-quoted identifier and dotted-name rendering,
 * folding of lower and upper bound strings, and a shadow Modifier. The only instance state is
 * kind, which decides which call zza returns.
 */
package app.sensors.display

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.internal.measurement.zzqo
import com.google.android.gms.measurement.internal.M_2
import com.google.android.gms.measurement.internal.O_2
import coroutines.CoroutineFactory
import devices.DeviceName
import devices.SensorType
import names.Identifier
import numbers.MathRounding
import sequences.SequenceBuilder
import app.things.AirQualityReading
import app.things.BatteryStatusReading
import app.things.CO2EReading
import app.things.CO2Reading
import app.things.DeviceReading
import app.things.HumidityReading
import app.things.NetworkStatusReading
import app.things.NoiseLevelReading
import app.things.PeopleCounterReading
import app.things.PressureReading
import app.things.TemperatureReading
import java.util.concurrent.CancellationException

/**
 * Mapping from sensor readings to UI resources, together with a few shared
 * rendering and builder helpers.
 */
class SensorUiMapper(val kind: Int) : M_2 {

    /**
     * kind decides where the result comes from: 1 returns zzql.zzb(), and any other value,
     * including 0 or a negative, returns zzqo.zzg(); O_2.a is read first in both branches.
     */
    override fun zza(): Any = when (kind) {
        1 -> {
            val flagList = O_2.a
            zzql.zzb()
        }
        else -> {
            val flagList = O_2.a
            zzqo.zzg()
        }
    }

    companion object {

        /**
         * Java's CancellationException has no constructor that takes a cause, so the cause is
         * attached with initCause right after construction, while the cause slot is still unset.
         */
        fun cancellationException(message: String?, cause: Throwable?): CancellationException {
            val exception = CancellationException(message)
            exception.initCause(cause)
            return exception
        }

        /** Appends [count] comma-separated "?" placeholders to [builder]. */
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // The comma is appended only after items that are not last, so count 3 gives "?,?,?",
            // and a count of 0 or less appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        // Branches follow the declaration order of DeviceName.
        @StringRes
        fun deviceNameLabelRes(deviceName: DeviceName): Int = when (deviceName.ordinal) {
            // Ordinals 0 and 8 share one label, and any ordinal above 10 throws instead of falling
            // back to a default.
            0, 8 -> 2131952461
            1 -> 2131952467
            2 -> 2131952462
            3 -> 2131952459
            4 -> 2131952460
            5 -> 2131952466
            6 -> 2131952463
            7 -> 2131952468
            9 -> 2131952465
            10 -> 2131952458
            else -> throw NoWhenBranchMatchedException()
        }

        // Branches follow the declaration order of DeviceName.
        @DrawableRes
        fun deviceNameIconRes(deviceName: DeviceName): Int = when (deviceName.ordinal) {
            // Uses the same ordinal grouping as deviceNameLabelRes, so a new DeviceName entry
            // needs a branch in both functions.
            0, 8 -> 2131231061
            1 -> 2131231070
            2 -> 2131231062
            3 -> 2131231059
            4 -> 2131231060
            5 -> 2131231068
            6 -> 2131231063
            7 -> 2131231071
            9 -> 2131231065
            10 -> 2131231055
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * PeopleCounterReading has no SensorType, so callers must handle the null result.
         */
        fun sensorType(reading: DeviceReading): SensorType? = when (reading) {
            is TemperatureReading -> SensorType.TEMPERATURE
            is HumidityReading -> SensorType.HUMIDITY
            is BatteryStatusReading -> SensorType.BATTERY_STATUS
            is CO2Reading -> SensorType.CO2
            is PressureReading -> SensorType.PRESSURE
            is NetworkStatusReading -> SensorType.NETWORK_STATUS
            is CO2EReading -> SensorType.CO2E
            is AirQualityReading -> SensorType.AIR_QUALITY
            is NoiseLevelReading -> SensorType.NOISE_LEVEL
            is PeopleCounterReading -> null
        }

        /**
         * Each branch returns a string resource id chosen by the reading's runtime subtype; the
         * list of subtypes matches sensorType and unitSuffix.
         */
        @StringRes
        fun readingTitleRes(reading: DeviceReading): Int = when (reading) {
            is TemperatureReading -> 2131952467
            is HumidityReading -> 2131952462
            is BatteryStatusReading -> 2131952459
            is AirQualityReading -> 2131952458
            is CO2Reading -> 2131952460
            is PressureReading -> 2131952466
            is NetworkStatusReading -> 2131952463
            is CO2EReading -> 2131952461
            is NoiseLevelReading -> 2131952464
            is PeopleCounterReading -> 2131952461
        }

        @DrawableRes
        fun trendIconRes(reading: DeviceReading): Int? {
            // A null from either getter, or two equal values, gives direction 0; for example
            // current 22.0 and previous 21.0 give 1, and current 20.0 and previous 21.0 give -1.
            val primary = getPrimaryValue(reading)
            val secondary = getSecondaryValue(reading)
            val direction = when {
                primary == null || secondary == null || primary == secondary -> 0
                primary > secondary -> 1
                else -> -1
            }
            return when (direction) {
                -1 -> 2131231056
                0 -> 2131231058
                1 -> 2131231057
                else -> null
            }
        }

        /**
         * Readings of any other type get the same fallback id as values that fall outside every
         * range.
         */
        @StringRes
        fun airQualityLevelString(reading: DeviceReading): Int {
            if (reading !is AirQualityReading) return 2131952438

            // The ranges are closed intervals tested in order, so 100.0 matches the second band
            // and 101.0 the third; negative values and NaN reach the fallback.
            return when (reading.currentValue) {
                in 0.0..50.0 -> 2131952431
                in 51.0..100.0 -> 2131952433
                in 101.0..150.0 -> 2131952435
                in 151.0..200.0 -> 2131952436
                in 201.0..250.0 -> 2131952434
                in 251.0..350.0 -> 2131952437
                in 351.0..Double.POSITIVE_INFINITY -> 2131952432
                else -> 2131952438
            }
        }

        /**
         * Suffixes that carry a unit start with a space, such as " ppm", so the caller can append
         * one straight after the number; temperature and percent suffixes have no space.
         */
        fun unitSuffix(reading: DeviceReading): String = when (reading) {
            is TemperatureReading -> "°C"
            is HumidityReading -> "%"
            is BatteryStatusReading -> "%"
            is AirQualityReading -> ""
            is CO2Reading -> " ppm"
            is PressureReading -> " hPa"
            is NetworkStatusReading -> ""
            is CO2EReading -> ""
            is NoiseLevelReading -> " dB"
            is PeopleCounterReading -> ""
        }

        fun maxFormattedValue(reading: DeviceReading, vararg values: Double): String {
            // The comparison uses all the passed values, not the reading's own fields; the reading
            // only chooses how the result is formatted.
            val max = values.toTypedArray().max()
            // Temperature keeps the Double's own text, such as "21.5", while every other kind
            // passes through MathRounding.round first; people-counter readings give an empty
            // string.
            return when (reading) {
                is TemperatureReading -> max.toString()
                is HumidityReading -> MathRounding.round(max).toString()
                is BatteryStatusReading -> MathRounding.round(max).toString()
                is AirQualityReading -> MathRounding.round(max).toString()
                is CO2Reading -> MathRounding.round(max).toString()
                is PressureReading -> MathRounding.round(max).toString()
                is NetworkStatusReading -> MathRounding.round(max).toString()
                is CO2EReading -> MathRounding.round(max).toString()
                is NoiseLevelReading -> MathRounding.round(max).toString()
                is PeopleCounterReading -> ""
            }
        }

        fun minFormattedValue(reading: DeviceReading, vararg values: Double): String {
            // Mirrors maxFormattedValue but takes the smallest of the values, with the same
            // formatting for each subtype.
            val min = values.toTypedArray().min()
            return when (reading) {
                is TemperatureReading -> min.toString()
                is HumidityReading -> MathRounding.round(min).toString()
                is BatteryStatusReading -> MathRounding.round(min).toString()
                is AirQualityReading -> MathRounding.round(min).toString()
                is CO2Reading -> MathRounding.round(min).toString()
                is PressureReading -> MathRounding.round(min).toString()
                is NetworkStatusReading -> MathRounding.round(min).toString()
                is CO2EReading -> MathRounding.round(min).toString()
                is NoiseLevelReading -> MathRounding.round(min).toString()
                is PeopleCounterReading -> ""
            }
        }

        /**
         * The builder is created before its coroutine, because CoroutineFactory.create takes the
         * builder itself as its first two arguments; step is set before the builder is returned,
         * so the caller gets one that is ready to step.
         */
        fun <T> buildIterator(block: suspend SequenceBuilder<T>.() -> Unit): SequenceBuilder<T> {
            val iterator = SequenceBuilder<T>()
            iterator.step = CoroutineFactory.create(iterator, iterator, block)
            return iterator
        }

        /**
         * Noise readings are read from their value field instead of currentValue; people-counter
         * readings give null, which makes trendIconRes use direction 0.
         */
        fun getPrimaryValue(reading: DeviceReading): Double? = when (reading) {
            is TemperatureReading -> reading.currentValue
            is HumidityReading -> reading.currentValue
            is BatteryStatusReading -> reading.currentValue
            is AirQualityReading -> reading.currentValue
            is CO2Reading -> reading.currentValue
            is PressureReading -> reading.currentValue
            is NetworkStatusReading -> reading.currentValue
            is CO2EReading -> reading.currentValue
            is NoiseLevelReading -> reading.value
            is PeopleCounterReading -> null
        }

        /**
         * Pairs with getPrimaryValue to feed trendIconRes; each subtype's previousValue is
         * returned, except that noise readings return value and people-counter readings return
         * null.
         */
        fun getSecondaryValue(reading: DeviceReading): Double? = when (reading) {
            is TemperatureReading -> reading.previousValue
            is HumidityReading -> reading.previousValue
            is BatteryStatusReading -> reading.previousValue
            is AirQualityReading -> reading.previousValue
            is CO2Reading -> reading.previousValue
            is PressureReading -> reading.previousValue
            is NetworkStatusReading -> reading.previousValue
            is CO2EReading -> reading.previousValue
            is NoiseLevelReading -> reading.value
            is PeopleCounterReading -> null
        }

        /** Renders an identifier, quoting it in backticks when it is a keyword or has other characters. */
        fun renderIdentifier(identifier: Identifier): String {
            val text = identifier.asString()
            // Text in Keywords.all is quoted even if all its characters are plain, so a keyword
            // still renders as an identifier.
            if (text !in Keywords.all) {
                // Any character other than a letter, digit or underscore forces quoting, so
                // "my-name" renders as "`my-name`".
                if (text.all { it.isLetterOrDigit() || it == '_' }) {
                    return identifier.asString()
                }
            }
            return "`" + identifier.asString() + "`"
        }

        /**
         * The builder's current length decides whether a dot separator is needed, so segments "a"
         * and "b c" render as "a.`b c`".
         */
        fun renderQualifiedName(segments: List<Identifier>): String = buildString {
            for (segment in segments) {
                if (length > 0) {
                    append(".")
                }
                append(renderIdentifier(segment))
            }
        }

        /**
         * Folds a lower and an upper rendered bound sharing the given prefixes into one string,
         * or returns null when they cannot be folded.
         */
        fun foldPrefixedBounds(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            // For example, lower "MutableList<T>" with prefix "Mutable", upper "List<T>" with
            // prefix "" and folded prefix "(Mutable)" both leave the rest "List<T>", giving
            // "(Mutable)List<T>".
            if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
                val lowerRest = lowerRendered.substring(lowerPrefix.length)
                val upperRest = upperRendered.substring(upperPrefix.length)
                // The folded text always takes its rest from the lower bound; the upper bound's
                // rest is only used in the two checks below.
                val folded = foldedPrefix + lowerRest
                if (lowerRest == upperRest) {
                    return folded
                }
                if (isNullableVariant(lowerRest, upperRest)) {
                    // If the upper rest differs only by nullability, such as "List<T>?", the
                    // folded string gets a trailing "!", giving "(Mutable)List<T>!".
                    return "$folded!"
                }
            }
            return null
        }

        /**
         * With the default clip, a positive elevation clips and a zero or negative one does not,
         * so calling with only an elevation of 0.dp adds nothing.
         */
        fun Modifier.shadow(
            elevation: Dp,
            shape: Shape,
            clip: Boolean = elevation > 0.dp
        ): Modifier {
            val color = DefaultShadowColor
            // Returning the receiver unchanged avoids adding a graphics layer when there is
            // neither a shadow to draw nor clipping to do.
            if (elevation <= 0.dp && !clip) {
                return this
            }
            // DefaultShadowColor is passed for both color arguments of the element.
            return then(ShadowGraphicsLayerElement(elevation, shape, clip, color, color))
        }

        /** Whether [upper] is [lower] with only nullability markers added. */
        fun isNullableVariant(lower: String, upper: String): Boolean =
            lower == upper.replace("?", "") ||
                upper.endsWith("?") && lower + "?" == upper ||
                "($lower)?" == upper
    }
}
