package com.zalmezo.cimpro;

/*
    Handles the display of the source file itself, or of the files a .que source lists.
 */

public class CSourceFile extends CDataDocFile
{
	private static final String DESC = "Source files for specified source file";
	

	 /**
	 * Constructor
	 *
	 *i@param  theFrame		reference to the main CimPro frame
	 */
	public  CSourceFile(final CCimProFrame theFrame, final boolean thePTC, final String theEditor, final String thePath )
	{
	    super(theFrame, thePTC, theEditor, thePath);
	    itsType = TYPE_SRC;
	}

	/**
	 * main driver for the display of a source file
	 */
	public void displaySrcFile()
	{
		// A null extension shows the source files themselves.
		if(isQueFile)
		    displayQueFileDataFile(null, DESC);
		else
		    displaySingleFile(null);
	}

}
