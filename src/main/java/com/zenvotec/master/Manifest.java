/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.zenvotec.master;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zenvotec.master.permission.C2D_MESSAGE";
    }
}
