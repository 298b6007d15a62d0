package com.newland.mtypex.dispatch;

import android.content.Context;
import config.TerminalConfig;
import connector.ConnectorType;

/**
 * Builds channels for the listed connector types. Any failure while opening is thrown to the
 * caller.
 */
public interface ChannelFactory {
	/**
	 * 获取支持的连接器类型
	 */
	public ConnectorType[] getConnectorTypes();
	
	/**
	 * 创建连接
	 * @param context 上下文对象
	 * @param para 连接参数
	 * @return 通道
	 * @throws Exception 打开异常
	 */
	public MessageChannel createConnection(Context context,TerminalConfig para)throws Exception;
}
