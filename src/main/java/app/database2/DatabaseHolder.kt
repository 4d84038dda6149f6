package app.database2

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import net.cylerel.app.database.AppDatabase

/**
 * Holds the app's one [AppDatabase], built when the holder is (Koin makes one holder for the app).
 * Older installs are brought up to date by the [migrations] (DatabaseMigrations.MIGRATIONS). The DAO
 * delegates read [database] at each call; its other names are the ones some callers use.
 */
class DatabaseHolder(context: Context, migrations: Array<Migration>) {

    var database: AppDatabase? = Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.NAME)
        .addMigrations(*migrations)
        .build()

    val databaseInstance: AppDatabase? get() = database

    val db: AppDatabase? get() = database

    val appDatabase: AppDatabase? get() = database
}
