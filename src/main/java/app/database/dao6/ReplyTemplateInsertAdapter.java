/*
 * Inserts or replaces reply_template rows through Room; bind fills id into slot 1 and name into
 * slot 2, matching the column list in createQuery.
 */
package app.database.dao6;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ReplyTemplateInsertAdapter extends EntityInsertionAdapter {
    public ReplyTemplateInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `reply_template` (`id`,`name`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        // The adapter accepts only ReplyTemplateEntity; any other object makes this cast throw.
        ReplyTemplateEntity replyTemplateEntity = (ReplyTemplateEntity) obj;
        sQLiteStatement.bindLong(1, replyTemplateEntity.id);
        sQLiteStatement.bindString(2, replyTemplateEntity.name);
    }
}
