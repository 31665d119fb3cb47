/*
 * Static helpers for paths, the native library and small desktop tasks. The static initializer
 * reads the class path and file separator from system properties, then looks for the icons, help,
 * libs and documents folders under com/zalmezo in each class path entry. libraryLoad later loads
 * the platform-named native library from the libs folder and then caches the startup directory
 * taken from Environment. Paths are joined by concatenateFileSpecs. The other methods wrap AWT,
 * the runtime, native file and message calls, and the creation of ApplicationState.
 */
package com.zalmezo.lib1.system;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.io.File;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JFrame;

public class MySystem implements IDynamicLibrary {
public static String sClassPath;
public static String sStartupDir;
public static String sZalmezoDllPath;
public static String sZalmezoDocPath;
public static String sZalmezoIconPath;
public static String sZalmezoHelpPath;
public static String sZalmezoHelpPath_Relative;
public static String sDirectorySeparator;
public static String sJavaLibraryPath;
public static char sDirectorySeparatorChar;
/**
 * Set to true before the load is tried, so a failed load is not retried on a later call; the error
 * still reaches the first caller.
 */
public static boolean sLibraryLoaded = false;
public static final int OS_Windows = 0;

static {
	String aPath = null;
	Properties aProps = System.getProperties();

	sClassPath = (String)aProps.get("java.class.path");
	sDirectorySeparator = (String)aProps.get("file.separator");
	sJavaLibraryPath = (String)aProps.get("java.library.path");
	// Must be set before the concatenateFileSpecs calls below, which compare path ends against
	// this character.
	sDirectorySeparatorChar = sDirectorySeparator.charAt(0);

	aPath = null;
	// Each resource path is looked up as com/zalmezo/<name> under every class path entry. It is
	// the empty string when none exists.
	aPath = concatenateFileSpecs("com", "zalmezo");
	aPath = concatenateFileSpecs(aPath, "icons");
	sZalmezoIconPath = MySystem.findSubdirectoryInClassPath(aPath);

	aPath = null;
	aPath = concatenateFileSpecs("com", "zalmezo");
	aPath = concatenateFileSpecs(aPath, "help");
	sZalmezoHelpPath = MySystem.findSubdirectoryInClassPath(aPath);
	// Built without a search; with '/' as separator this gives "./com/zalmezo/help".
	sZalmezoHelpPath_Relative = concatenateFileSpecs(".", "com");
	sZalmezoHelpPath_Relative = concatenateFileSpecs(sZalmezoHelpPath_Relative, "zalmezo");
	sZalmezoHelpPath_Relative = concatenateFileSpecs(sZalmezoHelpPath_Relative, "help");

	aPath = null;
	aPath = concatenateFileSpecs("com", "zalmezo");
	aPath = concatenateFileSpecs(aPath, "libs");
	// libraryLoad loads the native library from this folder. If no class path entry holds
	// com/zalmezo/libs, this is empty, only the bare library name reaches System.load, and
	// System.load throws UnsatisfiedLinkError because it needs an absolute path.
	sZalmezoDllPath = MySystem.findSubdirectoryInClassPath(aPath);

	aPath = null;
	aPath = concatenateFileSpecs("com", "zalmezo");
	aPath = concatenateFileSpecs(aPath, "documents");
	sZalmezoDocPath = MySystem.findSubdirectoryInClassPath(aPath);
}
public static void libraryLoad() {
	if (sLibraryLoaded == false) {
		sLibraryLoaded = true;
		try {
			// mapLibraryName adds the platform's prefix and suffix, for example name.dll on
			// Windows or libname.so on Linux.
			String aSysSpecificName = System.mapLibraryName("Intercim_System");
			String aPath = concatenateFileSpecs(sZalmezoDllPath, aSysSpecificName);
			System.load(aPath);
			aPath = null;
			aSysSpecificName = null;
			// Runs only after System.load returns, since Environment.getStartupDirectory is itself
			// a native call.
			sStartupDir = Environment.getStartupDirectory();
		}

		catch (UnsatisfiedLinkError theX) {
			// Rethrown to the caller while sLibraryLoaded stays true.
			throw theX;
		}
 	}
}
/**
 * Null until libraryLoad has loaded the library.
 */
public static String getStartupDirectory() {
	return sStartupDir;
}
public static int getOS() {
	// Returns OS_Windows on every call; no other OS constant is defined.
	int aOS = MySystem.OS_Windows;

	return aOS;
}
public static void runGarbageCollector() {
	Runtime aRuntime = null;

	// Run the garbage collector.
	aRuntime = Runtime.getRuntime();
	if (aRuntime != null) {
		aRuntime.gc();
	}

	return;
}
public static void beep() {
	Toolkit.getDefaultToolkit().beep();
}
public static FontMetrics getFontMetrics(Font theFont, Graphics theGraphics) {
	// The cast throws ClassCastException for a Graphics that is not a Graphics2D.
	Graphics2D aG2 = (Graphics2D)theGraphics;
	return aG2.getFontMetrics(theFont);
}
public static String findSubdirectoryInClassPath(String theSubDirectory) {
	File aFile = null;
	boolean aFound = false;
	String aToken = null;
	String aSubDirectory = new String();
	String aTestDirectory = null;

	// Entries are split on the platform path separator (";" on Windows, ":" elsewhere). The loop
	// stops at the first entry under which the subdirectory exists.
	StringTokenizer aTokenizer = new StringTokenizer(sClassPath, File.pathSeparator);
	while (aTokenizer.hasMoreTokens() == true && aFound == false) {
		aToken = aTokenizer.nextToken();
		aTestDirectory = concatenateFileSpecs(aToken, theSubDirectory);
		aFile = new File(aTestDirectory);

		// exists is also true for a plain file, so a file at that path matches as well.
		aFound = aFile.exists();
		if (aFound == true) {
			aSubDirectory = aTestDirectory;
		}

		aTestDirectory = null;
		aToken = null;
		aFile = null;
	}

	// Empty when no entry matches, for example when the class path holds only jar files.
	return aSubDirectory;
}
public static String concatenateFileSpecs(String thePre, String thePst) {
	String aResult = null;
	boolean aSeparatorExists = false;

	// If one side is empty the other is returned unchanged; a null argument throws
	// NullPointerException.
	if (thePre.length() == 0) {
		// use only the postfix item
		aResult = thePst;
	}
	else if (thePst.length() == 0) {
		// use only the prefix item
		aResult = thePre;
	}
	else {
		// Determine if a separator already exists at the end of the prefix
		// or the beginning of the postfix item.
		aSeparatorExists |= (thePre.charAt(thePre.length() - 1) == MySystem.sDirectorySeparatorChar);
		// With '/' as separator, "a/"+"b" and "a"+"/b" each give a single separator and "a"+"b"
		// gives "a/b", but "a/"+"/b" keeps both and gives "a//b".
		aSeparatorExists |= (thePst.charAt(0) == MySystem.sDirectorySeparatorChar);

		// Concatenate the prefix to result.
		aResult = thePre;

		// Append a separator as necessary.
		if (aSeparatorExists == false) {
			aResult = aResult + MySystem.sDirectorySeparatorChar;
		}

		// Append the postfix to result.
		aResult = aResult + thePst;
	}

	return aResult;
}
public static String addExtensionToPath(String thePath, String theExtn) {
	// A dot is always inserted, so "report" and "txt" give "report.txt", and an extension that
	// already starts with a dot gives two dots.
	StringBuffer aResult = new StringBuffer(thePath);

	aResult = aResult.append(".");
	aResult = aResult.append(theExtn);
	return aResult.toString();
}
public static String getCAMSYS() {
	// Goes through a native call in Environment, so libraryLoad must have succeeded first.
	return Environment.getConfigValue("UNC$SYSTEM");
}
public static String getCAMLIB() {
	return Environment.getConfigValue("UNC$LIBRARY");
}
public static ApplicationState openApplicationState(String theComp,
		                                            String theApp,
		                                            String theVer,
		                                            JFrame theFrame) {
	// Each call builds a new ApplicationState, and its constructor loads state through native
	// code.
	return new ApplicationState(theComp, theApp, theVer, theFrame);
}
public static ApplicationState openApplicationState(String theComp,
                                                    String theApp,
                                                    String theVer) {
	return new ApplicationState(theComp, theApp, theVer);
}
// -------------------------------------------------------------------------
//  native methods
// -------------------------------------------------------------------------
native public static void deleteFile(String thePath);
native public static void copyFile(String theSource, String theDestination);
native public static void popupMessage(String theMessage);
} // end of class MySystem
