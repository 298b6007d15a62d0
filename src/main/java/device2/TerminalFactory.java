package device2;

import android.content.Context;
import com.newland.mtype.event.DeviceEventListener;
import device2.DeviceModel;
import config.TerminalConfig;

/**
 *
 * Terminal抽象工厂
 */
public interface TerminalFactory {

	public int getTerminalCount();

	/**
	 * 返回此Factory对应的版本
	 * @return 版本
	 */
	public int getVersion();


	/**
	 * 根据条件新建终端对象
	 * @param context
	 *            设备连接所在的上下文环境
	 * @param configuration
	 *            终端配置
	 * @param terminalInfoListener
	 *            事件监听者
	 * @return 新建的终端对象
	 * @throws Exception e
	 */
	public abstract Terminal createTerminal(Context context,
			TerminalConfig configuration, DeviceEventListener terminalInfoListener)
			throws Exception;

	/**
	 * 此工厂是否支持此设备
	 * @param deviceModel
	 *            待检查的设备
	 * 
	 * @return 是否支持
	 */
	public boolean supports(DeviceModel deviceModel);

	/**
	 * Returns the device specs this factory declares it supports.
	 */
	public DeviceModel[] getSupportedModels();

    /**
     * Like createTerminal, but takes separate listeners for splash and connection events instead
     * of one.
     */
    Terminal createTerminalWithListeners(Context context,  TerminalConfig configuration, DeviceEventListener splashListener, DeviceEventListener connectionListener) throws Exception;
}
