package media

import app.featureflags.AnalyticsDefaults
import app.featureflags.RuntimeBehaviour
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * How many pending media items go up at once: the MEDIA_UPLOAD_BATCH_SIZE flag. The flag source
 * serves boolean flags only, so this is the flag's default.
 */
val RuntimeBehaviour.uploadLimit: Flow<Int>
    get() = flowOf(AnalyticsDefaults.MEDIA_UPLOAD_BATCH_SIZE.defaultValue)
