/*
 * Creates, once in its static initializer, the shared ComposableLambda wrappers around
 * SelectionTextComposable.INSTANCE and SelectionIconComposable.INSTANCE, each under its own
 * numeric key.
 */
package app.prilelin.ui;

import app.compose.internal.ComposableLambda;

public final class PrileLinSelectionComposables {

    public final static ComposableLambda textLambda;

    public final static ComposableLambda iconLambda;

    static {
        textLambda = new ComposableLambda(-51190089, false, SelectionTextComposable.INSTANCE);
        iconLambda = new ComposableLambda(1398489301, false, SelectionIconComposable.INSTANCE);
    }
}
