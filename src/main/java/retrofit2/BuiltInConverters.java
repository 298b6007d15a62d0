/*
 * Retrofit converter factory covering only a few exact types: ResponseBody, Void and Unit for
 * responses, and RequestBody or its subclasses for requests. Each converter is a stateless
 * singleton reached through its INSTANCE field. For any other type both factory methods return
 * null, meaning this factory does not handle it.
 */
package retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import http.Streaming;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A {@linkplain Converter.Factory converter factory} for the built-in converters. Includes
 * support for {@link Unit} and {@link Void}, and handling of {@link ResponseBody} and {@link
 * RequestBody}.
 */
final class BuiltInConverters extends Converter.Factory {
    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        // A ResponseBody method marked @Streaming gets c_2, which returns the body unread and
        // leaves closing to the caller. Without @Streaming it gets a_2, which buffers the body and
        // closes the original.
        if (type == ResponseBody.class) {
            return Utils.isAnnotationPresent(annotations, Streaming.class)
                    ? c_2.INSTANCE
                    : a_2.INSTANCE;
        }
        // Exact match only; the body is closed and discarded.
        if (type == Void.class) {
            return f_2.INSTANCE;
        }
        // Same as Void, but the converter returns Unit.INSTANCE instead of null.
        if (Utils.isUnit(type)) {
            return e_2.INSTANCE;
        }
        return null; // Only return for types explicitly known.
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // Checks the raw type with isAssignableFrom, so RequestBody subclasses and parameterized
        // forms also pass through unchanged.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyConverter.INSTANCE;
        }
        return null; // Only return for types explicitly known.
    }

    static final class c_2 implements Converter<ResponseBody, ResponseBody> {
        static final c_2 INSTANCE = new c_2();

        @Override
        public ResponseBody convert(ResponseBody value) {
            return value;
        }
    }

    static final class a_2 implements Converter<ResponseBody, ResponseBody> {
        static final a_2 INSTANCE = new a_2();

        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            try {
                // Buffer the entire body.
                return Utils.buffer(value);
            } finally {
                // Runs whether buffering returns or throws, so the original body is always closed
                // by this converter.
                value.close();
            }
        }
    }

    static final class RequestBodyConverter implements Converter<RequestBody, RequestBody> {
        static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

        @Override
        public RequestBody convert(RequestBody value) {
            return value;
        }
    }

    /**
     * Calls toString directly, so a null value throws NullPointerException.
     */
    static final class ToStringConverter implements Converter<Object, String> {
        static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public String convert(Object value) {
            return value.toString();
        }
    }

    static final class f_2 implements Converter<ResponseBody, Void> {
        static final f_2 INSTANCE = new f_2();

        @Override
        public Void convert(ResponseBody value) {
            value.close();
            return null;
        }
    }

    static final class e_2 implements Converter<ResponseBody, Unit> {
        static final e_2 INSTANCE = new e_2();

        @Override
        public Unit convert(ResponseBody value) {
            value.close();
            return Unit.INSTANCE;
        }
    }
}
