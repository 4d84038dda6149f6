package Kc

import net.cylerel.app.DeepLink
import net.cylerel.app.GlobalDeepLinkController

/** Renamed name (see stubs/NAMES.md): the deep-link controller, whose dismiss drops the link a screen was opened by. */
fun GlobalDeepLinkController.dismiss() = dispatch(DeepLink.None)
