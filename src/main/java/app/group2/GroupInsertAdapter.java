/*
 * Binds a GroupEntity to a 15-column INSERT OR REPLACE into the group table, so a row that clashes
 * on a key is replaced rather than failing. Nullable strings, the two nullable flags and the date
 * become NULL when absent. Booleans are stored as 0 or 1, enum fields go through Converters, and
 * the four id lists are stored as JSON. The bind indexes must follow the column order in
 * createQuery.
 */
package app.group2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import converters.Converters;
import app.network.api.MoshiJson;
import net.cylerel.app.database.AppDatabase_Impl;

public final class GroupInsertAdapter extends EntityInsertionAdapter {
    public final GroupDaoImpl2 groupDao;

    public GroupInsertAdapter(GroupDaoImpl2 groupDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.groupDao = groupDaoImpl;
    }

    @Override
    public final String createQuery() {
        // The placeholders are 1-based and follow this column list, from id at 1 to modifiedDate
        // at 15.
        return "INSERT OR REPLACE INTO `group` (`id`,`uuid`,`creationType`,`nodeId`,`name`,`allAccounts`,`popular`,`status`,`permissionIds`,`users`,`categories`,`accountIds`,`fromConfig`,`fromIncidentData`,`modifiedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Any entity that is not a GroupEntity fails here with a ClassCastException.
        GroupEntity groupEntity = (GroupEntity) entity;
        statement.bindLong(1, groupEntity.id);
        String str = groupEntity.uuid;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        Converters converters = this.groupDao.converters;
        statement.bindString(3, Converters.fromCreationType(groupEntity.creationType));
        statement.bindLong(4, groupEntity.nodeId);
        String str2 = groupEntity.name;
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        Boolean bool = groupEntity.allAccounts;
        // A nullable Boolean has three outcomes: null binds NULL, true binds 1 and false binds 0.
        // For example, allAccounts = false puts 0 at index 6.
        Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (valueOf == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, (long) valueOf.intValue());
        }
        Boolean bool2 = groupEntity.popular;
        Integer valueOf2 = bool2 == null ? null : Integer.valueOf(bool2.booleanValue() ? 1 : 0);
        if (valueOf2 == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, (long) valueOf2.intValue());
        }
        // Status is stored as the string returned by the converter. Unlike the nullable fields, it
        // has no null branch.
        statement.bindString(8, Converters.fromStatus(groupEntity.status));
        // Each id list is stored as a JSON string serialised with Long elements, one column per
        // list.
        statement.bindString(9, MoshiJson.toJson(groupEntity.permissionIds, Long.class));
        statement.bindString(10, MoshiJson.toJson(groupEntity.users, Long.class));
        statement.bindString(11, MoshiJson.toJson(groupEntity.categories, Long.class));
        statement.bindString(12, MoshiJson.toJson(groupEntity.accountIds, Long.class));
        // These flags are primitives, so they are always bound as 0 or 1 and never as NULL.
        statement.bindLong(13, groupEntity.fromConfig ? 1 : 0);
        statement.bindLong(14, groupEntity.fromIncidentData ? 1 : 0);
        // The date goes through the converter to an epoch-style Long. A null result binds NULL at
        // index 15.
        Long timestamp = Converters.fromDate(groupEntity.modifiedDate);
        if (timestamp == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, timestamp.longValue());
        }
    }
}
