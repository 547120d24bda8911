package androidx.cardview;

public final class R {

    public static final class attr {
        public static final int cardBackgroundColor = 0x7f0300c9;
        public static final int cardCornerRadius = 0x7f0300ca;
        public static final int cardElevation = 0x7f0300cb;
        public static final int cardMaxElevation = 0x7f0300cd;
        public static final int cardPreventCornerOverlap = 0x7f0300ce;
        public static final int cardUseCompatPadding = 0x7f0300cf;
        public static final int cardViewStyle = 0x7f0300d0;
        public static final int contentPadding = 0x7f030130;
        public static final int contentPaddingBottom = 0x7f030131;
        public static final int contentPaddingLeft = 0x7f030133;
        public static final int contentPaddingRight = 0x7f030134;
        public static final int contentPaddingTop = 0x7f030136;
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = {16843071, 16843072, 0x7f0300c9, 0x7f0300ca, 0x7f0300cb, 0x7f0300cd, 0x7f0300ce, 0x7f0300cf, 0x7f030130, 0x7f030131, 0x7f030133, 0x7f030134, 0x7f030136};
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f0602f4;
        public static final int cardview_default_elevation = 0x7f0602f5;
        public static final int cardview_default_radius = 0x7f0602f6;
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f05003c;
        public static final int cardview_light_background = 0x7f05003d;
        public static final int cardview_shadow_end_color = 0x7f05003e;
        public static final int cardview_shadow_start_color = 0x7f05003f;
    }

    public static final class style {
        public static final int Base_CardView = 0x7f12000e;
        public static final int CardView = 0x7f1200e5;
        public static final int CardView_Dark = 0x7f1200e6;
        public static final int CardView_Light = 0x7f1200e7;
    }
}
