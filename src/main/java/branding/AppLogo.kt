package branding

import app.content.firestore.DateUtilsKt
import net.cylerel.app.core.Theme

/** The theme's app logo drawable (the one the home top bar shows). */
val Theme.appLogoDrawable: Int get() = DateUtilsKt.getLogoRes(this)
