/*
 * Loads libraries on request from a bit mask, keeping static flags so that a library which loaded
 * is not loaded again.
 */
package com.zalmezo.lib1.libs;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.MyUtilities;

public class LibManager {

    static boolean sSystemLoaded = false;
    static boolean sUtilitiesLoaded = false;
    static boolean sMouseLoaded = false;


    public static final long kNone = 0x0000000000000000L;
    public static final long kSystem = 0x0000000000000001L;
    public static final long kUtilities = 0x0000000000000002L;
    public static final long kMouse = 0x0000000000000004L;

    public void finalize() {

    }

    /**
     * Tests each bit separately, and kUtilities also loads the system library first. With kSystem
     * | kUtilities (3), loadSystem runs twice and its flag skips the second call.
     */
    public static void loadLibraries(long theLibs) {

        if ((theLibs & kSystem) != 0) {
            loadSystem();
        }
        if ((theLibs & kUtilities) != 0) {
            loadSystem();
            loadUtilities();
        }



    }

    protected static void loadSystem() {

        // The flag is set only after libraryLoad returns, so a load that throws is tried again on
        // the next call.
        if (!sSystemLoaded) {
            MySystem.libraryLoad();
            sSystemLoaded = true;
        }

    }

    protected static void loadUtilities() {

        if (!sUtilitiesLoaded) {
            MyUtilities.libraryLoad();
            sUtilitiesLoaded = true;
        }

    }


}
