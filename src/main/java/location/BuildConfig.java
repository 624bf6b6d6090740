package location;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APP_ID = "com.example.geolibrary";
  public static final String BUILD_TYPE = "release";
}
