/*
 * Bundles a Firestore client with two preference objects. It only holds the three references given
 * to the constructor and has no behavior of its own.
 */
package app.domain.models;

import app.database.user.ForceResetPreferences;
import app.prefs.AppPreferences;

import com.google.firebase.firestore.FirebaseFirestore;

public final class PostsDataSource {

    public final FirebaseFirestore firestore;

    public final ForceResetPreferences converter;

    public final AppPreferences preferences;

    public PostsDataSource(FirebaseFirestore firestore, ForceResetPreferences converter, AppPreferences preferences) {
        this.firestore = firestore;
        this.converter = converter;
        this.preferences = preferences;
    }
}
