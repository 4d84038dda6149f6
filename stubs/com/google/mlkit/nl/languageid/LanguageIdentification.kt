// Stand-in (ML Kit language identification is not served here): the client the app's
// TranslationManager asks for the language of a text. It hands on to the served optimaize
// language detector (n-gram profiles of 70 languages) and answers "und" (undetermined), as
// ML Kit does, for text it cannot place.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories

object LanguageIdentification {
    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier()
}

class LanguageIdentifier internal constructor() {
    fun identifyLanguage(text: String): Task<String> {
        val language = detector.detect(CommonTextObjectFactories.forDetectingShortCleanText().forText(text))
        return Tasks.forResult(if (language.isPresent) language.get().language else UNDETERMINED_LANGUAGE_TAG)
    }

    companion object {
        const val UNDETERMINED_LANGUAGE_TAG = "und"

        private val detector by lazy {
            LanguageDetectorBuilder.create(NgramExtractors.standard())
                .withProfiles(LanguageProfileReader().readAllBuiltIn())
                .build()
        }
    }
}
