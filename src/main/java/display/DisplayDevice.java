package display;

import java.util.concurrent.TimeUnit;

import menu.RootMenu;
import menu.MenuNode;
import device2.TerminalInfo;

/**
 * 显示设备定义.
 */
public interface DisplayDevice extends TerminalInfo
{
  /**
   * 初始化显示设备
   */
  void initialize();

  /**
   * 获得LCD所支持的硬件规格
   */
  LcdSpec getLcdSpec();

  /**
   * 设置显示字体
   *
   * @param fontName
   *          字体名称
   * @param size
   *          字号
   */
  void setFont(String fontName, int size);

  /**
   * Colours are passed as 2-byte Color2 values, so every drawing colour is limited to 0 to 65535.
   */
  void setForeground(Color2 color);
  
  /**
   * The background colour uses the same 2-byte Color2 encoding as the foreground.
   */
  void setBackground(Color2 color);
  
  /**
   * The fill colour also uses a 2-byte Color2 value.
   */
  void setFillColor(Color2 color);

  /**
   * 设置屏幕显示模式
   *
   * @param mode
   *          显示模式枚举{@link ScreenDisplayMode}
   */
  void setDisplayMode(ScreenDisplayMode mode);

  /**
   * 设置屏幕刷新模式
   *
   * @param mode
   *          屏幕刷新模式枚举{@link RefreshMode}
   */
  void setRefreshMode(RefreshMode mode);

  /**
   * 开启屏幕打印
   */
  void startPrint();

  /**
   * 清除屏幕内容
   */
  void clearScreen();
  
  /**
   * 直接写显示串
   * @param text 显示串
   */
  void writeText(String text);
  
  /**
   * 绘制图形元素.
   *
   * @param element
   *          {@link PicElement}
   */
  void drawElement(PicElement element);

  /**
   * 刷新输出缓存.
   */
  void flush();
  
  /**
   * 直接发送一个命令给设备获取应答
   * @param requestCode 请求代码
   * @param acceptCode 接收原始应答代码
   * @param requestData 请求数据
   * @param answerData  应答数据
   * @param timeout 超时
   * @param timeUnit  超时单位
   * @return 响应应答结果编号
   */
  ResponseCode transmit(RootMenu requestCode, int acceptCode, byte[] requestData, byte[] answerData, long timeout, TimeUnit timeUnit);
  
  /**
   * 发送请求获取应答
   * @param requestData 请求数据
   * @param timeout 超时
   * @param timeUnit  超时单位
   * @return 应答对象
   */
  MenuNode receive(RootMenu requestData, long timeout, TimeUnit timeUnit);
  
  /**
   * 发送请求
   * @param requestData 请求数据
   * @param timeout 超时
   * @param timeUnit  超时单位
   * @return 结果
   */
  ResponseCode sendRequest(RootMenu requestData, long timeout, TimeUnit timeUnit);
  
  /**
   * 读取应答数据
   * @param timeout 超时
   * @param timeUnit 超时单位
   * @return 应答数据
   */
  String readResponse(long timeout,TimeUnit timeUnit);
  
  /**
   * 设置回调
   * @param callback 回调
   */
  void setCallback(DisplayPoint callback);

  /**
   * 读取配置
   * @return 配置
   */
  FontSpec getConfig();

  /**
   * 取状态
   * @return 状态
   */
  DisplayPoint getStatus();
  }
