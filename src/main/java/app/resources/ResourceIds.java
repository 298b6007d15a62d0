/*
 * Groups resource identifiers as int constants in nested holder classes, one for each kind:
 * layouts, views, strings, drawables, attributes and styles. The outer class and each holder have
 * private constructors, so callers use only the static fields.
 */
package app.resources;

public final class ResourceIds {
    private ResourceIds() {}

    public static final class LayoutIds {
        public static final int layoutMain = 2131558531;
        /**
         * This field is assigned in the static block rather than by an initializer, so unlike
         * layoutMain it is not a constant expression. It cannot be a switch case label, and
         * readers get its value when LayoutIds is initialized.
         */
        public static final int layoutAlternate;

        static {
            layoutAlternate = 2131558957;
        }

        private LayoutIds() {}
    }

    public static final class ViewIds {
        public static final int viewMain = 2131362499;

        private ViewIds() {}
    }

    public static final class StringIds {
        public static final int stringTitle = 2131886348;
        public static final int stringSubtitle = 2131886349;
        public static final int stringLabel = 2131886350;
        public static final int stringHint = 2131886351;
        public static final int stringError = 2131886352;
        public static final int stringSuccess = 2131886353;
        public static final int stringCancel = 2131886354;
        public static final int stringConfirm = 2131886625;
        public static final int stringDescription = 2131886626;

        private StringIds() {}
    }

    public static final class DrawableIds {
        public static final int iconSmall = 2131099963;
        public static final int iconMedium = 2131099964;
        public static final int iconLarge = 2131099965;

        private DrawableIds() {}
    }

    public static final class AttrIds {
        /**
         * These values are read from library resource classes instead of written as literals, so
         * they follow whatever those classes hold.
         */
        public static final int theme = androidx.appcompat.R.attr.theme;
        public static final int themeOverlay = com.google.android.material.R.attr.materialThemeOverlay;

        private AttrIds() {}
    }

    public static final class StyleIds {
        public static final int styleDefault = 2131951864;

        private StyleIds() {}
    }
}
