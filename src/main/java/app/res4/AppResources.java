/*
 * Groups fixed integer identifiers into nested holder classes by kind: attributes, colors,
 * dimensions, drawables, view ids, a layout, raw files, strings, a style and styleable data.
 * Nothing here computes anything at run time; callers read the constants and use them as keys.
 * Each scalar field is a compile-time constant, so Java copies its value into every class that
 * uses it, and changing a value here takes effect there only after those classes are recompiled.
 * Styleable pairs int arrays of attribute ids with small zero-based positions meant to index such
 * arrays.
 */
package app.res4;

public final class AppResources {

    /**
     * Private so the holder is never instantiated; every member is static and is reached through
     * the nested class name.
     */
    private AppResources() {
    }

    /**
     * Every value here except attrN also appears as a literal inside one of the Styleable arrays,
     * which repeat the number rather than referencing the field, so changing an attribute value
     * means changing the matching array entry too.
     */
    public static final class Attr {

        public static final int attrA = 2130968636;

        public static final int attrB = 2130969096;

        /**
         * attrC through attrL form a consecutive run of values, and attrC through attrI are, in
         * order, the seven entries of styleableArrD.
         */
        public static final int attrC = 2130969098;

        public static final int attrD = 2130969099;

        public static final int attrE = 2130969100;

        public static final int attrF = 2130969101;

        public static final int attrG = 2130969102;

        public static final int attrH = 2130969103;

        public static final int attrI = 2130969104;

        public static final int attrJ = 2130969105;

        public static final int attrK = 2130969106;

        public static final int attrL = 2130969107;

        public static final int attrM = 2130969196;

        public static final int attrN = 2130969438;

        public static final int attrO = 2130969835;

        public static final int attrP = 2130969976;

        public static final int attrQ = 2130970231;

        private Attr() {
        }
    }

    /**
     * Values come in two consecutive pairs, colorA with colorB and colorC with colorD.
     */
    public static final class Color2 {

        public static final int colorA = 2131099818;

        public static final int colorB = 2131099819;

        public static final int colorC = 2131100088;

        public static final int colorD = 2131100089;

        private Color2() {
        }
    }

    /**
     * Fields are listed in ascending value order, not letter order: dimenK to dimenO precede
     * dimenA, and dimenC, dimenD and dimenE sit between other letters, so sorting by name would
     * scramble the value sequence.
     */
    public static final class Dimen {

        public static final int dimenK = 2131165296;

        public static final int dimenL = 2131165297;

        public static final int dimenM = 2131165298;

        public static final int dimenN = 2131165299;

        public static final int dimenO = 2131165300;

        public static final int dimenA = 2131165301;

        public static final int dimenB = 2131165302;

        public static final int dimenP = 2131165677;

        public static final int dimenQ = 2131165678;

        public static final int dimenC = 2131165679;

        public static final int dimenR = 2131165680;

        public static final int dimenS = 2131165681;

        public static final int dimenD = 2131165682;

        public static final int dimenT = 2131165683;

        public static final int dimenU = 2131165684;

        public static final int dimenE = 2131165685;

        public static final int dimenV = 2131165686;

        public static final int dimenF = 2131165687;

        public static final int dimenG = 2131165688;

        public static final int dimenH = 2131165689;

        public static final int dimenI = 2131165690;

        public static final int dimenJ = 2131165691;

        private Dimen() {
        }
    }

    /**
     * The twelve fields drawableA to drawableL hold twelve consecutive values, one apart each.
     */
    public static final class Drawable2 {

        public static final int drawableA = 2131231123;

        public static final int drawableB = 2131231124;

        public static final int drawableC = 2131231125;

        public static final int drawableD = 2131231126;

        public static final int drawableE = 2131231127;

        public static final int drawableF = 2131231128;

        public static final int drawableG = 2131231129;

        public static final int drawableH = 2131231130;

        public static final int drawableI = 2131231131;

        public static final int drawableJ = 2131231132;

        public static final int drawableK = 2131231133;

        public static final int drawableL = 2131231134;

        private Drawable2() {
        }
    }

    /**
     * Fields are listed in ascending value order; idLowerA through idG form an unbroken run of 33
     * consecutive values, after which the values have gaps.
     */
    public static final class Id {

        public static final int idLowerA = 2131361822;

        public static final int idLowerB = 2131361823;

        public static final int idLowerC = 2131361824;

        public static final int idLowerD = 2131361825;

        public static final int idLowerE = 2131361826;

        public static final int idLowerF = 2131361827;

        public static final int idLowerG = 2131361828;

        public static final int idLowerH = 2131361829;

        public static final int idLowerI = 2131361830;

        public static final int idLowerJ = 2131361831;

        public static final int idLowerK = 2131361832;

        public static final int idLowerL = 2131361833;

        public static final int idLowerM = 2131361834;

        public static final int idLowerN = 2131361835;

        public static final int idLowerO = 2131361836;

        public static final int idLowerP = 2131361837;

        public static final int idLowerQ = 2131361838;

        public static final int idLowerR = 2131361839;

        public static final int idLowerS = 2131361840;

        public static final int idLowerT = 2131361841;

        public static final int idLowerU = 2131361842;

        public static final int idLowerV = 2131361843;

        public static final int idLowerW = 2131361844;

        public static final int idLowerX = 2131361845;

        public static final int idLowerY = 2131361846;

        public static final int idLowerZ = 2131361847;

        public static final int idA = 2131361848;

        public static final int idB = 2131361849;

        public static final int idC = 2131361850;

        public static final int idD = 2131361851;

        public static final int idE = 2131361852;

        public static final int idF = 2131361853;

        public static final int idG = 2131361854;

        /**
         * From here the values are no longer consecutive, so a new id cannot be assumed to sit
         * between two neighbours.
         */
        public static final int idH = 2131361870;

        public static final int idI = 2131361872;

        public static final int idJ = 2131361874;

        public static final int idK = 2131361884;

        public static final int idL = 2131361892;

        public static final int idM = 2131361985;

        public static final int idN = 2131362074;

        public static final int idO = 2131362215;

        public static final int idP = 2131362421;

        public static final int idQ = 2131362675;

        public static final int idR = 2131362776;

        public static final int idS = 2131362778;

        public static final int idT = 2131362832;

        public static final int idU = 2131362861;

        public static final int idV = 2131362982;

        public static final int idW = 2131362984;

        public static final int idX = 2131363346;

        public static final int idY = 2131363350;

        public static final int idZ = 2131363353;

        public static final int idLowerA0 = 2131363354;

        public static final int idLowerB0 = 2131363680;

        public static final int idLowerC0 = 2131363681;

        /**
         * idLowerD0 through idLowerP0 form a second unbroken run, thirteen consecutive values.
         */
        public static final int idLowerD0 = 2131363966;

        public static final int idLowerE0 = 2131363967;

        public static final int idLowerF0 = 2131363968;

        public static final int idLowerG0 = 2131363969;

        public static final int idLowerH0 = 2131363970;

        public static final int idLowerI0 = 2131363971;

        public static final int idLowerJ0 = 2131363972;

        public static final int idLowerK0 = 2131363973;

        public static final int idLowerL0 = 2131363974;

        public static final int idLowerM0 = 2131363975;

        public static final int idLowerN0 = 2131363976;

        public static final int idLowerO0 = 2131363977;

        public static final int idLowerP0 = 2131363978;

        public static final int idLowerQ0 = 2131364000;

        public static final int idLowerR0 = 2131364006;

        public static final int idLowerS0 = 2131364173;

        public static final int idLowerT0 = 2131364186;

        private Id() {
        }
    }

    /**
     * Holds one layout identifier; like the other holders, it has a private constructor and only
     * static members.
     */
    public static final class Layout2 {

        public static final int layoutA = 2131427354;

        private Layout2() {
        }
    }

    /**
     * Values come in consecutive pairs after rawA: rawB with rawC, rawD with rawE, rawF with rawG.
     */
    public static final class Raw {

        public static final int rawA = 2131558787;

        public static final int rawB = 2131559250;

        public static final int rawC = 2131559251;

        public static final int rawD = 2131559258;

        public static final int rawE = 2131559259;

        public static final int rawF = 2131559263;

        public static final int rawG = 2131559264;

        private Raw() {
        }
    }

    /**
     * Values rise in the order listed, with gaps between stringC, stringD, stringE and stringF.
     */
    public static final class StringRes {

        public static final int stringA = 2131952148;

        public static final int stringB = 2131952149;

        public static final int stringC = 2131952151;

        public static final int stringD = 2131952154;

        public static final int stringE = 2131952156;

        public static final int stringF = 2131952400;

        public static final int stringG = 2131952401;

        private StringRes() {
        }
    }

    /**
     * A single style identifier; note its value is smaller than those in StringRes even though it
     * is declared after them.
     */
    public static final class Style {

        public static final int styleA = 2131886839;

        private Style() {
        }
    }

    /**
     * Each int array lists attribute ids in ascending numeric order, and the int constants count
     * zero-based positions; inserting an entry into an array shifts every later position, so the
     * constants used with that array must move with it.
     */
    public static final class Styleable {

        /**
         * Two entries, equal to attrO and attrP in that order, so valid positions are 0 and 1.
         */
        public static final int[] styleableArrA = { 2130969835, 2130969976 };

        /**
         * A position is usable only when it is below the length of the array it indexes; 8 and 9
         * need an array of at least ten entries, as styleableArrJ and styleableArrUpperC have.
         */
        public static final int styleableA = 0x00000008;

        public static final int styleableB = 0x00000009;

        public static final int styleableLowerB = 0x00000000;

        public static final int styleableLowerC = 0x00000001;

        /**
         * Five entries: three values not defined in Attr, then attrA and attrM; valid positions
         * are 0 through 4.
         */
        public static final int[] styleableArrC = { 16843173, 16843551, 16844359, 2130968636, 2130969196 };

        /**
         * styleableD through styleableJ count 0 to 6, seven consecutive positions.
         */
        public static final int styleableD = 0x00000000;

        public static final int styleableE = 0x00000001;

        public static final int styleableF = 0x00000002;

        public static final int styleableG = 0x00000003;

        public static final int styleableH = 0x00000004;

        public static final int styleableI = 0x00000005;

        public static final int styleableJ = 0x00000006;

        /**
         * Seven entries, attrC through attrI in order; valid positions are 0 through 6.
         */
        public static final int[] styleableArrD = { 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
                2130969103, 2130969104 };

        /**
         * styleableE0 through styleableI0 count 0 to 4, five consecutive positions.
         */
        public static final int styleableE0 = 0x00000000;

        public static final int styleableF0 = 0x00000001;

        public static final int styleableG0 = 0x00000002;

        public static final int styleableH0 = 0x00000003;

        public static final int styleableI0 = 0x00000004;

        /**
         * Ten entries: five values not defined in Attr, then attrB, attrJ, attrK, attrL and attrQ;
         * valid positions are 0 through 9.
         */
        public static final int[] styleableArrJ = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969096,
                2130969105, 2130969106, 2130969107, 2130970231 };

        /**
         * styleableK through styleableO continue the count at 7 to 11 instead of restarting at
         * zero.
         */
        public static final int styleableK = 0x00000007;

        public static final int styleableL = 0x00000008;

        public static final int styleableM = 0x00000009;

        /**
         * Hex 0x0000000a is 10 and 0x0000000b is 11; among the arrays here, only
         * styleableArrUpperC, with twelve entries, reaches these positions.
         */
        public static final int styleableN = 0x0000000a;

        public static final int styleableO = 0x0000000b;

        /**
         * A new count restarts at zero: styleableK0 through styleableQ0 are 0 to 6.
         */
        public static final int styleableK0 = 0x00000000;

        public static final int styleableL0 = 0x00000001;

        public static final int styleableM0 = 0x00000002;

        public static final int styleableN0 = 0x00000003;

        public static final int styleableO0 = 0x00000004;

        public static final int styleableP0 = 0x00000005;

        public static final int styleableQ0 = 0x00000006;

        /**
         * Another count restarting at zero: styleableS0 through styleableZ0 are 0 to 7, eight
         * positions.
         */
        public static final int styleableS0 = 0x00000000;

        public static final int styleableT0 = 0x00000001;

        public static final int styleableU0 = 0x00000002;

        public static final int styleableV0 = 0x00000003;

        public static final int styleableW0 = 0x00000004;

        public static final int styleableX0 = 0x00000005;

        public static final int styleableY0 = 0x00000006;

        public static final int styleableZ0 = 0x00000007;

        /**
         * Twelve entries, none of them defined in Attr; valid positions are 0 through 11.
         */
        public static final int[] styleableArrUpperC = { 16843165, 16843166, 16843169, 16843170, 16843171,
                16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

        /**
         * Two entries; the first equals the first entry of styleableArrC, so one attribute id can
         * appear in more than one array at different positions.
         */
        public static final int[] styleableArrP = { 16843173, 16844052 };

        /**
         * styleableQ and styleableR are 0 and 1, the only positions a two-entry array allows.
         */
        public static final int styleableQ = 0x00000000;

        public static final int styleableR = 0x00000001;

        private Styleable() {
        }
    }
}
