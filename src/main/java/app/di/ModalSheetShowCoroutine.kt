/*
 * Suspends on sheet.b() and ignores the scope argument it receives.
 */
package app.di

class ModalSheetShowCoroutine(
    val sheet: K0.b4_2,
) : suspend (coroutine.B_2) -> Unit {
    override suspend fun invoke(p1: coroutine.B_2) {
        sheet.b()
    }
}
