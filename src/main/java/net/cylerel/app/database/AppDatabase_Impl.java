package net.cylerel.app.database;

/* the DAOs named here are not in the build yet
import accountquery.AccountQueryDao;
*/

import account.db.AccountDao;
import account.db.UserDaoImpl;

import app.monitor.activity2.ActivityMonitorDao;
import app.monitor.activity2.ActivityMonitorDaoImpl;
/* the DAOs named here are not in the build yet

import activityperiods.MonitorActivityPeriodDao;
import app.monitor.activity.MonitorActivityPeriodDaoImpl;

import assignments.IncidentAssignmentDao;
import assignments.IncidentAssignmentDaoImpl;

*/
import app.incident.dao.DalviRoQueries;
/* the DAOs named here are not in the build yet

import clips.ClipDao;
import clips.ClipDaoImpl;
import clips.SensorLinkDao;
import clips.SensorLinkDaoImpl;

import comments.CommentsDao;

import app.incident4.ContentDao;
*/

import app.database.dao5.DeviceStateDao;
import app.database.dao5.DeviceStateDaoImpl;

/* the DAOs named here are not in the build yet
import app.device.DeviceThingDao;
import devicethings.DeviceThingDaoImpl;

import drafts.FormReportDraftDao;
import drafts.FormReportDraftDaoImpl;
*/

import app.dynamicentity.dao.DynamicEntityDao;
import app.dynamicentity.dao.DynamicEntityDaoImpl;

/* the DAOs named here are not in the build yet
import formdata.FormDao;

import app.dao.FormPageDao;
*/

import app.formreport.data.FormReportDao;
import app.formreport.data.FormReportDaoImpl;

/* the DAOs named here are not in the build yet
import formresponses.FormResponseDao;

import forms.FormFieldDao;
*/
import app.dao.FormPageReportDao;
/* the DAOs named here are not in the build yet
import app.dao.FormStructureDao;
import app.dao.FormWidgetProjectionDao;
import forms.QueryDao;
import forms.ReportDao;
*/
import app.dao.ZenreVoDao;

/* the DAOs named here are not in the build yet
import vf.FormSummaryDao;
import formsummary.FormSummaryDaoImpl;

import formtemplates.FormTemplateDao;
import formtemplates.FormTemplateDaoImpl;

import app.database.GroupDataSource;
*/

import app.group2.GroupDao;
/*
import groups.GroupDaoImpl;
*/

/* the DAOs named here are not in the build yet
import history.IncidentHistoryDao;

import app.database.bridge.IncidentContentDao;

import incidentdata.IncidentDao2;
import incidentdata.IncidentDao2Impl;

import incidentdrafts.IncidentDraftDao;
import incidentdrafts.IncidentDraftDaoImpl;
*/

import app.incidents.paging.IncidentPagingFactory;
/*
import incidentpaging.IncidentPagingFactoryImpl;
*/

import app.data.IncidentDao;

/* the DAOs named here are not in the build yet
import app.incident.dao2.ContentRepository;
import incidentsearch.IncidentQueries;
import app.incident.dao2.IncidentRepository;
import incidentsearch.IncidentSearchDao;
import app.incident.dao2.IncidentSearchDaoImpl;
*/

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/* the DAOs named here are not in the build yet
import legacy.LegacyDao;
*/

import app.database.dao.MapQueryDao;
/*
import maps.MapQueryDaoImpl;
*/

/* the DAOs named here are not in the build yet
import media.MediaDao;
import media.MediaDao2;
import media.MediaDao2Impl;
import media.MediaDaoImpl;

import app.database.queries.GroupMemberRepository;
import members.GroupMemberRepositoryImpl;

import app.database.group.MemberRepository;

import metrics.MonitorMetricsSource;
import metrics.MonitorMetricsSourceImpl;
import metrics.TimelineDao2;
import metrics.TimelineDao2Impl;

import monitoractivity.MonitorActivityDao;
import monitoractivity.MonitorActivityDaoImpl;

import monitordata.MonitorDataSource;
import monitordata.MonitorDataSourceImpl;
import monitordata.ReportDao2;
import monitordata.ReportDao2Impl;

import monitorlinks.MonitorLinkDao;
import monitorlinks.MonitorLinkDaoImpl;

import monitors.MonitorDao;
import monitors.MonitorDaoImpl;
import monitors.MonitorSource;
import monitors.MonitorSourceImpl;
*/

import app.dynamic.NotificationDao;
/*
import notifications.NotificationDaoImpl;
*/

import app.cache.OnlineUserQuery;

import app.monitor.dao4.OnSiteDao;
import app.monitor.dao4.MonitorActivityDaoImpl;
import app.monitor.dao4.OnSiteHistoryDao;
import app.monitor.dao4.OnSiteHistoryDaoImpl;

/* the DAOs named here are not in the build yet
import operations.OperationDao;

import paging.PaginatedSource;
import paging.PaginatedSourceImpl;
*/

import app.monitor.db.CommentDao;
import app.monitor.db.CommentRoomDao;
/* the DAOs named here are not in the build yet
import periods.PeriodDao2;
import periods.ScanDao2;

import records.RecordDaoImpl;

import remoteops.RemoteOperationDao;
*/
import app.database.query.RecordDao;
import app.database.query.IncidentHistoryDao_Impl;

import app.database.dao6.ReplyTemplateDao;

/* the DAOs named here are not in the build yet
import reportstore.ReportStoreDao;

import reset.ForceResetDao;
import reset.ForceResetDaoImpl;
*/

import app.state.StateRevisionRepository;

/* the DAOs named here are not in the build yet
import app.monitor.dao.ScanSource;

import scheduling.MonitorQueryDao;
*/
import app.monitor.data.PeriodMonitorDao;
/* the DAOs named here are not in the build yet
import scheduling.ScanDateQueryDao;
import scheduling.TimelineDao;

import schedules.MonitorScheduleDao;

import sensors.SensorDao;
import app.database.dao4.SensorDaoImpl;

import settings.AccountSettingsDao;
import settings.AccountSettingsDaoImpl;

import statistics.IncidentCategoryStats;
import statistics.IncidentCategoryStatsImpl;
import statistics.IncidentCount;
import statistics.IncidentCountImpl;
import statistics.IncidentStats;
import statistics.IncidentStatsImpl;
import statistics.MonitorStats;
import statistics.MonitorStatsImpl;

import sync.SyncDao;
import sync.SyncDaoImpl;
import sync.SyncStateDao;
import sync.SyncStateDaoImpl;
*/

import app.sync.dao.SyncOperationDao;

/* the DAOs named here are not in the build yet
import tasks.MonitorPeriodDao;
import app.monitor.dao.MonitorPeriodDaoImpl;
*/
import app.monitor.dao.MonitorTaskSource;
/* the DAOs named here are not in the build yet
import tasks.MonitorTaskSourceContract;
import tasks.MonitorTaskSourceContractImpl;
*/
import app.monitor.dao.MonitorTaskSourceImpl;
/* the DAOs named here are not in the build yet
import tasks.MonitorTaskSummarySource;
import tasks.MonitorTaskSummarySourceImpl;

import timeline.TimelineEventDao;

import tokengrants.TokenGrantDao;
*/

import app.tokenauth.TokenAuthorityDao;

import app.translation.TranslationDao;

/* the DAOs named here are not in the build yet
import trash.TrashDao;
import trash.TrashDaoImpl;
*/

import app.account2.WelleToSyncRepository;
/* the DAOs named here are not in the build yet
import unscheduled.UnscheduledFormSyncRepositoryImpl;

import uploads.RuleDao;
import uploads.RuleDaoImpl;
*/
import app.database.adapter.UploadDao;
/*
import uploads.UploadDaoImpl;
*/

import app.userguide.UserGuideEntityDao;
import userguide.UserGuideEntityDaoImpl;

/* the DAOs named here are not in the build yet
import users.UserDao;

*/
import app.dao.FormWidgetDao;

// Room database implementation: each DAO is created lazily on first use and cached
// in a volatile field, guarded by double-checked locking on this instance.
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each field stays null until its accessor first runs. The fields are volatile so that the
   * unlocked null check in the accessors holds up: a thread that sees a non-null reference also
   * sees every write made by the constructor.
   */
  public volatile app.database.dao.MapDaoImpl mapQueryDao;

  public volatile CommentRoomDao commentDao;

  public volatile MonitorActivityDaoImpl onSiteDao;

  public volatile OnSiteHistoryDaoImpl onSiteHistoryDao;

  /* the DAOs named here are not in the build yet
  public volatile DeviceThingDaoImpl deviceThingDao;
  */

  public volatile DeviceStateDaoImpl deviceStateDao;

  /* the DAOs named here are not in the build yet
  public volatile UnscheduledFormSyncRepositoryImpl welleToSyncRepository;
  */

  public volatile DynamicEntityDaoImpl dynamicEntityDao;

  public volatile UserGuideEntityDaoImpl userGuideEntityDao;

  public volatile FormReportDaoImpl formReportDao;

  /* the DAOs named here are not in the build yet
  public volatile SensorLinkDaoImpl sensorLinkDao;

  public volatile IncidentSearchDaoImpl incidentSearchDao;

  public volatile AccountSettingsDaoImpl accountSettingsDao;

  public volatile IncidentDraftDaoImpl incidentDraftDao;


  public volatile MonitorDataSourceImpl monitorDataSource;

  public volatile ReportDao2Impl reportDao2;
  */

  public volatile IncidentHistoryDao_Impl recordDao;

  public volatile app.incidents.paging.RoomIncidentPagingFactory incidentPagingFactory;

  /* the DAOs named here are not in the build yet
  public volatile MediaDaoImpl mediaDao;

  public volatile IncidentDao2Impl incidentDao2;

  public volatile MediaDao2Impl mediaDao2;

  public volatile MonitorTaskSourceContractImpl monitorTaskSourceContract;

  public volatile FormSummaryDaoImpl formSummaryDao;
  */

  public volatile MonitorTaskSourceImpl monitorTaskSource;

  public volatile app.monitor.dao.SuccessfulScanSource belnoRixActionDao;

  /* the DAOs named here are not in the build yet
  public volatile MonitorTaskSummarySourceImpl monitorTaskSummarySource;

  public volatile FormTemplateDaoImpl formTemplateDao;

  public volatile FormReportDraftDaoImpl formReportDraftDao;

  public volatile MonitorPeriodDaoImpl monitorPeriodDao;

  public volatile SyncStateDaoImpl syncStateDao;

  public volatile SyncDaoImpl syncDao;
  */

  public volatile app.database.adapter.UploadDao2 uploadDao;

  /* the DAOs named here are not in the build yet
  public volatile IncidentAssignmentDaoImpl incidentAssignmentDao;

  public volatile TrashDaoImpl trashDao;

  public volatile MonitorActivityPeriodDaoImpl monitorActivityPeriodDao;

  public volatile MonitorSourceImpl monitorSource;

  public volatile MonitorDaoImpl monitorDao;

  */
  public volatile ActivityMonitorDaoImpl activityMonitorDao;
  /* the DAOs named here are not in the build yet

  public volatile MonitorMetricsSourceImpl monitorMetricsSource;

  public volatile RuleDaoImpl ruleDao;

  public volatile TimelineDao2Impl timelineDao2;

  public volatile ForceResetDaoImpl forceResetDao;

  public volatile ClipDaoImpl clipDao;

  public volatile GroupMemberRepositoryImpl groupMemberRepository;

  public volatile IncidentCountImpl incidentCount;
  */

  public volatile app.group2.GroupDaoImpl2 groupDao;

  /* the DAOs named here are not in the build yet
  public volatile IncidentCategoryStatsImpl dalviRoStats;
  */

  public volatile app.dynamic.NotificationRoomDao notificationDao;

  /* the DAOs named here are not in the build yet
  public volatile IncidentStatsImpl incidentStats;
  */

  public volatile UserDaoImpl accountDao;

  /* the DAOs named here are not in the build yet
  public volatile MonitorStatsImpl monitorStats;

  public volatile SensorDaoImpl sensorDao;

  public volatile MonitorActivityDaoImpl monitorActivityDao;

  public volatile MonitorLinkDaoImpl monitorLinkDao;

  public volatile PaginatedSourceImpl paginatedSource;
  */

  /**
   * Returns the one MediaDao2 for this database, built on first call with this database passed to
   * it. All the accessors below follow the same pattern; only the field and the Impl class change.
   */
  /* the DAOs named here are not in the build yet
  @Override
  public final MediaDao2 mediaDao2() {
    // Fast path with no locking once the instance exists. Every call after the first returns this
    // same object.
    if (this.mediaDao2 != null) {
      return this.mediaDao2;
    } else {
      // The lock is this database instance, and every accessor here uses it. First-time creation
      // of different DAOs therefore runs one at a time, and it also waits on any other code that
      // synchronizes on the database.
      synchronized (this) {
        // Check again under the lock. Another thread may have created the instance while this one
        // waited. Without this check a second instance would be built and would overwrite the
        // first, and callers could end up holding different objects.
        if(this.mediaDao2 == null) {
          // If the constructor throws, the field stays null and the lock is released as the
          // exception leaves the block. The next call then tries again.
          this.mediaDao2 = new MediaDao2Impl(this);
        }
        // Read the field back while still holding the lock, so a thread that lost the race returns
        // the instance the winning thread stored.
        return this.mediaDao2;
      }
    }
  }
  */

  /**
   * Lazily created under the database lock like mediaDao2(), so concurrent first calls share one
   * MonitorMetricsSourceImpl.
   */
  /* the DAOs named here are not in the build yet
  @Override
  public final MonitorMetricsSource monitorMetricsSource() {
    if (this.monitorMetricsSource != null) {
      return this.monitorMetricsSource;
    } else {
      synchronized (this) {
        if(this.monitorMetricsSource == null) {
          this.monitorMetricsSource = new MonitorMetricsSourceImpl(this);
        }
        return this.monitorMetricsSource;
      }
    }
  }
  */

  /**
   * No auto-migrations are declared. The specs passed in are not read, and each call returns a
   * fresh empty list.
   */
  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  /* the DAOs named here are not in the build yet
  @Override
  public final MediaDao mediaDao() {
    if (this.mediaDao != null) {
      return this.mediaDao;
    } else {
      synchronized (this) {
        if(this.mediaDao == null) {
          this.mediaDao = new MediaDaoImpl(this);
        }
        return this.mediaDao;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final TimelineDao2 timelineDao2() {
    if (this.timelineDao2 != null) {
      return this.timelineDao2;
    } else {
      synchronized (this) {
        if(this.timelineDao2 == null) {
          this.timelineDao2 = new TimelineDao2Impl(this);
        }
        return this.timelineDao2;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final IncidentSearchDao incidentSearchDao() {
    if (this.incidentSearchDao != null) {
      return this.incidentSearchDao;
    } else {
      synchronized (this) {
        if(this.incidentSearchDao == null) {
          this.incidentSearchDao = new IncidentSearchDaoImpl(this);
        }
        return this.incidentSearchDao;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final AccountSettingsDao accountSettingsDao() {
    if (this.accountSettingsDao != null) {
      return this.accountSettingsDao;
    } else {
      synchronized (this) {
        if(this.accountSettingsDao == null) {
          this.accountSettingsDao = new AccountSettingsDaoImpl(this);
        }
        return this.accountSettingsDao;
      }
    }
  }
  */

  /**
   * Empty because no auto-migration needs a spec class. This matches getAutoMigrations returning
   * no migrations.
   */
  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  /* the DAOs named here are not in the build yet
  @Override
  public final IncidentDao2 incidentDao2() {
    if (this.incidentDao2 != null) {
      return this.incidentDao2;
    } else {
      synchronized (this) {
        if(this.incidentDao2 == null) {
          this.incidentDao2 = new IncidentDao2Impl(this);
        }
        return this.incidentDao2;
      }
    }
  }
  */

  /**
   * Same lazy creation as mediaDao2(). The class is also listed in the converter map, with no
   * converters.
   */
  /* the DAOs named here are not in the build yet
  @Override
  public final ForceResetDao forceResetDao() {
    if (this.forceResetDao != null) {
      return this.forceResetDao;
    } else {
      synchronized (this) {
        if(this.forceResetDao == null) {
          this.forceResetDao = new ForceResetDaoImpl(this);
        }
        return this.forceResetDao;
      }
    }
  }
  */

  /**
   * Maps each DAO interface to the type converter classes it needs. Keys are the interfaces, not
   * the Impl classes the accessors build. All 98 entries carry an empty list, so no DAO here asks
   * for a converter.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Builds a new map on every call. The values share Collections.EMPTY_LIST, which is immutable,
    // so a caller cannot add converters to one entry through it.
    final HashMap _typeConvertersMap = new HashMap();
    _typeConvertersMap.put(UploadDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(ContentDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(ReportStoreDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormResponseDao.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(ActivityMonitorDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(RuleDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(ForceResetDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(GroupMemberRepository.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(GroupDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(NotificationDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(AccountDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(SensorDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorLinkDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormDao.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(StateRevisionRepository.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(LegacyDao.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(MapQueryDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(SyncOperationDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(OperationDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(DeviceThingDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(RemoteOperationDao.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(DeviceStateDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(TranslationDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(TokenAuthorityDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(UserGuideEntityDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(IncidentQueries.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentContentDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(ContentRepository.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(DalviRoQueries.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(IncidentRepository.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentSearchDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(TokenGrantDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(AccountSettingsDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MemberRepository.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentDraftDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(CommentsDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(GroupDataSource.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(AccountQueryDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentHistoryDao.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(IncidentPagingFactory.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(RecordDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(MediaDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MediaDao2.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorTaskSourceContract.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(MonitorTaskSource.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(MonitorTaskSummarySource.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormTemplateDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormReportDraftDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorPeriodDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(SyncStateDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(SyncDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentAssignmentDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(TrashDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorActivityPeriodDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorSource.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorMetricsSource.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(TimelineDao2.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(ClipDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentCount.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentCategoryStats.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentStats.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorStats.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorActivityDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(PaginatedSource.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(OnlineUserQuery.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(PeriodDao2.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(ScanDao2.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(CommentDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(OnSiteDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(OnSiteHistoryDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(ScanDateQueryDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorQueryDao.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(PeriodMonitorDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(WelleToSyncRepository.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(DynamicEntityDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(TimelineDao.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(FormReportDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(ScanSource.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(SensorLinkDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(TimelineEventDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormPageDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormFieldDao.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(FormWidgetDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(FormStructureDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(ReportDao.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(ZenreVoDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormPageReportDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(QueryDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorScheduleDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorDataSource.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(ReportDao2.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(UserDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormWidgetProjectionDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentDao2.class, Collections.EMPTY_LIST);
    */
    _typeConvertersMap.put(ReplyTemplateDao.class, Collections.EMPTY_LIST);
    /* the DAOs named here are not in the build yet
    _typeConvertersMap.put(FormSummaryDao.class, Collections.EMPTY_LIST);
    */
    return _typeConvertersMap;
  }

  /* the DAOs named here are not in the build yet
  @Override
  public final IncidentStats incidentStats() {
    if (this.incidentStats != null) {
      return this.incidentStats;
    } else {
      synchronized (this) {
        if(this.incidentStats == null) {
          this.incidentStats = new IncidentStatsImpl(this);
        }
        return this.incidentStats;
      }
    }
  }
  */

  @Override
  public final UserGuideEntityDao userGuideEntityDao() {
    if (this.userGuideEntityDao != null) {
      return this.userGuideEntityDao;
    } else {
      synchronized (this) {
        if(this.userGuideEntityDao == null) {
          this.userGuideEntityDao = new UserGuideEntityDaoImpl(this);
        }
        return this.userGuideEntityDao;
      }
    }
  }

  /* the DAOs named here are not in the build yet
  @Override
  public final IncidentDraftDao incidentDraftDao() {
    if (this.incidentDraftDao != null) {
      return this.incidentDraftDao;
    } else {
      synchronized (this) {
        if(this.incidentDraftDao == null) {
          this.incidentDraftDao = new IncidentDraftDaoImpl(this);
        }
        return this.incidentDraftDao;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final MonitorActivityDao monitorActivityDao() {
    if (this.monitorActivityDao != null) {
      return this.monitorActivityDao;
    } else {
      synchronized (this) {
        if(this.monitorActivityDao == null) {
          this.monitorActivityDao = new MonitorActivityDaoImpl(this);
        }
        return this.monitorActivityDao;
      }
    }
  }
  */

  @Override
  public final RecordDao recordDao() {
    if (this.recordDao != null) {
      return this.recordDao;
    } else {
      synchronized (this) {
        if(this.recordDao == null) {
          this.recordDao = new IncidentHistoryDao_Impl(this);
        }
        return this.recordDao;
      }
    }
  }

  @Override
  public final IncidentPagingFactory incidentPagingFactory() {
    if (this.incidentPagingFactory != null) {
      return this.incidentPagingFactory;
    } else {
      synchronized (this) {
        if(this.incidentPagingFactory == null) {
          this.incidentPagingFactory = new app.incidents.paging.RoomIncidentPagingFactory(this);
        }
        return this.incidentPagingFactory;
      }
    }
  }

  @Override
  public final MapQueryDao mapQueryDao() {
    if (this.mapQueryDao != null) {
      return this.mapQueryDao;
    } else {
      synchronized (this) {
        if(this.mapQueryDao == null) {
          this.mapQueryDao = new app.database.dao.MapDaoImpl(this);
        }
        return this.mapQueryDao;
      }
    }
  }

  @Override
  public final ActivityMonitorDao activityMonitorDao() {
    if (this.activityMonitorDao != null) {
      return this.activityMonitorDao;
    } else {
      synchronized (this) {
        if(this.activityMonitorDao == null) {
          this.activityMonitorDao = new ActivityMonitorDaoImpl(this);
        }
        return this.activityMonitorDao;
      }
    }
  }

  /* the DAOs named here are not in the build yet
  @Override
  public final MonitorDao monitorDao() {
    if (this.monitorDao != null) {
      return this.monitorDao;
    } else {
      synchronized (this) {
        if(this.monitorDao == null) {
          this.monitorDao = new MonitorDaoImpl(this);
        }
        return this.monitorDao;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final MonitorLinkDao monitorLinkDao() {
    if (this.monitorLinkDao != null) {
      return this.monitorLinkDao;
    } else {
      synchronized (this) {
        if(this.monitorLinkDao == null) {
          this.monitorLinkDao = new MonitorLinkDaoImpl(this);
        }
        return this.monitorLinkDao;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final MonitorSource monitorSource() {
    if (this.monitorSource != null) {
      return this.monitorSource;
    } else {
      synchronized (this) {
        if(this.monitorSource == null) {
          this.monitorSource = new MonitorSourceImpl(this);
        }
        return this.monitorSource;
      }
    }
  }
  */

  /**
   * The repository's constructor receives this database. The field holds the Impl, while callers
   * only see the interface.
   */
  /* the DAOs named here are not in the build yet
  @Override
  public final WelleToSyncRepository welleToSyncRepository() {
    if (this.welleToSyncRepository != null) {
      return this.welleToSyncRepository;
    } else {
      synchronized (this) {
        if(this.welleToSyncRepository == null) {
          this.welleToSyncRepository = new UnscheduledFormSyncRepositoryImpl(this);
        }
        return this.welleToSyncRepository;
      }
    }
  }
  */

  @Override
  public final OnSiteDao onSiteDao() {
    if (this.onSiteDao != null) {
      return this.onSiteDao;
    } else {
      synchronized (this) {
        if(this.onSiteDao == null) {
          this.onSiteDao = new MonitorActivityDaoImpl(this);
        }
        return this.onSiteDao;
      }
    }
  }

  @Override
  public final AccountDao accountDao() {
    if (this.accountDao != null) {
      return this.accountDao;
    } else {
      synchronized (this) {
        if(this.accountDao == null) {
          this.accountDao = new UserDaoImpl(this);
        }
        return this.accountDao;
      }
    }
  }

  @Override
  public final OnSiteHistoryDao onSiteHistoryDao() {
    if (this.onSiteHistoryDao != null) {
      return this.onSiteHistoryDao;
    } else {
      synchronized (this) {
        if(this.onSiteHistoryDao == null) {
          this.onSiteHistoryDao = new OnSiteHistoryDaoImpl(this);
        }
        return this.onSiteHistoryDao;
      }
    }
  }

  /* the DAOs named here are not in the build yet
  @Override
  public final ReportDao2 reportDao2() {
    if (this.reportDao2 != null) {
      return this.reportDao2;
    } else {
      synchronized (this) {
        if(this.reportDao2 == null) {
          this.reportDao2 = new ReportDao2Impl(this);
        }
        return this.reportDao2;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final TrashDao trashDao() {
    if (this.trashDao != null) {
      return this.trashDao;
    } else {
      synchronized (this) {
        if(this.trashDao == null) {
          this.trashDao = new TrashDaoImpl(this);
        }
        return this.trashDao;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final MonitorDataSource monitorDataSource() {
    if (this.monitorDataSource != null) {
      return this.monitorDataSource;
    } else {
      synchronized (this) {
        if(this.monitorDataSource == null) {
          this.monitorDataSource = new MonitorDataSourceImpl(this);
        }
        return this.monitorDataSource;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final FormSummaryDao formSummaryDao() {
    if (this.formSummaryDao != null) {
      return this.formSummaryDao;
    } else {
      synchronized (this) {
        if(this.formSummaryDao == null) {
          this.formSummaryDao = new FormSummaryDaoImpl(this);
        }
        return this.formSummaryDao;
      }
    }
  }
  */

  @Override
  public final DeviceStateDao deviceStateDao() {
    if (this.deviceStateDao != null) {
      return this.deviceStateDao;
    } else {
      synchronized (this) {
        if(this.deviceStateDao == null) {
          this.deviceStateDao = new DeviceStateDaoImpl(this);
        }
        return this.deviceStateDao;
      }
    }
  }

  /* the DAOs named here are not in the build yet
  @Override
  public final ClipDao clipDao() {
    if (this.clipDao != null) {
      return this.clipDao;
    } else {
      synchronized (this) {
        if(this.clipDao == null) {
          this.clipDao = new ClipDaoImpl(this);
        }
        return this.clipDao;
      }
    }
  }
  */

  /* the DAOs named here are not in the build yet
  @Override
  public final DeviceThingDao deviceThingDao() {
    if (this.deviceThingDao != null) {
      return this.deviceThingDao;
    } else {
      synchronized (this) {
        if(this.deviceThingDao == null) {
          this.deviceThingDao = new DeviceThingDaoImpl(this);
        }
        return this.deviceThingDao;
      }
    }
  }
  */

  @Override
  public final UploadDao uploadDao() {
    if (this.uploadDao != null) {
      return this.uploadDao;
    } else {
      synchronized (this) {
        if(this.uploadDao == null) {
          this.uploadDao = new app.database.adapter.UploadDao2(this);
        }
        return this.uploadDao;
      }
    }
  }

  @Override
  public final DynamicEntityDao dynamicEntityDao() {
    if (this.dynamicEntityDao != null) {
      return this.dynamicEntityDao;
    } else {
      synchronized (this) {
        if(this.dynamicEntityDao == null) {
          this.dynamicEntityDao = new DynamicEntityDaoImpl(this);
        }
        return this.dynamicEntityDao;
      }
    }
  }

  /* the DAOs named here are not in the build yet
  @Override
  public final SensorLinkDao sensorLinkDao() {
    if (this.sensorLinkDao != null) {
      return this.sensorLinkDao;
    } else {
      synchronized (this) {
        if(this.sensorLinkDao == null) {
          this.sensorLinkDao = new SensorLinkDaoImpl(this);
        }
        return this.sensorLinkDao;
      }
    }
  }
  */

  @Override
  public final NotificationDao notificationDao() {
    if (this.notificationDao != null) {
      return this.notificationDao;
    } else {
      synchronized (this) {
        if(this.notificationDao == null) {
          this.notificationDao = new app.dynamic.NotificationRoomDao(this);
        }
        return this.notificationDao;
      }
    }
  }

  /* the DAOs named here are not in the build yet
  @Override
  public final RuleDao ruleDao() {
    if (this.ruleDao != null) {
      return this.ruleDao;
    } else {
      synchronized (this) {
        if(this.ruleDao == null) {
          this.ruleDao = new RuleDaoImpl(this);
        }
        return this.ruleDao;
      }
    }
  }
  */

  @Override
  public final FormReportDao formReportDao() {
    if (this.formReportDao != null) {
      return this.formReportDao;
    } else {
      synchronized (this) {
        if(this.formReportDao == null) {
          this.formReportDao = new FormReportDaoImpl(this);
        }
        return this.formReportDao;
      }
    }
  }

  @Override
  public final CommentDao commentDao() {
    if (this.commentDao != null) {
      return this.commentDao;
    } else {
      synchronized (this) {
        if(this.commentDao == null) {
          this.commentDao = new CommentRoomDao(this);
        }
        return this.commentDao;
      }
    }
  }

  public volatile app.data.IncidentDaoImpl incidentDao;

  public volatile app.cache.OnlineUserQueryImpl onlineUserQuery;

  @Override
  public final IncidentDao incidentDao() {
    if (this.incidentDao != null) {
      return this.incidentDao;
    } else {
      synchronized (this) {
        if(this.incidentDao == null) {
          this.incidentDao = new app.data.IncidentDaoImpl(this);
        }
        return this.incidentDao;
      }
    }
  }

  @Override
  public final MonitorTaskSource monitorTaskSource() {
    if (this.monitorTaskSource != null) {
      return this.monitorTaskSource;
    } else {
      synchronized (this) {
        if(this.monitorTaskSource == null) {
          this.monitorTaskSource = new MonitorTaskSourceImpl(this);
        }
        return this.monitorTaskSource;
      }
    }
  }

  @Override
  public final app.monitor.dao.ScanSource belnoRixActionDao() {
    if (this.belnoRixActionDao != null) {
      return this.belnoRixActionDao;
    } else {
      synchronized (this) {
        if(this.belnoRixActionDao == null) {
          this.belnoRixActionDao = new app.monitor.dao.SuccessfulScanSource(this);
        }
        return this.belnoRixActionDao;
      }
    }
  }

  @Override
  public final OnlineUserQuery onlineUserQuery() {
    if (this.onlineUserQuery != null) {
      return this.onlineUserQuery;
    } else {
      synchronized (this) {
        if(this.onlineUserQuery == null) {
          this.onlineUserQuery = new app.cache.OnlineUserQueryImpl(this);
        }
        return this.onlineUserQuery;
      }
    }
  }

  public volatile app.database.remoteoperation.RemoteOperationDao2 remoteOperationDao;

  public volatile app.state.StateRevisionDaoImpl stateDao;

  @Override
  public final app.database.remoteoperation.RemoteOperationDao remoteOperationDao() {
    if (this.remoteOperationDao != null) {
      return this.remoteOperationDao;
    } else {
      synchronized (this) {
        if(this.remoteOperationDao == null) {
          this.remoteOperationDao = new app.database.remoteoperation.RemoteOperationDao2(this);
        }
        return this.remoteOperationDao;
      }
    }
  }

  @Override
  public final app.state.StateRevisionRepository stateDao() {
    if (this.stateDao != null) {
      return this.stateDao;
    } else {
      synchronized (this) {
        if(this.stateDao == null) {
          this.stateDao = new app.state.StateRevisionDaoImpl(this);
        }
        return this.stateDao;
      }
    }
  }

  public volatile app.database.dao3.MonitorStatsDao categoryStatDao;

  public volatile app.database.dao3.IncidentStatsDao incidentStatsDao;

  public volatile app.database.dao3.PeriodCountDao incidentCountDao;

  public volatile app.database.dao3.DalviRoStatsDao dalviRoStatsDao;

  @Override
  public final app.database.dao3.CategoryStatsSource dalviRoStatsDao() {
    if (this.dalviRoStatsDao != null) {
      return this.dalviRoStatsDao;
    } else {
      synchronized (this) {
        if(this.dalviRoStatsDao == null) {
          this.dalviRoStatsDao = new app.database.dao3.DalviRoStatsDao(this);
        }
        return this.dalviRoStatsDao;
      }
    }
  }

  public volatile app.reportcontent.ReportQueryDao_Impl reportQueryDao;

  @Override
  public final app.database.dao3.MonitorStatsSource categoryStatDao() {
    if (this.categoryStatDao != null) {
      return this.categoryStatDao;
    } else {
      synchronized (this) {
        if(this.categoryStatDao == null) {
          this.categoryStatDao = new app.database.dao3.MonitorStatsDao(this);
        }
        return this.categoryStatDao;
      }
    }
  }

  @Override
  public final app.database.dao3.IncidentStatsSource incidentStatsDao() {
    if (this.incidentStatsDao != null) {
      return this.incidentStatsDao;
    } else {
      synchronized (this) {
        if(this.incidentStatsDao == null) {
          this.incidentStatsDao = new app.database.dao3.IncidentStatsDao(this);
        }
        return this.incidentStatsDao;
      }
    }
  }

  @Override
  public final app.database.dao3.IncidentCountSource incidentCountDao() {
    if (this.incidentCountDao != null) {
      return this.incidentCountDao;
    } else {
      synchronized (this) {
        if(this.incidentCountDao == null) {
          this.incidentCountDao = new app.database.dao3.PeriodCountDao(this);
        }
        return this.incidentCountDao;
      }
    }
  }

  @Override
  public final app.reportcontent.ReportContentStore reportQueryDao() {
    if (this.reportQueryDao != null) {
      return this.reportQueryDao;
    } else {
      synchronized (this) {
        if(this.reportQueryDao == null) {
          this.reportQueryDao = new app.reportcontent.ReportQueryDao_Impl(this);
        }
        return this.reportQueryDao;
      }
    }
  }

  @Override
  public final app.group2.GroupDao groupDao() {
    if (this.groupDao != null) {
      return this.groupDao;
    } else {
      synchronized (this) {
        if(this.groupDao == null) {
          this.groupDao = new app.group2.GroupDaoImpl2(this);
        }
        return this.groupDao;
      }
    }
  }

  public volatile app.sync.dao.SyncOperationDao_Impl syncOperationDao;

  @Override
  public final app.sync.dao.SyncOperationDao syncOperationDao() {
    if (this.syncOperationDao != null) {
      return this.syncOperationDao;
    } else {
      synchronized (this) {
        if(this.syncOperationDao == null) {
          this.syncOperationDao = new app.sync.dao.SyncOperationDao_Impl(this);
        }
        return this.syncOperationDao;
      }
    }
  }

  public volatile app.database.adapter.PendingPostMediaDaoImpl pendingPostMediaDao;

  @Override
  public final app.database.adapter.IncidentSearchSourceContract pendingPostMediaDao() {
    if (this.pendingPostMediaDao != null) {
      return this.pendingPostMediaDao;
    } else {
      synchronized (this) {
        if(this.pendingPostMediaDao == null) {
          this.pendingPostMediaDao = new app.database.adapter.PendingPostMediaDaoImpl(this);
        }
        return this.pendingPostMediaDao;
      }
    }
  }

  public volatile app.database.dao6.ReplyTemplateDao_Impl replyTemplateDao;

  @Override
  public final app.database.dao6.ReplyTemplateDao replyTemplateDao() {
    if (this.replyTemplateDao != null) {
      return this.replyTemplateDao;
    } else {
      synchronized (this) {
        if(this.replyTemplateDao == null) {
          this.replyTemplateDao = new app.database.dao6.ReplyTemplateDao_Impl(this);
        }
        return this.replyTemplateDao;
      }
    }
  }

  public volatile app.account2.AccountDaoImpl ueSecondDao;

  @Override
  public final app.account2.WelleToSyncRepository ueSecondDao() {
    if (this.ueSecondDao != null) {
      return this.ueSecondDao;
    } else {
      synchronized (this) {
        if(this.ueSecondDao == null) {
          this.ueSecondDao = new app.account2.AccountDaoImpl(this);
        }
        return this.ueSecondDao;
      }
    }
  }

  public volatile app.incident3.IncidentDaoImpl incidentSummaryDao;
  @Override
  public final app.incident3.IncidentDao getIncidentSummaryDao() {
    if (this.incidentSummaryDao != null) {
      return this.incidentSummaryDao;
    } else {
      synchronized (this) {
        if(this.incidentSummaryDao == null) {
          this.incidentSummaryDao = new app.incident3.IncidentDaoImpl(this);
        }
        return this.incidentSummaryDao;
      }
    }
  }

  public volatile app.translation.TranslationDaoImpl translationDao;

  @Override
  public final app.translation.TranslationDao translationDao() {
    if (this.translationDao != null) {
      return this.translationDao;
    } else {
      synchronized (this) {
        if(this.translationDao == null) {
          this.translationDao = new app.translation.TranslationDaoImpl(this);
        }
        return this.translationDao;
      }
    }
  }

  public volatile app.auth.TokenAuthorityRepository2 tokenAuthorityRepository;

  @Override
  public final app.auth.TokenAuthorityDao tokenAuthorityRepository() {
    if (this.tokenAuthorityRepository != null) {
      return this.tokenAuthorityRepository;
    } else {
      synchronized (this) {
        if(this.tokenAuthorityRepository == null) {
          this.tokenAuthorityRepository = new app.auth.TokenAuthorityRepository2(this);
        }
        return this.tokenAuthorityRepository;
      }
    }
  }

  public volatile app.monitor.data.PeriodMonitorDao_Impl periodMonitorDao;

  @Override
  public final PeriodMonitorDao periodMonitorDao() {
    if (this.periodMonitorDao != null) {
      return this.periodMonitorDao;
    } else {
      synchronized (this) {
        if(this.periodMonitorDao == null) {
          this.periodMonitorDao = new app.monitor.data.PeriodMonitorDao_Impl(this);
        }
        return this.periodMonitorDao;
      }
    }
  }

  public volatile app.monitor.db.ScanRoomDao periodScanDao;

  @Override
  public final app.monitor.db.ScanDao periodScanDao() {
    if (this.periodScanDao != null) {
      return this.periodScanDao;
    } else {
      synchronized (this) {
        if(this.periodScanDao == null) {
          this.periodScanDao = new app.monitor.db.ScanRoomDao(this);
        }
        return this.periodScanDao;
      }
    }
  }

  public volatile app.monitor.db.PeriodRoomDao periodDao;

  @Override
  public final app.monitor.db.PeriodDao periodDao() {
    if (this.periodDao != null) {
      return this.periodDao;
    } else {
      synchronized (this) {
        if(this.periodDao == null) {
          this.periodDao = new app.monitor.db.PeriodRoomDao(this);
        }
        return this.periodDao;
      }
    }
  }

  public volatile app.dynamicentity.data.FormDaoImpl formDao;

  @Override
  public final app.dynamicentity.data.FormDao formDao() {
    if (this.formDao != null) {
      return this.formDao;
    } else {
      synchronized (this) {
        if(this.formDao == null) {
          this.formDao = new app.dynamicentity.data.FormDaoImpl(this);
        }
        return this.formDao;
      }
    }
  }

  public volatile form.data.FormDatabase formStructureDao;

  @Override
  public final form.data.FormDao formStructureDao() {
    if (this.formStructureDao != null) {
      return this.formStructureDao;
    } else {
      synchronized (this) {
        if(this.formStructureDao == null) {
          this.formStructureDao = new form.data.FormDatabase(this);
        }
        return this.formStructureDao;
      }
    }
  }

  public volatile app.dao.FormWidgetDao_Impl formWidgetDao;

  @Override
  public final app.dao.FormWidgetDao formWidgetDao() {
    if (this.formWidgetDao != null) {
      return this.formWidgetDao;
    } else {
      synchronized (this) {
        if(this.formWidgetDao == null) {
          this.formWidgetDao = new app.dao.FormWidgetDao_Impl(this);
        }
        return this.formWidgetDao;
      }
    }
  }

  public volatile app.incident.dao.DalviRoQueriesImpl dalviRoQueries;

  @Override
  public final app.incident.dao.DalviRoQueries dalviRoQueries() {
    if (this.dalviRoQueries != null) {
      return this.dalviRoQueries;
    } else {
      synchronized (this) {
        if(this.dalviRoQueries == null) {
          this.dalviRoQueries = new app.incident.dao.DalviRoQueriesImpl(this);
        }
        return this.dalviRoQueries;
      }
    }
  }

  public volatile app.timeline.TimelineDaoImpl chapterDao;

  @Override
  public final app.timeline.TimelineDao getChapterDao() {
    if (this.chapterDao != null) {
      return this.chapterDao;
    } else {
      synchronized (this) {
        if(this.chapterDao == null) {
          this.chapterDao = new app.timeline.TimelineDaoImpl(this);
        }
        return this.chapterDao;
      }
    }
  }

  public volatile app.feed2.FeedDaoImpl feedDao;

  @Override
  public final app.feed2.PagedCountSource feedDao() {
    if (this.feedDao != null) {
      return this.feedDao;
    } else {
      synchronized (this) {
        if(this.feedDao == null) {
          this.feedDao = new app.feed2.FeedDaoImpl(this);
        }
        return this.feedDao;
      }
    }
  }

  public volatile app.database.group.IncidentTitleHolder memberRepository;

  @Override
  public final app.database.group.MemberRepository memberRepository() {
    if (this.memberRepository != null) {
      return this.memberRepository;
    } else {
      synchronized (this) {
        if(this.memberRepository == null) {
          this.memberRepository = new app.database.group.IncidentTitleHolder(this);
        }
        return this.memberRepository;
      }
    }
  }

  public volatile app.database.user.UserEntityDaoImpl userEntityDao;

  @Override
  public final app.database.user.UserEntityDao userEntityDao() {
    if (this.userEntityDao != null) {
      return this.userEntityDao;
    } else {
      synchronized (this) {
        if(this.userEntityDao == null) {
          this.userEntityDao = new app.database.user.UserEntityDaoImpl(this);
        }
        return this.userEntityDao;
      }
    }
  }

  public volatile app.monitor.data.MonitorDaoImpl monitorDao;

  @Override
  public final app.monitor.data.MonitorDao monitorDao() {
    if (this.monitorDao != null) {
      return this.monitorDao;
    } else {
      synchronized (this) {
        if(this.monitorDao == null) {
          this.monitorDao = new app.monitor.data.MonitorDaoImpl(this);
        }
        return this.monitorDao;
      }
    }
  }

  public volatile app.monitor.data.ScanDateQueryImpl scanDateQuery;

  @Override
  public final app.monitor.data.ScanDateQuery scanDateQuery() {
    if (this.scanDateQuery != null) {
      return this.scanDateQuery;
    } else {
      synchronized (this) {
        if(this.scanDateQuery == null) {
          this.scanDateQuery = new app.monitor.data.ScanDateQueryImpl(this);
        }
        return this.scanDateQuery;
      }
    }
  }

  public volatile app.monitor.dao.FormPageReportSourceImpl belnoRixFormReportDao;

  @Override
  public final app.monitor.dao.FormPageReportSource belnoRixFormReportDao() {
    if (this.belnoRixFormReportDao != null) {
      return this.belnoRixFormReportDao;
    } else {
      synchronized (this) {
        if(this.belnoRixFormReportDao == null) {
          this.belnoRixFormReportDao = new app.monitor.dao.FormPageReportSourceImpl(this);
        }
        return this.belnoRixFormReportDao;
      }
    }
  }

  public volatile app.data.query.MonitorActivityDaoImpl workTaskDao;

  @Override
  public final app.data.query.MonitorActivityDao workTaskDao() {
    if (this.workTaskDao != null) {
      return this.workTaskDao;
    } else {
      synchronized (this) {
        if(this.workTaskDao == null) {
          this.workTaskDao = new app.data.query.MonitorActivityDaoImpl(this);
        }
        return this.workTaskDao;
      }
    }
  }
}
