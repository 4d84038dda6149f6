package app.monitor;

import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import v4.h_2;

/**
 * Binds a MonitorToAccountEntity into the insert from createQuery(), with slots 1 to 3 in column order. With
 * INSERT OR REPLACE, a clashing row replaces the stored one.
 */
public final class MonitorAccountInserter extends h_2 {
    public final MonitorDaoImpl monitorDao;

    public MonitorAccountInserter(MonitorDaoImpl monitorDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.monitorDao = monitorDao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `monitor_to_account` (`monitorId`,`accountId`,`creationType`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        MonitorToAccountEntity entity = (MonitorToAccountEntity) o;
        statement.bindLong(1, entity.monitorId);
        statement.bindLong(2, entity.accountId);
        Converters converters = monitorDao.converters;
        statement.bindString(3, Converters.fromCreationType(entity.creationType));
    }
}
