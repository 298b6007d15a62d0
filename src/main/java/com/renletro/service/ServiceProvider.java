/*
 * Declares the binder contract through which a client asks one remote service for seventeen
 * separate service objects, each through a no-argument getter. ServiceProviderStub implements it
 * on the serving side and ServiceProviderProxy on the calling side. Both sides map getter N to
 * transaction code FIRST_CALL_TRANSACTION + (N - 1), so each getter's position must stay the same
 * on both ends. Every getter may throw RemoteException when the call crosses processes.
 */
package com.renletro.service;

import android.os.IInterface;
import android.os.RemoteException;

import com.renletro.emv.EmvL2Provider;
import com.renletro.emv.EmvL2Provider2;
import com.renletro.emv.EmvL2ProviderBase;
import com.renletro.hsm.HsmProvider;
import com.renletro.payment.PaymentProvider;
import com.renletro.subservice1.SubService1;
import com.renletro.subservice1.SubService13;
import com.renletro.subservice1.SubService14;
import com.renletro.subservice11.SubService11;
import com.renletro.subservice12.SubService12;
import com.renletro.subservice16.SubService16;
import com.renletro.subservice2.SubService2;
import com.renletro.subservice3.SubService3;
import com.renletro.subservice4.SubService4;
import com.renletro.subservice6.SubService6;
import com.renletro.subservice8.SubService8;
import com.renletro.subservice9.SubService9;

/**
 * 服务提供者
 *
 */
public interface ServiceProvider extends IInterface {

    //获取服务模块
    public SubService1 getSubService1() throws RemoteException;

    public SubService2 getSubService2() throws RemoteException;

    public SubService3 getSubService3() throws RemoteException;

    public SubService4 getSubService4() throws RemoteException;

    /**
     * Slot 5 hands back an EmvL2Provider, and the proxy builds it through SubService5Stub.
     */
    public EmvL2Provider getSubService5() throws RemoteException;

    public SubService6 getSubService6() throws RemoteException;

    /**
     * Slot 7 yields an HsmProvider.
     */
    public HsmProvider getSubService7() throws RemoteException;

    public SubService8 getSubService8() throws RemoteException;

    public SubService9 getSubService9() throws RemoteException;

    /**
     * Slot 10 yields a PaymentProvider.
     */
    public PaymentProvider getSubService10() throws RemoteException;

    public SubService11 getSubService11() throws RemoteException;

    public SubService12 getSubService12() throws RemoteException;

    public SubService13 getSubService13() throws RemoteException;

    public SubService14 getSubService14() throws RemoteException;

    /**
     * Slots 15 and 17 yield the other two EMV types.
     */
    public EmvL2ProviderBase getSubService15() throws RemoteException;

    public SubService16 getSubService16() throws RemoteException;

    public EmvL2Provider2 getSubService17() throws RemoteException;

}
