/*
 * Holds one shared V0.b_2, keyed 1775788301 and wrapping Content.INSTANCE, which EditGroupScaffold
 * passes on as content.
 */
package editgroup;

public final class EditGroupComposables {

    public static final V0.b_2 contentLambda = new V0.b_2(
            1775788301,
            false,
            Content.INSTANCE);
}
