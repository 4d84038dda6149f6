/*
 * Keeps one shared wrapper each around the leading and trailing icon lambdas, built once at class
 * load so every use gets the same instance.
 */
package app.home;

public final class HomeComposables {
    public static final V0.b_2 leadingIconContent = new V0.b_2(1263552623, false, LeadingIconLambda.INSTANCE);
    public static final V0.b_2 trailingIconContent = new V0.b_2(1293324312, false, TrailingIconLambda.INSTANCE);
}
