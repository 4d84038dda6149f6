package net.cylerel.app.database;
















import app.formreport.data.FormReportDao;
import app.dao.FormPageReportDao;
import app.formreport.data.FormReportDaoImpl;











import app.incidents.paging.IncidentPagingFactory;
import app.incidents.paging.RoomIncidentPagingFactory;

import app.data.IncidentDao;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;












import app.cache.OnlineUserQuery;




















import app.monitor.dao.MonitorTaskSource;
import app.monitor.dao.MonitorTaskSourceImpl;








import app.userguide.UserGuideEntityDao;
import userguide.UserGuideEntityDaoImpl;



// Room database implementation: each DAO is created lazily on first use and cached
// in a volatile field, guarded by double-checked locking on this instance.
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each field stays null until its accessor first runs. The fields are volatile so that the
   * unlocked null check in the accessors holds up: a thread that sees a non-null reference also
   * sees every write made by the constructor.
   */
  public volatile UserGuideEntityDaoImpl userGuideEntityDao;

  public volatile FormReportDaoImpl formReportDao;

  public volatile RoomIncidentPagingFactory incidentPagingFactory;

  public volatile MonitorTaskSourceImpl monitorTaskSource;

  /**
   * No auto-migrations are declared. The specs passed in are not read, and each call returns a
   * fresh empty list.
   */
  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    return new ArrayList<>();
  }

  /**
   * Empty because no auto-migration needs a spec class. This matches getAutoMigrations returning
   * no migrations.
   */
  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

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
    _typeConvertersMap.put(IncidentDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(UserGuideEntityDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(IncidentPagingFactory.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(MonitorTaskSource.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(OnlineUserQuery.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormReportDao.class, Collections.EMPTY_LIST);
    _typeConvertersMap.put(FormPageReportDao.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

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

  @Override
  public final IncidentPagingFactory incidentPagingFactory() {
    if (this.incidentPagingFactory != null) {
      return this.incidentPagingFactory;
    } else {
      synchronized (this) {
        if(this.incidentPagingFactory == null) {
          this.incidentPagingFactory = new RoomIncidentPagingFactory(this);
        }
        return this.incidentPagingFactory;
      }
    }
  }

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

  public volatile app.group2.GroupDaoImpl2 groupDao;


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

  public volatile app.database.adapter.UploadDao2 uploadDao;

  @Override
  public final app.database.adapter.UploadDao uploadDao() {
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
}
