// Hand-on (not project code): the decompiled destinations start their content effects with
// `LaunchedEffect(key, SomeCoroutine(viewModel, null))`, where the coroutine body is a decompiled
// SuspendLambda (a Function2 of scope and continuation). Compose's LaunchedEffect takes it as the
// suspend block it is: the coroutine machinery builds a fresh body with its create(scope,
// continuation) and runs its invokeSuspend.
@file:JvmName("LaunchedEffectLowered")

package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

@Composable
@Suppress("UNCHECKED_CAST")
fun LaunchedEffect(key1: Any?, block: (Any?, Any?) -> Any?) {
    LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit)
}
