package com.zalmezo.library.file_system;

import java.io.File;

public class CFileSystemsData
{ 
    String itsFileName;
    boolean isRoot = false;
    File  itsFile;
    
    /**
     * Simple constructor
     */
    public CFileSystemsData() {}
    
    /**
     * Sets the value of the file name to be stored in the file system data
     * @param theFileName
     */
    public void setFileName(String theFileName)
    {
        itsFileName = theFileName;
    }
    
    /**
     * Sets the indicator that identifies the file as a file system root 
     * directory. 
     * @param theRoot
     */
    public void setIsRoot(boolean theRoot)
    {
        isRoot = theRoot;
    }

    /**
     * Sets the file pointer (object) for this data object
     * @param theFile
     */
    public void setFile(File theFile)
    {
        itsFile = theFile;
    }
    
    /**
     * Obtains the value of the file name for this data object
     * @return abstract path name
     */
    public String getFileName()
    {
        return itsFileName;
    }

    /**
     * Obtains the file associated with this data obejt
     * @return file folder
     */
    public File getFile()
    {
        return itsFile;
    }

    public String toString()
    {
        // Roots and empty names are shown whole; a root such as "C:\" would otherwise display as
        // an empty string. A null file name throws here, so every entry needs setFileName.
        if (isRoot || (itsFileName.compareTo("") == 0))
        {
            return itsFileName;
        }
        else
        {
            // Example: "/home/a/docs" displays as "docs". If there is no separator, lastIndexOf
            // gives -1 and the whole name is shown.
            int aIndex = itsFileName.lastIndexOf(System.getProperty("file.separator"));
            String aName = itsFileName.substring(aIndex+1);
            return aName;
        }
    }
}
