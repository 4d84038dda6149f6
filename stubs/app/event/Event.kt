// R8-renamed name (stubs/NAMES.md): app.event.Event is the app's one-shot value, app.oneshot.OneShot;
// consumeContent() is its take().
package app.event

import app.oneshot.OneShot

typealias Event<T> = OneShot<T>

fun <T> OneShot<T>.consumeContent(): T? = take()
