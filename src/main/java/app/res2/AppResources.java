/*
 * Holds fixed int identifiers grouped into nested holder classes, one per kind of resource, plus a
 * Styleable class that combines Attr values into int arrays with matching position constants.
 * Within each holder every value shares the same upper sixteen bits: 0x7f04 for Attr, 0x7f05 for
 * Bool, and so on up to 0x7f13 for StringRes. Only the low sixteen bits differ. The outer class
 * and every holder are final with a private constructor, so they are reached only through static
 * access. The int fields are compile-time constants that Java copies into calling classes, so a
 * changed value reaches callers only after they are recompiled.
 */
package app.res2;

public final class AppResources {

    /**
     * The private constructor blocks creating instances, so the class only serves as a namespace
     * for its nested holders.
     */
    private AppResources() {}

    /**
     * Attribute identifiers, all in the 0x7f04 range and declared in ascending value order.
     * Styleable builds its arrays from these fields, so renumbering one of them also changes those
     * arrays.
     */
    public static final class Attr {
        private Attr() {}

        /**
         * Values are not consecutive: attrBaseA to attrBaseB jumps from 0x158 to 0x208. Values
         * such as 0x7f040210 and 0x7f040212, which fall between named fields, appear only as
         * literals inside Styleable arrays.
         */
        public static final int attrBaseA = 0x7f040158;
        public static final int attrBaseB = 0x7f040208;
        public static final int attrBaseC = 0x7f04020a;
        public static final int attrBaseD = 0x7f04020b;
        public static final int attrBaseE = 0x7f04020c;
        public static final int attrBaseF = 0x7f04020d;
        public static final int attrBaseG = 0x7f04020e;
        public static final int attrBaseH = 0x7f04020f;
        public static final int attrBaseI = 0x7f040211;
        public static final int attrBaseJ = 0x7f040213;
        public static final int attrBaseK = 0x7f04026b;
        public static final int attrBaseL = 0x7f040276;
        public static final int attrBaseM = 0x7f040277;
        public static final int attrBaseN = 0x7f040278;
        public static final int attrBaseO = 0x7f0402a9;
        public static final int attrBaseP = 0x7f0402b6;
        public static final int attrBaseQ = 0x7f0402b7;
        /**
         * attrBaseR through attrExtraI form one unbroken run from 0x7f04038b to 0x7f04039c. These
         * eighteen values fill styleableAttrsE in the same order.
         */
        public static final int attrBaseR = 0x7f04038b;
        public static final int attrBaseS = 0x7f04038c;
        public static final int attrBaseT = 0x7f04038d;
        public static final int attrBaseU = 0x7f04038e;
        public static final int attrBaseV = 0x7f04038f;
        public static final int attrBaseW = 0x7f040390;
        public static final int attrBaseX = 0x7f040391;
        public static final int attrBaseY = 0x7f040392;
        public static final int attrBaseZ = 0x7f040393;

        public static final int attrExtraA = 0x7f040394;
        public static final int attrExtraB = 0x7f040395;
        public static final int attrExtraC = 0x7f040396;
        public static final int attrExtraD = 0x7f040397;
        public static final int attrExtraE = 0x7f040398;
        public static final int attrExtraF = 0x7f040399;
        public static final int attrExtraG = 0x7f04039a;
        public static final int attrExtraH = 0x7f04039b;
        public static final int attrExtraI = 0x7f04039c;
        /**
         * attrExtraJ jumps to 0x7f0405b6 and is the second entry of styleableAttrsA, after
         * attrBaseK.
         */
        public static final int attrExtraJ = 0x7f0405b6;
    }

    public static final class Bool {
        private Bool() {}

        public static final int boolFlagA = 0x7f050000;
    }

    public static final class Color2 {
        private Color2() {}

        /**
         * Color identifiers in the 0x7f06 range; colorA and colorB are adjacent values, but colorC
         * and colorD are not.
         */
        public static final int colorA = 0x7f0601b8;
        public static final int colorB = 0x7f0601b9;
        public static final int colorC = 0x7f06022f;
        public static final int colorD = 0x7f060233;
    }

    /**
     * Dimension identifiers come in two consecutive runs: dimenA to dimenE at 0x7f070070 to
     * 0x7f070074, and fifteen values from dimenF to dimenT at 0x7f0701ed to 0x7f0701fb. The blank
     * line marks the gap between the runs.
     */
    public static final class Dimen {
        private Dimen() {}

        public static final int dimenA = 0x7f070070;
        public static final int dimenB = 0x7f070071;
        public static final int dimenC = 0x7f070072;
        public static final int dimenD = 0x7f070073;
        public static final int dimenE = 0x7f070074;

        public static final int dimenF = 0x7f0701ed;
        public static final int dimenG = 0x7f0701ee;
        public static final int dimenH = 0x7f0701ef;
        public static final int dimenI = 0x7f0701f0;
        public static final int dimenJ = 0x7f0701f1;
        public static final int dimenK = 0x7f0701f2;
        public static final int dimenL = 0x7f0701f3;
        public static final int dimenM = 0x7f0701f4;
        public static final int dimenN = 0x7f0701f5;
        public static final int dimenO = 0x7f0701f6;
        public static final int dimenP = 0x7f0701f7;
        public static final int dimenQ = 0x7f0701f8;
        public static final int dimenR = 0x7f0701f9;
        public static final int dimenS = 0x7f0701fa;
        public static final int dimenT = 0x7f0701fb;
    }

    /**
     * Twelve drawable identifiers in one consecutive run, 0x7f080193 to 0x7f08019e, each one above
     * the previous.
     */
    public static final class Drawable2 {
        private Drawable2() {}

        public static final int drawableA = 0x7f080193;
        public static final int drawableB = 0x7f080194;
        public static final int drawableC = 0x7f080195;
        public static final int drawableD = 0x7f080196;
        public static final int drawableE = 0x7f080197;
        public static final int drawableF = 0x7f080198;
        public static final int drawableG = 0x7f080199;
        public static final int drawableH = 0x7f08019a;
        public static final int drawableI = 0x7f08019b;
        public static final int drawableJ = 0x7f08019c;
        public static final int drawableK = 0x7f08019d;
        public static final int drawableL = 0x7f08019e;
    }

    /**
     * Identifiers in the 0x7f0a range fall into two ascending groups. idA to idU start at
     * 0x7f0a0619, while idLowerA to idLowerZ all sit below idA and end at 0x7f0a0616, so field
     * order is not value order across the whole class.
     */
    public static final class Id {
        private Id() {}

        public static final int idA = 0x7f0a0619;
        public static final int idB = 0x7f0a061a;
        public static final int idC = 0x7f0a0622;
        public static final int idD = 0x7f0a0629;

        public static final int idE = 0x7f0a075e;
        public static final int idF = 0x7f0a0760;
        public static final int idG = 0x7f0a0761;
        public static final int idH = 0x7f0a07a0;
        public static final int idI = 0x7f0a07a1;
        public static final int idJ = 0x7f0a0809;
        public static final int idK = 0x7f0a0838;
        public static final int idL = 0x7f0a086d;
        public static final int idM = 0x7f0a0887;
        public static final int idN = 0x7f0a08a0;
        public static final int idO = 0x7f0a08a6;
        public static final int idP = 0x7f0a0944;
        public static final int idQ = 0x7f0a094d;
        public static final int idR = 0x7f0a095a;
        public static final int idS = 0x7f0a098c;
        public static final int idT = 0x7f0a0aee;
        public static final int idU = 0x7f0a0b40;

        public static final int idLowerA = 0x7f0a004e;
        public static final int idLowerB = 0x7f0a0050;
        public static final int idLowerC = 0x7f0a0052;
        public static final int idLowerD = 0x7f0a005c;
        public static final int idLowerE = 0x7f0a0064;
        public static final int idLowerF = 0x7f0a00c1;
        public static final int idLowerG = 0x7f0a00de;
        public static final int idLowerH = 0x7f0a011a;
        public static final int idLowerI = 0x7f0a011d;
        public static final int idLowerJ = 0x7f0a01a7;
        public static final int idLowerK = 0x7f0a01bf;
        public static final int idLowerL = 0x7f0a02ac;
        public static final int idLowerM = 0x7f0a02c4;
        public static final int idLowerN = 0x7f0a034e;
        public static final int idLowerO = 0x7f0a0373;
        public static final int idLowerP = 0x7f0a03d1;
        public static final int idLowerQ = 0x7f0a03d8;
        public static final int idLowerR = 0x7f0a03da;
        public static final int idLowerS = 0x7f0a0410;
        public static final int idLowerT = 0x7f0a042d;
        public static final int idLowerU = 0x7f0a049a;
        public static final int idLowerV = 0x7f0a04a6;
        public static final int idLowerW = 0x7f0a04a8;
        public static final int idLowerX = 0x7f0a0610;
        public static final int idLowerY = 0x7f0a0612;
        public static final int idLowerZ = 0x7f0a0616;
    }

    public static final class IntegerRes {
        private IntegerRes() {}

        public static final int integerA = 0x7f0b001a;
    }

    /**
     * Layout identifiers in the 0x7f0d range; the pairs layoutA/B, layoutC/D and layoutE/F are
     * each adjacent values, with gaps between the pairs.
     */
    public static final class Layout2 {
        private Layout2() {}

        public static final int layoutA = 0x7f0d0352;
        public static final int layoutB = 0x7f0d0353;
        public static final int layoutC = 0x7f0d035a;
        public static final int layoutD = 0x7f0d035b;
        public static final int layoutE = 0x7f0d035e;
        public static final int layoutF = 0x7f0d035f;
    }

    public static final class Style {
        private Style() {}

        public static final int styleA = 0x7f1202f7;
    }

    /**
     * String identifiers in the 0x7f13 range, ascending but with gaps, for example from 0x7f13021c
     * at stringE to 0x7f130310 at stringF.
     */
    public static final class StringRes {
        private StringRes() {}

        public static final int stringA = 0x7f130214;
        public static final int stringB = 0x7f130215;
        public static final int stringC = 0x7f130217;
        public static final int stringD = 0x7f13021a;
        public static final int stringE = 0x7f13021c;
        public static final int stringF = 0x7f130310;
        public static final int stringG = 0x7f130311;
        public static final int stringH = 0x7f130385;
    }

    /**
     * Holds attribute arrays plus int constants that are positions within those arrays. Every
     * array lists ascending values, and a position constant is valid only while it stays below the
     * length of the array it is read against.
     */
    public static final class Styleable {
        private Styleable() {}

        /**
         * styleableA to styleableD hold 6 to 9. Together with styleableLowerU to styleableLowerZ,
         * which hold 0 to 5, they number ten slots, the length of styleableAttrsT.
         */
        public static final int styleableA = 6;
        public static final int styleableB = 7;
        public static final int styleableC = 8;
        public static final int styleableD = 9;

        /**
         * Two slots, which styleableLowerB and styleableLowerC (values 0 and 1) cover exactly.
         */
        public static final int[] styleableAttrsA = { Attr.attrBaseK, Attr.attrExtraJ };

        public static final int styleableLowerB = 0;
        public static final int styleableLowerC = 1;

        /**
         * Seven slots: one literal in the 0x0101 range followed by six Attr fields, matched by
         * styleableLowerE to styleableLowerK holding 0 to 6. Inserting an entry shifts every later
         * slot, so each position constant after it would have to move up by one.
         */
        public static final int[] styleableAttrsD = {
            0x010100b3,
            Attr.attrBaseL, Attr.attrBaseM, Attr.attrBaseN, Attr.attrBaseO, Attr.attrBaseP,
            Attr.attrBaseQ,
        };

        public static final int styleableLowerE = 0;
        public static final int styleableLowerF = 1;
        public static final int styleableLowerG = 2;
        public static final int styleableLowerH = 3;
        public static final int styleableLowerI = 4;
        public static final int styleableLowerJ = 5;
        public static final int styleableLowerK = 6;

        /**
         * Seven slots, six Attr fields with the literal 0x7f040210 last, matched by
         * styleableLowerM to styleableLowerS holding 0 to 6.
         */
        public static final int[] styleableAttrsL = {
            Attr.attrBaseC, Attr.attrBaseD, Attr.attrBaseE, Attr.attrBaseF, Attr.attrBaseG,
            Attr.attrBaseH, 0x7f040210,
        };

        public static final int styleableLowerM = 0;
        public static final int styleableLowerN = 1;
        public static final int styleableLowerO = 2;
        public static final int styleableLowerP = 3;
        public static final int styleableLowerQ = 4;
        public static final int styleableLowerR = 5;
        public static final int styleableLowerS = 6;

        /**
         * Ten slots in ascending order: five literals in the 0x0101 range, three Attr fields and
         * two further literals.
         */
        public static final int[] styleableAttrsT = {
            0x01010532, 0x01010533, 0x0101053f,
            0x0101056f, 0x01010570, Attr.attrBaseB, Attr.attrBaseI, 0x7f040212,
            Attr.attrBaseJ, 0x7f040677,
        };

        public static final int styleableLowerU = 0;
        public static final int styleableLowerV = 1;
        public static final int styleableLowerW = 2;
        public static final int styleableLowerX = 3;
        public static final int styleableLowerY = 4;
        public static final int styleableLowerZ = 5;

        /**
         * styleableF to styleableW run from 0 to 17, eighteen positions, the same count as
         * styleableAttrsE below.
         */
        public static final int styleableF = 0;
        public static final int styleableG = 1;
        public static final int styleableH = 2;
        public static final int styleableI = 3;
        public static final int styleableJ = 4;
        public static final int styleableK = 5;
        public static final int styleableL = 6;
        public static final int styleableM = 7;
        public static final int styleableN = 8;
        public static final int styleableO = 9;
        public static final int styleableP = 10;
        public static final int styleableQ = 11;
        public static final int styleableR = 12;
        public static final int styleableS = 13;
        public static final int styleableT = 14;
        public static final int styleableU = 15;
        public static final int styleableV = 16;
        public static final int styleableW = 17;

        /**
         * Eighteen Attr fields, attrBaseR through attrExtraI in value order, so position k reads
         * 0x7f04038b plus k. For example, index 17 selects attrExtraI at 0x7f04039c.
         */
        public static final int[] styleableAttrsE = {
            Attr.attrBaseR, Attr.attrBaseS, Attr.attrBaseT, Attr.attrBaseU, Attr.attrBaseV,
            Attr.attrBaseW, Attr.attrBaseX, Attr.attrBaseY, Attr.attrBaseZ, Attr.attrExtraA,
            Attr.attrExtraB, Attr.attrExtraC, Attr.attrExtraD, Attr.attrExtraE,
            Attr.attrExtraF, Attr.attrExtraG, Attr.attrExtraH, Attr.attrExtraI,
        };
    }
}
