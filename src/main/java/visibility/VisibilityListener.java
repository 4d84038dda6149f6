/*
 * Callback told which View changed visibility and whether it is now visible.
 */
package visibility;

import android.view.View;

public interface VisibilityListener {

	void onVisibilityChanged(View view, boolean isVisible);

}
