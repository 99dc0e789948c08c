/*
 * Holds the custom C2D message permission name as a compile-time string constant.
 */
package br.com.welnevia.flytour;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=
                "br.com.highlight.permission.C2D_MESSAGE";
    }
}
