// Decompiler-made name (app/sync3/BeaconDwellRecorder): the app's uuid source, a random UUID as text.
package ids

import java.util.UUID

object UuidGenerator {
    fun newUuid(): String = UUID.randomUUID().toString()
}
