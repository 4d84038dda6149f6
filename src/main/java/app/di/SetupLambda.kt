/*
 * Bundles five unrelated callbacks into one Function1 class and chooses among them by caseId. One
 * branch registers a block of factory definitions on a module. The others call G1.y_2.e, build an
 * EmptyItemView, set a flag, or narrow a coroutine context element. Each branch casts p to its own
 * expected type, so passing the wrong argument throws.
 */
package app.di

import android.content.Context
import app.content.ContentDataService
import app.di3.DataDefinitions
import app.di3.EditGroupDefinitions
import app.di3.FeatureDefinitions2
import app.di3.FeedDefinitions
import app.di3.FirestoreDefinitions
import app.di3.MonitorDefinitions
import app.di3.ServiceDefinitions4
import app.devicestate.ui.DependencyDefinitions
import app.group.GroupSummaryMapper
import app.incident.feed.IncidentDomainMapper
import app.modules.ModuleDefinitions
import app.cymevan.domain.CymeVanMapper
import app.period.PeriodHelper
import app.belnorix.MonitorActivityCollector
import app.user2.UserUseCase
import monitor.MonitorMapper
import net.cylerel.app.core.ui.nopoxy.components.EmptyItemView
import sensor.upload.SensorTickApi

/**
 * caseId is fixed at construction; every value other than 0 to 3 goes to invoke4.
 */
internal class SetupLambda(private val caseId: Int) : Function1<Any?, Any?> {

    private fun invoke0(p: Any?) {
        G1.y_2.e(p as G1.B_2)
    }

    private fun invoke1(p: Any?) {
        // Adds nine definitions, each wrapped as nj.a_2(mj.a_2(...), 0) with sj.d_2.e, the class,
        // null, a definition object and mj.c_2.Factory. DependencyDefinitions and
        // ModuleDefinitions take an extra byte 0, and the rest take only a number.
        val module = p as pj.a_2
        module.a(nj.a_2(mj.a_2(
            sj.d_2.e,
            IncidentDomainMapper::class,
            null,
            DependencyDefinitions(4, 0.toByte()),
            mj.c_2.Factory,
        ), 0))
        module.a(nj.a_2(mj.a_2(
            sj.d_2.e,
            UserUseCase::class,
            null,
            ServiceDefinitions4(2),
            mj.c_2.Factory,
        ), 0))
        module.a(nj.a_2(mj.a_2(
            sj.d_2.e,
            ContentDataService::class,
            null,
            FirestoreDefinitions(2),
            mj.c_2.Factory,
        ), 0))
        module.a(nj.a_2(mj.a_2(
            sj.d_2.e,
            MonitorActivityCollector::class,
            null,
            ModuleDefinitions(3, 0.toByte()),
            mj.c_2.Factory,
        ), 0))
        module.a(nj.a_2(mj.a_2(
            sj.d_2.e,
            CymeVanMapper::class,
            null,
            FeedDefinitions(2),
            mj.c_2.Factory,
        ), 0))
        module.a(nj.a_2(mj.a_2(
            sj.d_2.e,
            SensorTickApi::class,
            null,
            FeatureDefinitions2(2),
            mj.c_2.Factory,
        ), 0))
        module.a(nj.a_2(mj.a_2(
            sj.d_2.e,
            PeriodHelper::class,
            null,
            DataDefinitions(2),
            mj.c_2.Factory,
        ), 0))
        module.a(nj.a_2(mj.a_2(
            sj.d_2.e,
            MonitorMapper::class,
            null,
            EditGroupDefinitions(2),
            mj.c_2.Factory,
        ), 0))
        module.a(nj.a_2(mj.a_2(
            sj.d_2.e,
            GroupSummaryMapper::class,
            null,
            MonitorDefinitions(2),
            mj.c_2.Factory,
        ), 0))
    }

    /**
     * Creates a new view on every call; p must be a Context.
     */
    private fun invoke2(p: Any?): EmptyItemView = EmptyItemView(p as Context)

    private fun invoke3(p: Any?) {
        (p as U8.a_2.a_3).c = true
    }

    /**
     * Yields null when the element is not a wc.b0_2. p must still be a CoroutineContext.Element,
     * or the first cast throws.
     */
    private fun invoke4(p: Any?): wc.b0_2? = (p as kotlin.coroutines.CoroutineContext.Element) as? wc.b0_2

    /**
     * Cases 0, 1 and 3 return Unit, so only cases 2 and 4 hand back a meaningful value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> invoke0(p1)
            1 -> invoke1(p1)
            2 -> invoke2(p1)
            3 -> invoke3(p1)
            else -> invoke4(p1)
        }
    }
}
