package formreport

/** j1 (bindLong) of a nullable Long column as Room binds it: SQL NULL for null. */
fun C4.f_2.j1(index: Int, value: Long?) {
    if (value == null) E1(index) else j1(index, value)
}
