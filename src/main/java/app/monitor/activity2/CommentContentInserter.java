package app.monitor.activity2;

import converters.Converters;

import net.cylerel.app.database.AppDatabase_Impl;

public final class CommentContentInserter extends v4.h_2 {
    public final ActivityMonitorDaoImpl dao;

    public CommentContentInserter(ActivityMonitorDaoImpl dao, AppDatabase_Impl __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Slot 1 feeds nullif(?, 0), and bind() binds the entity id there. An id of 0 is therefore
        // written as NULL so a new one is generated, and a stored id is kept. A row clashing on a unique key
        // replaces the stored one.
        return "INSERT OR REPLACE INTO `monitor_activity_period_comment_content` (`id`,`serverId`,`taskCommentUuid`,`uuid`,`parentId`,`fullUrl`,`mimeType`,`contentItemType`,`contentStatus`,`creationType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        MonitorActivityPeriodCommentContentEntity entity = (MonitorActivityPeriodCommentContentEntity) obj;
        // Throws NullPointerException on a null entity before any slot is bound.
        entity.getClass();
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getServerId());
        statement.bindString(3, entity.getTaskCommentUuid());
        statement.bindString(4, entity.getUuid());
        Long l = entity.getParentId();
        // Checked first so a null parentId is never unboxed; slot 5 takes its own call in that
        // case.
        if (l == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, l.longValue());
        }
        statement.bindString(6, entity.getFullUrl());
        statement.bindString(7, entity.getMimeType());
        Converters converters = this.dao.converters;
        statement.bindString(8, Converters.contentItemTypeToString(entity.getContentItemType()));
        statement.bindString(9, Converters.contentStatusToString(entity.getContentStatus()));
        statement.bindString(10, Converters.creationTypeToString(entity.getCreationType()));
    }
}
