package net.cylerel.app.application

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.impl.WorkManagerImpl
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers

/**
 * The app under Robolectric (robolectric.properties names it): each test has its own Application,
 * but WorkManager keeps one instance per process, bound to the first one's context and database.
 * It is dropped before the app starts, so the app's background work runs on its own WorkManager.
 *
 * Compose's main-thread dispatcher also lives for the whole process, while Robolectric empties the
 * main looper and the Choreographer after each test: a task or frame that the last test left
 * scheduled is dropped, yet the dispatcher still counts it as scheduled and would never schedule
 * again, so no later test would recompose. What it still holds is scheduled again.
 */
class TestCylerelApplication : CylerelApplication() {
    override fun onCreate() {
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = ReflectionHelpers.getField<Any>(dispatcher, "dispatchCallback")
        if (ReflectionHelpers.getField<Boolean>(dispatcher, "scheduledTrampolineDispatch")) {
            ReflectionHelpers.getField<Handler>(dispatcher, "handler").post(callback as Runnable)
        }
        if (ReflectionHelpers.getField<Boolean>(dispatcher, "scheduledFrameDispatch")) {
            dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
        // Animations off, as on a test device: an endless progress indicator (an empty posts feed)
        // then stays still instead of asking for frames without end, so the main looper idles.
        android.provider.Settings.Global.putFloat(contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        super.onCreate()
    }
}
