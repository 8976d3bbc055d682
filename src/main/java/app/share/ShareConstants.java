package app.share;

/**
 * Compile-time constants are inlined into callers, so changing one requires recompiling every
 * user.
 */
public final class ShareConstants {
  /** Whether or not the app is in the debug mode. */
  public static final boolean DEBUG = false;

  /** The application ID. */
  public static final String PACKAGE_NAME = "com.example.share";

  /** The build type. */
  public static final String BUILD_TYPE = "release";
}
