/*
 * Groups a comments context, a user use case and a translation manager into one immutable holder.
 * The constructor takes the use case before the translation manager and assigns each to its public
 * final field.
 */
package app.core.bundle;

import app.core.translation.TranslationManager;

import app.incident.comments.CommentsContext;

import app.user2.UserUseCase2;

public final class ServiceBundle {
    public final CommentsContext context;
    public final TranslationManager client;
    public final UserUseCase2 store;

    public ServiceBundle(CommentsContext context, UserUseCase2 userUseCase2, TranslationManager translationManager) {
        this.context = context;
        this.store = userUseCase2;
        this.client = translationManager;
    }
}
