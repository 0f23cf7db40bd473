/*
 * Holds one custom permission name as a string constant inside a nested class.
 */
package uk.co.zenranor.mentalmaths;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public permission() {
        }

        public static final String C2D_MESSAGE = "uk.co.zenranor.mentalmaths.permission.C2D_MESSAGE";
    }
}
