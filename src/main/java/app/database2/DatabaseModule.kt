package app.database2

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's database in Koin: the migrations (DatabaseMigrations.MIGRATIONS) and the one
 * [DatabaseHolder] built from them with the app's context, as di3/ProviderDefinitions builds it;
 * and the DAO delegates of the DAOs in the build, which look the DAO up in the holder's database on
 * each call (di3/StateDefinitions provides the sync operation one, di/DefinitionLambda the group one,
 * di3/CreatePostDefinitions the map one). The user lookups (account.db.AccountDao, di3/FirestoreDefinitions'
 * ProfileDaoDelegate), the translations (TranslationRepository) and the token authorities (the
 * database's TokenAuthorityRepository2) are bound here too, and the feature flags
 * (LaunchDarklyProvider), which read the user's groups through the AccountDao. The sensor DAO
 * (app.sensor2.SensorDao: sensors by ids, search, names) is Room's SensorDaoImpl2 over the database,
 * the tenant config DAO (the config sync's tenant and its content) Room's TenantConfigDao_Impl, the
 * monitor DAO and monitor search (app.monitor.dao3) Room's MonitorDao_Impl and MonitorSearchDao_Impl.
 */
val databaseModule: Module = module {
    single { DatabaseMigrations.MIGRATIONS }
    single { DatabaseHolder(androidContext(), get()) }
    single<app.userguide.UserGuideEntityDao> { app.userguide.UserGuideEntityDaoImpl(get()) }
    single<app.sync.dao.SyncOperationDao> { app.sync.dao.SyncOperationDaoDelegate(get()) }
    single<app.group2.GroupDao> { app.group2.GroupDaoImpl(get()) }
    single<app.database.adapter.UploadDao> { app.database.adapter.PendingMediaDaoDelegate(get()) }
    single<app.database.adapter.IncidentSearchSourceContract> { app.database.adapter.PendingPostMediaDaoDelegate(get()) }
    single<app.database.dao.MapQueryDao> { app.database.dao.MapDaoDelegate(get()) }
    single<app.incident3.IncidentDao> { app.incident3.IncidentDaoDelegate(get()) }
    single<app.monitor.data.PeriodMonitorDao> { app.monitor.data.NorriVelDaoDelegate(get()) }
    single<app.monitor.db.ScanDao> { app.monitor.db.PeriodScanDaoDelegate(get()) }
    single<app.monitor.db.PeriodDao> { app.monitor.db.PeriodDaoDelegate(get()) }
    single<app.monitor.db.CommentDao> { app.monitor.db.PeriodCommentDaoDelegate(get()) }
    single<app.monitor.activity2.ActivityMonitorDao> { app.monitor.activity2.ActivityDaoDelegate(get()) }
    single<app.dynamicentity.data.FormDao> { app.dynamicentity.data.DatabaseDynamicEntityDataSource(get()) }
    single<app.incident.dao.DalviRoQueries> { get<DatabaseHolder>().database!!.dalviRoQueries() }
    single<app.timeline.TimelineDao> { app.timeline.TimelineQueryDaoImpl(get()) }
    single<app.feed2.PagedCountSource> { app.feed2.DatabaseFeedDao(get()) }
    single<app.database.group.MemberRepository> { app.database.group.DatabaseGroupDao(get()) }
    single<app.monitor.dao4.OnSiteDao> { app.monitor.dao4.OnSiteDaoWrapper(get()) }
    single<app.dynamic.NotificationDao> { app.dynamic.DynamicEntityDaoDelegate(get()) }
    single<account.db.AccountDao> { account.db.ProfileDaoDelegate(get()) }
    single<app.translation.TranslationDao> { app.translation.TranslationRepository(get()) }
    single<app.auth.TokenAuthorityDao> { get<DatabaseHolder>().database!!.tokenAuthorityRepository() }
    single<app.sensor2.SensorDao> { app.sensor2.SensorDaoImpl2(get<DatabaseHolder>().database as net.cylerel.app.database.AppDatabase_Impl) }
    single<app.database.tenant.TenantConfigDao> { app.database.tenant.TenantConfigDao_Impl(get<DatabaseHolder>().database as net.cylerel.app.database.AppDatabase_Impl) }
    single<app.monitor.dao3.MonitorDao> { app.monitor.dao3.MonitorDao_Impl(get<DatabaseHolder>().database as net.cylerel.app.database.AppDatabase_Impl) }
    single<app.monitor.dao3.MonitorSearchDao> { app.monitor.dao3.MonitorSearchDao_Impl(get<DatabaseHolder>().database as net.cylerel.app.database.AppDatabase_Impl) }
    single<app.featureflags.FeatureFlagSource> { app.featureflags.LaunchDarklyProvider(androidApplication(), get()) }
}
