/*
 * Callbacks an implementer receives when shown, hidden or asked to refresh.
 */
package mapgesture;

public interface ModeCallbacks {

	void onShow();

	void onHide();

	void onRefresh();

}
