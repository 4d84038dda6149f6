package app.metadata

import app.metadata2.VersionNumber
import java.io.DataInputStream
import java.io.InputStream

class MetadataVersion(vararg numbers: Int): VersionNumber(*numbers) {
  object Reader {
    fun read(stream: InputStream): MetadataVersion {
      val stream=DataInputStream(stream)
      // The stream holds a count, then that many big-endian ints. A count of zero or less yields
      // an empty version.
      val n=stream.readInt()
      return MetadataVersion(*(1..n).map { stream.readInt() }.toIntArray())
    }
  }

  companion object {
    val CURRENT = MetadataVersion(1, 0, 7)

    init {
      // An empty version is built when the class loads but not kept.
      MetadataVersion()
    }
  }
}
