/*
 * Forwards a ValueSource unchanged to f0_2.c and returns the resulting d0_2.
 */
package kotlin;

import annotations.NotNull;

import functions.ValueSource;

public final class e0_2 extends g0_2 {

    private e0_2() {
    }

    @NotNull
    public static d0_2 c(@NotNull ValueSource source) {
        return f0_2.c(source);
    }
}
