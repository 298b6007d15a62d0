package device2;

import java.io.File;
import java.io.InputStream;
import java.util.Date;
import tlv.TlvContainer;

/**
 * 终端设备抽象
 *
 */
public interface Terminal {
    /**
     * 设置该终端的名称
     *
     * @param assignedName
     *            名称
     */
    public void setName(String assignedName);

    /**
     * 加载配置
     *
     * @param is
     *            配置文件的输入流
     */
    public void loadConfig(InputStream is);

    /**
     * 加载固件
     *
     * @param is
     *            固件的输入流
     */
    public void loadFirmware(InputStream is);

    /**
     * 灌注外部参数信息到终端中
     * 
     * @param params
     *            参数信息
     */
    public void applyParams(TlvContainer params);

    /**
     * 新建可用的参数tlv包装
     * 
     * @param app
     *            app index
     */
    public TlvContainer newParams(int... app);

    /**
     * 列出已经加载到此终端中的app名称
     * 
     * @return 已部署的APP名称列表
     */
    public String[] listAppNames();

    /**
     * 获取终端已支持的设备类型
     *
     * @return 设备类型列表
     */
    public DeviceType[] getSupportedTypes();

    /**
     * 通过设备类型查找该终端的设备对象
     * @param type
     *            设备类型
     * @return 设备包装对象
     * @see DeviceType
     */
    public TerminalInfo findDevice(DeviceType type);

    /**
     * 通过设备名称查找该终端的设备对象
     * @param name
     *            设备名称
     * @return 设备包装对象
     */
    public TerminalInfo findDeviceByName(String name);

    /**
     * 重置本设备
     */
    public void reset();

    /**
     * 获取本终端的时间
     * @return 本设备的时间
     */
    public Date getDate();

    /**
     * 设置此终端的时间
     * 
     * @param date
     *            待设置时间
     */
    public void setDate(Date date);

    /**
     * 向终端发送指令
     *
     * @param cmd
     *            指令数据包
     * @return 是否执行成功
     */
    public boolean sendCommand(byte[] cmd);

    /**
     * 设置底层使用的tag对象
     *
     * @param nativeHandle
     *            传递给底层的handle
     */
    public void setTag(Object nativeHandle);

    /**
     * 获取底层使用的tag对象
     *
     * @return 底层使用的handle
     */
    public Object getNativeHandle();


    /**
     * @return 终端的电源管理对象
     */
    public PowerController getPowerController();


    /**
     * @return 终端是否就绪
     */
    public boolean isReady();


    /**
     * 检查设备是否已经和本终端连接成功
     *
     * @return 设备连接状态
     */
    public boolean isConnected();


    /**
     * 关闭本终端
     */
    public void close();

    /**
     * 销毁本终端
     */
    public void destroy();

    /**
     * 终结此终端的工作
     */
    public void shutdown();


    /**
     * 取消等待中的操作
     */
    public void cancel();

    /**
     * @return 终端当前的工作状态
     */
    public ConnectionMode getMode();


    /**
     * 更新固件
     *
     * @param firmwareSource
     *            固件的位置
     * @param updateListener
     *            更新进度提示对象
     *
     */
    public void updateFirmware(File firmwareSource,
                               UpdateListener updateListener, int capability);

    /**
     * 获取当前设备的详细信息
     * @return 设备信息
     */
    public DeviceInfoProvider getDeviceInfo();

    /**
     * 固件预烧录
     *
     * @param fileSource             固件的位置
     * @param updateListener 更新进度提示对象
     */
    public void downloadFirmware(File fileSource, UpdateListener updateListener);

    /**
     * 返回终端上一次的响应
     * @return 终端的响应
     */
    DeviceResponse getLastResponse();
}
