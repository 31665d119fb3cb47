/*
 * Holds two independent pairs of locale and resource bundle in static fields: a general pair and a
 * _Spec pair, each with its own setter and getter. A setter stores the locale and loads the bundle
 * for the given base name. If loading fails, the previous locale is restored and the exception is
 * rethrown, leaving the previous bundle in place. A null locale is stored but loads nothing, so
 * the getter keeps returning the old bundle.
 */
package com.zalmezo.lib1.system;

import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceManager {
	static Locale sLocale = null;
	/**
	 * Null until a setLocale call with a non-null locale succeeds.
	 */
	static ResourceBundle sResources = null;
	static Locale sLocale_Spec = null;
	/**
	 * Null until a setLocale_Spec call with a non-null locale succeeds.
	 */
	static ResourceBundle sResources_Spec = null;
	
	// -------------------------------------------------------------------------
	//  setLocale()
	// -------------------------------------------------------------------------
	static public void setLocale(String theBasename, Locale theLocale) {
		Locale aPrevious = sLocale;
		sLocale = theLocale;
		if (sLocale != null) {
			try {
				sResources = ResourceBundle.getBundle(theBasename, sLocale);
			}
			catch (Exception e) {
				sLocale = aPrevious;
				throw e;
			}
		}
		return;
	}
	// -------------------------------------------------------------------------
	//  getResources()
	// -------------------------------------------------------------------------
	static public ResourceBundle getResources() {
		return sResources;
	}
	// -------------------------------------------------------------------------
	//  setLocale_Spec()
	// -------------------------------------------------------------------------
	static public void setLocale_Spec(String theBasename, Locale theLocale) {
		Locale aPrevious = sLocale_Spec;
		sLocale_Spec = theLocale;
		if (sLocale_Spec != null) {
			try {
				sResources_Spec = ResourceBundle.getBundle(theBasename, sLocale_Spec);
			}
			catch (Exception e) {
				sLocale_Spec = aPrevious;
				throw e;
			}
		}
		return;
	}
	// -------------------------------------------------------------------------
	//  getResources_Spec()
	// -------------------------------------------------------------------------
	static public ResourceBundle getResources_Spec() {
		return sResources_Spec;
	}
}
