package com.zalmezo.lib1.system;

/**
 * Marks a class that loads a native library. Each implementer has its own static libraryLoad().
 */
public interface IDynamicLibrary {

} // end of interface IDynamicLibrary
