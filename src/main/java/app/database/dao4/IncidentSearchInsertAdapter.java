package app.database.dao4;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.user.OnlineUserEntity;
import converters.Converters;
import net.cylerel.app.database.AppDatabase_Impl;
import androidx.room.EntityInsertionAdapter;

/**
 * R8-merged insert adapter. The first commit builds only variant 1 (the user DAO's online users,
 * table user_online_status): each user the backend reports is stored as online (status 1, as the
 * online-users query reads it) at its date.
 */
public final class IncidentSearchInsertAdapter extends EntityInsertionAdapter {
    public final Object owner;
    public final int variant;

    public IncidentSearchInsertAdapter(Object owner, AppDatabase_Impl appDatabase_Impl, int variant) {
        super(appDatabase_Impl);
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `user_online_status` (`userId`,`status`,`date`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        OnlineUserEntity user = (OnlineUserEntity) entity;
        statement.bindLong(1, user.getUserId());
        statement.bindLong(2, 1L);
        Long date = Converters.dateToTimestamp(user.getDate());
        if (date == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, date);
        }
    }
}
