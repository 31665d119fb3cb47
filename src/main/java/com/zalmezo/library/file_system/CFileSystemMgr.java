package com.zalmezo.library.file_system;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileSystemView;

/**
 * The <code>CFileSystemMgr</code> class provides methods to determine file system structure and attributes.
 */

public class CFileSystemMgr
{
    /** Set of <code>File</code> objects representing the system drives */
    private File itsDrives[];

    /**
     * Default constructor.
     */
    public CFileSystemMgr()
    {
        // Roots are read once, at construction. Drives that appear later are not listed by this
        // instance.
        defineRoots();
    }
    
    /**
     * Returns the array of <code>File</code> objects representing the system drives
     * @return array of file objects representing the system drives
     */
    public File[] getDrives()
    {
        // Returns the internal array itself, so changes to it affect later callers.
        return itsDrives;
    }

    /**
     * Returns a list of directories contained within the passed-in path
     * @param thePath path whose child directories are to be retrieved
     * @return list of file objects representing all directories contained in thePath
     */
    public ArrayList<File> getDirectoriesForPath(File thePath)
    {
        ArrayList<File> aDirs = determineDirectories(thePath);
        return aDirs;
    }

    /**
     * Retrieves the file system roots
     */
    private void defineRoots()
    {
        itsDrives = File.listRoots();
    }

    /**
     * Determines the list of child directories in a specified path
     * @param thePath path whose child directories are to be retrieved
     * @return list of file objects representing all directories contained in thePath
     */
    private ArrayList<File> determineDirectories(File thePath)
    {
        // Get the list of files for the drive
        FileSystemView aFSV = FileSystemView.getFileSystemView();
        // With file hiding on, hidden entries are left out.
        File aDirList[] = aFSV.getFiles(thePath, true);
        
        // extract just the directories
        ArrayList<File> aDirs = new ArrayList<File>();
        for (int i = 0; i < aDirList.length; i++)
        {
            // Plain files are dropped. The list is empty when the path has no visible
            // subdirectories.
            if (aDirList[i].isDirectory())
            {
                aDirs.add(aDirList[i]);
            }
        }
        
        return aDirs;
    }
}
