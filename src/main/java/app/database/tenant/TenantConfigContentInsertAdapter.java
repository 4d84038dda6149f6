/*
 * Binds a TenantContentEntry into an INSERT OR REPLACE on tenant_config_content for Room's
 * insertion adapter, which the DAO calls inside its insert transaction. Enum-typed fields are
 * written as strings through Converters, and the two nullable text columns receive NULL when they
 * are unset.
 */
package app.database.tenant;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.Converters;

import net.cylerel.app.database.AppDatabase_Impl;

import androidx.room.EntityInsertionAdapter;

public final class TenantConfigContentInsertAdapter extends EntityInsertionAdapter {
    public final TenantConfigDao_Impl dao;
    public TenantConfigContentInsertAdapter(TenantConfigDao_Impl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return """
                INSERT OR REPLACE INTO `tenant_config_content` (`id`,`tenantConfigId`,`uuid`,`serverId`,`contentItemType`,`fullUrl`,`mimeType`,`contentStatus`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)\
                """;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        TenantContentEntry entity = (TenantContentEntry) o;
        // Throws NullPointerException for a null entity before anything is bound.
        entity.getClass();
        // id 0 becomes NULL through nullif, so SQLite assigns the row id
        statement.bindLong(1, 0L);
        statement.bindLong(2, entity.tenantConfigId);
        statement.bindString(3, entity.uuid);
        statement.bindLong(4, entity.serverId);
        final Converters converters = dao.converters;
        statement.bindString(5, Converters.fromContentItemType(entity.contentItemType));
        final String fullUrl = entity.fullUrl;
        // For example, an entry with a null fullUrl and a set mimeType binds NULL to parameter 6
        // and the mime type string to parameter 7.
        if (fullUrl == null) statement.bindNull(6);
        else statement.bindString(6, fullUrl);

        final String mimeType = entity.mimeType;
        if (mimeType == null) statement.bindNull(7);
        else statement.bindString(7, mimeType);
        statement.bindString(8, Converters.fromContentStatus(entity.contentStatus));
        statement.bindString(9, Converters.fromCreationType(entity.creationType));
    }
}
