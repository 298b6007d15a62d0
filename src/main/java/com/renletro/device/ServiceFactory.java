/*
 * Maps each public API interface to the class that implements it and hands out one lazily built
 * instance per interface. getInstance creates the factory on first use; getImplementation looks in
 * the cache, otherwise instantiates the mapped class through its no-argument constructor and
 * caches the result. Later calls for the same interface return the same object.
 */
package com.renletro.device;

import api.HardwareService;
import api.LatticePrinter;
import api.LedLightManager;
import api.MagneticCardReader;
import api.Photograph;
import api.Printer;
import api.PsamManager;
import api.Scanner;
import api.SystemService;

import sdkapi.AuthorizationApi;
import sdkapi.BeepApi;
import sdkapi.BizInvokerApi;
import sdkapi.BizProviderApi;
import sdkapi.DataChannelApi;

import java.util.HashMap;

final class ServiceFactory {

	/**
	 * Interface class to built instance; an entry is added only after construction succeeds.
	 */
	private final HashMap cache=new HashMap();
	/**
	 * Interface class to implementation class, filled once in the constructor.
	 */
	private final HashMap implementations=new HashMap();

	private static ServiceFactory instance;
	final static ServiceFactory getInstance() {
		if(instance==null) {
			instance=new ServiceFactory();
		}
		
		return instance;
	}

	private ServiceFactory() {
		implementations.put(BizProviderApi.class, BizProvider.class);

		implementations.put(BeepApi.class, BeepManager.class);
		implementations.put(LedLightManager.class, LedDevice.class);
		
		implementations.put(AuthorizationApi.class, AuthorizationManager.class);
		implementations.put(SystemService.class, SystemServiceImpl.class);

		implementations.put(BizInvokerApi.class, BizInvokerManager.class);
		
		implementations.put(HardwareService.class, HardwareServiceImpl.class);
		implementations.put(PsamManager.class, PsamDevice.class);
		
		implementations.put(MagneticCardReader.class, MagneticReader.class);
		
		implementations.put(LatticePrinter.class, LatticePrintDevice.class);
		implementations.put(Printer.class, PrintDevice.class);

		implementations.put(Photograph.class, PhotographDevice.class);

		implementations.put(Scanner.class, ScannerDevice.class);
		
		implementations.put(DataChannelApi.class, DataChannelManager.class);
	}
	
	final Object getImplementation(Class ifc) {
		Object result=cache.get(ifc);
		if(result==null) {
			Class cls=(Class)implementations.get(ifc);
			try {
				// Runs the class's no-argument constructor; the device classes in this package
				// bind their service there, so binding happens on first request.
				result=cls.newInstance();
				cache.put(ifc, result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
}
