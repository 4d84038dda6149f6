package app.database.tenant;

import androidx.sqlite.db.SupportSQLiteStatement;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.EntityInsertionAdapter;

/**
 * R8-merged insert adapter; the first commit builds variant 0 only (TenantConfigDao_Impl): the
 * tenant_config row, replaced when its id is stored already.
 */
public final class TenantConfigInsertAdapter extends EntityInsertionAdapter {
    public final Object owner;
    public final int variant;

    public TenantConfigInsertAdapter(Object owner, AppDatabase_Impl database, int variant) {
        super(database);
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `tenant_config` (`id`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        statement.bindLong(1, ((SensorRecord) o).id);
    }
}
