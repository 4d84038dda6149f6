/*
 * Checks the app's database setup under Robolectric: the migration array that Koin hands out, the
 * SQL that builds the current schema, and the one 13 to 14 step run on a hand-built version 13
 * database. The last two tests use in-memory databases from open(), whose create callback lays
 * down whatever schema the test needs.
 */
package net.cylerel.app.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.database2.DatabaseMigrations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The database wiring the app starts with: Koin (started by CylerelApplication) holds the app's
 * migrations, they chain up to AppDatabase.VERSION, the schema of AppDatabase creates its tables,
 * and the given 13 to 14 step adds the user guide table that the schema also has.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseWiringTest {

    /**
     * Getting writableDatabase runs onCreate, which passes the new database to create. A null name
     * gives an in-memory database, so each call starts empty. onUpgrade does nothing, so a test
     * runs any migration itself.
     */
    private fun open(name: String?, version: Int, create: (SupportSQLiteDatabase) -> Unit): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(version) {
                override fun onCreate(db: SupportSQLiteDatabase) = create(db)
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun koinHoldsTheMigrationsUpToTheSchemaVersion() {
        // assertSame demands the very MIGRATIONS array, not an equal copy. The chain must start at
        // 1 and each step must begin where the last ended: 1→2, 2→5 passes, while 1→2, 3→4 fails
        // on the second step. An empty array leaves version at 1.
        val migrations = GlobalContext.get().get<Array<Migration>>()
        assertSame(DatabaseMigrations.MIGRATIONS, migrations)
        var version = 1
        for (step in migrations) {
            assertEquals(version, step.startVersion)
            version = step.endVersion
        }
        assertEquals(AppDatabase.VERSION, version)
    }

    @Test
    fun schemaCreatesTheEntityTablesAndAUserGuideRowReadsBack() {
        val db = open(null, AppDatabase.VERSION) { db -> AppDatabase.CREATE_STATEMENTS.forEach(db::execSQL) }
        for (table in AppDatabase.TABLES) {
            db.query("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table)).use {
                it.moveToFirst()
                // The table name is the failure message, so a failure names the table that is
                // missing.
                assertEquals(table, 1, it.getInt(0))
            }
        }
        val row = ContentValues().apply { put("id", "user_guide_ai_incident_features"); put("complete", 1); put("showPrompt", 0) }
        // CONFLICT_REPLACE overwrites any row with the same id.
        db.insert("user_guide", SQLiteDatabase.CONFLICT_REPLACE, row)
        db.query("SELECT complete, showPrompt FROM user_guide WHERE id = ?", arrayOf("user_guide_ai_incident_features")).use {
            assertTrue(it.moveToFirst())
            assertEquals(1, it.getInt(0))
            assertEquals(0, it.getInt(1))
        }
    }

    @Test
    fun givenStepThirteenToFourteenAddsTheUserGuideTable() {
        // Only the table the step alters is created, with one existing row; that row must read
        // deleteOnSuccess 0 afterwards. single fails unless exactly one step starts at 13.
        val db = open(null, 13) { db -> db.execSQL("CREATE TABLE `sync_operation` (`identifier` TEXT NOT NULL, PRIMARY KEY(`identifier`))") }
        db.execSQL("INSERT INTO sync_operation (identifier) VALUES (?)", arrayOf("incidents"))
        DatabaseMigrations.MIGRATIONS.single { it.startVersion == 13 }.migrate(db)
        db.query("SELECT deleteOnSuccess FROM sync_operation WHERE identifier = ?", arrayOf("incidents")).use {
            assertTrue(it.moveToFirst())
            assertEquals(0, it.getInt(0))
        }
        db.query("SELECT count(*) FROM sqlite_master WHERE name = ?", arrayOf("user_guide")).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }
}
