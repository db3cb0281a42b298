/*
 * Holds this app's C2D_MESSAGE permission name as a constant.
 */
package com.quamelia;

public final
class Manifest {
    public static final
    class permission {
        public static final String C2D_MESSAGE = "com.quamelia.iafflocal853.permission.C2D_MESSAGE";
    }
}
