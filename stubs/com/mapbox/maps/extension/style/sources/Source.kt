// Stand-in for Mapbox Maps (not served here): a style's data source, by id, and the lookup of one by
// its type.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = sources[sourceId] as? T
