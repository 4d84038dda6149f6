/*
 * Plugin interface joining base, attachable and resizable plugin contracts with touch and generic
 * motion handling, plus setters for a point callback and consumer.
 */
package mapgesture;

import android.view.MotionEvent;

import plugin.AttachablePlugin;
import plugin.BasePlugin;
import plugin.ResizablePlugin;

public interface TouchListener extends BasePlugin, AttachablePlugin, ResizablePlugin {

	boolean onGenericMotionEvent(MotionEvent event);

	boolean onTouchEvent(MotionEvent event);

	void setPointCallback(PointCallback pointCallback);

	void setPointConsumer(PointConsumer pointConsumer);

}
