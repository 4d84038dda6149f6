package datetime

/** Renamed name of java.util.Date (the widget providers' header time). */
typealias Date = java.util.Date
