/*
 * Holds either an empty ArrayList or a given WorkDatabase, typed only as Any.
 */
package app.work

import androidx.work.impl.WorkDatabase

internal class WorkDatabaseHolder {
  val value: Any

  constructor() {
    value = ArrayList<Any>()
  }

  constructor(workDatabase: WorkDatabase) {
    value = workDatabase
  }
}
