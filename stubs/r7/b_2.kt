// R8-renamed name (Kotlin users): r7.b_2 is Material Components'
// com.google.android.material.dialog.MaterialAlertDialogBuilder.
package r7

typealias b_2 = com.google.android.material.dialog.MaterialAlertDialogBuilder
