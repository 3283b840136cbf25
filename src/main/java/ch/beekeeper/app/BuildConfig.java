package ch.beekeeper.app;

public final class BuildConfig {
  public static final boolean DEBUG = true;

  public static final String APPLICATION_ID = "ch.beekeeper.app";

  public static final String BUILD_TYPE = "debug";
}
