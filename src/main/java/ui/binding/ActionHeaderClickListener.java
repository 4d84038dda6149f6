/*
 * Click listener holding a type code and two untyped operands. Code 0 passes a SensorActionModel
 * to a Function1, and any other code hands the media of a MediaPreview's current preview state to
 * a ContentDomainCallback.
 */
package ui.binding;

import android.view.View;

import app.content.callback.ContentDomainCallback;
import app.jalrotec.SensorActionModel;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.core.ui.components.media.preview.MediaPreview;
import net.cylerel.app.sensordetails.SensorActionHeaderItem;

public final class ActionHeaderClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Its role follows type: the Function1 for code 0, the MediaPreview otherwise; second is the
     * model or the ContentDomainCallback.
     */
    public final Object first;

    public final Object second;

    public ActionHeaderClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.type) {
            case 0:
                int headerItemStable = SensorActionHeaderItem.stable;
                ((Function1) obj2).invoke((SensorActionModel) obj);
                break;
            default:
                MediaPreview.MediaPreviewState mediaPreviewState = ((MediaPreview) obj2).previewState;
                // With no preview state the click does nothing, and second is never cast.
                if (mediaPreviewState != null) {
                    ((ContentDomainCallback) obj).accept(mediaPreviewState.media);
                }
                break;
        }
    }
}
