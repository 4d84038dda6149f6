package formreport

/** bindLong of a nullable Long column as Room binds it: SQL NULL for null. */
fun androidx.sqlite.db.SupportSQLiteStatement.bindLong(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}
