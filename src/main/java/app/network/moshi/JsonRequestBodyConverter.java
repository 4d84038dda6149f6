/*
 * Serializes a value into a JSON request body. convert writes the value through the Moshi adapter
 * into an in-memory buffer, then wraps those bytes in a RequestBody tagged with the JSON media
 * type. MoshiConverterFactory builds one of these per declared parameter type.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

/** Converter which serializes instances using Moshi and writes them as the request body. */
public final class JsonRequestBodyConverter<T> implements Converter {
  /**
   * Shared by every instance and set once in the static block, so all request bodies carry the
   * same UTF-8 JSON content type.
   */
  public static final MediaType mediaType;

  public final JsonAdapter<T> adapter;

  static {
    mediaType = MediaType.get("application/json; charset=UTF-8");
  }

  public JsonRequestBodyConverter(JsonAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object convert(Object value) throws IOException {
    Buffer buffer = new Buffer();
    JsonWriter jsonWriter = JsonWriter.of(buffer);
    // The cast to T is unchecked, so a value of the wrong type is not caught here but only when
    // the adapter handles it.
    adapter.toJson(jsonWriter, (T) value);

    // Reading the whole buffer into a ByteString gives the body a fixed length known before it is
    // sent.
    ByteString content = buffer.readByteString(buffer.size());
    return RequestBody.create(mediaType, content);
  }
}
