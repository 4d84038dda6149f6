/*
 * Click handler for one slot of a ContentGalleryView. It keeps the slot position and, on click,
 * looks up the gallery's current content item at that position and passes it to the callback.
 */
package content.gallery;

import Ra.x_2;

import android.view.View;

import app.content.callback.ContentDomainCallback;

import java.util.List;

import net.cylerel.app.core.features.ContentDomainModel;
import net.cylerel.app.core.ui.components.media.gallery.ContentGalleryView;

public final class ContentGalleryClickListener implements View.OnClickListener {

    public final ContentGalleryView galleryView;

    public final int position;

    public final ContentDomainCallback callback;

    public ContentGalleryClickListener(ContentGalleryView contentGalleryView, int i11, ContentDomainCallback contentDomainCallback) {
        this.galleryView = contentGalleryView;
        this.position = i11;
        this.callback = contentDomainCallback;
    }

    @Override
    public final void onClick(View view) {
        // The list is read at click time rather than at construction, so later changes to
        // contentItems are seen; when the lookup gives null, the click does nothing.
        List list = this.galleryView.contentItems;
        ContentDomainModel contentDomainModel = (ContentDomainModel) x_2.R(this.position, list);
        if (contentDomainModel != null) {
            this.callback.accept(contentDomainModel);
        }
    }
}
