/*
 * Forwards each added detail item to the view model's add handler.
 */
package app.incidents.ui

import app.text.DetailItem

class ReceiverDelegateAdded(
    private val receiver: IxdaRoViewModel
) : Function1<DetailItem, Unit> {
    override fun invoke(p0: DetailItem) {
        receiver.onDetailItemAdded(p0)
    }
}
