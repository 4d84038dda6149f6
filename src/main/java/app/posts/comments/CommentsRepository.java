/*
 * Holds four collaborators as final fields set once in the constructor: a Firestore client, a
 * UserUseCase2, app preferences and a translation manager. The class itself defines no operations
 * that use them.
 */
package app.posts.comments;

import com.google.firebase.firestore.FirebaseFirestore;

import app.core.translation.TranslationManager;
import app.prefs.AppPreferences;
import app.user2.UserUseCase2;

public final class CommentsRepository {
    public final FirebaseFirestore firestore;

    public final UserUseCase2 auth;

    public final AppPreferences preferences;

    public final TranslationManager translationManager;

    public CommentsRepository(FirebaseFirestore firebaseFirestore, UserUseCase2 userUseCase2, AppPreferences preferences, TranslationManager translationManager) {
        this.firestore = firebaseFirestore;
        this.auth = userUseCase2;
        this.preferences = preferences;
        this.translationManager = translationManager;
    }
}
