/*
 * Turns the platform MeasurementManager's callback API into suspend functions. Each public
 * override hands off to a private Impl method. A working Impl suspends in
 * suspendCancellableCoroutine and passes the platform call a new Executor plus a
 * MeasurementOutcomeReceiver that holds the continuation, so the caller resumes only once the
 * platform reports back. The single MeasurementManager given at construction serves every call.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import app.measurement.MeasurementOutcomeReceiver
import kotlin.Unit as UnitValue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Open, so subclasses can override the open suspend methods and reuse the private platform
 * bridges.
 */
open class MeasurementManagerImplCommon(
    private val mMeasurementManager: MeasurementManager,
) : MeasurementManagerImplBase() {

    override suspend fun getMeasurementApiStatus(): Int =
        fetchMeasurementApiStatus()

    override suspend fun registerSource(
        registrationUri: Uri,
        inputEvent: InputEvent?,
    ): UnitValue =
        registerSourceImpl(registrationUri, inputEvent)

    override suspend fun registerWebSource(
        request: WebSourceRegistrationRequest,
    ): UnitValue =
        registerWebSourceImpl(request)

    override suspend fun registerTrigger(
        trigger: Uri,
    ): UnitValue =
        registerTriggerImpl(trigger)

    open suspend fun deleteRegistrations(
        deletionRequest: DeletionRequest,
    ): UnitValue =
        deleteRegistrationsImpl(deletionRequest)

    open suspend fun registerWebTrigger(
        request: WebTriggerRegistrationRequest,
    ): UnitValue =
        registerWebTriggerImpl(request)

    open suspend fun insertAttribution(
        request: AttributionRequest,
    ): UnitValue =
        insertAttributionImpl(request)

    private suspend fun deleteRegistrationsImpl(
        deletionRequest: DeletionRequest,
    ): UnitValue =
        suspendCancellableCoroutine {
            // Fails before any platform call is made.
            throw NullPointerException()
        }

    /**
     * The Int comes from the value the MeasurementOutcomeReceiver resumes the continuation with.
     * If the caller's coroutine is cancelled while waiting, suspendCancellableCoroutine throws
     * CancellationException.
     */
    private suspend fun fetchMeasurementApiStatus(): Int =
        suspendCancellableCoroutine { continuation ->
            mMeasurementManager.getMeasurementApiStatus(
                Executor(),
                MeasurementOutcomeReceiver(continuation),
            )
        }

    private suspend fun registerSourceImpl(
        registrationUri: Uri,
        inputEvent: InputEvent?,
    ): UnitValue {
        // The value the receiver resumes with is thrown away; only the resumption matters, so this
        // returns once the platform has answered.
        suspendCancellableCoroutine<Any?> { continuation ->
            mMeasurementManager.registerSource(
                registrationUri,
                inputEvent,
                Executor(),
                MeasurementOutcomeReceiver(continuation),
            )
        }
        // Unit is returned explicitly because the suspended block's Any? result is not the
        // declared return type.
        return UnitValue
    }

    private suspend fun registerWebSourceImpl(
        request: WebSourceRegistrationRequest,
    ): UnitValue {
        coroutineScope<Any?> {
            // Fails before any platform call is made.
            throw NullPointerException()
        }
        return UnitValue
    }

    private suspend fun registerTriggerImpl(
        trigger: Uri,
    ): UnitValue {
        // Same suspend-and-discard pattern as registerSourceImpl, but the platform call takes only
        // the trigger Uri and no InputEvent.
        suspendCancellableCoroutine<Any?> { continuation ->
            mMeasurementManager.registerTrigger(
                trigger,
                Executor(),
                MeasurementOutcomeReceiver(continuation),
            )
        }
        return UnitValue
    }

    private suspend fun registerWebTriggerImpl(
        request: WebTriggerRegistrationRequest,
    ): UnitValue =
        suspendCancellableCoroutine {
            // Fails before any platform call is made.
            throw NullPointerException()
        }

    private suspend fun insertAttributionImpl(
        request: AttributionRequest,
    ): UnitValue =
        suspendCancellableCoroutine {
            // Fails before any platform call is made.
            throw NullPointerException()
        }

}
