/*
 * Groups int constants into nested holder classes by kind. In Styleable, several int arrays sit
 * alongside runs of small counting constants. Nothing is computed and every value is a literal.
 * UiResources repeats the same classes and values field for field, so an edit that must stay
 * consistent has to be made in both.
 */
package app.resources.base;

public final class BaseResources {
    /**
     * Private constructors here and in each nested class stop instances from being made outside
     * the class, and every member is static.
     */
    private BaseResources() {
    }

    /**
     * Each static final int with a literal initializer is a compile-time constant, so Java copies
     * its value into every class that reads it; changing a number needs those users recompiled
     * too.
     */
    public static final class Attr {
        public static final int a = 2130968636;
        public static final int b = 2130969096;
        public static final int c = 2130969098;
        public static final int d = 2130969099;
        public static final int e = 2130969100;
        public static final int f = 2130969101;
        public static final int g = 2130969102;
        public static final int h = 2130969103;
        public static final int i = 2130969105;
        public static final int j = 2130969106;
        public static final int k = 2130969107;
        /**
         * l sits well above a to k, which climb from 2130969096 with gaps at 2130969097 and
         * 2130969104.
         */
        public static final int l = 2130970231;

        private Attr() {
        }
    }

    /**
     * The values of each holder class fall in a range that no other holder class shares, so a
     * value alone shows which group it belongs to.
     */
    public static final class Color2 {
        public static final int a = 2131100088;
        public static final int b = 2131100089;
        public static final int c = 2131100207;
        public static final int d = 2131100211;

        private Color2() {
        }
    }

    public static final class Dimen {
        public static final int a = 2131165296;
        public static final int b = 2131165297;
        public static final int c = 2131165298;
        public static final int d = 2131165299;
        public static final int e = 2131165300;
        public static final int f = 2131165301;
        public static final int g = 2131165302;
        /**
         * Values jump here from 2131165302 to 2131165677; a to g and h to v are each runs of
         * consecutive numbers.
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

        private Dimen() {
        }
    }

    public static final class Drawable2 {
        /**
         * a to l are twelve consecutive values, from 2131231123 to 2131231134.
         */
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

        private Drawable2() {
        }
    }

    public static final class Id {
        /**
         * A and B are declared first but hold the two largest values, while the lower-case fields
         * a to z rise in declaration order.
         */
        public static final int A = 2131364173;
        public static final int B = 2131364186;
        public static final int a = 2131361870;
        public static final int b = 2131361872;
        public static final int c = 2131361874;
        public static final int d = 2131361884;
        public static final int e = 2131361892;
        public static final int f = 2131361985;
        public static final int g = 2131362074;
        public static final int h = 2131362215;
        public static final int i = 2131362675;
        public static final int j = 2131362776;
        public static final int k = 2131362778;
        public static final int l = 2131362832;
        public static final int m = 2131362861;
        public static final int n = 2131362982;
        public static final int o = 2131362984;
        public static final int p = 2131363346;
        public static final int q = 2131363350;
        public static final int r = 2131363353;
        public static final int s = 2131363354;
        public static final int t = 2131363680;
        public static final int u = 2131363681;
        public static final int v = 2131363975;
        public static final int w = 2131363976;
        public static final int x = 2131363977;
        public static final int y = 2131364000;
        public static final int z = 2131364006;

        private Id() {
        }
    }

    public static final class Layout2 {
        /**
         * Layout2, like Str below, holds a single constant.
         */
        public static final int a = 2131427354;

        private Layout2() {
        }
    }

    public static final class Mipmap {
        public static final int a = 2131559250;
        public static final int b = 2131559251;
        public static final int c = 2131559258;
        public static final int d = 2131559259;
        public static final int e = 2131559263;
        public static final int f = 2131559264;

        private Mipmap() {
        }
    }

    public static final class Str {
        public static final int a = 2131886839;

        private Str() {
        }
    }

    public static final class Style {
        public static final int a = 2131952148;
        public static final int b = 2131952149;
        public static final int c = 2131952151;
        public static final int d = 2131952154;
        public static final int e = 2131952156;
        public static final int f = 2131952400;
        public static final int g = 2131952401;

        private Style() {
        }
    }

    /**
     * Styleable pairs int arrays with runs of small ints starting at 0. Its arrays are not
     * compile-time constants, and final fixes only the reference, so any code can overwrite an
     * element.
     */
    public static final class Styleable {
        /**
         * a holds five values, and its fourth, 2130968636, equals Attr.a; b to f run 0 to 4, one
         * per position of a.
         */
        public static final int[] a
                = new int[]{16843173, 16843551, 16844359, 2130968636, 2130969196};
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        /**
         * g holds seven values: the first six equal Attr.c to Attr.h, and 2130969104 matches no
         * Attr field. h to n run 0 to 6, one per position.
         */
        public static final int[] g
                = new int[]{2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969104};
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int m = 5;
        public static final int n = 6;
        /**
         * o is a zero-length array, yet p to y that follow still run 0 to 9, so o has no element
         * at any of those positions.
         */
        public static final int[] o = new int[0];
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int w = 7;
        public static final int x = 8;
        public static final int y = 9;
        /**
         * z is likewise empty, and A to L that follow run 0 to 11.
         */
        public static final int[] z = new int[0];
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
        public static final int K = 10;
        public static final int L = 11;
        /**
         * M holds two values, with N and O at 0 and 1.
         */
        public static final int[] M = new int[]{16843173, 16844052};
        public static final int N = 0;
        public static final int O = 1;

        private Styleable() {
        }
    }
}
