/*
 * Fill choices for a rectangle: the whole area or the border only. toString gives the Chinese
 * label, not the constant name.
 */
package display;

/**
 * 填充模式.
 */
public enum FillMode
{
  /**
   * 全部填充
   */
  FULL("全填充"),
    /**
     * 仅填充边框
     */
  RIM("仅边框");

  private String description;

  FillMode(String description)
  {
    this.description = description;
  }

  @Override
  public String toString()
  {
    return description;
  }
  
}
