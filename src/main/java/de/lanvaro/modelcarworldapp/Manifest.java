/*
 * Holds the fully qualified name of the app's C2D_MESSAGE permission as a constant.
 */
package de.lanvaro.modelcarworldapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "de.lanvaro.modelcarworldapp.permission.C2D_MESSAGE";
    }
}
