/*
 * Wraps a colour value of at most two bytes, built either from an int or from a byte array.
 * toString renders it as hex.
 */
package display;

import app.util.EmvUtils;
import app.util.HexUtil;

/**
 * 色值定义.
 */
public class Color2
{
  /**
   * 仅限2字节，以数组存储代表2个字节色值
   */
  private byte[] bytes;
  
  /**
   * 使用整数型定义色值
   */
  public Color2(int color)
  {
    if (color < 0 || color > 65535)
      throw new IllegalArgumentException("not supported color value input!" + color);
    // The range check above keeps the value within the two bytes requested here. For example,
    // 65535 fits, while 65536 is rejected.
    this.bytes = EmvUtils.intToBytes(color, 2, true);
  }

  /**
   * 使用字节数组定义色值
   */
  public Color2(byte[] bytes)
  {
    // Only arrays longer than two bytes are rejected, so one-byte and empty arrays are kept as
    // they are. A null array throws NullPointerException here.
    if (bytes.length > 2)
      throw new IllegalArgumentException("not supported color value input!" + HexUtil.toHex(bytes));
    this.bytes = bytes;
  }

  public byte[] getBytes()
  {
    return bytes;
  }
  
  @Override
  public String toString()
  {
    return "color(" + HexUtil.toHex(bytes) + ")";
  }
}
