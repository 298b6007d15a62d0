package app.config3;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.example.app";
  public static final String buildType = "release";
  public static final String flavor = "product";
  public static final int versionCode = 522;
  public static final String versionName = "9.4.1";
  public static final String apiBaseUrl = "https://apiv3.app.example";
  public static final String apiBaseUrlBackup = "https://apiv3.app.example";
  public static final boolean enableLogging = false;
  public static final String webAppName = "app-web";
  public static final String webH5Url = "http://web.app.example/#";
  public static final String platformUrl = "https://platform.app.example/#";
  public static final String appH5Url = "https://mobile.app.example/#";
  public static final String hszjApiUrl = "https://service.app.example/prod-api/";
  public static final String webUrl = "https://web.app.example";
  public static final String shareArticleUrl = "http://www.app.example/wdShare/article.html?articleId=";
  public static final String shareBaseUrl = "http://www.app.example";
  public static final String quizUrl = "http://quiz.survey.example/";
}
