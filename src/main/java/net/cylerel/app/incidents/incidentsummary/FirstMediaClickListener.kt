/*
 * Adapts a content click lambda to the ContentDomainCallback interface by passing each accepted
 * content model straight to it.
 */
package net.cylerel.app.incidents.incidentsummary

import app.content.callback.ContentDomainCallback
import net.cylerel.app.core.features.ContentDomainModel

class FirstMediaClickListener(private val onContentClick: (ContentDomainModel) -> Unit) :
    ContentDomainCallback {

    override fun accept(content: ContentDomainModel) {
        onContentClick(content)
    }
}
