// R8-renamed member of androidx.activity.result.ActivityResultLauncher as app/tabroot/BackgroundLocationListener
// calls it: a(input) = launch(input). Users add `import androidx.activity.result.a`.
package androidx.activity.result

/** launch */
fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
