package com.dallavex;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The 256 byte orders (each a permutation of 0..31) that the registration frames are scrambled
 * with. Not part of the program: the integrator loads it (256 x 32 bytes) before registering;
 * until then it is empty and every step that needs it fails.
 */
public final class PermutationTable {

    public static int[][] PERMUTATIONS = new int[0][];

    private PermutationTable() {
    }

    public static void load(InputStream in) throws IOException {
        DataInputStream din = new DataInputStream(in);
        int[][] table = new int[256][32];
        for (int i = 0; i < 256; i++) {
            for (int j = 0; j < 32; j++) {
                table[i][j] = din.readUnsignedByte();
            }
        }
        PERMUTATIONS = table;
    }
}
