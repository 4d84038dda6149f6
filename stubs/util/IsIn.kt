package util

/** Renamed name (see stubs/NAMES.md): whether [list] holds this value (the collections' contains). */
fun <T> T.isIn(list: List<T>): Boolean = list.contains(this)
