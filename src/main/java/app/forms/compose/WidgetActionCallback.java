/*
 * A callback that takes no arguments and returns no value.
 */
package app.forms.compose;

public interface WidgetActionCallback {
    void onAction();
}
