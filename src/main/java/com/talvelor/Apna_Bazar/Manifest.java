/*
 * Exposes one permission name string as a compile-time constant nested under Manifest.permission.
 */
package com.talvelor.Apna_Bazar;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.talvelor.Apna_Bazar.permission.C2D_MESSAGE";
    }
}
