package com.zalmezo.lib1.utils;

import com.zalmezo.lib1.system.IDynamicLibrary;
import com.zalmezo.lib1.system.MySystem;

/**
 * Loads the native utilities library, the way MySystem loads the system library.
 */
public class MyUtilities implements IDynamicLibrary {

	protected static boolean sLibraryLoaded = false;

	public static void libraryLoad() {

		// The flag is set before loading, so a second call never retries, even if this one throws.
		if (sLibraryLoaded == false) {
			sLibraryLoaded = true;
			String aSysSpecificName = System.mapLibraryName("Intercim_Utilities");
			String aPath = MySystem.concatenateFileSpecs(MySystem.sZalmezoDllPath, aSysSpecificName);
			System.load(aPath);
		}
	}
}
