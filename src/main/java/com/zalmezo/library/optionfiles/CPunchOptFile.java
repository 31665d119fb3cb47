/*
 * A mill option file whose template is marked as type 5, with initialization done by the mill
 * routine.
 */
package com.zalmezo.library.optionfiles;

public class CPunchOptFile extends CMillOptFile
{
	public static final int		PUNCH_INTCOM	= 4312;
	public static final String	PUNCH_VALUE		= "2";
	

	public CPunchOptFile(COptFileTemplate theTemplate)
	{
		super(theTemplate);
		itsTemplate.setOptFileType(5);
	}

	public boolean initializePunch(String theBoilerplate)
	{
		return (super.initializeMill(theBoilerplate));
	}
}
