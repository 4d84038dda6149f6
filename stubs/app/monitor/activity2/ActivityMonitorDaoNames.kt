// Names the activity monitor DAO's Kotlin insert adapters use for it: Room's generated
// ActivityMonitorDao_Impl and its __converters field are the app's ActivityMonitorDaoImpl and its
// converters field (same package, so the adapters need no import).
package app.monitor.activity2

typealias ActivityMonitorDao_Impl = ActivityMonitorDaoImpl

val ActivityMonitorDaoImpl.__converters: converters.Converters
    get() = converters
