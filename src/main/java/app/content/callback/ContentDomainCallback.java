/*
 * Callback through which a ContentDomainModel is handed to whoever implements accept.
 */
package app.content.callback;

import net.cylerel.app.core.features.ContentDomainModel;

public interface ContentDomainCallback {
    void accept(ContentDomainModel model);
}
