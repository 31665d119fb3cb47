package com.zalmezo.library.filechooser;

import com.zalmezo.lib1.utils.FiniteAutomaton;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/***********************************************************************************************************************
*
* <p>Title: CMyFileFilter</p>
* 
* <p>Description: This class is a custom filter for selecting file types <code>File</code> objects.</p>
* 
* @see CFileChooser
*
**********************************************************************************************************************/
public class CMyFileFilter extends FileFilter 
{
	/** List of file types, such as "nc", "pgm" etc. */
	private Vector<String> itsExtList;
	/** Text description of what the filter does for the user to see */
	private String itsDescription = "All Files";
	/** Current filter string to use */
	private String itsFilterStr;
	/** Flag that the directories are included in the file types */
	private boolean includeDirectories = true;
	
	/**
	 * With no extensions added, accept passes directories only, and only while includeDirectories
	 * is true.
	 */
	public CMyFileFilter()
	{
		itsExtList = new Vector();	
	}
	
	/**
	 * Passing false hides directories, so the user cannot open folders through this filter.
	 */
	public CMyFileFilter(boolean theDir)
	{
		this();
		includeDirectories = theDir;
	}
	
/***********************************************************************************************************************
*
* <p>Method: getFilterString </p>
*
* <p>Description: Gets the current text string member variable of the files filter. </p>
* 
* @return current text string of the filter as a <code>String</code>
* 
**********************************************************************************************************************/	
	public String getFilterString()
	{
		return itsFilterStr;
	}
	
/***********************************************************************************************************************
*
* <p>Method: addExtension</p>
* 
* <p>Description: Adds an extension text string to a new filter. </p> 
* 
* <p>Note: The dot "." will automatically be prepended if it was not entered.</p>
*
* @param theExt the <code>String</code> extension for the new filter
* 
**********************************************************************************************************************/
	public void addExtension(String theExt)
	{
		// For example "nc" becomes ".nc".
		if (!theExt.startsWith("."))
		theExt = ("." + theExt);
		
		// Each call overwrites this, so the filter string is always the last extension added, in
		// its original case.
		itsFilterStr = theExt;
		// Stored in lower case. Several calls build a list and any one of them can match.
		itsExtList.addElement(theExt.toLowerCase());
	}
	
/***********************************************************************************************************************
*
* <p>Method: addNameAndExtension</p>
* 
* <p>Description: Adds a full name + extension text string to a new filter. </p>
*
* @param theName the <code>String</code> name +  extension for the new filter
* 
* @see CMyOptFileFilter
* 
**********************************************************************************************************************/	
	public void addNameAndExtension(String theName)
	{
		// Unlike addExtension, no dot is added and the filter string is left unchanged.
		itsExtList.addElement(theName.toLowerCase());
	}

/***********************************************************************************************************************
*
* <p>Method: addDescription</p>
* 
* <p>Description: Short and sweet text description for the filter that the user sees.</p>
*
* @param theDesc the <code>String</code> description to assign to the filter to be displayed in the
* 							files type filter list selections 
* 
**********************************************************************************************************************/
	public void addDescription(String theDesc)
	{
		itsDescription = theDesc;	
	}
	
/***********************************************************************************************************************
*
* <p>Method: addDescriptionDetailed</p>
* 
* <p>Description: Adds a more detailed description to the filter. </p>
*
* @param theDesc the <code>String</code> description to add
* 
**********************************************************************************************************************/	
	public void addDescriptionDetailed(String theDesc)
	{
		// For example "nc" gives "nc Files ( *.nc )".
		itsDescription = theDesc + " Files (" + " *." + theDesc + " )";	
	}

/***********************************************************************************************************************
*
* <p>Method: accept</p>
* 
* <p>Description: boolean test for the file to accept or not accept. </p>
*
* @param theFile a <code>File</code> reference to be tested
* 
**********************************************************************************************************************/
	public boolean accept(File theFile)
	{
		boolean isTrue = false;
		
		// Directories are decided by the flag alone, before any extension test.
		if (theFile.isDirectory()) 
		{
			if (includeDirectories)
				return true;
			else
				return false;
		}		
		for (int i = 0; i < itsExtList.size(); i++)
		{
			// Each entry is matched as a pattern with a leading "*", so ".nc" is tried as "*.nc".
			// The loop does not stop early, and one match is enough.
			if (FiniteAutomaton.doesStringMatchPattern( "*" + itsExtList.get(i).toString(), theFile.getName(), false))
			{
				isTrue = true;
			}
		}
		return isTrue;
	}
	
/***********************************************************************************************************************
*
* <p>Method: getDescription</p>
* 
* <p>Description: Gets the text description. </p>
*
* @return the <code>String</code> text description
* 
**********************************************************************************************************************/	
	public String getDescription()
	{
		return itsDescription;
	}
}
