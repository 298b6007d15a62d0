package com.newland.mtypex.dispatch;

import com.newland.mtypex.protocol.DeviceRequest;
import com.newland.mtypex.protocol.TransactionResult;
import java.io.Closeable;
import java.io.IOException;

/**
 * A channel both sends requests and receives session callbacks. SendTask treats a null result from
 * sendAsync as a failure.
 */
public interface MessageChannel extends SessionListener,Closeable{


	TransactionResult sendSync(DeviceRequest request, long timeout)throws IOException,InterruptedException;
	
	/**
	 * 发送请求,可通过handler返回发送结果
	 * @param request 请求
	 * @param handler 发送的结果回调处理方法
	 * @param timeout 超时时间
	 */
	TransactionResult sendAsync(DeviceRequest request,ResponseHandler handler,long timeout)throws IOException,InterruptedException;

	/**
	 * 该连接的名称
	 * @return
	 */
	String getName();
	
	/**
	 * 当前通道是否已经连接
	 * 
	 * @return 是否已连接
	 */
	boolean isConnected();
	
}
