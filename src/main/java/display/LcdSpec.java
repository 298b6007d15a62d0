/*
 * Screen description holding width, height and colour mode. All three are set only in the
 * constructor and read through getters.
 */
package display;

/**
 * 终端LCD的规格
 */
public class LcdSpec
{
  private int width;
  private int height;
  /**
   * 屏幕颜色模式
   */
  private ScreenColorMode colorMode;

  public LcdSpec(int width,int height,ScreenColorMode colorMode)
  {
    this.width = width;
    this.height = height;
    this.colorMode = colorMode;
  }

  public int getHeight()
  {
    return height;
  }

  public ScreenColorMode getColorMode()
  {
    return colorMode;
  }

  public int getWidth()
  {
    return width;
  }
    
  @Override
  public String toString()
  {
    // The colour mode prints as its Chinese label. For example, a 128 by 64 black-and-white screen
    // gives LCDClass(128,64,黑白屏).
    return "LCDClass(" + width + "," + height + "," + colorMode +")";
  }
}
