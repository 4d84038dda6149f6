package compression

/** What a track formatter made of the source formats (app.audio.codec): the track is re-encoded. */
enum class CompressionResult {
    COMPRESSING,
}
