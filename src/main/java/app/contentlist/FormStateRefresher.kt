/*
 * Asks the view model to save the form page values each time.
 */
package app.contentlist

internal class FormStateRefresher(private val receiver: FormPageViewModel) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        receiver.saveFormPageValues()
    }
}
