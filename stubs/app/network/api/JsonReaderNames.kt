// R8-renamed Moshi member used by app/network/api/MoshiJson: JsonReader.K() is
// com.squareup.moshi.JsonReader.skipName() (skipAnyValue skips an unknown name, then its value).
package app.network.api

import com.squareup.moshi.JsonReader

fun JsonReader.K() = skipName()
