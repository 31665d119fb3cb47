package com.zalmezo.library.filechooser;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/***********************************************************************************************************************
*
* <p>Title: CFileChooserDataMgr</p>
* 
* <p>Description: This class manages the data used by the <code>CFileChooser</code>
* such as the last file list, the filter list and
* the default filter to display in the file chooser dialog. </p>
*
* @see CFileChooser
* @see CMyFileFilter
*
**********************************************************************************************************************/
public class CFileChooserDataMgr 
{
// Data Members
	/** List of the last 5 files loaded or saved */
	private Vector<File>     itsLast5Files;
	/** List of file filters already created */
	private ArrayList<String>  itsFilterList;
	/** The default file filter */
	private String              itsDefaultFilter;
	/** The currently selected file filter */
	private String              itsCurrentFilter;
	
/***********************************************************************************************************************
*
* <p>Method: CFileChooserDataMgr</p>
* 
* <p>Description: The default constructor for the <code>CFileChooserDataMgr</code> class. </p>
* 
* @param theFiles the file list <code>Vector<File></code> maintained by the caller
* 
**********************************************************************************************************************/
	public CFileChooserDataMgr(Vector<File> theFiles)
	{
		// Keeps the caller's vector by reference. updateFileList and deleteLast5Files change the
		// caller's own list, and both need it to be non-null.
		itsLast5Files = theFiles;
		// 7 is only the starting capacity, not a limit.
		itsFilterList = new ArrayList<String>(7);
	}
	
/***********************************************************************************************************************
*
* <p>Method: getFilterList</p>
* 
* <p>Description: Gets the filter list. </p>
*
* @return a the filter list <code>ArrayList<String></code> maintained by this class
*
**********************************************************************************************************************/
	public ArrayList<String> getFilterList()
	{
		// Returns the list itself, so callers see and can change the manager's data.
		return itsFilterList;
	}
	
	
/***********************************************************************************************************************
*
* <p>Method: getLast5Files</p> 
* 
* <p>Description: Gets the file list of the last 5 files list <code>Vector<File></code> 
* 							maintained in this class.</p>
* 
*
* @return a list of files <code>Vector<File></code>
*
**********************************************************************************************************************/	
	public Vector<File> getLast5Files()
	{
		// Returns the vector itself. CFileChooser clears it in place through this reference.
		return itsLast5Files;
	}
	
/***********************************************************************************************************************
*
* <p>Method: getDefaultFilter</p>
* 
* <p>Description: Gets the default filter that was set. </p>
* 
* @return a <code>String</code> that is the default filter that was set
*
**********************************************************************************************************************/	
	public String getDefaultFilter()
	{
		return itsDefaultFilter;
	}
	
	
/***********************************************************************************************************************
*
* <p>Method: getCurrentFilter</p>
* 
* <p> Description: Gets the currently selected file filter. </p>
* 
* @return a <code>String</code> that is the currently selected filter selected
* 
**********************************************************************************************************************/
	public String getCurrentFilter()
	{
		return itsCurrentFilter;
	}
	
/***********************************************************************************************************************
*
* <p>Method: setFilterList</p>  
*
* <p>Description: Sets the filter list. </p>
* 
* @param theList a new <code>ArrayList</code> of filter types that the file chooser dialog uses
* 
**********************************************************************************************************************/	
	public void setFilterList(ArrayList<String>  theList)
	{
		// Replaces the reference. Later changes made through the old list no longer affect this
		// manager.
		itsFilterList = theList;
	}
	
/***********************************************************************************************************************
*
* <p>Method: setCurrentFilter</p>
* 
* <p>Description: Sets the current filter to the most recent filter selected in the file chooser dialog. </p>
* 
* @param theFilter a <code>String</code> that is the filter to set as the current
*
**********************************************************************************************************************/	
	public void setCurrentFilter(String theFilter)
	{
		itsCurrentFilter = theFilter;
	}

/***********************************************************************************************************************
*
* <p>Method: setDefaultFilter</p>
* 
* <p>Description: Sets the most recent default file type. </p>
* 
* @param theFilter a <code>String</code> that is the default filter
*
**********************************************************************************************************************/	
	public void setDefaultFilter(String theFilter)
	{
		itsDefaultFilter = theFilter;
	}

/***********************************************************************************************************************
*
* <p>Method: setLast5Files</p>
* 
* <p>Description: Loads a new list of files into the <code>CFileChooserDataMgr</code>. </p>
* 
* @param theList a list of files <code>Vector</code>
*
**********************************************************************************************************************/	
	public void setLast5Files(Vector<File> theList)
	{
		itsLast5Files = theList;
	}
	
/***********************************************************************************************************************
*
* <p>Method: setInitialDefaultFilter</p>
* 
* <p>Description: Sets the original default filter, which is also used as the current filter. </p>
* 
* @param theFilter a <code>String</code> that the caller determines to the be the default
*
**********************************************************************************************************************/	
	public void setInitialDefaultFilter(String theFilter)
	{
		itsDefaultFilter = theFilter;
		// Unlike setDefaultFilter, this sets the current filter as well.
		itsCurrentFilter = theFilter;
	}
		
/***********************************************************************************************************************
*
* <p>Method: updateLast5Files</p>
* 
* <p>Description: Overloaded method to update the most recent 5 files. </p>
*
* @param theFile A path as a <code>File</code> to an item
*
**********************************************************************************************************************/	
	public void updateLast5Files(File theFile)
	{
		updateFileList(theFile);
	}
	
/***********************************************************************************************************************
*
* <p>Method: updateLast5Files</p>
* 
* <p>Description: Overloaded method to update the most recent 5 files in the list. </p>
*
* @param thePath a path as a <code>String</code> to an item on the device
*
**********************************************************************************************************************/	
	public void updateLast5Files(String thePath)
	{
		updateFileList(new File(thePath));
	}
	
/***********************************************************************************************************************
*
* <p>Method: deleteLast5Files</p>
* 
* <p>Description: Deletes all entries in the last 5 files list. </p>
*
**********************************************************************************************************************/		
	public void deleteLast5Files()
	{
		// Clears the vector in place, which also empties any list that shares it.
		itsLast5Files.clear();
	}
/***********************************************************************************************************************
*
* <p>Method: removeFilter</p>
* 
* <p>Description: Removes a specific filter file type from the filter list. </p>
*
* @param theFilter a filter string
*
**********************************************************************************************************************/
	public void removeFilter(String theFilter)
	{
		boolean isRemoved;
		
		// Removes only the first equal entry. For example ".nc" is not found, so the retry removes
		// "nc".
		isRemoved = itsFilterList.remove(theFilter);
		if (!isRemoved)
		{
			// try again without the leading character (the dot)
			String aFilter = theFilter.substring(1);
			itsFilterList.remove(aFilter);
		}
	}
	
/***********************************************************************************************************************
*
* <p>Method: addFilterTolist</p>
* 
* <p>Description: Adds a new filter to the filter list. </p>
*
* @param theFilter new filter to add to the list
*
**********************************************************************************************************************/
	public void addFilterTolist(String theFilter)
	{
		// No duplicate check here. CAddFilterEH checks before calling.
		itsFilterList.add(theFilter);
	}

/***********************************************************************************************************************
*
* <p>Method: editDefaultFilter</p>
* 
* <p>Description: Sets the default filter to a new value. </p>
*
* @param theFilter filter sting to add to the default variable
*
**********************************************************************************************************************/
	public void editDefaultFilter(String theFilter)
	{
		updateDefaultFilter(theFilter);
	}
	
// Private Methods
/***********************************************************************************************************************
*
* <p>Method: updateFileList</p>
* 
* <p>Description: Adds a file to the list, dropping the oldest one when five files are already listed. </p>
*
* @param theFile a file in the parent list
*
**********************************************************************************************************************/	
	private void updateFileList(File theFile)
	{
		// Evicts only when exactly 5 entries are held. A list set with more than 5 keeps growing.
		// For example [a,b,c,d,e] plus f gives [b,c,d,e,f].
		if (itsLast5Files.size() == 5)
		{
			itsLast5Files.remove(0);
		}
		// A file that is already listed is added again as a new entry.
		itsLast5Files.add(theFile);
	}

/***********************************************************************************************************************
*
* <p>Method: updateDefaultFilter</p>
* 
* <p>Description: Updates the default filter string. </p>
*
**********************************************************************************************************************/	
	private void updateDefaultFilter(String theFilter)
	{
		itsDefaultFilter = theFilter;
	}
}
