/*
 * Callbacks for start and stop, plus a query whether currently active.
 */
package mapgesture;

public interface LifecycleCallbacks {

	void onStart();

	void onStop();

	boolean isActive();

}
