/*
 * Holds integer resource ids as compile-time constants, grouped into nested holder classes, plus
 * arrays of attribute ids with named positions into them. No group has instances or methods, so
 * callers read the static fields directly. Each value is its name's hex read as a number, e.g.
 * ColorIds.ID_7F0601B8 is 0x7F0601B8, or 2131100088. The int fields are constant variables, so the
 * compiler copies their values into every class that reads them, and a changed value reaches those
 * classes only after they are recompiled.
 */
package resources;

/**
 * Resource ids, each named after its hexadecimal value.
 */
public final class AppResources {
        /**
         * Private, so AppResources cannot be created; the nested holders repeat this with their
         * own private constructors.
         */
        private AppResources() {
        }

        /**
         * The values are not evenly spaced: ID_7F0601B8 and ID_7F0601B9 differ by one, but the
         * next id is 118 higher (2131100089 to 2131100207), so an id cannot be found by adding a
         * fixed step.
         */
        public static final class ColorIds {
                public static final int ID_7F0601B8 = 2131100088;
                public static final int ID_7F0601B9 = 2131100089;
                public static final int ID_7F06022F = 2131100207;
                public static final int ID_7F060233 = 2131100211;

                private ColorIds() {
                }
        }

        /**
         * Two contiguous runs: 0x70 to 0x76 (seven ids) and 0x1ED to 0x1FB (fifteen ids). Between
         * them the value jumps from 2131165302 to 2131165677.
         */
        public static final class DrawableIds {
                public static final int ID_7F070070 = 2131165296;
                public static final int ID_7F070071 = 2131165297;
                public static final int ID_7F070072 = 2131165298;
                public static final int ID_7F070073 = 2131165299;
                public static final int ID_7F070074 = 2131165300;
                public static final int ID_7F070075 = 2131165301;
                public static final int ID_7F070076 = 2131165302;
                public static final int ID_7F0701ED = 2131165677;
                public static final int ID_7F0701EE = 2131165678;
                public static final int ID_7F0701EF = 2131165679;
                /**
                 * The name's last two characters change from EF to F0, yet the value still rises
                 * by one, 2131165679 to 2131165680, because the names count in hex.
                 */
                public static final int ID_7F0701F0 = 2131165680;
                public static final int ID_7F0701F1 = 2131165681;
                public static final int ID_7F0701F2 = 2131165682;
                public static final int ID_7F0701F3 = 2131165683;
                public static final int ID_7F0701F4 = 2131165684;
                public static final int ID_7F0701F5 = 2131165685;
                public static final int ID_7F0701F6 = 2131165686;
                public static final int ID_7F0701F7 = 2131165687;
                public static final int ID_7F0701F8 = 2131165688;
                public static final int ID_7F0701F9 = 2131165689;
                public static final int ID_7F0701FA = 2131165690;
                public static final int ID_7F0701FB = 2131165691;

                private DrawableIds() {
                }
        }

        /**
         * Twelve consecutive ids from 0x7F080193 to 0x7F08019E, so each value is 2131231123 plus
         * its hex offset from 0x193; ID_7F08019A, for instance, is 2131231123 + 7 = 2131231130.
         */
        public static final class LayoutIds {
                public static final int ID_7F080193 = 2131231123;
                public static final int ID_7F080194 = 2131231124;
                public static final int ID_7F080195 = 2131231125;
                public static final int ID_7F080196 = 2131231126;
                public static final int ID_7F080197 = 2131231127;
                public static final int ID_7F080198 = 2131231128;
                public static final int ID_7F080199 = 2131231129;
                public static final int ID_7F08019A = 2131231130;
                public static final int ID_7F08019B = 2131231131;
                public static final int ID_7F08019C = 2131231132;
                public static final int ID_7F08019D = 2131231133;
                public static final int ID_7F08019E = 2131231134;

                private LayoutIds() {
                }
        }

        /**
         * Starts with a contiguous run of 33 ids from 0x7F0A001E to 0x7F0A003E, followed by
         * scattered single ids and small clusters up to 0x95A.
         */
        public static final class ViewIds {
                public static final int ID_7F0A001E = 2131361822;
                public static final int ID_7F0A001F = 2131361823;
                public static final int ID_7F0A0020 = 2131361824;
                public static final int ID_7F0A0021 = 2131361825;
                public static final int ID_7F0A0022 = 2131361826;
                public static final int ID_7F0A0023 = 2131361827;
                public static final int ID_7F0A0024 = 2131361828;
                public static final int ID_7F0A0025 = 2131361829;
                public static final int ID_7F0A0026 = 2131361830;
                public static final int ID_7F0A0027 = 2131361831;
                public static final int ID_7F0A0028 = 2131361832;
                public static final int ID_7F0A0029 = 2131361833;
                public static final int ID_7F0A002A = 2131361834;
                public static final int ID_7F0A002B = 2131361835;
                public static final int ID_7F0A002C = 2131361836;
                public static final int ID_7F0A002D = 2131361837;
                public static final int ID_7F0A002E = 2131361838;
                public static final int ID_7F0A002F = 2131361839;
                public static final int ID_7F0A0030 = 2131361840;
                public static final int ID_7F0A0031 = 2131361841;
                public static final int ID_7F0A0032 = 2131361842;
                public static final int ID_7F0A0033 = 2131361843;
                public static final int ID_7F0A0034 = 2131361844;
                public static final int ID_7F0A0035 = 2131361845;
                public static final int ID_7F0A0036 = 2131361846;
                public static final int ID_7F0A0037 = 2131361847;
                public static final int ID_7F0A0038 = 2131361848;
                public static final int ID_7F0A0039 = 2131361849;
                public static final int ID_7F0A003A = 2131361850;
                public static final int ID_7F0A003B = 2131361851;
                public static final int ID_7F0A003C = 2131361852;
                public static final int ID_7F0A003D = 2131361853;
                public static final int ID_7F0A003E = 2131361854;
                /**
                 * The contiguous run ends just above. From 0x3E to 0x4E the value rises by 16,
                 * from 2131361854 to 2131361870.
                 */
                public static final int ID_7F0A004E = 2131361870;
                public static final int ID_7F0A0050 = 2131361872;
                public static final int ID_7F0A0052 = 2131361874;
                public static final int ID_7F0A005C = 2131361884;
                public static final int ID_7F0A0064 = 2131361892;
                public static final int ID_7F0A00C1 = 2131361985;
                public static final int ID_7F0A011A = 2131362074;
                public static final int ID_7F0A01A7 = 2131362215;
                public static final int ID_7F0A0275 = 2131362421;
                public static final int ID_7F0A0373 = 2131362675;
                public static final int ID_7F0A03D8 = 2131362776;
                public static final int ID_7F0A03DA = 2131362778;
                public static final int ID_7F0A0410 = 2131362832;
                public static final int ID_7F0A042D = 2131362861;
                public static final int ID_7F0A04A6 = 2131362982;
                public static final int ID_7F0A04A8 = 2131362984;
                public static final int ID_7F0A0612 = 2131363346;
                public static final int ID_7F0A0616 = 2131363350;
                public static final int ID_7F0A0619 = 2131363353;
                public static final int ID_7F0A061A = 2131363354;
                public static final int ID_7F0A0760 = 2131363680;
                public static final int ID_7F0A0761 = 2131363681;
                /**
                 * Four adjacent ids from 0x87E to 0x881, then a step of four to 0x885, from
                 * 2131363969 to 2131363973.
                 */
                public static final int ID_7F0A087E = 2131363966;
                public static final int ID_7F0A087F = 2131363967;
                public static final int ID_7F0A0880 = 2131363968;
                public static final int ID_7F0A0881 = 2131363969;
                public static final int ID_7F0A0885 = 2131363973;
                public static final int ID_7F0A0887 = 2131363975;
                public static final int ID_7F0A0888 = 2131363976;
                public static final int ID_7F0A0889 = 2131363977;
                public static final int ID_7F0A08A0 = 2131364000;
                public static final int ID_7F0A08A6 = 2131364006;
                public static final int ID_7F0A094D = 2131364173;
                public static final int ID_7F0A095A = 2131364186;

                private ViewIds() {
                }
        }

        /**
         * A single id: 0x7F0B001A is 2131427328 plus 26, the decimal value of 0x1A.
         */
        public static final class DimenIds {
                public static final int ID_7F0B001A = 2131427354;

                private DimenIds() {
                }
        }

        /**
         * Apart from 0x183, these ids sit in three adjacent pairs: 0x352 and 0x353, 0x35A and
         * 0x35B, and 0x35F and 0x360.
         */
        public static final class RawIds {
                public static final int ID_7F0D0183 = 2131558787;
                public static final int ID_7F0D0352 = 2131559250;
                public static final int ID_7F0D0353 = 2131559251;
                public static final int ID_7F0D035A = 2131559258;
                public static final int ID_7F0D035B = 2131559259;
                public static final int ID_7F0D035F = 2131559263;
                public static final int ID_7F0D0360 = 2131559264;

                private RawIds() {
                }
        }

        /**
         * A single id: 0x2F7 is 759, and adding it to 0x7F120000 (2131886080) gives 2131886839.
         */
        public static final class StyleIds {
                public static final int ID_7F1202F7 = 2131886839;

                private StyleIds() {
                }
        }

        /**
         * Several of these values reappear as bare literals in the StyleableIds arrays, not as
         * references to these names, so changing an id here does not change those arrays.
         */
        public static final class AttrIds {
                /**
                 * Slot 3 of ATTR_SET_5 holds the same value.
                 */
                public static final int ID_7F04003C = 2130968636;
                /**
                 * Slot 5 of ATTR_SET_10 holds the same value.
                 */
                public static final int ID_7F040208 = 2130969096;
                /**
                 * This id and the five after it, up to ID_7F04020F, fill slots 0 to 5 of
                 * ATTR_SET_7.
                 */
                public static final int ID_7F04020A = 2130969098;
                public static final int ID_7F04020B = 2130969099;
                public static final int ID_7F04020C = 2130969100;
                public static final int ID_7F04020D = 2130969101;
                public static final int ID_7F04020E = 2130969102;
                public static final int ID_7F04020F = 2130969103;
                /**
                 * This id through ID_7F040213 fill slots 6 to 8 of ATTR_SET_10.
                 */
                public static final int ID_7F040211 = 2130969105;
                public static final int ID_7F040212 = 2130969106;
                public static final int ID_7F040213 = 2130969107;
                /**
                 * The last entry of ATTR_SET_10, reached through ATTR_SET_10_9.
                 */
                public static final int ID_7F040677 = 2130970231;

                private AttrIds() {
                }
        }

        /**
         * Five ids between 0x214 and 0x21C with uneven gaps of 1, 2, 3 and 2, then the adjacent
         * pair 0x310 and 0x311.
         */
        public static final class StringIds {
                public static final int ID_7F130214 = 2131952148;
                public static final int ID_7F130215 = 2131952149;
                public static final int ID_7F130217 = 2131952151;
                public static final int ID_7F13021A = 2131952154;
                public static final int ID_7F13021C = 2131952156;
                public static final int ID_7F130310 = 2131952400;
                public static final int ID_7F130311 = 2131952401;

                private StringIds() {
                }
        }

        /**
         * Attribute sets, named after their size, each followed by the indices into it.
         */
        public static final class StyleableIds {
                /**
                 * Entries are in ascending order. The first three are below 0x7F000000 (16843173
                 * is 0x010101A5) and the last two fall in the 7F04 range. Each index constant is
                 * tied to a position, so inserting an entry would shift every later index.
                 */
                public static final int[] ATTR_SET_5 = new int[]{16843173, 16843551, 16844359, 2130968636, 2130969196};
                /**
                 * Each ATTR_SET_n_k equals k, its slot in ATTR_SET_n, and valid slots run from 0
                 * to n-1. For example, ATTR_SET_5[ATTR_SET_5_3] reads 2130968636, which is
                 * AttrIds.ID_7F04003C.
                 */
                public static final int ATTR_SET_5_0 = 0;
                public static final int ATTR_SET_5_1 = 1;
                public static final int ATTR_SET_5_2 = 2;
                public static final int ATTR_SET_5_3 = 3;
                /**
                 * The last valid slot of the five-entry array; index 5 would throw
                 * ArrayIndexOutOfBoundsException.
                 */
                public static final int ATTR_SET_5_4 = 4;
                /**
                 * Slot 6 holds 2130969104, which is 0x7F040210.
                 */
                public static final int[] ATTR_SET_7 = new int[]{2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104};
                public static final int ATTR_SET_7_0 = 0;
                public static final int ATTR_SET_7_1 = 1;
                public static final int ATTR_SET_7_2 = 2;
                public static final int ATTR_SET_7_3 = 3;
                public static final int ATTR_SET_7_4 = 4;
                public static final int ATTR_SET_7_5 = 5;
                public static final int ATTR_SET_7_6 = 6;
                /**
                 * Five values below 0x7F000000 followed by five AttrIds values, so
                 * ATTR_SET_10[ATTR_SET_10_5] is 2130969096, the same as AttrIds.ID_7F040208.
                 */
                public static final int[] ATTR_SET_10 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969096, 2130969105, 2130969106, 2130969107, 2130970231};
                public static final int ATTR_SET_10_0 = 0;
                public static final int ATTR_SET_10_1 = 1;
                public static final int ATTR_SET_10_2 = 2;
                public static final int ATTR_SET_10_3 = 3;
                public static final int ATTR_SET_10_4 = 4;
                public static final int ATTR_SET_10_5 = 5;
                public static final int ATTR_SET_10_6 = 6;
                public static final int ATTR_SET_10_7 = 7;
                public static final int ATTR_SET_10_8 = 8;
                public static final int ATTR_SET_10_9 = 9;
                /**
                 * All twelve values are below 0x7F000000, so none of them matches an id constant
                 * in this class.
                 */
                public static final int[] ATTR_SET_12 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
                public static final int ATTR_SET_12_0 = 0;
                public static final int ATTR_SET_12_1 = 1;
                public static final int ATTR_SET_12_2 = 2;
                public static final int ATTR_SET_12_3 = 3;
                public static final int ATTR_SET_12_4 = 4;
                public static final int ATTR_SET_12_5 = 5;
                public static final int ATTR_SET_12_6 = 6;
                public static final int ATTR_SET_12_7 = 7;
                public static final int ATTR_SET_12_8 = 8;
                public static final int ATTR_SET_12_9 = 9;
                public static final int ATTR_SET_12_10 = 10;
                public static final int ATTR_SET_12_11 = 11;
                /**
                 * The first value, 16843173, is also slot 0 of ATTR_SET_5, but the two arrays are
                 * separate objects, and each index constant applies only to its own array.
                 */
                public static final int[] ATTR_SET_2 = new int[]{16843173, 16844052};
                public static final int ATTR_SET_2_0 = 0;
                public static final int ATTR_SET_2_1 = 1;

                private StyleableIds() {
                }
        }
}
