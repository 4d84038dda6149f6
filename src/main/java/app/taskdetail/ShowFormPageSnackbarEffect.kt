/*
 * Suspending helper that returns at once when pageState holds no page. Otherwise it formats the
 * page's sensor with DateUtilsKt.formatSensor into string resource 2131952400. It then converts
 * that HTML to plain text and passes it with n4_2.Short to snackbarHostState.a. It must be called
 * from a coroutine.
 */
package app.taskdetail

import android.content.Context
import android.text.Html
import androidx.compose.runtime.j0_2
import app.sensor.formprogress.FormBySensorProgressDomainModel
import app.content.firestore.DateUtilsKt
import G0.n4_2
import G0.z4_2
import G0.a

suspend fun ShowFormPageSnackbarEffect(
    pageState: j0_2<FormBySensorProgressDomainModel?>,
    snackbarHostState: z4_2,
    context: Context
) {
    val currentPage = pageState.value ?: return
    val timeLabel = Html.fromHtml(
        context.getString(
            2131952400,
            DateUtilsKt.formatSensor(context, currentPage.sensor)
        ),
        0
    ).toString()
    snackbarHostState.a(timeLabel, n4_2.Short)
}
