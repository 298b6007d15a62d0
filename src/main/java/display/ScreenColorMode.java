/*
 * Screen colour capability, black-and-white or colour, carried in LcdSpec. toString returns the
 * Chinese label.
 */
package display;

/**
 * 屏幕颜色模式.
 */
public enum ScreenColorMode
{
  /**
   * 黑白屏
   */
  BLACKWHITE("黑白屏"),
  
  /**
   * 彩屏
   */
  COLOR("彩屏");

  private String description;

  ScreenColorMode(String description)
  {
    this.description = description;
  }

  @Override
  public String toString()
  {
    return description;
  }

}
