/*
 * Process-wide client for the EMV device service named by its ServiceInfo2 annotation. The base
 * constructor finds or starts the service and calls onBinderReady, which stores an EmvServer. Each
 * get method then fetches one sub-service binder and wraps it in EmvOperations, CardApi or
 * TerminalApi.
 */
package com.dralero.dev.emv;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dralero.dev.base.DeviceService;
import com.dralero.dev.base.ServiceInfo2;

/**
 * <pre>
 * 简要说明: {@link com.dralero.dev.emv.EmvDevice}是继承了抽象类{@link com.dralero.dev.base.DeviceService},
 * 封装服务{@link com.dralero.dev.emv.EmvServer EmvServer},
 * 同理,{@link com.dralero.dev.emv.EmvDevice}同样作了与emv设备服务有关 Binder 的操作封装,该类中返回的操作集合对象有
 * {@linkplain com.dralero.dev.emv.EmvOperations EmvOperations},{@linkplain com.dralero.dev.emv.TerminalApi TerminalApi},
 * {@linkplain com.dralero.dev.emv.CardApi CardApi}
 * EmvOperations负责了{@linkplain com.dralero.dev.emv.IEmvKernelService IEmvKernelService},
 * TerminalApi负责了{@linkplain com.dralero.dev.emv.ICCardLoadToKernel ICCardLoadToKernel},
 * CardApi负责了{@linkplain com.dralero.dev.emv.IFinancialKernelCmd IFinancialKernelCmd}
 * </pre>
 */
@ServiceInfo2(bName = "dralero_device_emv", sName = "DeviceEmvService")
public class EmvDevice extends DeviceService{

    private static EmvDevice instance;
    /**
     * Must stay without an initializer. onBinderReady sets it during super(), and an initializer
     * would run afterwards and overwrite it.
     */
    private EmvServer remote;

    public static short VALUE_ONE = 0x0001;
    public static short VALUE_TWO = 0x0002;

    private EmvDevice(Context context) throws Exception {
        super(context);
    }

    /**
     * Lazily creates the single instance. If construction fails, the error is printed, null is
     * returned and the next call tries again. Construction may block while the service starts.
     */
    public static EmvDevice getInstance(Context context){
        if(instance == null){
            try {
                // 创建一个EmvDevice对象
                instance = new EmvDevice(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    /**
     * Also runs after a restart, so wrappers fetched earlier keep pointing at the old sub-service
     * binders.
     */
    @Override
    protected void onBinderReady(IBinder binder) {
        // 获取EmvServer接口对象, 跨进程时为{@link com.dralero.dev.emv.EmvServerProxy}
        remote = EmvServerStub.asInterface(binder);
    }

    /**
     * 获取EmvOperations的方法
     * @return
     */
    public EmvOperations getEmvOperations(){
        EmvOperations result = null;
        try {
            // Returns null if the remote call fails; each call fetches a fresh binder and builds a
            // new wrapper.
            result = new EmvOperations(remote.getCoreService());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取CardApi的方法
     * @return
     */
    public CardApi getCardApi(){
        CardApi result = null;
        try {
            result = new CardApi(remote.getCardService());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取TerminalApi的方法
     * @return
     */
    public TerminalApi getTerminalApi(){
        TerminalApi result = null;
        try {
            result = new TerminalApi(remote.getTerminalService());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
}
