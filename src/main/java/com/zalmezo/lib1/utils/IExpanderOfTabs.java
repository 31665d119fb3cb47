package com.zalmezo.lib1.utils;

/**
 * Tells StringUtilities how many spaces a tab stands for.
 */
public interface IExpanderOfTabs {

	public int IExpanderOfTabs_getSpacesPerTab();

}
