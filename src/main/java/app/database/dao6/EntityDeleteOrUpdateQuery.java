/*
 * Runs one fixed SQL statement through Room's shared-statement cache, with the SQL chosen by kind.
 * Kind 0 deletes a reply_template row by id, kind 1 marks a pending_post_media row as uploaded,
 * and any other kind deletes a dynamic_entity row by uuid.
 */
package app.database.dao6;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EntityDeleteOrUpdateQuery extends SharedSQLiteStatement {
    // selects which statement this instance creates
    public final int kind;

    public EntityDeleteOrUpdateQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "\n        DELETE\n        FROM reply_template\n        WHERE id = ?\n    ";
            case 1:
                // Takes eight parameters: the six preview and original values in the order
                // written, then uuid as 7 and tenantId as 8.
                return "\n        UPDATE pending_post_media\n        SET uploadStatus = 'UPLOADED',\n            previewUrl = ?, \n            previewMimeType = ?, \n            previewContentStatus = ?,\n            originalUrl = ?,\n            originalMimeType = ?,\n            originalContentStatus = ?\n        WHERE uuid = ?\n        AND tenantId = ?\n    ";
            default:
                return "\n        DELETE FROM dynamic_entity\n        WHERE dynamic_entity.uuid = ?\n    ";
        }
    }
}
