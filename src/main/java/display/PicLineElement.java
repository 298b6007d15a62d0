/*
 * Drawable element for a line of one colour between two points. The start point serves as the
 * element's origin.
 */
package display;

/**
 * 线元素.
 */
public class PicLineElement implements PicElement
{
  private DisplayPoint start;
  private DisplayPoint end;
  private Color2 color;
  
  public PicLineElement(DisplayPoint start, DisplayPoint end, Color2 color)
  {
    this.start = start;
    this.end = end;
    this.color = color;
  }

  /**
   * 起始坐标
   */
  @Override
  public DisplayPoint getOrigin()
  {
    return start;
  }

  /**
   * 终止坐标
   */
  public DisplayPoint getEnd()
  {
    return end;
  }

  /**
   * 线颜色
   */
  public Color2 getColor()
  {
    return color;
  }

  /**
   * The text form comes from describe rather than toString, so string concatenation of this
   * element shows the default Object form.
   */
  public String describe(){
    return "picLine("+start+","+end+","+color+")";
  }
}
