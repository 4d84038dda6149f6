/*
 * Holds the Firestore instance, the user and post repositories and the app preferences in final
 * fields; it has no behaviour of its own.
 */
package app.posts.data;

import app.posts.details.PostRepository;
import app.prefs.AppPreferences;
import app.user2.UserUseCase2;
import com.google.firebase.firestore.FirebaseFirestore;

public final class PostDataSources {
    public final FirebaseFirestore firestore;
    public final UserUseCase2 userRepository;
    public final PostRepository postRepository;
    public final AppPreferences sessionProvider;

    /**
     * The parameters match the field order, and each has a distinct type, so a swapped argument
     * fails to compile.
     */
    public PostDataSources(FirebaseFirestore firestore, UserUseCase2 userRepository, PostRepository postRepository, AppPreferences sessionProvider) {
        this.firestore = firestore;
        this.userRepository = userRepository;
        this.postRepository = postRepository;
        this.sessionProvider = sessionProvider;
    }
}
