/*
 * Forwards each removed detail item to the view model's remove handler.
 */
package app.incidents.ui

import app.text.DetailItem

class ReceiverDelegateRemoved(
    private val receiver: IxdaRoViewModel
) : Function1<DetailItem, Unit> {
    override fun invoke(p0: DetailItem) {
        receiver.onDetailItemRemoved(p0)
    }
}
