package display;

/**
 * Result of transmit and sendRequest on DisplayDevice. Only SUCCESS means the exchange succeeded.
 */
public enum ResponseCode
{
  /**
   * 成功
   */
  SUCCESS,
  /**
   * 不支持的菜单
   */
  NO_MENU,
  /**
   * MAC验证错误
   */
  MAC_ERROR,
  /**
   * 解析错误
   */
  PARSE_ERROR;
}
