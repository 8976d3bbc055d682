/*
 * Holds one public integer constant, ENABLED, set to 1, for shared use.
 */
package app.error;

public class RequestFlags {

    public static final int ENABLED = 1;
}
