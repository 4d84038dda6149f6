/*
 * One row per category: its id, its name and a nullable incident count.
 */
package app.database.dao3

data class DalviRoStatQueryModel(val categoryId: Long, val categoryName: String, val numIncidents: Int?)
