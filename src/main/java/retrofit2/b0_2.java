/*
 * Implements the SkipCallbackExecutor annotation as an ordinary object so it can be added to
 * annotation arrays at runtime. equals, hashCode and toString follow the annotation contract for a
 * member-less annotation, where hashCode is 0.
 */
package retrofit2;

import java.lang.annotation.Annotation;

final class b0_2 implements SkipCallbackExecutor  {
    private static final SkipCallbackExecutor INSTANCE = new b0_2();

    /** Returns the annotations with a {@link SkipCallbackExecutor} instance prepended if none is present. */
    static Annotation[] a(Annotation[] annotations) {
        // If the annotation is already present, the same array is returned. Otherwise a new array
        // is built, for example 2 annotations become 3, with INSTANCE at index 0 and the originals
        // at 1 and 2.
        if (Utils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) {
            return annotations;
        }
        Annotation[] newAnnotations = new Annotation[annotations.length + 1];
        newAnnotations[0] = INSTANCE;
        System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
        return newAnnotations;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SkipCallbackExecutor.class;
    }

    @Override
    public boolean equals(Object o) {
        // Any SkipCallbackExecutor counts as equal, since the annotation has no members to
        // compare.
        return o instanceof SkipCallbackExecutor;
    }

    @Override
    public String toString() {
        return "@" + SkipCallbackExecutor.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
