/*
 * Holds one custom permission name for this package as a string constant.
 */
package com.hp_071.imageplus;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.hp_071.imageplus.permission.C2D_MESSAGE";
    }
}
