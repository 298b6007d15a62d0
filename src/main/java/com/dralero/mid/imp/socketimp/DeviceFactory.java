/*
 * Hands out device driver objects by loading implementation classes by name through reflection, so
 * the concrete classes only need to exist at run time. Most getters first read the mode from
 * getDeviceMode. Mode 1 usually builds the class in this package with its no-argument constructor.
 * Mode 2 builds the class in the v8 subpackage through a constructor that takes the stored
 * application Context, so setAppContext must run before any mode 2 getter. A mode other than 1 or
 * 2 makes every mode-checking getter return null, and load failures either become
 * DeviceLoadException or are logged and turned into null, depending on the getter.
 */
package com.dralero.mid.imp.socketimp;

import android.content.Context;

import com.dralero.mid.util.DeviceModeProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import device.BufferedChannel;
import device.CardChannel;
import device.CardReader;
import device.CardTerminal;
import device.CardTerminal2;
import device.CashierSystem;
import device.ChannelStream;
import device.CommandSender;
import device.ContactlessCard;
import device.ContextBinder;
import device.CpuCardDevice;
import device.CryptoDevice;
import device.CryptoEngine;
import device.DeviceSetup;
import device.DeviceStatus;
import device.DisplayDevice;
import device.EnMagCardDevice;
import device.IcCardDevice;
import device.KeyManager;
import device.KeyStore;
import device.ListenerRegistry;
import device.ModemDevice;
import device.OledDevice;
import device.OneCardSolution;
import device.PinPadDevice;
import device.PowerControl;
import device.PrinterDevice;
import device.ReadTask;
import device.ReaderDevice;
import device.ReceiptPrinter;
import device.ScreenWriter;
import device.SecurityModule;
import device.SerialChannel;
import device.Session;
import device.SmartCardDevice;
import device.SmartCardDevice2;
import device.StatusDevice;
import device.StreamChannel;
import device.StringValidator;
import device.TagReader;
import device.VersionedDevice;

public class DeviceFactory {
	/**
	 * Application Context set by setAppContext and passed to every v8 constructor. It is shared by
	 * all getters and stays null until setAppContext is called, in which case null is what the v8
	 * classes receive.
	 */
	private static Context appContext;

	/** 获取密码键盘接口 */
	public static CardTerminal getPinPadDev() throws Exception {
		// The try covers the whole switch, so any reflective failure in either mode is replaced by
		// a DeviceLoadException. That exception is created without the caught one attached.
		try {
			int mode = getDeviceMode();
			switch (mode) {
				case 1:
					// Class.forName initializes SystemDevSocketImp, running its static
					// initializers, before the pin pad object is created. If that class cannot be
					// loaded, the call ends in DeviceLoadException.
					Class<?> systemCLS = Class
							.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
					Class<?> pinpadCLS = Class
							.forName("com.dralero.mid.imp.socketimp.PinPadDevSocketImp");
					// Class.newInstance needs an accessible no-argument constructor. The cast
					// means a class that does not implement CardTerminal fails with
					// ClassCastException, which the catch also turns into DeviceLoadException.
					return (CardTerminal) pinpadCLS.newInstance();
				case 2:
					Class<?> PinPadDevSocketImpCLS = Class
							.forName("com.dralero.mid.imp.socketimp.v8.PinPadDevSocketImp");
					Constructor<?> constructor = PinPadDevSocketImpCLS.getConstructor(Context.class);
					// The v8 classes take a Context as their only constructor argument, and
					// appContext is handed over as is.
					return (CardTerminal) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static device.CardCounter getAutoCheck() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				// Here the try covers only case 1, so mode 2 throws a plain Exception with its own
				// message instead of DeviceLoadException.
				try {
					Class<?> AutoCheckImpCLS = Class
							.forName("com.dralero.mid.imp.socketimp.AutoCheckImp");
					return (device.CardCounter) AutoCheckImpCLS.newInstance();
				} catch (Exception e) {
					throw new DeviceLoadException();
				}
			case 2:
				throw new Exception("未实现自动检测");
		}
		return null;
	}

	/**
	 * Unlike the throwing getters, this one prints the stack trace and returns null on a load
	 * failure, and mode 2 also gives null, so callers must check for null.
	 */
	public static DeviceStatus getPinPadGlobalNorKeyUtil() {

		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> norKeyImplCLS = Class
							.forName("com.dralero.mid.imp.socketimp.PINPadGlobalNorKeyUtil");
					return (DeviceStatus) norKeyImplCLS.newInstance();
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			case 2:
				return null;
		}
		return null;
	}

	public static ContextBinder getPinPadNorKeyDev() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> norKeyImplCLS = Class
							.forName("com.dralero.mid.imp.socketimp.PINPadNorKeyDevSocketImp");
					// Load or cast failures in mode 1 become DeviceLoadException, while mode 2
					// throws a plain Exception with a message.
					return (ContextBinder) norKeyImplCLS.newInstance();
				} catch (Exception e) {
					throw new DeviceLoadException();
				}
			case 2:
				throw new Exception("未实现PINPadNorKeyDev设备");
		}
		return null;
	}

	/** 获取psam卡座 */
	public static ChannelStream getPsamDev(byte slot) throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
				case 1:
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.PSAMDevSocketImp");
					Constructor<?> constructor = cls.getConstructor(byte.class);
					// The constructor is looked up with the primitive byte type, and newInstance
					// takes slot boxed as a Byte that reflection unwraps. For example, slot 1 in
					// mode 1 becomes new PSAMDevSocketImp((byte) 1).
					return (ChannelStream) constructor.newInstance(slot);
				case 2:
					cls = Class.forName("com.dralero.mid.imp.socketimp.v8.PSAMDevSocketImp");
					// In mode 2 the slot comes after the Context, matching the (Context, byte)
					// signature.
					constructor = cls.getConstructor(Context.class, byte.class);
					return (ChannelStream) constructor.newInstance(appContext, slot);
			}
			return null;
		} catch (Exception e) {
			// This getter prints the real failure before replacing it, so the cause still reaches
			// the log even though DeviceLoadException does not carry it.
			e.printStackTrace();
			throw new DeviceLoadException();
		}
	}

	/** 获取打印机 */
	public static PrinterDevice getPrinterDev() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
				case 1:
					// As in getPinPadDev, SystemDevSocketImp is initialized before the printer
					// object is made.
					Class<?> systemCLS = Class
							.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
					Class<?> printerCLS = Class
							.forName("com.dralero.mid.imp.socketimp.PrinterDevSocketImp");
					return (PrinterDevice) printerCLS.newInstance();
				case 2:
					Class<?> PrinterDevSocketImpCLS = Class
							.forName("com.dralero.mid.imp.socketimp.v8.PrinterDevSocketImp");
					Constructor<?> constructor = PrinterDevSocketImpCLS.getConstructor(Context.class);
					return (PrinterDevice) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	/** 获取rfid卡座 */
	public static CardChannel getRfidDev() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
				case 1:
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.RFIDDevSocketImp");
					return (CardChannel) cls.newInstance();
				case 2:
					// The same variable cls is reused for the v8 class, which takes a Context
					// constructor.
					cls = Class.forName("com.dralero.mid.imp.socketimp.v8.RFIDDevSocketImp");
					Constructor<?> constructor = cls.getConstructor(Context.class);
					return (CardChannel) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	/** 获取触屏事件监听 */
	public static ListenerRegistry getScreenOnTouchListener() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
				case 1:
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.ScreenOnTouchListsnerSocketImp");
					return (ListenerRegistry) cls.newInstance();
				case 2:
					cls = Class
							.forName("com.dralero.mid.imp.socketimp.v8.ScreenOnTouchListsnerSocketImp");
					Constructor<?> constructor = cls.getConstructor(Context.class);
					return (ListenerRegistry) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	/** 获取串口7接口 */
	public static BufferedChannel getSerialPort7() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.SerialPoart7Imp");
					return (BufferedChannel) cls.newInstance();
				} catch (Exception e) {
					throw new DeviceLoadException();
				}
			case 2:
				// Only mode 1 has a serial port 7 implementation, and mode 2 reports that with a
				// plain Exception.
				throw new Exception("未实现串口7测试");
		}
		return null;
	}

	/** 获取串口接口 */
	public static StreamChannel getSerialPort() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.SerialPortSocketImp");
					return (StreamChannel) cls.newInstance();
				} catch (Exception e) {
					throw new DeviceLoadException();
				}
			case 2:
				throw new Exception("未实现串口接口");
		}
		return null;
	}

	/** 获取shell模拟器 */
	public static PowerControl getShellMonitor() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.ShellmoniterImp");
					return (PowerControl) cls.newInstance();
				} catch (Exception e) {
					throw new DeviceLoadException();
				}
			case 2:
				// Mode 2 has no shell monitor implementation and throws a plain Exception.
				throw new Exception("未实现shell模拟器");
		}
		return null;
	}

	/** 获取系统设备 */
	public static DisplayDevice getSystemDev() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
				case 1:
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
					// The mode 1 system device is built with the no-argument constructor, and the
					// v8 one with the Context constructor.
					return (DisplayDevice) cls.newInstance();
				case 2:
					cls = Class.forName("com.dralero.mid.imp.socketimp.v8.SystemDevSocketImp");
					Constructor<?> constructor = cls.getConstructor(Context.class);
					return (DisplayDevice) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static StringValidator getSystemUtil() {

		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.SystemUtilImp");
					return (StringValidator) cls.newInstance();
				} catch (Exception e) {
					// The logged trace comes from a newly created DeviceLoadException, so it
					// points to this line rather than to the real cause. The method then returns
					// null.
					new DeviceLoadException().printStackTrace();
					return null;
				}
			case 2:
				return null;
		}
		return null;
	}

	public static ScreenWriter getTextToSpeech(Context context) {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			Class<?> textToSpeachCLS;
			try {
				textToSpeachCLS = Class
						.forName("com.dralero.mid.imp.socketimp.TextToSpeachImp");
				// Mode 1 gets the object from the static getInstance(Context) factory, invoked
				// with a null receiver, and passes the caller's context rather than appContext.
				Method method = textToSpeachCLS.getMethod("getInstance",
						new Class[] { Context.class });
				return (ScreenWriter) method.invoke(null, new Object[] { context });
			} catch (Exception e) {
				e.printStackTrace();
				new DeviceLoadException().printStackTrace();
			}
		case 2:
			return null;
		}
		return null;
	}

	/** 获取升级接口 */
	public static ReadTask getUpdateM3() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.UpdateM3Imp");
					return (ReadTask) cls.newInstance();
				} catch (Exception e) {
					throw new DeviceLoadException();
				}
			case 2:
				throw new Exception("未实现UpdateM3");
		}
		return null;
	}

	public static DeviceSetup getUpdateUtil() {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.UpdateUtilImp");
					// A load failure is logged and gives null, and mode 2 always gives null.
					return (DeviceSetup) cls.newInstance();
				} catch (Exception e) {
					new DeviceLoadException().printStackTrace();
					return null;
				}
			case 2:
				return null;
		}
		return null;

	}

	/** 获取usb接口转换的串口 */
	public static SerialChannel getUsbSerialPort(int port)
			throws Exception {
		// There is no try here. In mode 2, reflective failures such as ClassNotFoundException,
		// NoSuchMethodException or InvocationTargetException reach the caller as they are, not as
		// DeviceLoadException.
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				throw new Exception("未实现usb设备");
			case 2:
				Class<?> cls = Class
						.forName("com.dralero.mid.imp.socketimp.v8.UsbSerialPortSocketImp");
				Constructor<?> constructor = cls.getConstructor(Context.class, int.class);
				// port is boxed to an Integer and matched to the primitive int parameter after the
				// Context.
				return (SerialChannel) constructor.newInstance(appContext, port);
		}
		return null;
	}

	/** 获取XZF10密码键盘接口 */
	public static CardTerminal2 getXzf10PinPadDev() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> systemCLS = Class
							.forName("com.dralero.mid.imp.socketimp.XZF10PINPadDevSocketImp");
					// The mode 1 XZF10 pin pad class is created with its no-argument constructor.
					// Failures become DeviceLoadException.
					return (CardTerminal2) systemCLS.newInstance();
				} catch (Exception e) {
					throw new DeviceLoadException();
				}
			case 2:
				throw new Exception("未实现XZF10密码键盘");
		}
		return null;
	}

	public static void setAppContext(Context context) {
		// Keeps the application-wide Context instead of the one passed in, so this static field
		// does not hold on to a short-lived context. A null argument throws NullPointerException.
		appContext = context.getApplicationContext();
	}

	/** 设备模式：1 对应 socketimp 实现，2 对应 v8 实现 */
	private static int getDeviceMode() {
		// The mode is read from DeviceModeProvider on each call and is not cached here.
		return DeviceModeProvider.getInstance().getMode();
	}

	public static VersionedDevice getVfdCustomDisplay() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					// Loading SerialPort2Native first initializes that class before the display
					// object is made. If either class fails to load, the result is
					// DeviceLoadException.
					Class<?> serialPort2CLS = Class
							.forName("com.dralero.dev_manager.SerialPort2Native");
					Class<?> vfdCustomDisplayImpCLS = Class
							.forName("com.dralero.mid.imp.socketimp.VFDCustomDisplayImp");
					return (VersionedDevice) vfdCustomDisplayImpCLS
							.newInstance();
				} catch (Exception e) {
					throw new DeviceLoadException();
				}
			case 2:
				throw new Exception("未实现客显接口");
		}
		return null;
	}

	public static ModemDevice getModem() {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				try {
					Class<?> cls = Class
							.forName("com.dralero.mid.imp.socketimp.ModemImp");
					// A load failure in mode 1 is logged and gives null, as does mode 2.
					return (ModemDevice) cls.newInstance();
				} catch (Exception e) {
					new DeviceLoadException().printStackTrace();
					return null;
				}
			case 2:
				return null;
		}
		return null;
	}

	public static CardReader getIdCardReader() {
		int mode = getDeviceMode();
		switch (mode) {
			case 1:
				Class<?> IdCardReaderImpCLS;
				try {
					IdCardReaderImpCLS = Class
							.forName("com.dralero.mid.imp.socketimp.IdCardReaderImp");
					return (CardReader) IdCardReaderImpCLS
							.newInstance();
				} catch (Exception e) {
					new DeviceLoadException().printStackTrace();
				}
			case 2:
				return null;
		}
		return null;
	}

	/** 获取按键事件监听 */
	public static StatusDevice getKeyEvent() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				Class<?> keyEventSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.KeyEventSocketImp");
				return (StatusDevice) keyEventSocketImpCLS.newInstance();
			case 2:
				Class<?> v8KeyEventSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.v8.KeyEventSocketImp");
				Constructor<?> constructor = v8KeyEventSocketImpCLS.getConstructor(Context.class);
				return (StatusDevice) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static Session getLcdManager(Context context) {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			try {
				// These forName calls initialize ShellmoniterImp and LcdManagerImp, and a
				// ClassNotFoundException is caught and turned into null. The instance itself comes
				// from LcdManagerImp.getInstance with the caller's context.
				Class.forName("com.dralero.mid.imp.socketimp.ShellmoniterImp");
				Class.forName("com.dralero.mid.imp.socketimp.LcdManagerImp");
				return LcdManagerImp.getInstance(context);
			} catch (Exception e) {
				new DeviceLoadException().printStackTrace();
				return null;
			}
		}
		// There is no case 2, so mode 2 and any other mode return null.
		return null;
	}

	public static ReceiptPrinter getMagCardDev() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
				case 1:
					Class<?> magCardDevSocketImpCls = Class
							.forName("com.dralero.mid.imp.socketimp.MagCardDevSocketImp");
					// The magnetic card class is cast to ReceiptPrinter, so it must implement that
					// interface or the call ends in DeviceLoadException.
					return (ReceiptPrinter) magCardDevSocketImpCls
							.newInstance();
				case 2:
					Class<?> MagCardDevSocketImplCls = Class
							.forName("com.dralero.mid.imp.socketimp.v8.MagCardDevSocketImp");
					Constructor<?> constructor = MagCardDevSocketImplCls.getConstructor(Context.class);
					return (ReceiptPrinter) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static CryptoDevice getMifareDev() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				// RFIDDevSocketImp is initialized before the Mifare object is created.
				Class<?> rfid = Class
						.forName("com.dralero.mid.imp.socketimp.RFIDDevSocketImp");
				Class<?> mifareDevSocketImpCls = Class
						.forName("com.dralero.mid.imp.socketimp.MifareDevSocketImp");
				return (CryptoDevice) mifareDevSocketImpCls
						.newInstance();
			case 2:
				Class<?> mifare = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MifareDevSocketImp");
				Constructor<?> constructor = mifare.getConstructor(Context.class);
				return (CryptoDevice) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static TagReader getIcCardDev() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				Class<?> cls = Class
						.forName("com.dralero.mid.imp.socketimp.d");
				// Class d is package-private, and reflective newInstance on it works because this
				// factory is in the same package.
				return (TagReader) cls.newInstance();
			case 2:
				Class<?> icCardDevSocketImpCld = Class
						.forName("com.dralero.mid.imp.socketimp.v8.a");
				Constructor<?> constructor = icCardDevSocketImpCld.getConstructor(Context.class);
				return (TagReader) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			// The real failure is printed before it is wrapped, so it remains visible in the log.
			e.printStackTrace();
			throw new DeviceLoadException();
		}
	}

	public static CpuCardDevice getMemCardDev() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				Class<?> mem1604CardDevSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.MEMCardDevSocketImp");
				// In both modes the memory card object is cast to CpuCardDevice.
				return (CpuCardDevice) mem1604CardDevSocketImpCLS
						.newInstance();
			case 2:
				Class<?> memCardDevSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MEMCardDevSocketImp");
				Constructor<?> constructor = memCardDevSocketImpCLS.getConstructor(Context.class);
				return (CpuCardDevice) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	/** 获取AT24C02卡座 */
	public static SmartCardDevice2 getMemAt24c02CardDev()
			throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				Class<?> clzz = Class
						.forName("com.dralero.mid.imp.socketimp.MEMAT24C02CardDevSocketImp");
				// The AT24C02 class is created with its no-argument constructor in mode 1 and with
				// the Context constructor in mode 2.
				return (SmartCardDevice2) clzz.newInstance();
			case 2:
				Class<?> MEMAT24C02CardDevSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MEMAT24C02CardDevSocketImp");
				Constructor<?> constructor = MEMAT24C02CardDevSocketImpCLS.getConstructor(Context.class);
				return (SmartCardDevice2) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	/** 获取 MEM1608CardDev卡座 */
	public static IcCardDevice getMem1608CardDev() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				Class<?> clzz = Class
						.forName("com.dralero.mid.imp.socketimp.MEM1608CardDevSocketImp");
				// The 1608 memory card class follows the same two-mode pattern, and any failure
				// becomes DeviceLoadException.
				return (IcCardDevice) clzz.newInstance();
			case 2:
				Class<?> MEM1608CardDevSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MEM1608CardDevSocketImp");
				Constructor<?> constructor = MEM1608CardDevSocketImpCLS.getConstructor(Context.class);
				return (IcCardDevice) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static ContactlessCard getMemCard2Dev() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				Class<?> mem1604CardDevSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.MEMCard2DevSocketImp");
				return (ContactlessCard) mem1604CardDevSocketImpCLS
						.newInstance();
			case 2:
				Class<?> memCard2DevSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.v8.MEMCard2DevSocketImp");
				Constructor<?> constructor = memCard2DevSocketImpCLS.getConstructor(Context.class);
				return (ContactlessCard) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static KeyStore getIcCard2Dev() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			try {
				Class<?> ICCard2DevSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.ICCard2DevSocketImp");
				return (KeyStore) ICCard2DevSocketImpCLS.newInstance();
			} catch (Exception e) {
				throw new DeviceLoadException();
			}
		case 2:
			// Mode 2 has no such device and throws a plain Exception with a message.
			throw new Exception("无立式IC卡设备");
		}
		return null;
	}

	public static CashierSystem getCashierSys()
			throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			try {
				Class<?> cashierSysImp = Class
						.forName("com.dralero.mid.imp.socketimp.CashierSysImp");
				return (CashierSystem) cashierSysImp
						.newInstance();
			} catch (Exception e) {
				throw new DeviceLoadException();
			}
		case 2:
			// Only mode 1 has a cashier implementation, and mode 2 throws a plain Exception.
			throw new Exception("未实现收银接口");
		}
		return null;
	}

	public static EnMagCardDevice getEnMagCardDev() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			try {
				Class<?> EnMagCardDevSocketImpCls = Class
						.forName("com.dralero.mid.imp.socketimp.EnMagCardDevSocketImp");
				return (EnMagCardDevice) EnMagCardDevSocketImpCls
						.newInstance();
			} catch (Exception e) {
				throw new DeviceLoadException();
			}
		case 2:
			// Mode 2 throws a plain Exception because this device has no v8 class.
			throw new Exception("未实现EnMagCardDev设备");
		}
		return null;
	}

	public static PinPadDevice getHsmDev() {
		// This getter does not read the mode at all and always tries the mode 1 class. On failure
		// it prints both the real trace and a DeviceLoadException trace, then returns null.
		try {
			Class<?> HsmDevImpCLS = Class
					.forName("com.dralero.mid.imp.socketimp.HsmDevImp");
			return (PinPadDevice) HsmDevImpCLS.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			new DeviceLoadException().printStackTrace();
			return null;
		}
	}

	public static CryptoEngine getFelicaDev() {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			try {
				Class<?> felicaDevSocketImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.FelicaDevSocketImp");
				// Failures in mode 1 are printed and give null, and mode 2 returns null without
				// trying anything.
				return (CryptoEngine) felicaDevSocketImpCLS.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				new DeviceLoadException().printStackTrace();
				return null;
			}
		case 2:
			return null;

		}
		return null;
	}

	public static ReaderDevice getHsM1Card() {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			try {
				Class<?> hsM1CardImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.HsM1CardImp");
				// As with getFelicaDev, failure and mode 2 both give null rather than an
				// exception.
				return (ReaderDevice) hsM1CardImpCLS
						.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				new DeviceLoadException().printStackTrace();
				return null;
			}
		case 2:
			return null;

		}
		return null;
	}

	public static OledDevice getOledDev() {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			try {
				Class<?> oledDevImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.OledDevImp");
				// Only the DeviceLoadException trace is printed here, not the real failure, before
				// returning null.
				return (OledDevice) oledDevImpCLS.newInstance();
			} catch (Exception e) {
				new DeviceLoadException().printStackTrace();
				return null;
			}
		case 2:
			return null;

		}
		return null;
	}

	public static SmartCardDevice getIcCardFinancialAppCmd() throws Exception {
		// The try wraps both modes, so failures in the v8 branch also become DeviceLoadException.
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				Class<?> ICCardFinancialAppCmdImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.ICCardFinancialAppCmdImp");
				return (SmartCardDevice) ICCardFinancialAppCmdImpCLS
						.newInstance();
			case 2:
				Class<?> iCCardFinancialAppCmdImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.v8.ICCardFinancialAppCmdImp");
				Constructor<?> constructor = iCCardFinancialAppCmdImpCLS.getConstructor(Context.class);
				return (SmartCardDevice) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static KeyManager getIcCardFinancialKernelCmd() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				Class<?> ICCardFinancialKernelCmdImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.ICCardFinancialKernelCmdImp");
				// In both modes the kernel command object is cast to KeyManager.
				return (KeyManager) ICCardFinancialKernelCmdImpCLS
						.newInstance();
			case 2:
				Class<?> iCCardFinancialKernelCmdImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.v8.ICCardFinancialKernelCmdImp");
				Constructor<?> constructor = iCCardFinancialKernelCmdImpCLS.getConstructor(Context.class);
				return (KeyManager) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static CommandSender getIcCardLoadToKernelRequstCmd() throws Exception {
		try {
			int mode = getDeviceMode();
			switch (mode) {
			case 1:
				Class<?> ICCardLoadToKernelRequstCmdImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.ICCardLoadToKernelRequstCmdImp");
				// In both modes the load-to-kernel request object is cast to CommandSender.
				return (CommandSender) ICCardLoadToKernelRequstCmdImpCLS
						.newInstance();
			case 2:
				Class<?> iCCardLoadToKernelRequstCmdImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.v8.ICCardLoadToKernelRequstCmdImp");
				Constructor<?> constructor = iCCardLoadToKernelRequstCmdImpCLS.getConstructor(Context.class);
				return (CommandSender) constructor.newInstance(appContext);
			}
			return null;
		} catch (Exception e) {
			throw new DeviceLoadException();
		}
	}

	public static OneCardSolution getOneCardSolution() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			try {
				// SerialPort2Native is initialized before OneCardSolutionImp is created, and any
				// failure becomes DeviceLoadException.
				Class<?> serialPort2CLS = Class
						.forName("com.dralero.dev_manager.SerialPort2Native");
				Class<?> OneCardSolutionImpCLS = Class
						.forName("com.dralero.mid.imp.socketimp.OneCardSolutionImp");
				return (OneCardSolution) OneCardSolutionImpCLS
						.newInstance();
			} catch (Exception e) {
				throw new DeviceLoadException();
			}
		case 2:
			throw new Exception("未实现一卡通接口");
		}
		return null;
	}

	/** 外置密码键盘 */
	public static SecurityModule getExternalPinPadDev() throws Exception {
		int mode = getDeviceMode();
		switch (mode) {
		case 1:
			try {
				// SerialPort7Native and then SystemDevSocketImp are initialized, in that order,
				// before the external pin pad object is created. A missing class at any step ends
				// in DeviceLoadException.
				Class<?> serialPortCLS = Class
						.forName("com.dralero.dev_manager.SerialPort7Native");

				Class<?> systemCLS = Class
						.forName("com.dralero.mid.imp.socketimp.SystemDevSocketImp");
				Class<?> pinpadCLS = Class
						.forName("com.dralero.mid.imp.socketimp.ExternalPINPadDevSocketImp");
				return (SecurityModule) pinpadCLS.newInstance();
			} catch (Exception e) {
				throw new DeviceLoadException();
			}
		case 2:
			throw new Exception("未实现外置密码键盘");
		}
		return null;
	}

}
