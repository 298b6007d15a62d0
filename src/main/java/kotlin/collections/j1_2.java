/*
 * Exposes static set helpers as one entry point, where each method passes its arguments unchanged
 * to the same-named method on m1_2, k1_2 or l1_2 and returns that result as is.
 */
package kotlin.collections;

import annotations.NotNull;

import java.util.Set;

import kotlin.a1_2;
import kotlin.g1_2;

public final class j1_2 extends m1_2 {

    /**
     * The private constructor blocks instantiation, so the class only serves as a holder of static
     * forwarding calls.
     */
    private j1_2() {
    }

    @NotNull
    public static Set C(@NotNull Set set, @NotNull Iterable elements) {
        return m1_2.C(set, elements);

    }

    @a1_2
    @g1_2(version = "1.3")
    @NotNull
    public static Set a(@NotNull Set set) {
        return k1_2.a(set);

    }


    @a1_2
    @g1_2(version = "1.3")
    @NotNull
    public static Set e(int capacity) {
        return k1_2.e(capacity);

    }

    @NotNull
    public static Set f(Object element) {
        return k1_2.f(element);

    }

    @NotNull
    public static Set k() {
        return l1_2.k();

    }

    @NotNull
    public static Set r(@NotNull Set set) {
        return l1_2.r(set);

    }
}
