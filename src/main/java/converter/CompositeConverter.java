package converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a reply with the primary converter and, when that cannot read it, with the secondary one.
 */
public class CompositeConverter<T> implements Converter<ResponseBody, T> {

    private final Converter<ResponseBody, T> primary;
    private final Converter<ResponseBody, T> secondary;

    CompositeConverter(Converter<ResponseBody, T> primary, Converter<ResponseBody, T> secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        MediaType type = value.contentType();
        byte[] bytes = value.bytes();
        try {
            return primary.convert(ResponseBody.create(type, bytes));
        } catch (RuntimeException | IOException e) {
            if (secondary == null) {
                throw e;
            }
            return secondary.convert(ResponseBody.create(type, bytes));
        }
    }

    public static class Factory extends Converter.Factory {

        private final Converter.Factory primary;
        private final Converter.Factory secondary;

        public Factory(Converter.Factory primary, Converter.Factory secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Converter<ResponseBody, Object> first = (Converter<ResponseBody, Object>) primary.responseBodyConverter(type, annotations, retrofit);
            Converter<ResponseBody, Object> second = (Converter<ResponseBody, Object>) secondary.responseBodyConverter(type, annotations, retrofit);
            if (first == null) {
                return second;
            }
            return new CompositeConverter<>(first, second);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            Converter<?, RequestBody> first = primary.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
            return first != null ? first : secondary.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
