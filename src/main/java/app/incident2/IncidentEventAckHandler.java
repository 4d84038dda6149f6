/*
 * Reacts to acknowledgement messages for incident events and can also submit an event as READY.
 * onEventAck ignores SERVICE_UNAVAILABLE and passes VALIDATION_FAILED and ERROR acks, with their
 * status name, to an AckEventErrorContinuation. It passes any other ack that has an id to an
 * AckEventContinuation. Both paths, like submitEvent, go through Mf.b_2.a with the caller's
 * continuation, and each method returns COROUTINE_SUSPENDED when that call suspends and Unit
 * otherwise.
 */
package app.incident2;

import app.database.adapter.UploadDao;
import app.database.remote.RemoteOperationDao;
import app.media.MediaRepository;
import app.monitor.activity2.ActivityMonitorDao;
import app.monitor.db.PeriodDao;
import app.prefs.AppPreferences;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.cylerel.app.core.enums.RemoteOperationStatus;
import net.cylerel.app.core.enums.zmq.AckResolution;
import net.cylerel.app.core.network.zmq.AckMessageBean;

import timber.log.Timber;

public final class IncidentEventAckHandler {

	public final UploadDao incidentRepository;
	public final RemoteOperationDao userRepository;
	public final MediaRepository mediaRepository;
	public final PeriodDao dispatcher;
	public final ActivityMonitorDao session;
	public final AppPreferences settingsStore;

	/**
	 * Stores the six dependencies exactly as given, with no null checks.
	 */
	public IncidentEventAckHandler(
		UploadDao incidentRepo,
		RemoteOperationDao userRepo,
		MediaRepository mediaRepo,
		PeriodDao eventDispatcher,
		ActivityMonitorDao sessionStore,
		AppPreferences preferences
	) {
		incidentRepository = incidentRepo;
		userRepository = userRepo;
		mediaRepository = mediaRepo;
		dispatcher = eventDispatcher;
		session = sessionStore;
		settingsStore = preferences;
	}

	/**
	 * Static entry point that wraps the event, this handler and RemoteOperationStatus.READY into a
	 * GroupScreenUpdater and passes it on.
	 */
	public static Object submitEvent(IncidentEventAckHandler handler, EventBuilder eventName, ContinuationImpl continuation) {
		// Throws NullPointerException at once if handler is null.
		handler.getClass();
		Object obj = Mf.b_2.a(new GroupScreenUpdater(eventName, handler, RemoteOperationStatus.READY, null), continuation);
		if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return obj;
		}
		return Unit.INSTANCE;
	}

	public final Object onEventAck(AckMessageBean ackMessage, ContinuationImpl continuation) {
		Timber.a_2 tree = Timber.a;
		StringBuilder logBuilder = com.google.android.gms.internal.mlkit_common.a_2.d("onEventAck ", ackMessage.a, " ");
		AckResolution ackResolution = ackMessage.b;
		tree.a(logBuilder.append(ackResolution).toString());
		// Throws NullPointerException when the ack has no resolution, but the logging step above
		// has already run by then.
		ackResolution.getClass();
		if (ackResolution == AckResolution.SERVICE_UNAVAILABLE) {
			return Unit.INSTANCE;
		}
		// Only VALIDATION_FAILED and ERROR count as failures; every other resolution except
		// SERVICE_UNAVAILABLE takes the success branch.
		boolean isFailure = ackResolution == AckResolution.VALIDATION_FAILED || ackResolution == AckResolution.ERROR;
		String messageId = ackMessage.a;
		if (isFailure) {
			// The failure path runs even without an id and uses an empty string in its place,
			// while the success path does nothing when the id is null.
			String safeMessageId = messageId == null ? "" : messageId;
			String ackStatus = ackResolution.name();
			Object resolution = Mf.b_2.a(new AckEventErrorContinuation(ackStatus, safeMessageId, this, null), continuation);
			// Together these two checks pass the suspended marker through and turn any finished
			// result into Unit.
			if (resolution != CoroutineSingletons.COROUTINE_SUSPENDED) {
				resolution = Unit.INSTANCE;
			}
			if (resolution == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return resolution;
			}
			return Unit.INSTANCE;
		} else if (messageId != null) {
			Object ackResult = Mf.b_2.a(new AckEventContinuation(this, messageId, null), continuation);
			if (ackResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
				ackResult = Unit.INSTANCE;
			}
			if (ackResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
				return ackResult;
			}
			return Unit.INSTANCE;
		} else {
			return Unit.INSTANCE;
		}
	}
}
