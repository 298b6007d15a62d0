/*
 * Chooses between manual and automatic screen refresh and is passed to
 * DisplayDevice.setRefreshMode. toString returns the Chinese label.
 */
package display;

/**
 * 屏幕刷新模式.
 */
public enum RefreshMode
{
  /**
   * 手动刷新
   */
  MANUAL("手动刷新"),
  /**
   * 自动刷新
   */
  AUTOMATIC("自动刷新");

  private String description;

  RefreshMode(String description)
  {
    this.description = description;
  }

  @Override
  public String toString()
  {
    return description;
  }
}
