// Stand-in (ML Kit language identification is not served here): the client the app's
// TranslationManager asks for the language of a text. It has no model, so it answers "und"
// (undetermined), as ML Kit does for text it cannot place.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LanguageIdentification {
    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier()
}

class LanguageIdentifier internal constructor() {
    fun identifyLanguage(text: String): Task<String> = Tasks.forResult(UNDETERMINED_LANGUAGE_TAG)

    companion object {
        const val UNDETERMINED_LANGUAGE_TAG = "und"
    }
}
