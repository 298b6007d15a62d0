/*
 * Holds Android resource id constants in nested holders per resource type, of the same kind as
 * app.res.ids.AppIds. Every name present in both classes carries the same value, so code reading
 * either sees the same ids. This class adds more view ids and one more layout id. Each value is
 * the hex in its name written in decimal, with 0x7f as the top byte, one type byte per holder and
 * a 16-bit entry number. The styleable arrays pair lists of attribute ids with positional index
 * constants for reading a TypedArray.
 */
package resids;

public final class AppIdsAlt {
    /**
     * Private constructors here and in every nested holder make the classes non-instantiable; they
     * carry only static members.
     */
    private AppIdsAlt() {
    }

    /**
     * Dimension ids (type byte 07): 0x7f0701fb = 2131165184 + 507 = 2131165691, the last of a run
     * that starts at 0x1ed.
     */
    public static final class DimenIdsAlt {
        public static final int dimen_7f070070 = 2131165296;
        public static final int dimen_7f070071 = 2131165297;
        public static final int dimen_7f070072 = 2131165298;
        public static final int dimen_7f070073 = 2131165299;
        public static final int dimen_7f070074 = 2131165300;
        public static final int dimen_7f070075 = 2131165301;
        public static final int dimen_7f070076 = 2131165302;
        public static final int dimen_7f0701ed = 2131165677;
        public static final int dimen_7f0701ee = 2131165678;
        public static final int dimen_7f0701ef = 2131165679;
        public static final int dimen_7f0701f0 = 2131165680;
        public static final int dimen_7f0701f1 = 2131165681;
        public static final int dimen_7f0701f2 = 2131165682;
        public static final int dimen_7f0701f3 = 2131165683;
        public static final int dimen_7f0701f4 = 2131165684;
        public static final int dimen_7f0701f5 = 2131165685;
        public static final int dimen_7f0701f6 = 2131165686;
        public static final int dimen_7f0701f7 = 2131165687;
        public static final int dimen_7f0701f8 = 2131165688;
        public static final int dimen_7f0701f9 = 2131165689;
        public static final int dimen_7f0701fa = 2131165690;
        public static final int dimen_7f0701fb = 2131165691;

        private DimenIdsAlt() {
        }
    }

    /**
     * Style ids (type byte 13): 0x7f130311 = 2131951616 + 785 = 2131952401.
     */
    public static final class StyleIdsAlt {
        public static final int style_7f130214 = 2131952148;
        public static final int style_7f130215 = 2131952149;
        public static final int style_7f130217 = 2131952151;
        public static final int style_7f13021a = 2131952154;
        public static final int style_7f13021c = 2131952156;
        public static final int style_7f130310 = 2131952400;
        public static final int style_7f130311 = 2131952401;

        private StyleIdsAlt() {
        }
    }

    /**
     * Single string id: 0x2f7 = 759, added to 2131886080, gives 2131886839.
     */
    public static final class StringIdsAlt {
        public static final int string_7f1202f7 = 2131886839;

        private StringIdsAlt() {
        }
    }

    /**
     * View ids (type byte 0a), with base 0x7f0a0000 = 2131361792. The block from 0x1e to 0x3e is
     * 33 consecutive ids, 2131361822 to 2131361854. The remaining entries are scattered; for
     * example, 0x275 = 629 gives 2131362421.
     */
    public static final class ViewIdsAlt {
        public static final int view_7f0a001e = 2131361822;
        public static final int view_7f0a001f = 2131361823;
        public static final int view_7f0a0020 = 2131361824;
        public static final int view_7f0a0021 = 2131361825;
        public static final int view_7f0a0022 = 2131361826;
        public static final int view_7f0a0023 = 2131361827;
        public static final int view_7f0a0024 = 2131361828;
        public static final int view_7f0a0025 = 2131361829;
        public static final int view_7f0a0026 = 2131361830;
        public static final int view_7f0a0027 = 2131361831;
        public static final int view_7f0a0028 = 2131361832;
        public static final int view_7f0a0029 = 2131361833;
        public static final int view_7f0a002a = 2131361834;
        public static final int view_7f0a002b = 2131361835;
        public static final int view_7f0a002c = 2131361836;
        public static final int view_7f0a002d = 2131361837;
        public static final int view_7f0a002e = 2131361838;
        public static final int view_7f0a002f = 2131361839;
        public static final int view_7f0a0030 = 2131361840;
        public static final int view_7f0a0031 = 2131361841;
        public static final int view_7f0a0032 = 2131361842;
        public static final int view_7f0a0033 = 2131361843;
        public static final int view_7f0a0034 = 2131361844;
        public static final int view_7f0a0035 = 2131361845;
        public static final int view_7f0a0036 = 2131361846;
        public static final int view_7f0a0037 = 2131361847;
        public static final int view_7f0a0038 = 2131361848;
        public static final int view_7f0a0039 = 2131361849;
        public static final int view_7f0a003a = 2131361850;
        public static final int view_7f0a003b = 2131361851;
        public static final int view_7f0a003c = 2131361852;
        public static final int view_7f0a003d = 2131361853;
        public static final int view_7f0a003e = 2131361854;
        public static final int view_7f0a004e = 2131361870;
        public static final int view_7f0a0050 = 2131361872;
        public static final int view_7f0a0052 = 2131361874;
        public static final int view_7f0a005c = 2131361884;
        public static final int view_7f0a0064 = 2131361892;
        public static final int view_7f0a00c1 = 2131361985;
        public static final int view_7f0a011a = 2131362074;
        public static final int view_7f0a01a7 = 2131362215;
        public static final int view_7f0a0275 = 2131362421;
        public static final int view_7f0a0373 = 2131362675;
        public static final int view_7f0a03d8 = 2131362776;
        public static final int view_7f0a03da = 2131362778;
        public static final int view_7f0a0410 = 2131362832;
        public static final int view_7f0a042d = 2131362861;
        public static final int view_7f0a04a6 = 2131362982;
        public static final int view_7f0a04a8 = 2131362984;
        public static final int view_7f0a0612 = 2131363346;
        public static final int view_7f0a0616 = 2131363350;
        public static final int view_7f0a0619 = 2131363353;
        public static final int view_7f0a061a = 2131363354;
        public static final int view_7f0a0760 = 2131363680;
        public static final int view_7f0a0761 = 2131363681;
        /**
         * Entries 0x87e to 0x881 run consecutively; 0x885 and 0x887 to 0x889 follow with gaps.
         */
        public static final int view_7f0a087e = 2131363966;
        public static final int view_7f0a087f = 2131363967;
        public static final int view_7f0a0880 = 2131363968;
        public static final int view_7f0a0881 = 2131363969;
        public static final int view_7f0a0885 = 2131363973;
        public static final int view_7f0a0887 = 2131363975;
        public static final int view_7f0a0888 = 2131363976;
        public static final int view_7f0a0889 = 2131363977;
        public static final int view_7f0a08a0 = 2131364000;
        public static final int view_7f0a08a6 = 2131364006;
        public static final int view_7f0a094d = 2131364173;
        public static final int view_7f0a095a = 2131364186;

        private ViewIdsAlt() {
        }
    }

    /**
     * Color ids (type byte 06): 0x7f060233 = 2131099648 + 563 = 2131100211.
     */
    public static final class ColorIdsAlt {
        public static final int color_7f0601b8 = 2131100088;
        public static final int color_7f0601b9 = 2131100089;
        public static final int color_7f06022f = 2131100207;
        public static final int color_7f060233 = 2131100211;

        private ColorIdsAlt() {
        }
    }

    /**
     * Drawable ids (type byte 08), twelve consecutive entries. The first, 0x193 = 403, gives
     * 2131230720 + 403 = 2131231123, and each next one adds 1.
     */
    public static final class DrawableIdsAlt {
        public static final int drawable_7f080193 = 2131231123;
        public static final int drawable_7f080194 = 2131231124;
        public static final int drawable_7f080195 = 2131231125;
        public static final int drawable_7f080196 = 2131231126;
        public static final int drawable_7f080197 = 2131231127;
        public static final int drawable_7f080198 = 2131231128;
        public static final int drawable_7f080199 = 2131231129;
        public static final int drawable_7f08019a = 2131231130;
        public static final int drawable_7f08019b = 2131231131;
        public static final int drawable_7f08019c = 2131231132;
        public static final int drawable_7f08019d = 2131231133;
        public static final int drawable_7f08019e = 2131231134;

        private DrawableIdsAlt() {
        }
    }

    /**
     * Layout ids (type byte 0d). The entry 0x7f0d0183 = 2131558400 + 387 = 2131558787 sorts before
     * the run starting at 0x352.
     */
    public static final class LayoutIdsAlt {
        public static final int layout_7f0d0183 = 2131558787;
        public static final int layout_7f0d0352 = 2131559250;
        public static final int layout_7f0d0353 = 2131559251;
        public static final int layout_7f0d035a = 2131559258;
        public static final int layout_7f0d035b = 2131559259;
        public static final int layout_7f0d035f = 2131559263;
        public static final int layout_7f0d0360 = 2131559264;

        private LayoutIdsAlt() {
        }
    }

    /**
     * One integer id: 0x1a = 26 on base 2131427328 gives 2131427354.
     */
    public static final class IntegerIdsAlt {
        public static final int integer_7f0b001a = 2131427354;

        private IntegerIdsAlt() {
        }
    }

    /**
     * Attribute ids (type byte 04, base 2130968576). 0x677 = 1655 gives 2130970231, the largest,
     * which is also the last element of attrs_ten.
     */
    public static final class AttrIdsAlt {
        public static final int attr_7f04003c = 2130968636;
        public static final int attr_7f040208 = 2130969096;
        public static final int attr_7f04020a = 2130969098;
        public static final int attr_7f04020b = 2130969099;
        public static final int attr_7f04020c = 2130969100;
        public static final int attr_7f04020d = 2130969101;
        public static final int attr_7f04020e = 2130969102;
        public static final int attr_7f04020f = 2130969103;
        public static final int attr_7f040211 = 2130969105;
        public static final int attr_7f040212 = 2130969106;
        public static final int attr_7f040213 = 2130969107;
        public static final int attr_7f040677 = 2130970231;

        private AttrIdsAlt() {
        }
    }

    /**
     * Attribute arrays for obtainStyledAttributes-style lookup, each with index constants giving
     * positions in it. The TypedArray result follows array order, so the index constants hold
     * positions, not attribute ids. Ids below 0x7f000000, like 16843165 = 0x0101019d, are
     * framework attributes and come first; every array is sorted ascending.
     */
    public static final class StyleableIdsAlt {
        /**
         * attrs_five mixes three framework ids with two app ids. Its last element, 2130969196 =
         * 0x7f04026c, sits at index_five_7f04026c = 4.
         */
        public static final int[] attrs_five = new int[]{16843173, 16843551, 16844359, 2130968636, 2130969196};
        public static final int[] attrs_seven = new int[]{2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104};
        public static final int[] attrs_ten = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969096, 2130969105, 2130969106, 2130969107, 2130970231};
        /**
         * attrs_twelve contains only framework ids; index_twelve_01010201 = 6 locates 16843265 =
         * 0x01010201.
         */
        public static final int[] attrs_twelve = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] attrs_two = new int[]{16843173, 16844052};

        /**
         * Index names end with the hex id found at that position: attrs_two[0] = 16843173 =
         * 0x010101a5. Changing an array's order or content requires matching changes to these
         * constants, or reads land on the wrong attribute.
         */
        public static final int index_two_010101a5 = 0;
        public static final int index_two_01010514 = 1;

        public static final int index_twelve_0101019d = 0;
        public static final int index_twelve_0101019e = 1;
        public static final int index_twelve_010101a1 = 2;
        public static final int index_twelve_010101a2 = 3;
        public static final int index_twelve_010101a3 = 4;
        public static final int index_twelve_010101a4 = 5;
        public static final int index_twelve_01010201 = 6;
        public static final int index_twelve_0101020b = 7;
        public static final int index_twelve_01010510 = 8;
        public static final int index_twelve_01010511 = 9;
        public static final int index_twelve_01010512 = 10;
        public static final int index_twelve_01010513 = 11;

        /**
         * The seven app attributes are contiguous from 0x7f04020a, so each index is the low byte
         * minus 0x0a; index_seven_7f040210 = 6 selects 2130969104.
         */
        public static final int index_seven_7f04020a = 0;
        public static final int index_seven_7f04020b = 1;
        public static final int index_seven_7f04020c = 2;
        public static final int index_seven_7f04020d = 3;
        public static final int index_seven_7f04020e = 4;
        public static final int index_seven_7f04020f = 5;
        public static final int index_seven_7f040210 = 6;

        /**
         * Indices 0 to 4 cover framework ids and 5 to 9 cover app ids; index_ten_7f040211 = 6
         * reads 2130969105.
         */
        public static final int index_ten_01010532 = 0;
        public static final int index_ten_01010533 = 1;
        public static final int index_ten_0101053f = 2;
        public static final int index_ten_0101056f = 3;
        public static final int index_ten_01010570 = 4;
        public static final int index_ten_7f040208 = 5;
        public static final int index_ten_7f040211 = 6;
        public static final int index_ten_7f040212 = 7;
        public static final int index_ten_7f040213 = 8;
        public static final int index_ten_7f040677 = 9;

        /**
         * index_five_01010647 = 2 reads 16844359; index_five_7f04003c = 3 reads 2130968636.
         */
        public static final int index_five_010101a5 = 0;
        public static final int index_five_0101031f = 1;
        public static final int index_five_01010647 = 2;
        public static final int index_five_7f04003c = 3;
        public static final int index_five_7f04026c = 4;

        private StyleableIdsAlt() {
        }
    }
}
