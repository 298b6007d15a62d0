/*
 * Holds fixed integer identifiers grouped by kind into nested classes, plus index constants and
 * int arrays that tie several of them together. Each styleable array lists its values in ascending
 * order, and each INDEX constant is a position in the array whose name it shares, so
 * STYLEABLE_SHAPE_ATTRS_INDEX_5 selects 2130969096, the value of ATTR_2. Several attr values
 * reappear inside the arrays, so changing one side without the other breaks that link. All members
 * are static final, and private constructors keep the outer and nested classes from being
 * instantiated elsewhere.
 */
package app.res;

public final class R2 {

	private R2() {}

	public static final class attr{
		private attr() {}

		/**
		 * Plain int literals are compile-time constants that Java inlines into the code reading
		 * them, so after changing a value every class using it must be recompiled. ATTR_1 also
		 * sits at index 3 of STYLEABLE_COMMON_ATTRS.
		 */
		public static final int ATTR_1 = 2130968636;
		/**
		 * ATTR_2 is entry 5 of STYLEABLE_SHAPE_ATTRS.
		 */
		public static final int ATTR_2 = 2130969096;
		/**
		 * ATTR_3 to ATTR_8 fill positions 0 to 5 of STYLEABLE_GROUP_ATTRS; position 6 holds
		 * 2130969104, which no ATTR constant names.
		 */
		public static final int ATTR_3 = 2130969098;
		public static final int ATTR_4 = 2130969099;
		public static final int ATTR_5 = 2130969100;
		public static final int ATTR_6 = 2130969101;
		public static final int ATTR_7 = 2130969102;
		public static final int ATTR_8 = 2130969103;
		/**
		 * ATTR_9 to ATTR_12 fill positions 6 to 9 of STYLEABLE_SHAPE_ATTRS, ending that array.
		 */
		public static final int ATTR_9 = 2130969105;
		public static final int ATTR_10 = 2130969106;
		public static final int ATTR_11 = 2130969107;
		public static final int ATTR_12 = 2130970231;
	}

	public static final class color{
		private color() {}

		public static final int COLOR_1 = 2131100088;
		public static final int COLOR_2 = 2131100089;
		public static final int COLOR_3 = 2131100207;
		public static final int COLOR_4 = 2131100211;
	}

	public static final class dimen{
		private dimen() {}

		public static final int DIMEN_1 = 2131165296;
		public static final int DIMEN_2 = 2131165297;
		public static final int DIMEN_3 = 2131165298;
		public static final int DIMEN_4 = 2131165299;
		public static final int DIMEN_5 = 2131165300;
		public static final int DIMEN_6 = 2131165301;
		public static final int DIMEN_7 = 2131165302;
		public static final int DIMEN_8 = 2131165677;
		public static final int DIMEN_9 = 2131165678;
		public static final int DIMEN_10 = 2131165679;
		public static final int DIMEN_11 = 2131165680;
		public static final int DIMEN_12 = 2131165681;
		public static final int DIMEN_13 = 2131165682;
		public static final int DIMEN_14 = 2131165683;
		public static final int DIMEN_15 = 2131165684;
		public static final int DIMEN_16 = 2131165685;
		public static final int DIMEN_17 = 2131165686;
		public static final int DIMEN_18 = 2131165687;
		public static final int DIMEN_19 = 2131165688;
		public static final int DIMEN_20 = 2131165689;
		public static final int DIMEN_21 = 2131165690;
		public static final int DIMEN_22 = 2131165691;
	}

	public static final class drawable{
		private drawable() {}

		public static final int DRAWABLE_1 = 2131231123;
		public static final int DRAWABLE_2 = 2131231124;
		public static final int DRAWABLE_3 = 2131231125;
		public static final int DRAWABLE_4 = 2131231126;
		public static final int DRAWABLE_5 = 2131231127;
		public static final int DRAWABLE_6 = 2131231128;
		public static final int DRAWABLE_7 = 2131231129;
		public static final int DRAWABLE_8 = 2131231130;
		public static final int DRAWABLE_9 = 2131231131;
		public static final int DRAWABLE_10 = 2131231132;
		public static final int DRAWABLE_11 = 2131231133;
		public static final int DRAWABLE_12 = 2131231134;
	}

	public static final class id{
		private id() {}

		/**
		 * ID_1 and ID_2 are larger than every other ID value, so this group is not sorted; within
		 * this class only the styleable arrays depend on order.
		 */
		public static final int ID_1 = 2131364173;
		public static final int ID_2 = 2131364186;
		public static final int ID_3 = 2131361870;
		public static final int ID_4 = 2131361872;
		public static final int ID_5 = 2131361874;
		public static final int ID_6 = 2131361884;
		public static final int ID_7 = 2131361892;
		public static final int ID_8 = 2131361985;
		public static final int ID_9 = 2131362074;
		public static final int ID_10 = 2131362215;
		public static final int ID_11 = 2131362675;
		public static final int ID_12 = 2131362776;
		public static final int ID_13 = 2131362778;
		public static final int ID_14 = 2131362832;
		public static final int ID_15 = 2131362861;
		public static final int ID_16 = 2131362982;
		public static final int ID_17 = 2131362984;
		public static final int ID_18 = 2131363346;
		public static final int ID_19 = 2131363350;
		public static final int ID_20 = 2131363353;
		public static final int ID_21 = 2131363354;
		public static final int ID_22 = 2131363680;
		public static final int ID_23 = 2131363681;
		public static final int ID_24 = 2131363975;
		public static final int ID_25 = 2131363976;
		public static final int ID_26 = 2131363977;
		public static final int ID_27 = 2131364000;
		public static final int ID_28 = 2131364006;
	}

	public static final class layout{
		private layout() {}

		public static final int LAYOUT_1 = 2131427354;
	}

	public static final class menu{
		private menu() {}

		public static final int MENU_1 = 2131559250;
		public static final int MENU_2 = 2131559251;
		public static final int MENU_3 = 2131559258;
		public static final int MENU_4 = 2131559259;
		public static final int MENU_5 = 2131559263;
		public static final int MENU_6 = 2131559264;
	}

	public static final class raw{
		private raw() {}

		public static final int RAW_1 = 2131886839;

	}

	public static final class string{
		private string() {}

		public static final int STRING_1 = 2131952148;
		public static final int STRING_2 = 2131952149;
		public static final int STRING_3 = 2131952151;
		public static final int STRING_4 = 2131952154;
		public static final int STRING_5 = 2131952156;
		public static final int STRING_6 = 2131952400;
		public static final int STRING_7 = 2131952401;
	}

	public static final class styleable{
		private styleable() {}

		/**
		 * TEXT indices 0 to 11 cover all twelve entries of STYLEABLE_TEXT_ATTRS; using an index
		 * past 11 on that array throws ArrayIndexOutOfBoundsException.
		 */
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_0 = 0;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_1 = 1;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_2 = 2;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_3 = 3;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_4 = 4;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_5 = 5;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_6 = 6;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_7 = 7;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_8 = 8;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_9 = 9;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_10 = 10;
		public static final int STYLEABLE_TEXT_ATTRS_INDEX_11 = 11;

		/**
		 * Indices 0 and 1 match the two entries of STYLEABLE_VIEW_ATTRS.
		 */
		public static final int STYLEABLE_VIEW_ATTRS_INDEX_0 = 0;
		public static final int STYLEABLE_VIEW_ATTRS_INDEX_1 = 1;

		/**
		 * COMMON index 3 reaches 2130968636, equal to ATTR_1, and index 4 reaches 2130969196,
		 * which no ATTR constant names.
		 */
		public static final int STYLEABLE_COMMON_ATTRS_INDEX_0 = 0;
		public static final int STYLEABLE_COMMON_ATTRS_INDEX_1 = 1;
		public static final int STYLEABLE_COMMON_ATTRS_INDEX_2 = 2;
		public static final int STYLEABLE_COMMON_ATTRS_INDEX_3 = 3;
		public static final int STYLEABLE_COMMON_ATTRS_INDEX_4 = 4;

		/**
		 * GROUP indices 0 to 6 cover the seven entries of STYLEABLE_GROUP_ATTRS, the first six
		 * being ATTR_3 to ATTR_8.
		 */
		public static final int STYLEABLE_GROUP_ATTRS_INDEX_0 = 0;
		public static final int STYLEABLE_GROUP_ATTRS_INDEX_1 = 1;
		public static final int STYLEABLE_GROUP_ATTRS_INDEX_2 = 2;
		public static final int STYLEABLE_GROUP_ATTRS_INDEX_3 = 3;
		public static final int STYLEABLE_GROUP_ATTRS_INDEX_4 = 4;
		public static final int STYLEABLE_GROUP_ATTRS_INDEX_5 = 5;
		public static final int STYLEABLE_GROUP_ATTRS_INDEX_6 = 6;

		/**
		 * SHAPE indices 0 to 9 cover the ten entries of STYLEABLE_SHAPE_ATTRS; indices 5 to 9 land
		 * on ATTR_2 and ATTR_9 to ATTR_12.
		 */
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_0 = 0;
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_1 = 1;
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_2 = 2;
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_3 = 3;
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_4 = 4;
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_5 = 5;
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_6 = 6;
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_7 = 7;
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_8 = 8;
		public static final int STYLEABLE_SHAPE_ATTRS_INDEX_9 = 9;

		/**
		 * Every array here is in ascending numeric order; inserting a value shifts the entries
		 * after it, so every INDEX constant past that point must be renumbered to match.
		 */
		public static final int[] STYLEABLE_COMMON_ATTRS = {16843173,16843551,16844359,
				2130968636,2130969196
		};

		public static final int[] STYLEABLE_GROUP_ATTRS = {2130969098,2130969099,2130969100,
				2130969101,2130969102,2130969103,2130969104
		};

		public static final int[] STYLEABLE_SHAPE_ATTRS = {16844082,16844083,16844095,
				16844143,16844144,2130969096,2130969105,2130969106,2130969107,2130970231
		};

		public static final int[] STYLEABLE_TEXT_ATTRS = {16843165,16843166,16843169,16843170,16843171,
				16843172,16843265,16843275,16844048,16844049,16844050,16844051
		};

		/**
		 * 16843173 opens both this array and STYLEABLE_COMMON_ATTRS, so the same value sits at
		 * index 0 in each.
		 */
		public static final int[] STYLEABLE_VIEW_ATTRS = {16843173,16844052};

	}

}
