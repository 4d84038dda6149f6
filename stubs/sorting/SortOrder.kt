package sorting

/** R8/decompiler name of the app's sort order of the search screens and DAO queries (Kotlin users). */
typealias SortOrder = net.cylerel.app.core.enums.SearchSortOrder
