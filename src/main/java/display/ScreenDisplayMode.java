/*
 * Normal or inverted screen display, passed to DisplayDevice.setDisplayMode. toString returns the
 * Chinese label rather than the constant name.
 */
package display;

/**
 * 屏幕显示模式.
 */
public enum ScreenDisplayMode
{
  /**
   * 正常显示模式
   */
  NORMAL("屏幕正显"),
  /**
   * 反色显示模式
   */
  REVARSAL("屏幕反显");

  private String description;

  ScreenDisplayMode(String description)
  {
    this.description = description;
  }

  @Override
  public String toString()
  {
    return description;
  }

}
