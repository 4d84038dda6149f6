/*
 * Callbacks for beginning, ending and cancelling; implementers define what each does.
 */
package mapgesture;

public interface SessionCallbacks {

	void onBegin();

	void onEnd();

	void onCancel();

}
