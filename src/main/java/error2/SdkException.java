/*
 * Checked exception with the four usual constructors, so methods throwing it must declare it. It
 * adds no state beyond a fixed serialVersionUID.
 */
package error2;

public class SdkException extends Exception
{
  private static final long serialVersionUID=894798122053539238L;

  public SdkException()
  {
  }
  
  public SdkException(String msg)
  {
    super(msg);
  }
  
  public SdkException(String msg,Throwable cause)
  {
    super(msg,cause);
  }
  
  public SdkException(Throwable cause)
  {
    super(cause);
  }
}
