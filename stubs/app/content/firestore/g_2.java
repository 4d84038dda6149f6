package app.content.firestore;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Renamed name app.content.firestore.g_2: its field a is the dispatcher of the background
 * translation's scope (app/core/translation/TranslationService), kotlinx.coroutines.Dispatchers.IO
 * (it sends network requests and writes the database).
 */
public final class g_2 {
    public static final CoroutineContext a = Dispatchers.getIO();
}
