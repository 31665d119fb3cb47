package com.zalmezo.library.filechooser;

import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.lib1.utils.FiniteAutomaton;
import com.zalmezo.library.file_utils.CManageFilepaths;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/***********************************************************************************************************************
*
* <p>Title: CMyOptFileFilter</p>
* 
* <p>Description: File filter for option files of a lathe or mill machine type.</p>
* 
* @see CFileChooser
*
**********************************************************************************************************************/
public class CMyOptFileFilter extends FileFilter 
{
	/**
	 * Machine types for the constructor. Any other value uses the general pattern below.
	 */
	public final static int LATHE = 0;
	public final static int MILL = 1;
	
	private String itsDescription = "Option Files";
	private String itsFilterStr;
	private boolean includeDirectories = true;
	/**
	 * MILL unless a type is given to the constructor.
	 */
	private int itsMachType = MILL;
	
	public CMyOptFileFilter()
	{
	}
	
	public CMyOptFileFilter(int theType)
	{
		itsMachType = theType;
	}
	
	/**
	 * Calls the no-argument constructor, so the type stays MILL.
	 */
	public CMyOptFileFilter(boolean theDir)
	{
		this();
		includeDirectories = theDir;
	}
	
/***********************************************************************************************************************
*
* <p>Method: getFilterString </p>
* 
* @return the filter string
*
**********************************************************************************************************************/	
	public String getFilterString()
	{
		return itsFilterStr;
	}

/***********************************************************************************************************************
*
* <p>Method: accept</p>
* 
* <p>Description: Accepts a file whose name matches the option file pattern of the machine type
* 							and whose extension, after its first character, is a nonzero number. </p>
*
* @param theFile a <code>File</code> reference to be tested
*
**********************************************************************************************************************/
	public boolean accept(File theFile)
	{
		boolean isTrue = false;
		
		if (theFile.isDirectory()) 
		{
			if (includeDirectories)
				return true;
			else
				return false;
		}	
		
		CManageFilepaths aParser = new CManageFilepaths(theFile);
		String aExt = aParser.getExtension();
		int aVal = 0;
		if (itsMachType == MILL)
		{
			if (FiniteAutomaton.doesStringMatchPattern( "uncx01.p*", aParser.getNameExt(), false))
			{
				// Drops the first character of the extension before reading the number. For
				// example, if the extension is "p12" the number read is 12.
				aExt = aExt.substring(1);
				aVal = CNumericUtils.textToInteger(aExt);
			}	
		}
		else if (itsMachType == LATHE)
		{
			if (FiniteAutomaton.doesStringMatchPattern( "uncl01.p*", aParser.getNameExt(), false))
			{
				aExt = aExt.substring(1);
				aVal = CNumericUtils.textToInteger(aExt);
			}	
		}
		else
		{
			// Used for any type other than MILL or LATHE, so any file with a ".p" extension is
			// tested.
			if (FiniteAutomaton.doesStringMatchPattern( "*.p*", aParser.getNameExt(), false))
			{
				aExt = aExt.substring(1);
				aVal = CNumericUtils.textToInteger(aExt);
			}				
		}
			
		// A file whose name did not match is rejected, and so is one whose number reads as 0.
		if (aVal == 0)
		{
			isTrue = false;
		}
		else
		{
			isTrue = true;
		}

		return isTrue;
	}
	
/***********************************************************************************************************************
*
* <p>Method: getDescription</p>
* 
* @return the <code>String</code> text description
*
**********************************************************************************************************************/	
	public String getDescription()
	{
		return itsDescription;
	}
}
