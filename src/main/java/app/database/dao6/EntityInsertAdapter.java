/*
 * Inserts rows for one of two tables through Room, with the table chosen by kind. Kind 0 writes
 * template_reply_message and every other kind writes dynamic_entity_metadata. createQuery and bind
 * both switch on the same kind, so the SQL and the bound entity class always match. INSERT OR
 * REPLACE replaces any row that conflicts on a key.
 */
package app.database.dao6;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dynamic.DynamicMetaDataEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
    // selects which table this adapter inserts into
    public final int kind;

    public EntityInsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The column order here fixes the slots 1 to 4 that bind fills.
                return "INSERT OR REPLACE INTO `template_reply_message` (`id`,`templateId`,`message`,`languageCode`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `dynamic_entity_metadata` (`id`,`dynamicEntityId`,`key`,`value`) VALUES (?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The entity must be the class matching kind; any other class makes the cast throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                TemplateMessageEntity entity2 = (TemplateMessageEntity) entity;
                statement.bindLong(1, entity2.id);
                statement.bindLong(2, entity2.templateId);
                statement.bindString(3, entity2.message);
                statement.bindString(4, entity2.languageCode);
                break;
            default:
                DynamicMetaDataEntity dynamicMetaDataEntity = (DynamicMetaDataEntity) entity;
                statement.bindLong(1, dynamicMetaDataEntity.id);
                statement.bindLong(2, dynamicMetaDataEntity.dynamicEntityId);
                statement.bindString(3, dynamicMetaDataEntity.key);
                statement.bindString(4, dynamicMetaDataEntity.value);
                break;
        }
    }
}
