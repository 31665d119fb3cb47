package com.zalmezo.lib1.help;

/**
 * A window that can tell DoHelp which object the context-sensitive help is for.
 */
public interface IHelpOwner {
	// Returns the object whose help ID is shown.
	public Object IHelpOwner_getObjectForContextSensitiveHelp();

} // end of interface IHelpOwner
