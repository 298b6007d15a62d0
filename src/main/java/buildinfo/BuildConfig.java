package buildinfo;

public class BuildConfig {
        public static final String versionName = "unknown";

        public BuildConfig() {
                throw new RuntimeException("Stub!");
        }
}
