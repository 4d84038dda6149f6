package app.database.adapter

import androidx.sqlite.db.SupportSQLiteStatement

/* Hand-ons: names UpsertAdapter (an R8-merged insert adapter of several DAOs) uses for their rows and fields. */

/** Room's bind of a nullable Long column: SQL NULL for null. */
fun SupportSQLiteStatement.bindLong(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}
