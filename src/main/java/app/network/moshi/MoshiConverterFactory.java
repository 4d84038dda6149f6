/*
 * Connects Moshi to Retrofit. For each type Retrofit asks about, the factory collects the
 * annotations that are themselves marked @JsonQualifier, asks Moshi for an adapter matching the
 * type and those qualifiers, and wraps that adapter in a request or response body converter. Every
 * converter handed out shares the one Moshi instance given to create.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** A converter which uses Moshi to read and write application/json. */
public final class MoshiConverterFactory extends Converter.Factory {

  public final Moshi moshi;

  public MoshiConverterFactory(Moshi moshi) {
    this.moshi = moshi;
  }

  /** Create an instance using {@code moshi} for conversion. */
  public static MoshiConverterFactory create(Moshi moshi) {
    // Null is rejected at creation, rather than later when the first converter asks Moshi for an
    // adapter.
    if (moshi == null) throw new NullPointerException("moshi == null");
    return new MoshiConverterFactory(moshi);
  }

  public static Set<? extends Annotation> filterQualifierAnnotations(
      Annotation[] annotations) {
    Set<Annotation> qualifiers = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
        if (qualifiers == null) {
          qualifiers = new LinkedHashSet<>();
        }
        qualifiers.add(annotation);
      }
    }
    return qualifiers != null ? Collections.unmodifiableSet(qualifiers) : Collections.emptySet();
  }

  @Override
  public final Converter requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    Set<? extends Annotation> qualifierAnnotations = filterQualifierAnnotations(annotations);
    // Only the parameter annotations select the adapter; methodAnnotations play no part in the
    // lookup.
    JsonAdapter<Object> adapter = moshi.adapter(type, qualifierAnnotations, null);
    return new JsonRequestBodyConverter<>(adapter);
  }

  @Override
  public final Converter<ResponseBody, ?> responseBodyConverter(
      Type type, Annotation[] annotations, Retrofit retrofit) {
    Set<? extends Annotation> qualifierAnnotations = filterQualifierAnnotations(annotations);
    // The same type-plus-qualifier lookup as for requests, so a qualified type is read and written
    // with matching adapters.
    JsonAdapter<Object> adapter = moshi.adapter(type, qualifierAnnotations, null);
    return new JsonResponseBodyConverter<>(adapter);
  }
}
