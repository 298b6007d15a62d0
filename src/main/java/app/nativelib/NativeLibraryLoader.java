/*
 * Loads native .so libraries from the directory named by the idcard.sdk.current.fullpath system
 * property, through one shared instance that remembers per module which names it has handled. A
 * repeat request returns true without checking the file system again.
 */
package app.nativelib;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeLibraryLoader {

	private static File primaryFile = null;
	private static File secondaryFile = null;
	private static File tertiaryFile = null;

	private static final AtomicBoolean loaded = new AtomicBoolean(false);

	private static NativeLibraryLoader INSTANCE = new NativeLibraryLoader();

	private HashMap pendingLibraries;
	private final HashMap loadedLibraries;

	private NativeLibraryLoader() {
		this.pendingLibraries = new HashMap();
		this.loadedLibraries = new HashMap();
	}

	public static synchronized final NativeLibraryLoader getInstance() {
		return INSTANCE;
	}

	/**
	 * Loads lib{libName}.so from {idcard.sdk.current.fullpath}/{module}/,
	 * remembering which libraries were already loaded per module.
	 */
	public final boolean loadLibrary(String module, String libName) {
		boolean isLoaded = false;
		if (loadedLibraries.get(module) == null)
			loadedLibraries.put(module, new HashSet());
		if (!((HashSet) loadedLibraries.get(module)).contains(libName)) {
			try {
				String currentPath = System
						.getProperty("idcard.sdk.current.fullpath");
				// An unset or empty property leaves fullPath null and the call returns false; with
				// "/sdk", module "m" and name "x" the path is "/sdk/m/libx.so".
				String fullPath = currentPath != null
						&& currentPath.length() != 0 ? currentPath : null;
				if (fullPath != null)
					fullPath = (new StringBuilder(String.valueOf(fullPath)))
							.append("/").append(module).append("/lib")
							.append(libName).append(".so").toString();
				if (fullPath != null) {
					// A missing file returns false without recording the name, so a later call
					// tries again.
					if ((new File(fullPath)).exists()) {
						((HashSet) loadedLibraries.get(module)).add(libName);
						System.load(fullPath);
						isLoaded = true;
					}
				}
			} catch (Exception exception) {
			}
		} else {
			// Already recorded for this module, so nothing is loaded again.
			isLoaded = true;
		}
		return isLoaded;
	}
}
