/*
 * Implements the scope callbacks as no-ops. Every name query returns a new empty list, and every
 * add method leaves the passed list untouched. now() reports the elapsed-realtime clock.
 */
package app.scanner

import android.os.SystemClock
import clock.ClockSource
import descriptors.ClassDescriptor
import javadescriptors.JavaClassDescriptor
import locations.Location
import names.Name
import resolve.ResolveContext

class EmptyScopeCallbacks : ScopeCallbacks, ClockSource {
    context(ResolveContext)
    /**
     * Each call returns a fresh list, so a caller can mutate its result without affecting other
     * calls.
     */
    override fun functionNames(thisDescriptor: ClassDescriptor): ArrayList<Name> = arrayListOf()

    /**
     * Gives milliseconds since boot, including deep sleep, so wall-clock changes do not affect it.
     */
    override fun now(): Long = SystemClock.elapsedRealtime()

    context(ResolveContext)
    override fun nestedClassNames(thisDescriptor: ClassDescriptor): ArrayList<Name> = arrayListOf()

    context(ResolveContext)
    override fun staticFunctionNames(thisDescriptor: JavaClassDescriptor): ArrayList<Name> = arrayListOf()

    context(ResolveContext)
    /**
     * Adds nothing, so the caller's result list keeps exactly what it held before the call.
     */
    override fun addStaticFunctions(thisDescriptor: JavaClassDescriptor, name: Name, result: ArrayList<Any>) = Unit
    context(ResolveContext)
    override fun addConstructors(thisDescriptor: ClassDescriptor, arrayList: ArrayList<Any>) = Unit
    context(ResolveContext)
    override fun addFunctions(thisDescriptor: ClassDescriptor, name: Name, arrayList: ArrayList<Any>) = Unit
    context(ResolveContext)
    override fun addNestedClass(thisDescriptor: ClassDescriptor, name: Name, location: Location) = Unit
}
