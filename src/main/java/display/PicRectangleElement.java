/*
 * Drawable element for a rectangle given by its origin, its width and height in pixels, and a
 * colour. A FillMode chooses whether the whole area or only the border is filled. All values are
 * stored as passed, with no checks.
 */
package display;

/**
 * 矩形元素.
 */
public class PicRectangleElement implements PicElement
{
  private DisplayPoint origin;
  private int width;
  private int height;
  private Color2 color;
  private FillMode fillMode;
  
  public PicRectangleElement(DisplayPoint origin, int width, int height, Color2 color,FillMode fillMode)
  {
    this.origin = origin;
    this.width = width;
    this.height = height;
    this.color = color;
    this.fillMode = fillMode;
  }

  /**
   * 起始点
   */
  @Override
  public DisplayPoint getOrigin()
  {
    return origin;
  }

  /**
   * 边框颜色
   */
  public Color2 getColor()
  {
    return color;
  }

  /**
   * 填充类型
   * @return {@link FillMode}
   */
  public FillMode getFillMode()
  {
    return fillMode;
  }

  /**
   * 高（像素）
   */
  public int getHeight()
  {
    return height;
  }

  /**
   * 宽（像素）
   */
  public int getWidth()
  {
    return width;
  }

  @Override
  public String toString()
  {
    // The colour prints in its color(hex) form and the fill mode as its Chinese label, such as 全填充
    // or 仅边框.
    return "picRectangle(" + origin + "," + width + "," + height + "," + color + "," + fillMode + ")";
  }
  
  
}
