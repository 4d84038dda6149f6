/*
 * Declares the Koin bindings that the admin and nearby screens resolve. Use cases, repositories
 * and services are factories, so each lookup builds a new instance; the three singles are shared
 * by every lookup; view models use Koin's viewModel DSL. Each get() is filled from whatever
 * binding is registered for that parameter's type, so a constructor's parameters must match types
 * registered somewhere in the graph. View models that need navigation arguments take them from the
 * injection parameters passed where they are requested, either directly or from an Android Bundle.
 */
package admin

import admin.detail.CreateUserViewModel
import admin.detail.EditUserViewModel
import app.beacon.create.CreateTagViewModel
import app.user.UserRepository
import app.group.GroupSummaryMapper
import app.group.GroupUseCaseDependencies
import app.user.CreateUserUseCase
import common.AppActions
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import navigation.args
import navigation.navigationArgs
import app.group.ui.CreateGroupViewModel
import app.containerselector.ui.ContainerSelectorViewModel
import app.groups.GroupCreationService
import beaconform.CreateBeaconViewModel
import net.cylerel.app.beacons.BeaconScannerViewModel
import org.koin.android.ext.koin.androidApplication
import shared.AccountViewModel
import app.groups2.GroupDetailsViewModel
import app.group.repository.GroupRepository
import editgroup.EditGroupViewModel
import admin.monitors.addsensor.AddSensorToMonitorUseCase
import admin.monitors.addsensor.AddSensorToMonitorViewModel
import app.dispatch.MonitorSearchViewModel
import app.monitor.edit.EditMonitorUseCase
import app.monitor.edit.EditMonitorViewModel
import app.beacon.create.EditBeaconViewModel
import app.beacon.create.EditTagViewModel
import app.database2.DatabaseHolder
import app.sensor.SensorRepository
import app.sensor2.SensorContentQueries
import app.sensor2.SensorContentQueries_Impl
import net.cylerel.app.database.AppDatabase_Impl

/** The admin screens' parts: creating and editing users, creating, showing and editing groups, picking accounts (and what they ask for: the groups, the device settings). */
val adminModule = module {
    // GroupSummaryMapper is built in place instead of being looked up, so each
    // GroupUseCaseDependencies gets its own mapper.
    factory { GroupUseCaseDependencies(get(), get(), GroupSummaryMapper(), get()) }
    factory { CreateUserUseCase(get(), get(), get()) }
    // A single, so one AppActions, built on the application context, is shared by all its users.
    single { AppActions(androidContext()) }
    factory { UserRepository(get(), get(), get(), get(), get()) }
    viewModel { CreateUserViewModel(get(), get(), get(), get(), get(), get()) }
    // params.get() requires a first injection parameter; asking for this view model without one
    // fails at resolution.
    viewModel { params -> CreateTagViewModel(params.get(), get(), get(), get(), get(), get()) }
    factory { GroupCreationService(get(), get(), get(), get()) }
    viewModel { CreateGroupViewModel(get(), get(), get()) }
    // A typed argument passed directly is used first; otherwise a Bundle parameter is converted
    // with navigationArgs(); with neither, null reaches the view model.
    viewModel { params -> ContainerSelectorViewModel(params.getOrNull() ?: params.getOrNull<android.os.Bundle>()?.navigationArgs(), get()) }
    viewModel { CreateBeaconViewModel(get(), get(), get(), get(), get()) }
    viewModel { BeaconScannerViewModel(androidApplication()) }
    factory { AccountViewModel(get()) }
    viewModel { params -> GroupDetailsViewModel(params.get(), get(), get()) }
    factory { GroupRepository(get(), get(), get(), get(), get()) }
    factory { AddSensorToMonitorUseCase(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { params -> AddSensorToMonitorViewModel(params.args(), get()) }
    viewModel { params -> EditGroupViewModel(params.args(), get(), get(), get(), get(), get()) }
    viewModel { params -> EditUserViewModel(params.args(), get(), get(), get(), get(), get(), get()) }
    // getOrNull makes the parameter optional, so the view model also receives null when the caller
    // passes nothing.
    viewModel { params -> MonitorSearchViewModel(params.getOrNull(), get()) }
    viewModel { params -> app.sensor.search.SensorSearchViewModel(params.getOrNull(), get()) }
    viewModel { params -> app.comment.ui.CreateSensorCommentViewModel(params.args(), get(), get()) }
    viewModel { params -> app.gallevio.edit.EditSensorCommentViewModel(params.args(), get(), get(), get()) }
    factory { EditMonitorUseCase(get(), get(), get()) }
    // Same argument fallback as the selector above; the holder's database must already be set when
    // this view model is created, because it is read with !!.
    viewModel { params -> EditMonitorViewModel(params.getOrNull() ?: params.getOrNull<android.os.Bundle>()?.navigationArgs(), get(), get(), get(), get<app.database2.DatabaseHolder>().database!!) }
    // Being a single, the queries object is bound to whatever database the holder has at first
    // lookup and keeps it afterwards; the cast needs that database to be an AppDatabase_Impl.
    single<SensorContentQueries> { SensorContentQueries_Impl(get<DatabaseHolder>().database as AppDatabase_Impl) }
    factory { SensorRepository(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { params -> EditBeaconViewModel(params.args(), get(), get(), get(), get()) }
    viewModel { params -> EditTagViewModel(params.args(), get(), get(), get(), get(), get(), get(), get()) }
    // One ScanSettings is shared, so each BeaconScanner built by the factory below receives the
    // same settings object.
    single { app.beacon.ScanSettings() }
    factory { app.beacon.BeaconScanner(androidApplication(), get()) }
    factory { scan.ScanRepository(get(), get(), get()) }
}
