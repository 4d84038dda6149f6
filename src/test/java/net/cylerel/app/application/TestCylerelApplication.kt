package net.cylerel.app.application

import androidx.work.impl.WorkManagerImpl
import org.robolectric.util.ReflectionHelpers

/**
 * The app under Robolectric (robolectric.properties names it): each test has its own Application,
 * but WorkManager keeps one instance per process, bound to the first one's context and database.
 * It is dropped before the app starts, so the app's background work runs on its own WorkManager.
 */
class TestCylerelApplication : CylerelApplication() {
    override fun onCreate() {
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        super.onCreate()
    }
}
