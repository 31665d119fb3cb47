package com.zalmezo.library.file_utils;

import java.io.File;
import java.util.Vector;

/**
 * Class: CLastSelectedFiles
 * 
 * Description:
 * This is a class used to manage the list of the last 5 files. This list can
 * grow up to 5 elements; after 5 elements have been added then this list
 * always have a size of 5.
 * 
 */
public class CLastSelectedFiles
            extends Vector<File>
{
  /** Holds the id of this generated class */
  private static final long serialVersionUID = -3168590596968410683L;

  
  /**
   * Constructor
   */
  public CLastSelectedFiles()
  {
  }
  
  
  /**
   * manageFileList
   * 
   * This method is passed the current directory path and the current
   * filename and finds out if the filepath is in the Vector of saved
   * filepaths. If it is not in the list then it is added. After it
   * has been added then this method will ensure that the list will
   * at most hold 5 filepath elements.
   * @param theDir
   * @param theFile
   */
  public void manageFileList(String theDir, String theFile)
  {
    // theDir is joined to theFile without adding a separator, so it must already end with one. The
    // one-argument overload gets this from CManageFilepaths.getDirectory.
    manageFileListPrivate(theDir, theFile);
  }

  
  /**
   * manageFileList
   * 
   * This method is passed a full filepath, splits it into its directory
   * and filename and finds out if the filepath is in the Vector of saved
   * filepaths. If it is not in the list then it is added. After it
   * has been added then this method will ensure that the list will
   * at most hold 5 filepath elements. A null path is ignored.
   * 
   * @param thePath
   */
  public void manageFileList(String thePath)
  {
    if (thePath != null)
    {
      // The directory from CManageFilepaths always ends with the separator, so joining it with the
      // name rebuilds the full path.
      CManageFilepaths aParser = new CManageFilepaths(thePath);
      String aFilename = aParser.getNameExt();
      if (aFilename != null)
        manageFileListPrivate(aParser.getDirectory(), aFilename);
    }
  }
  
  
    
  ///////////////////////////////////// Private Methods /////////////////////////////////////
  
  
  /**
   * manageFileListPrivate
   * 
   * Adds the joined directory and filename to the front of the list when
   * it is not already present and trims the list to 5 elements.
   */
  private void manageFileListPrivate(String thePath, String theFile)
  {
    boolean isMatch = false;
    int aSize = size();
    String aFilename = thePath + theFile;
    
    if (aSize != 0)
    {
       // Search to see if the filename is already in the list
      for (int i=0; i < aSize; i++)
      {
        // The joined string is compared with each stored File's path string. Only an identical
        // spelling counts as already present.
        if (aFilename.compareTo(get(i).toString()) == 0)
          isMatch = true;
      }
    }
    else
      aSize = 1;
    
    // Now should I add the filename to the List
    if (isMatch == false)
      insertElementAt(new File(thePath+theFile), 0);

    aSize = size();
    if (aSize > 5)
      aSize = 5;
    // setSize drops elements from the end, so once the list holds more than 5 entries the oldest
    // are discarded.
    setSize(aSize);
  }

}
