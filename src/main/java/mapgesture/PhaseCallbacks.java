/*
 * Callbacks for open, close and reset events; implementers define their effects.
 */
package mapgesture;

public interface PhaseCallbacks {

	void onOpen();

	void onClose();

	void onReset();

}
