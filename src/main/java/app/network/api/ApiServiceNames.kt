package app.network.api

import net.cylerel.app.core.translation.TranslationRequestApiModel
import net.cylerel.app.core.translation.TranslationResponseApiModel
import retrofit2.Response

/** ApiService.translate under the parameter names its caller (RequestTranslationCoroutine) uses. */
suspend fun ApiService.translate(baseUrl: String, translationRequestApiModel: TranslationRequestApiModel): Response<TranslationResponseApiModel> =
    translate(baseUrl, translationRequestApiModel)
