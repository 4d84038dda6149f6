/*
 * Inserts IncidentWeather rows through Room's EntityInsertionAdapter. createQuery supplies one
 * INSERT OR REPLACE statement with thirteen placeholders, and bind fills them from a single
 * entity. A row whose key conflicts with an existing row therefore replaces that row rather than
 * failing. Nullable numbers and dates are bound as SQL NULL when absent. The icon, the dates and
 * creationType are first converted to storable values through the converters held by owner, so
 * that object must stay usable for as long as the adapter is.
 */
package app.database.callables

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import net.cylerel.app.database.AppDatabase_Impl

class IncidentWeatherInsertAdapter(
    val owner: FolderState,
    database: AppDatabase_Impl
) : EntityInsertionAdapter<IncidentWeather>(database) {
    /**
     * The column list sets placeholder positions 1 to 13; bind must use the same order, or values
     * land in the wrong columns.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `incident_weather` (`id`,`incidentUuid`,`uuid`,`latitude`,`longitude`,`icon`,`temperature`,`precipitationProbability`,`windSpeed`,`humidity`,`weatherDate`,`modifiedDate`,`creationType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
    override fun bind(statement: SupportSQLiteStatement, entity: IncidentWeather) {
        // Placeholder indices are 1-based, so index 1 is id and index 13 is creationType.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.incidentUuid)
        statement.bindString(3, entity.uuid)
        // Every nullable double from latitude through humidity follows this pattern: bindNull when
        // absent, bindDouble otherwise.
        if (entity.latitude == null) {
            statement.bindNull(4)
        } else {
            statement.bindDouble(4, entity.latitude)
        }
        if (entity.longitude == null) {
            statement.bindNull(5)
        } else {
            statement.bindDouble(5, entity.longitude)
        }
        // The icon is always bound as a string, using the value returned by fromWeatherIcon.
        statement.bindString(6, owner.converters.fromWeatherIcon(entity.icon)
        )
        if (entity.temperature == null) {
            statement.bindNull(7)
        } else {
            statement.bindDouble(7, entity.temperature)
        }
        if (entity.precipitationProbability == null) {
            statement.bindNull(8)
        } else {
            statement.bindDouble(8, entity.precipitationProbability)
        }
        if (entity.windSpeed == null) {
            statement.bindNull(9)
        } else {
            statement.bindDouble(9, entity.windSpeed)
        }
        if (entity.humidity == null) {
            statement.bindNull(10)
        } else {
            statement.bindDouble(10, entity.humidity)
        }
        val converters = owner.converters
        val weatherDateValue = entity.weatherDate
        // Dates are converted first, and a null result from fromDate becomes SQL NULL rather than
        // a number.
        val tmpWeatherDate = converters.fromDate(weatherDateValue)
        if (tmpWeatherDate == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, tmpWeatherDate)
        }
        // modifiedDate follows the same conversion and NULL rule as weatherDate.
        val tmpModifiedDate = owner.converters.fromDate(entity.modifiedDate)

        if (tmpModifiedDate == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, tmpModifiedDate)
        }
        // creationType is converted to text and always bound with bindString.
        statement.bindString(13, owner.converters.fromCreationType(entity.creationType))
    }
}
