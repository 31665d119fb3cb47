/*
 * A mill option file whose template is marked as type 3, with initialization reusing the mill
 * routine.
 */
package com.zalmezo.library.optionfiles;

public class CWireOptFile extends CMillOptFile
{
	public static final int WIRE_INTCOM = 2089;
	public static final String WIRE_VALUE = "7";

	public CWireOptFile(COptFileTemplate theTemplate)
	{
		super(theTemplate);
		itsTemplate.setOptFileType(3);
	}

	public boolean initializeWire(String theBoilerplate)
	{
		return (super.initializeMill(theBoilerplate));
	}
}
