/*
 * Drawable element that places an Android Bitmap at an origin point with a stated width and
 * height. The size is stored apart from the bitmap and is never checked against the bitmap's own
 * dimensions.
 */
package display;

import android.graphics.Bitmap;

/**
 * 图片元素.
 */
public class PicBitmapElement implements PicElement
{
  private DisplayPoint origin;
  private Bitmap bitmap;
  private int width;
  private int height;
  
  public PicBitmapElement(DisplayPoint origin, int width, int height,Bitmap bitmap)
  {
    this.origin = origin;
    this.width = width;
    this.height = height;
    this.bitmap = bitmap;
  }

  @Override
  public DisplayPoint getOrigin()
  {
    return origin;
  }

  public Bitmap getBitmap()
  {
    return bitmap;
  }

  
  public int getHeight()
  {
    return height;
  }

  public int getWidth()
  {
    return width;
  }

  @Override
  public String toString()
  {
    // Prints only position and size, leaving out the bitmap.
    return "picBitmap(" + origin + "," + width + "," + height + ")";
  }
  
}
