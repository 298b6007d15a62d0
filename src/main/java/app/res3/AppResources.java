/*
 * Publishes fixed int constants grouped into nested holder classes, one per kind named by the
 * class, which other code reads by static reference. Every value is a literal, so nothing is
 * computed at run time and no holder can be instantiated. StyleableResources alone pairs int
 * arrays with small index constants that address positions in those arrays, and several array
 * entries repeat values declared in AttrResources. Because each scalar field is a compile-time
 * constant, callers compile the number itself into their own classes, so a changed value reaches
 * only code that is recompiled.
 */
package app.res3;

public final class AppResources {

    /**
     * The private constructor blocks instances; the outer class only serves as a namespace for the
     * nested holders, each of which blocks instances the same way.
     */
    private AppResources() {
    }

    /**
     * Twenty-one constants, a to u, in ascending order. Several reappear as literal entries inside
     * StyleableResources arrays, so editing a value here does not update those array copies.
     */
    public static final class AttrResources {

        /**
         * Same value as the fourth entry of StyleableResources array a.
         */
        public static final int a = 2130968636;
        public static final int b = 2130968920;
        public static final int c = 2130969096;
        /**
         * d through i are six consecutive values, 2130969098 to 2130969103; StyleableResources
         * array r lists the same six followed by 2130969104, which has no constant here.
         */
        public static final int d = 2130969098;
        public static final int e = 2130969099;
        public static final int f = 2130969100;
        public static final int g = 2130969101;
        public static final int h = 2130969102;
        public static final int i = 2130969103;
        /**
         * j, k and l resume at 2130969105 after the skipped 2130969104 and, together with c and u,
         * form the last five entries of StyleableResources array z.
         */
        public static final int j = 2130969105;
        public static final int k = 2130969106;
        public static final int l = 2130969107;
        /**
         * m and t are the only two entries of StyleableResources array g.
         */
        public static final int m = 2130969195;
        /**
         * n through s are, in order, the six entries that follow the first one in
         * StyleableResources array j.
         */
        public static final int n = 2130969206;
        public static final int o = 2130969207;
        public static final int p = 2130969208;
        public static final int q = 2130969257;
        public static final int r = 2130969270;
        public static final int s = 2130969271;
        public static final int t = 2130970038;
        public static final int u = 2130970231;

        private AttrResources() {
        }
    }

    /**
     * Eight ascending constants; a and b, and f and g, are adjacent values while the others leave
     * gaps.
     */
    public static final class StringResources {

        public static final int a = 2131952148;
        public static final int b = 2131952149;
        public static final int c = 2131952151;
        public static final int d = 2131952154;
        public static final int e = 2131952156;
        public static final int f = 2131952400;
        public static final int g = 2131952401;
        public static final int h = 2131952517;

        private StringResources() {
        }
    }

    /**
     * Holds seven int arrays plus runs of scalar constants. Each run counts up from 0, takes the
     * letters right after its array's name and stops at that array's last position, so every
     * constant in a run is a valid index into that array.
     */
    public static final class StyleableResources {

        /**
         * b to f are 0 to 4 over the five entries of array a; for example a[d] is a[2], the value
         * 16844359.
         */
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        /**
         * h and i cover the two entries of array g, so g[i] is g[1], which is 2130970038.
         */
        public static final int h = 0;
        public static final int i = 1;
        /**
         * k to q are 0 to 6 over the seven entries of array j; j[k] is its first value, 16842931.
         */
        public static final int k = 0;
        public static final int l = 1;
        public static final int m = 2;
        public static final int n = 3;
        public static final int o = 4;
        public static final int p = 5;
        public static final int q = 6;
        /**
         * s to y are 0 to 6 over the seven entries of array r; r[y] is its last entry, 2130969104.
         */
        public static final int s = 0;
        public static final int t = 1;
        public static final int u = 2;
        public static final int v = 3;
        public static final int w = 4;
        public static final int x = 5;
        public static final int y = 6;
        /**
         * The entries of this array, like those of every array in this class, are in ascending
         * numeric order; its last value, 2130969196, matches no AttrResources constant.
         */
        public static final int[] a = new int[]{
                16843173,
                16843551,
                16844359,
                2130968636,
                2130969196
        };
        public static final int[] g = new int[]{
                2130969195,
                2130970038
        };
        public static final int[] j = new int[]{
                16842931,
                2130969206,
                2130969207,
                2130969208,
                2130969257,
                2130969270,
                2130969271
        };
        public static final int[] r = new int[]{
                2130969098,
                2130969099,
                2130969100,
                2130969101,
                2130969102,
                2130969103,
                2130969104
        };
        /**
         * Indexed by A to J; for example z[F] is z[5], which is 2130969096, the same value as
         * AttrResources c.
         */
        public static final int[] z = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969096,
                2130969105,
                2130969106,
                2130969107,
                2130970231
        };
        /**
         * Twelve entries indexed by L to W, so K[W] is K[11], which is 16844051; none of them
         * equals an AttrResources constant.
         */
        public static final int[] K = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        /**
         * Its first value, 16843173, is also the first entry of array a; Y and Z are 0 and 1 over
         * its two entries.
         */
        public static final int[] X = new int[]{
                16843173,
                16844052
        };
        /**
         * A to J restart at 0 after y reached 6, since they index a different array, z.
         */
        public static final int A = 0;
        public static final int B = 1;
        public static final int C = 2;
        public static final int D = 3;
        public static final int E = 4;
        public static final int F = 5;
        public static final int G = 6;
        public static final int H = 7;
        public static final int I = 8;
        public static final int J = 9;
        /**
         * L to W run from 0 to 11 over the twelve entries of K, and Y and Z below run from 0 to 1
         * over X.
         */
        public static final int L = 0;
        public static final int M = 1;
        public static final int N = 2;
        public static final int O = 3;
        public static final int P = 4;
        public static final int Q = 5;
        public static final int R = 6;
        public static final int S = 7;
        public static final int T = 8;
        public static final int U = 9;
        public static final int V = 10;
        public static final int W = 11;
        public static final int Y = 0;
        public static final int Z = 1;

        private StyleableResources() {
        }
    }

    /**
     * Seven ascending constants; b and c, d and e, and f and g are pairs one apart, while a stands
     * alone.
     */
    public static final class LayoutResources {

        public static final int a = 2131558787;
        public static final int b = 2131559250;
        public static final int c = 2131559251;
        public static final int d = 2131559258;
        public static final int e = 2131559259;
        public static final int f = 2131559263;
        public static final int g = 2131559264;

        private LayoutResources() {
        }
    }

    public static final class IntegerResources {

        public static final int a = 2131427354;

        private IntegerResources() {
        }
    }

    /**
     * Seventy-four constants named a to z, A to Z and a0 to v0; read in that order their values
     * rise, and a through G form 33 consecutive values starting at 2131361822.
     */
    public static final class IdResources {

        public static final int A = 2131361848;
        public static final int B = 2131361849;
        public static final int C = 2131361850;
        public static final int D = 2131361851;
        public static final int E = 2131361852;
        public static final int F = 2131361853;
        public static final int G = 2131361854;
        /**
         * From H on the values leave gaps; H is 2131361870, sixteen past G.
         */
        public static final int H = 2131361870;
        public static final int I = 2131361872;
        public static final int J = 2131361874;
        public static final int K = 2131361884;
        public static final int L = 2131361892;
        public static final int M = 2131361985;
        public static final int N = 2131362074;
        public static final int O = 2131362077;
        public static final int P = 2131362215;
        public static final int Q = 2131362421;
        public static final int R = 2131362500;
        public static final int S = 2131362675;
        public static final int T = 2131362776;
        public static final int U = 2131362778;
        public static final int V = 2131362832;
        public static final int W = 2131362861;
        public static final int X = 2131362970;
        public static final int Y = 2131362982;
        public static final int Z = 2131362984;
        /**
         * Declarations interleave each lowercase name with its 0-suffixed partner, but the pairs
         * are far apart in value: a is 2131361822 while a0 is 2131363344.
         */
        public static final int a = 2131361822;
        public static final int a0 = 2131363344;
        public static final int b = 2131361823;
        public static final int b0 = 2131363346;
        public static final int c = 2131361824;
        public static final int c0 = 2131363350;
        public static final int d = 2131361825;
        public static final int d0 = 2131363353;
        public static final int e = 2131361826;
        public static final int e0 = 2131363354;
        public static final int f = 2131361827;
        public static final int f0 = 2131363678;
        public static final int g = 2131361828;
        public static final int g0 = 2131363680;
        public static final int h = 2131361829;
        public static final int h0 = 2131363681;
        public static final int i = 2131361830;
        public static final int i0 = 2131363896;
        public static final int j = 2131361831;
        public static final int j0 = 2131363966;
        public static final int k = 2131361832;
        public static final int k0 = 2131363967;
        public static final int l = 2131361833;
        public static final int l0 = 2131363968;
        public static final int m = 2131361834;
        public static final int m0 = 2131363969;
        public static final int n = 2131361835;
        public static final int n0 = 2131363973;
        public static final int o = 2131361836;
        public static final int o0 = 2131363975;
        public static final int p = 2131361837;
        public static final int p0 = 2131363976;
        public static final int q = 2131361838;
        public static final int q0 = 2131363977;
        public static final int r = 2131361839;
        public static final int r0 = 2131364000;
        public static final int s = 2131361840;
        public static final int s0 = 2131364006;
        public static final int t = 2131361841;
        public static final int t0 = 2131364173;
        public static final int u = 2131361842;
        public static final int u0 = 2131364186;
        public static final int v = 2131361843;
        public static final int v0 = 2131364236;
        public static final int w = 2131361844;
        public static final int x = 2131361845;
        public static final int y = 2131361846;
        public static final int z = 2131361847;

        private IdResources() {
        }
    }

    /**
     * Twelve consecutive values, a = 2131231123 through l = 2131231134.
     */
    public static final class DimenResources {

        public static final int a = 2131231123;
        public static final int b = 2131231124;
        public static final int c = 2131231125;
        public static final int d = 2131231126;
        public static final int e = 2131231127;
        public static final int f = 2131231128;
        public static final int g = 2131231129;
        public static final int h = 2131231130;
        public static final int i = 2131231131;
        public static final int j = 2131231132;
        public static final int k = 2131231133;
        public static final int l = 2131231134;

        private DimenResources() {
        }
    }

    /**
     * Two runs of consecutive values; the first, a to g, covers 2131165296 to 2131165302.
     */
    public static final class ColorResources {

        public static final int a = 2131165296;
        public static final int b = 2131165297;
        public static final int c = 2131165298;
        public static final int d = 2131165299;
        public static final int e = 2131165300;
        public static final int f = 2131165301;
        public static final int g = 2131165302;
        /**
         * h to v start the second run at 2131165677 and continue one apart up to 2131165691.
         */
        public static final int h = 2131165677;
        public static final int i = 2131165678;
        public static final int j = 2131165679;
        public static final int k = 2131165680;
        public static final int l = 2131165681;
        public static final int m = 2131165682;
        public static final int n = 2131165683;
        public static final int o = 2131165684;
        public static final int p = 2131165685;
        public static final int q = 2131165686;
        public static final int r = 2131165687;
        public static final int s = 2131165688;
        public static final int t = 2131165689;
        public static final int u = 2131165690;
        public static final int v = 2131165691;

        private ColorResources() {
        }
    }

    /**
     * a and b are adjacent values; c and d stand apart from them and from each other.
     */
    public static final class BoolResources {

        public static final int a = 2131100088;
        public static final int b = 2131100089;
        public static final int c = 2131100207;
        public static final int d = 2131100211;

        private BoolResources() {
        }
    }

    public static final class MenuResources {

        public static final int a = 2131886839;

        private MenuResources() {
        }
    }
}
