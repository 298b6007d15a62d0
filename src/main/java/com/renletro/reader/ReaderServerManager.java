package com.renletro.reader;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.renletro.bl.AuthException;
import com.renletro.network.NetworkReader;
import com.renletro.apdu.Apdu;
import com.renletro.protocol.MessageBuffer;
import com.renletro.r.JsonArray;
import com.renletro.r.JsonObject;
import com.renletro.r.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ReaderServerManager {

	public final static long ONE_DAY_MS = 1000 * 60 * 60 * 24;

	public final static long HALF_HOUR_MS = 1000 * 60 * 30;
	public final static String PREFS_NAME = "READERMANAGER_SERVER_LIST";
	static String TAG = "ReaderManagerService";

	private static ReaderServerManager instance;
	protected boolean enabled;
	List servers = new ArrayList();

	ReaderInfo config;
	boolean stopped = true;
	Object lock = new Object();
	long refreshInterval = ONE_DAY_MS;

	private long checkInterval = HALF_HOUR_MS;
	long lastCheckTime = 0;
	long lastRetryTime = 0;
	static Context appContext;
	private Comparator serverComparator = null;
	private ServerMonitor monitor = null;

	private ReaderServerManager(Context context, ReaderInfo config) {
		this.appContext = context;
		this.config = config;
		serverComparator = new LatencyComparator(this);
	}

	/**
	 * 检查网络是否可用
	 */
	final boolean isNetworkAvailable(Context context) {
		boolean bool = false;
        if (context == null)
        	return false;
        NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if ((networkInfo == null) || (!networkInfo.isAvailable()))
        	return false;
        bool = networkInfo.isConnected();
        return bool;
    }

	private List loadLocalServers() {
		Context context = this.appContext;
		if (context == null)
			return null;
		SharedPreferences sharedPreferences = context.getSharedPreferences(ReaderServerManager.PREFS_NAME, Context.MODE_PRIVATE);
		String str = sharedPreferences.getString("SERVER", "");
		if ("".equals(str))
			return null;
		JsonArray array = JsonParser.parseArray(str);
		List result = new ArrayList();
		int size = array.size();
		for (int i = 0; i < size; ++i) {
			JsonObject xjo = array.getJsonObject(i);
			Integer priority = xjo.getInteger("priority");
			result.add(new ServerEndpoint().setHost(xjo.getString("host"))
					.setPort(xjo.getIntValue("port"))
					.setControlPort(xjo.getIntValue("mport"))
					.setPriority(priority == null ? 0 : priority.intValue()));
		}
		EventLog.debugTagged(this.TAG, "成功加载本地数据");
		LogUtil.log("成功加载本地数据");
		return result;
	}

	private void registerNetworkReceiver() {
		if (this.appContext != null)
			try {
				IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
				this.appContext.registerReceiver(this.networkReceiver, filter);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	private void saveServers() {
		if (this.appContext == null)
			return;
		synchronized (this.servers) {
			if (this.servers.size() == 0)
				return;
			SharedPreferences sharedPreferences = this.appContext.getSharedPreferences(ReaderServerManager.PREFS_NAME, Context.MODE_PRIVATE);
			JsonArray jsonArray = new JsonArray();
			Iterator iterator = this.servers.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString("SERVER", jsonArray.toJsonString());
					editor.putLong("UPDATE_TIME", System.currentTimeMillis());
					editor.commit();
					saveServerIndex(0);
					break;
				}
				ServerEndpoint server = (ServerEndpoint) iterator.next();
				JsonObject jsonObject = new JsonObject();
				jsonObject.put("host", server.getHost());
				jsonObject.put("port", server.getPort());
				jsonObject.put("mport", server.getControlPort());
				jsonObject.put("priority", server.getPriority());
				jsonArray.add(jsonObject);
			}
		}
	}

	public static void setContext(Context context) {
		appContext = context;
	}

	private static void createInstance(Context context) {
		instance = new ReaderServerManager(context, new ReaderInfo());
		instance.getConfig().setIdentifier("id.reader-service.example").setStatus(6100)
				.setDebugMode(true);
		ServerEndpoint firstServer = new ServerEndpoint()
				.setLabel("广信").setHost("203.0.113.10").setPort(6000);
		ServerEndpoint secondServer = new ServerEndpoint()
				.setLabel("广信").setHost("203.0.113.11").setPort(6000);
		instance.getConfig().addReaderConfig(firstServer);
		instance.getConfig().addReaderConfig(secondServer);
		instance.registerNetworkReceiver();
		LogUtil.setLogTag("");
	}

	public static void shutdown() {
		try {
			instance.stop();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ResultRecorder.INSTANCE.unbindAuthService(appContext);
		}
	}

	public static ReaderServerManager getInstance() {
		if (instance == null)
			createInstance(null);
		return instance;
	}

	public static ReaderServerManager obtainInstance(Context context) {
		if (instance == null) {
			createInstance(context);
		} else {
			appContext = context;
			instance.registerNetworkReceiver();
		}
		return instance;
	}

	public void reload() {
		List servers= loadLocalServers();
		if (servers == null || servers.size() == 0)
			servers = config.getReaderConfigs();
		synchronized (this.servers) {
			this.servers.clear();
			this.servers.addAll(servers);
		}
	}

	public ReaderServerManager setServerAddress(String host, int port) {
		config.setIdentifier(host).setStatus(port);
		return this;
	}

	public void stop() {
		try {
			this.stopped = true;
			if (this.appContext != null)
				this.appContext.unregisterReceiver(this.networkReceiver);
			synchronized (this.lock) {
				this.lock.notify();
			}
		} catch (IllegalArgumentException e) {
			EventLog.debugTagged(this.TAG, "Receiver not registered");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveServerIndex(int index) {
		if (this.appContext != null) {
			EventLog.infoTagged(TAG, index + "");
			SharedPreferences sharedPreferences = this.appContext
					.getSharedPreferences(ReaderServerManager.PREFS_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt("SERVER_INDEX", index);
			editor.commit();
		}
	}

	public void updatePriority(ServerEndpoint server, int paramInt) {

		if (server == null || server.equals(config.getFirstReaderConfig()))
			return;
		synchronized (this.servers) {
			if (paramInt == 0)
				server.setPriority(Integer.MAX_VALUE);
			Collections.sort(this.servers, this.serverComparator);
		}
	}

	public List getServers() {
		return servers;
	}

	public ReaderServerManager setCheckInterval(long interval) {
		if (interval >= 5000)
			this.checkInterval = interval;
		return this;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public ReaderServerManager setConfig(ReaderInfo config) {
		this.config = config;
		return this;
	}

	public void setServers(List servers) {
		this.servers = servers;
	}

	public ReaderServerManager setRefreshInterval(long interval) {
		if (interval >= 5000)
			this.refreshInterval = interval;
		return this;
	}

	public synchronized void wakeUp() {
	}

	public void unregisterNetworkReceiver() {
		if (appContext != null)
			try {
				IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
				appContext.unregisterReceiver(this.networkReceiver);
			} catch (Exception e) {
			}
	}

	@SuppressLint("SimpleDateFormat")
	public int uploadFile(File file) {
		Socket socket = null;
		DataOutputStream dos = null;
		DataInputStream dis = null;
		FileInputStream fis = null;
		if (config == null)
			return -1;
		SimpleDateFormat formatter = new SimpleDateFormat("yyy-MM-dd");
		String tmsiString = "";
		if (appContext != null)
			tmsiString = ResultRecorder.getDeviceSerial(appContext);

		MessageBuffer buf = new MessageBuffer();
		try {
			buf.put("ACCESS_ACCOUNT", config.getAddress())
					.put("ACCESS_PASSWORD", config.getToken())
					.put("FILE_NAME", file.getName())
					.put("FILE_SIZE", file.length())
					.put("FILE_DATE", formatter.format(new Date()))
					.put("TERMINAL_ID", tmsiString != null ? tmsiString : "")
					.put("TERMINAL_TYPE", "Android");
			buf.setCommand((byte) 50).setFlag((byte) 0);

			try {
				socket = new Socket(config.getIdentifier(), config.getStatus());
			} catch (Exception e) {
				e.printStackTrace();
				return -2;
			}

			// 与服务器连接,发送控制命令后，发送数据流
			try {
				dos = new DataOutputStream(socket.getOutputStream());
				dis = new DataInputStream(socket.getInputStream());
				NetworkReader networkReader = NetworkReader.fromStreams(dis, dos);
				networkReader.send(buf);
				Apdu apdu = networkReader.receive();
				if (apdu.getResponseCode() == 0x00) {
					LogUtil.log("认证成功，服务端准备接受文件传输");
					fis = new FileInputStream(file);
					byte[] buffer = new byte[1024];
					int readByte = 0;
					while ((readByte = fis.read(buffer)) != -1) {
						dos.write(buffer, 0, readByte);
					}
					dos.flush();
					Apdu result = networkReader.receive();
					if (result.getResponseCode() == 0x00) {
						LogUtil.log("服务端文件接收成功");
						return 0;
					}
					LogUtil.log("服务端文件接收失败");
					return -5;
				}
				LogUtil.log("认证失败，服务端不允许进行文件传输");
				return -4;
			} catch (Exception e) {
				e.printStackTrace();
				return -3;
			} finally {
				if (socket != null)
					try {
						dos.close();
						dis.close();
						socket.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				if (fis != null) {
					try {
						fis.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return -3;
		}
	}

	private BroadcastReceiver networkReceiver = new ConnectivityReceiver(this);

	public boolean isEnabled() {
		return this.enabled;
	}

	public synchronized void probeServers(List servers) {
		int j = 0;
		if (servers == null)
			servers = this.servers;
		if(servers == null || servers.size() == 0){
			return ;
		}
		long currentTimeMillis = System.currentTimeMillis();
		ServerEndpoint[] serverEndpoints;
		synchronized (servers) {
			serverEndpoints = new ServerEndpoint[servers.size()];
			servers.toArray(serverEndpoints);
		}
		CompletionCounter completionCounter = new CompletionCounter(this,0,serverEndpoints.length);
		for (int i = 0; i < serverEndpoints.length; i++)
			new NetworkTestThread(this, serverEndpoints[i],
					completionCounter).start();
		try {
			synchronized (completionCounter) {
				while (!completionCounter.isAllDone()) {
					completionCounter.wait();
				}
			}
		} catch (Exception e) {
			EventLog.errorTagged(TAG, e.getMessage());
		}

		synchronized (servers) {
			Collections.sort(servers, this.serverComparator);
		}
		int length = serverEndpoints.length;
		for (j = 0; j < length; j++) {
			ServerEndpoint server = serverEndpoints[j];
			EventLog.debugTagged(this.TAG, "检测结果：" + server.getHost()
					+ ":" + server.getPort() + "\t"
					+ server.getPriority());
			LogUtil.log("检测结果：" + server.getHost() + ":"
					+ server.getPort() + "\t"
					+ server.getPriority());
		}
		EventLog.debugTagged(
				this.TAG,
				"检测完毕,共" + servers.size() + "个服务器,耗时："
						+ (System.currentTimeMillis() - currentTimeMillis)
						+ "毫秒");
	}

	public synchronized void refreshServersAsync() {
		new PresetServerCheckThread(this).start();
	}

	public int measureLatency(ServerEndpoint server, int rounds) {
		try {
			if (rounds <= 0)
				rounds = 3;
			MessageBuffer buffer = new MessageBuffer();
			MessageBuffer request = buffer
					.put("SEND_TIME", new Date().getTime())
					.put("TXT",
							"ABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZABCDEFGHIJKLMNOPQRSTUVWXYZ");
			request.setCommand((byte) 6);
			NetworkReader networkReader;
			int j = 0;
			int i = 0;
			while (i < rounds) {
				networkReader = null;
				try {
					Socket socket = new Socket();
					socket.setTcpNoDelay(true);
					socket.setReceiveBufferSize(512);
					socket.setSendBufferSize(512);
					socket.setSoTimeout(10000);
					socket.setTrafficClass(18);
					socket.connect(new InetSocketAddress(server
							.getHost(), server.getControlPort()), 5000);
					
					networkReader = NetworkReader.fromSocket(socket, null, null);
					long currentTimeMillis = System.currentTimeMillis();
					networkReader.send(request);
					networkReader.receive();
					j = (int) (j + (System.currentTimeMillis() - currentTimeMillis));
					if (i < rounds - 1)
						Thread.sleep(200);
				} finally {
					if ( networkReader != null)
						networkReader.close(false);
				}
				i++;
			}
			return j / rounds;
		} catch (Exception e) {
			EventLog.errorTagged(this.TAG, e.getMessage());
		}
		return -1;
	}

	public void clearSavedServers() {
		if (this.appContext != null) {
			SharedPreferences.Editor editor = this.appContext
					.getSharedPreferences(ReaderServerManager.PREFS_NAME, Context.MODE_PRIVATE).edit();
			editor.putString("SERVER", "");
			editor.commit();
		}
	}

	public ServerEndpoint getActiveServer() {
		synchronized (this.servers) {
			ServerEndpoint availableServer = null;
			if (this.servers.size() > 0)
				availableServer = (ServerEndpoint) this.servers.get(0);
			if ((availableServer != null)
					&& (availableServer.getPriority() != Integer.MAX_VALUE)) {
				EventLog.debugTagged(this.TAG, "使用服务 " + availableServer);
				return availableServer;
			}
			EventLog.debugTagged(this.TAG,
					"由于没有可用的后台服务，或者后台服务延迟超过200毫秒，使用默认的服务"
							+ this.config.getFirstReaderConfig());

			return this.config.getFirstReaderConfig();
		}
	}

	public ServerEndpoint selectServer() {

		ServerEndpoint presetServer = null;
		ReaderInfo config = this.config;
		if (config != null) {
			 presetServer = config.getFirstReaderConfig();
			if (presetServer != null) {
				if (presetServer.getPriority() == 0) {
					refreshServersAsync();
					return presetServer;
				}  
				if (presetServer.getPriority() != Integer.MAX_VALUE) {
					if (presetServer.getPriority() <= 200) {
						return presetServer;
					}
					if (presetServer.getPriority() > 200) {
						refreshServersAsync();
					}
				}
			}
		}
		ServerEndpoint availableServer = null;
		List<ServerEndpoint> list = this.servers;
		if ((list != null) && (list.size() > 0)) {
			availableServer = (ServerEndpoint) this.servers.get(0);
			if (availableServer.getPriority() == Integer.MAX_VALUE) {
				EventLog.debugTagged(TAG, "从服务器列表中获取,服务器连接超时");
				LogUtil.log("从服务器列表中获取,服务器连接超时");
				this.lastCheckTime = 0;
				this.lastRetryTime = 0;
				synchronized (this.lock) {
					this.lock.notify();
				}
				availableServer = null;
			} else {
				if (availableServer.getPriority() > 200) {
					this.lastRetryTime = 0;
					synchronized (this.lock) {
						this.lock.notify();
					}
				}
				EventLog.debugTagged(TAG, "从服务器列表中获取");
				LogUtil.log("从服务器列表中获取");
			}
		}

		if (((availableServer == null) && (this.config
				.getFirstReaderConfig() != null))
				|| ((availableServer.getHost() == null) || ("".equals(availableServer
						.getHost())))) {
			EventLog.debugTagged(TAG, "从默认配置中获取");
			LogUtil.log("从默认配置中获取");
			availableServer = this.config.getFirstReaderConfig();
		}

		if (availableServer != null) {
			EventLog.debugTagged(TAG,
					availableServer.getHost() + ":" + availableServer.getPort()
							+ "-" + availableServer.getPriority());
			LogUtil.log(availableServer.getHost() + ":"
					+ availableServer.getPort() + "-"
					+ availableServer.getPriority());
		}
		return availableServer;
	}

	public ReaderInfo getConfig() {
		return config;
	}

	@SuppressWarnings("finally")
	public int getSavedServerIndex() {
		int i = 0;
		try {
			if (appContext != null) {
				SharedPreferences sharedPreferences = appContext
						.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				i = sharedPreferences.getInt("SERVER_INDEX", 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			i = 0;
		} finally {
			return i;
		}
	}

	public synchronized int fetchServers() {
		return this.fetchServersWithProbe(false);
	}

	public synchronized int fetchServersWithProbe(boolean probe) {

		if (config == null)
			return -1;
		List serverEndpoints = new ArrayList();
		try {
			MessageBuffer buf = new MessageBuffer();
			String session = "FFFFFFFFFF";
			if (config.getSession() != null
					&& !"".equals(config.getSession()))
				session = config.getSession();

			buf.put("ACCESS_ACCOUNT", config.getAddress())
					.put("ACCESS_PASSWORD", config.getToken())
					.put("DEVICE_SN", session)
					.put("DEVICE_CONNECT_METHOD", config.getRetryCount())
					.put("BUSINESS_DATA", config.getCustomParams())
					.put("TERMINAL",
							android.os.Build.MANUFACTURER + " "
									+ android.os.Build.MODEL)
					.put("TERMINAL_VERSION",
							android.os.Build.VERSION.RELEASE == null ? ""
									: android.os.Build.VERSION.RELEASE)
					.put("DRIVER_VERSION", config.getSdkVersion())
					.put("APP_ID", config.getReaderId());
			buf.setCommand((byte) 0x02);

			EventLog.debugTagged(TAG, "正在连接后台服务器 " + config.getIdentifier()
					+ ":" + config.getStatus());
			LogUtil.log("正在连接后台服务器 " + config.getIdentifier() + ":"
					+ config.getStatus());

			Apdu result = exchange(buf, config.getIdentifier(),
					config.getStatus());
			boolean flag = result instanceof MessageBuffer;
			if (!flag) {
				EventLog.debugTagged(TAG, "返回数据格式不正确 ");
				return -1;
			}
			MessageBuffer message = (MessageBuffer) result;
			if (message.getResultCode().intValue() != 0) {
				EventLog.debugTagged(TAG, "认证失败 ");
				return -2;
			}

			JsonArray array = (JsonArray) message
					.get("SERVICES");
			for (int i = 0; i < array.size(); ++i) {
				JsonObject object = array.getJsonObject(i);
				serverEndpoints.add(new ServerEndpoint()
						.setHost(object.getString("IP")).setPort(
								object.getInteger("PORT")
										.intValue()).setControlPort(
								object.getInteger("MANAGE_PORT")
										.intValue()));
			}

			if (probe) {
				probeServers(serverEndpoints);
			}

			synchronized (servers) {
				servers.clear();
				servers.addAll(serverEndpoints.size() == 0 ? config
						.getReaderConfigs() : serverEndpoints);
			}
			EventLog.debugTagged(TAG, "获取列表成功 :" + servers.size());
			LogUtil.log("获取列表成功 :" + servers.size());
			saveServers();
			if (serverEndpoints.size() == 0)
				return -3;
		} catch (AuthException e) {
			EventLog.debugTagged(TAG, "认证失败 ");
			LogUtil.log("认证失败");
			EventLog.errorTagged(TAG, e.getMessage());
			return -2;
		} catch (Exception e) {
			EventLog.debugTagged(TAG, "连接管控系统失败");
			LogUtil.log("连接管控系统失败");
			EventLog.errorTagged(TAG, e.getMessage());
			return -1;
		}

		return 0;
	}

	public ReaderServerManager setCredentials(String username,
			String password) {
		config.setAddress(username)
				.setToken(password);
		return this;
	}

	/**
	 * 与服务端连接并发送数据。
	 */
	final Apdu exchange(Apdu data, String host, int port)
			throws UnknownHostException, IOException, AuthException {
		Socket socket = new Socket();
		socket.connect(new InetSocketAddress(host, port),5000);
		NetworkReader networkReader = NetworkReader.fromSocket(socket, null, null);
		try {
			networkReader.send(data);
			Apdu result = networkReader.receive();
			if (-2 == result.getStatus()) {
				throw new AuthException();
			}
			return result;
		} finally {
			networkReader.close(false);
		}
	}

}
