package app.contentlist

/** Told the file a signature drawn on the signature pad was saved to. */
interface SignatureCallback {
    fun onSignatureSaved(path: String)
}
