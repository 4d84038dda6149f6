/*
 * Abstract base that combines a worker factory with many abstract accessors for bounds, limits and
 * calendar fields. Subclasses supply index stepping, buffer decoding and a validation hook, and
 * the base builds on them. The "valid" index lookups need two steps to exist in a direction,
 * createFromBuffer checks the buffer layout before delegating, and createFromBuffer2 validates,
 * then loads, constructs and screens a worker by class name. Companion helpers format messages one
 * "{}" placeholder at a time, and kind picks the toString form.
 */
package app.worker

import android.content.Context
import android.graphics.Typeface
import androidx.compose.runtime.S0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import animation.FloatTarget
import calendar.ActivePeriodItem
import calendar.Bounds
import calendar.CalendarBuilder
import calendar.DeleteMonitorSensorsCallable
import calendar.IncidentSearchSourceContract
import calendar.ItemRegistry
import com.google.firebase.f_2
import comments.CommentsFilter
import datasource.ContentDataSourceContract
import dates.DatePattern
import kotlin.jvm.functions.Function1
import descriptors.Member
import logging.Logger2
import monitor.MonitorDao
import navigation.NavigationArgsKt
import org.joda.time.chrono.t_2
import periods.ActivePeriod
import screens.GroupScreenUpdater
import viewmodel.ForceResetViewModel
import workers.WorkLogger
import workers.WorkerFactoryTags
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer

/**
 * kind is fixed at construction; only the value 16 changes how toString renders the object.
 */
abstract class AbstractWorkerFactory(@JvmField val kind: Int) : CommentsFilter, Logger2, ActivePeriod, MonitorDao {

    open fun createFromBuffer(source: ContentDataSourceContract): ForceResetViewModel {
        // A null data buffer throws NullPointerException before any check runs.
        val buffer = source.data!!
        // The buffer must start at position 0 and be backed by an array at offset 0, so buffer
        // index 0 and array index 0 coincide for createFromBufferInternal.
        NavigationArgsKt.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return createFromBufferInternal(source, buffer)
    }

    /**
     * Receives the buffer already checked by createFromBuffer.
     */
    abstract fun createFromBufferInternal(source: ContentDataSourceContract, buffer: ByteBuffer): ForceResetViewModel

    override fun nextValidIndex(index: Int): Int {
        // Returns next only if one more step beyond it also exists. If nextIndex(5) is 6 and
        // nextIndex(6) is -1, then nextValidIndex(5) is -1.
        val next = nextIndex(index)
        if (next == -1) {
            return -1
        }
        if (nextIndex(next) == -1) {
            return -1
        }
        return next
    }

    override fun findPrevIndex(index: Int): Int = prevIndex(index)

    override fun peekNextIndex(index: Int): Int = nextIndex(index)

    override fun prevValidIndex(index: Int): Int {
        // Mirror of nextValidIndex using prevIndex, so the first index after the start is never
        // reported as valid.
        val prev = prevIndex(index)
        if (prev == -1) {
            return -1
        }
        if (prevIndex(prev) == -1) {
            return -1
        }
        return prev
    }

    abstract fun attachMember(member: Member?)
    abstract fun setNextIndex(index: Int)
    /**
     * -1 means no earlier index; prevValidIndex relies on that sentinel.
     */
    abstract fun prevIndex(index: Int): Int
    abstract fun linkMembers(first: Member?, second: Member?)

    abstract fun getValue(): Any?

    abstract fun getLimitB(): DeleteMonitorSensorsCallable?

    abstract fun getLimitC(): DeleteMonitorSensorsCallable?
    abstract fun getLimitD(): DeleteMonitorSensorsCallable?
    abstract fun getLimitE(): DeleteMonitorSensorsCallable?

    abstract fun getBoundsH(): Bounds?

    abstract fun getLimitI(): DeleteMonitorSensorsCallable?

    abstract fun withFallback(): AbstractWorkerFactory?

    abstract fun getBoundsJ(): Bounds?

    abstract fun getBoundsK(): Bounds?

    abstract fun withConfig(item: ActivePeriodItem?): AbstractWorkerFactory?

    open fun defaultInstance(o: Any?): AbstractWorkerFactory? {
        val itemsByName = ItemRegistry.itemsByName
        return t_2.F0()
    }

    abstract fun getLimitL(): DeleteMonitorSensorsCallable?

    abstract fun getBoundsR(): Bounds?
    abstract fun getLimitS(): DeleteMonitorSensorsCallable?
    abstract fun getBoundsT(): Bounds?
    abstract fun getBoundsT0(): Bounds?
    abstract fun getBoundsT2(): Bounds?
    abstract fun getBoundsZ(): Bounds?
    abstract fun getBoundsZ0(): Bounds?

    abstract fun getFamily(): ActivePeriodItem?

    abstract fun getBoundsA(): Bounds?

    abstract fun getBoundsA0(): Bounds?

    abstract fun getLimitV0(): DeleteMonitorSensorsCallable?

    abstract fun getBoundsU(): Bounds?

    abstract fun getBoundsU0(): Bounds?

    abstract fun getBoundsV(): Bounds?

    abstract fun getLimitV(): DeleteMonitorSensorsCallable?

    abstract fun getLimitS2(): DeleteMonitorSensorsCallable?

    abstract fun getLimitS0(): DeleteMonitorSensorsCallable?

    abstract fun validateWorker(context: Context, workerClassName: String, workerParameters: WorkerParameters)

    abstract fun getBoundsY(): Bounds?

    abstract fun getBoundsX(): Bounds?

    abstract fun getLimitW(): DeleteMonitorSensorsCallable?

    abstract fun computeLongFrom(partial: IncidentSearchSourceContract?): Long

    abstract fun storeIntArray(partial: IncidentSearchSourceContract?, values: IntArray?)

    /**
     * computeIntArray calls this with a timestamp from timestampOf.
     */
    abstract fun computeIntsFromLong(partial: IncidentSearchSourceContract?, instant: Long): IntArray?

    abstract fun getBoundsB(): Bounds?

    abstract fun getBoundsB0(): Bounds?

    abstract fun computeIntsFromRange(period: GroupScreenUpdater?, start: Long, end: Long): IntArray?

    abstract fun getBoundsC(): Bounds?

    abstract fun computeLongFour(v1: Int, v2: Int, v3: Int, v4: Int): Long

    abstract fun computeLongFive(v1: Int, v2: Int, v3: Int, v4: Int, v5: Int): Long

    abstract fun getBoundsD(): Bounds?

    abstract fun getBoundsC0(): Bounds?

    open fun timestampOf(instant: Any?, factory: AbstractWorkerFactory?): Long {
        val itemsByName = ItemRegistry.itemsByName
        // The result is always the current wall-clock time in milliseconds, whatever instant and
        // factory are passed.
        return System.currentTimeMillis()
    }

    abstract fun readFloat(target: FloatTarget?): Float

    abstract fun getBoundsR0(): Bounds?

    abstract fun getBoundsU2(): Bounds?

    open fun setOverridden(member: Member, collection: Collection<*>?) {
        member.setOverridden(collection)
    }

    abstract fun readState(state: S0_2?): Any?

    open fun computeIntArray(partial: IncidentSearchSourceContract?, instant: CalendarBuilder?, factory: AbstractWorkerFactory): IntArray? {
        // The timestamp comes from this object's timestampOf, but the fields come from the passed
        // factory's computeIntsFromLong. The factory argument therefore decides the conversion.
        val timestamp = timestampOf(instant, factory)
        return factory.computeIntsFromLong(partial, timestamp)
    }

    abstract fun setFloatValue(target: FloatTarget?, value: Float)

    open fun computeIntArrayWith(
        partial: IncidentSearchSourceContract?,
        instant: CalendarBuilder?,
        factory: AbstractWorkerFactory,
        pattern: DatePattern?
    ): IntArray? {
        // pattern does not affect the result; this gives the same output as computeIntArray.
        return computeIntArray(partial, instant, factory)
    }

    abstract fun createWithLocale(name: String?, function: Function1<*, *>?): AbstractWorkerFactory?

    abstract fun getBoundsJ0(): Bounds?

    abstract fun getBoundsK0(): Bounds?

    abstract fun getLimitL0(): DeleteMonitorSensorsCallable?

    abstract fun readLongWithOffset(period: GroupScreenUpdater?, instant: Long, amount: Int): Long

    abstract fun applyTypeface(layout: Typeface?, drawInPath: Boolean)

    @Throws(IOException::class)
    abstract fun writeBytes(bytes: ByteArray?, offset: Int, length: Int)

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    open fun createFromBuffer2(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker {
        // The subclass hook runs before any class loading, so it can reject a request early by
        // throwing.
        validateWorker(appContext, workerClassName, workerParameters)
        val clz = try {
            // asSubclass throws ClassCastException when the named class is not a ListenableWorker.
            // Load and cast failures are logged and then rethrown unchanged.
            Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
        } catch (t: Throwable) {
            WorkLogger.get().error(WorkerFactoryTags.TAG, "Invalid class: $workerClassName", t)
            throw t
        }
        val worker = try {
            // The worker class must declare a constructor taking exactly (Context,
            // WorkerParameters); any failure finding or calling it is logged and rethrown.
            val ctor = clz.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
            ctor.newInstance(appContext, workerParameters)
        } catch (t: Throwable) {
            WorkLogger.get().error(WorkerFactoryTags.TAG, "Could not instantiate $workerClassName", t)
            throw t
        }
        // An instance whose d flag is already set is refused with IllegalStateException naming
        // this factory's class.
        if (worker.d) {
            val factoryClassName = javaClass.name
            throw IllegalStateException("WorkerFactory ($factoryClassName) returned an instance of a ListenableWorker ($workerClassName) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.")
        }
        return worker
    }

    companion object {
        @JvmStatic
        fun formatValueMessage(value: Any, message: String): String {
            // For example, formatValueMessage(5, "Count") returns "Count value: 5".
            return "$message value: $value"
        }

        // Appends template from start up to the first unescaped "{}", which is replaced by arg,
        // and returns the index just past it; an escaped "\{}" is copied as a literal "{}".
        @JvmStatic
        fun appendFormatted(builder: StringBuilder, start: Int, template: String, arg: Any?): Int {
            // Example: for template "a\{}b{}c", start 0 and arg 7, the escaped pair at 2 appends
            // "a{}", the real one at 5 appends "b7", and the method returns 7.
            var templateStart = start
            while (templateStart < template.length) {
                val placeholderStart = template.indexOf("{}", templateStart)
                if (placeholderStart < 0) {
                    // With no placeholder left, the rest of the template is copied and the full
                    // length is returned, telling the caller the template is used up.
                    builder.append(template.substring(templateStart))
                    return template.length
                }
                // The index guard keeps a "{}" at position 0 from reading index -1 when looking
                // for an escape.
                if (placeholderStart > 0) {
                    val escapeIndex = placeholderStart - 1
                    if (template[escapeIndex] == '\\') {
                        builder.append(template.substring(templateStart, escapeIndex))
                        templateStart = placeholderStart + 2
                        builder.append(template.substring(placeholderStart, templateStart))
                        continue
                    }
                }
                builder.append(template.substring(templateStart, placeholderStart))
                // A null argument is written as an empty string, not "null".
                builder.append(if (arg == null) "" else arg.toString())
                return placeholderStart + 2
            }
            // Reached only when start is already at or past the end of the template.
            return template.length
        }
    }

    /**
     * -1 means no further index; nextValidIndex relies on that sentinel.
     */
    abstract fun nextIndex(index: Int): Int

    override fun toString(): String {
        return when (this.kind) {
            // For kind 16 the text is "Converter[" plus the supported type's name, or "null" when
            // there is none, then "]". Every other kind uses the inherited toString.
            16 -> {
                val sb = StringBuilder("Converter[")
                f_2.a(if (supportedType() == null) "null" else supportedType()!!.name, "]", sb)
            }
            else -> super.toString()
        }
    }
}
