// R8-renamed names (app/prirenex/SwitchableThunk, as app/webview/MultiActionLambda reads the same
// item): a forms widget item, whose title's text(useTranslation) is TranslatedStringModel.resolve.
package display

import app.core.translation.TranslatedStringModel

typealias TitledItem = app.form.FormWidgetItemDomainModel

fun TranslatedStringModel.text(useTranslation: Boolean): String? = resolve(useTranslation)
