/*
 * Parses a JSON response body into a value with the Moshi adapter. convert skips a leading byte
 * order mark, reads exactly one value, rejects anything but end-of-document after it, and closes
 * the body on every path, including when parsing throws.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

/** Converter which deserializes instances of JSON into Java objects using Moshi. */
public final class JsonResponseBodyConverter<T> implements Converter {
  public static final ByteString utf8Bom;
  public final JsonAdapter<T> adapter;

  static {
    utf8Bom = ByteString.decodeHex("EFBBBF");
  }

  public JsonResponseBodyConverter(JsonAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object convert(Object o) throws IOException {
    ResponseBody value = (ResponseBody) o;
    BufferedSource source = value.source();

    Object result;
    try {
      // rangeEquals compares only the bytes at offset 0. A body shorter than the mark simply fails
      // the match, and nothing is skipped.
      ByteString bom = utf8Bom;
      // Skip a leading UTF-8 byte order mark.
      if (source.rangeEquals(0L, bom)) {
        source.skip(bom.size());
      }

      JsonReader reader = JsonReader.of(source);
      result = this.adapter.fromJson(reader);
      // Trailing content after the first value, such as a second JSON value, fails the whole
      // conversion with JsonDataException rather than being dropped.
      if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
    } finally {
      // Closing in finally releases the body's source even when the adapter or the trailing check
      // throws, so the result is returned only after the body is closed.
      value.close();
    }

    return result;
  }
}
