package app.sensor.search

/**
 * Passes a string on to [SensorSearchViewModel.onQueryChanged].
 */
class StringForwarder(private val receiver: SensorSearchViewModel) :
    Function1<String, Unit> {
    /**
     * Every change, including empty text, is forwarded unfiltered.
     */
    override fun invoke(value: String) {
        this@StringForwarder.receiver.onQueryChanged(value)
    }
}
