package com.norsara.android;

/**
 * Resources wrapper.
 */
public final class R {
        public static final class attr {}

        /** Inner class with resource identifiers for the images used in the application. */
        public static final class drawable {
                public static final int icon = 2130837504;
        }
}
