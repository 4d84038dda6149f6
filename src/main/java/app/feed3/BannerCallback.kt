package app.feed3

import net.cylerel.app.home.BannerItemView

class BannerCallback(
	val kind: Int,
	val callback: () -> Unit
) : (Any?) -> Unit {
	override fun invoke(
		it: Any?,
	) {
		// Kind 0 needs a BannerItemView. Any other kind needs a Boolean, or the cast throws.
		when (kind) {
			0 -> {
				(it as BannerItemView).setClickCallback(callback)
			}

			else -> {
				// The argument is a Boolean that is not used further
				it as Boolean
				callback()
			}
		}

	}
}
