// R8-renamed name (stubs/NAMES.md): B0.H0_2(capitalization, keyboardType, imeAction, mask) is
// foundation's KeyboardOptions built through its default-argument constructor (the mask says which
// of the seven parameters keep their defaults; R8 dropped the always-defaulted ones from the call).
@file:JvmName("KeyboardOptionsNames")

package B0

import androidx.compose.foundation.text.KeyboardOptions
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.jvm.internal.DefaultConstructorMarker

private val CONSTRUCTOR = MethodHandles.lookup().findConstructor(
    KeyboardOptions::class.java,
    MethodType.methodType(
        Void.TYPE, Int::class.javaPrimitiveType, java.lang.Boolean::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, androidx.compose.ui.text.input.PlatformImeOptions::class.java,
        java.lang.Boolean::class.java, androidx.compose.ui.text.intl.LocaleList::class.java,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
    )
)

fun H0_2(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions =
    CONSTRUCTOR.invokeWithArguments(capitalization, null, keyboardType, imeAction, null, null, null, mask, null) as KeyboardOptions
