package com.zalmezo.library.file_system;

import java.io.File;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;

public class CManageDirStructure
{
    private Vector<Icon> itsIcons;
    
    public CManageDirStructure() {}

    /**
     * Gets a list model containg the file system for the input file system
     * path.
     * @param thePath - current directory path 
     * @return list model 
     */
    public DefaultListModel getFileSystemListModel(String thePath)
    {
        return getListModel(thePath);
    }

    /**
     * Obtains the Vector of Icons associated with the list of directories 
     * and files obtained for the new directory.
     * @return Vector of Icons
     */
    public Vector<Icon> getIconVector()
    {
        // Null until a list model has been built. After that it holds the icons of the most recent
        // build, in the same order as the model.
        return itsIcons;
    }
    
    /**
     * Updates the contents of the directory (folder) based on the value
     * of the input parameters.
     * @param theDir current directory path; used to move up one level when
     *               nothing is selected
     * @param theSelected File (ListModel) directory to become directory
     *                    to be filled
     * @param theModel list model that is refilled with the new directory's
     *                 contents
     * @return  String returned to caller containing absolute file system path 
     */
    public String updateDirectory(String theDir, File theSelected,
            DefaultListModel theModel)
    {
        String aDirectory;
        File aSelectedDir = theSelected;
        aDirectory = theDir;
        
        // A null selection means go up one level, using the same rules as CFileSystemWidget.
        // theDir is only read on this path, where it must not be null.
        if (aSelectedDir == null)
        {   
            String aSeparator = System.getProperty("file.separator");
            
            if (theDir.endsWith(":\\") || (theDir.compareTo("/") == 0))
            {   //  at disk level - stay at this level
            }
            else if (theDir.endsWith(aSeparator))  // end with /
            {   //  Bump up one level - get directory above
                // Example: "/home/a/" becomes "/home/a", then "/home/". The returned path keeps a
                // trailing separator here, but not when a folder was selected.
                aDirectory = aDirectory.substring(0, aDirectory.length() - 1);
                int aIndex = aDirectory.lastIndexOf(aSeparator);
                aDirectory = aDirectory.substring(0, aIndex+1);
            }
            else
            {   //  Bump up one level - get directory above
                int aIndex = aDirectory.lastIndexOf(aSeparator);
                aDirectory = aDirectory.substring(0, aIndex+1);
            }
            aSelectedDir = new File(aDirectory);
        }
        else
            aDirectory = aSelectedDir.toString();
        
        // The caller's model is cleared and refilled with the same entry objects, in order. Icons
        // must be fetched afterwards with getIconVector.
        theModel.clear();
        DefaultListModel aModel = getListModel(aDirectory);
        for (int i = 0; i < aModel.size(); i++)
            theModel.addElement(aModel.get(i));
        
        return aDirectory;
    }
    
    //====================================================================
    // Private Methods
    private DefaultListModel getListModel(String thePath)
    {
        // A new instance each time, so roots are listed again and a new icon vector is produced
        // for every call.
        CFileSystems aFS = new CFileSystems();
        // The instance has just been built, so this removes nothing.
        aFS.removeDirectories();
        
        DefaultListModel aModel = aFS.getListModel(new File(thePath));
        itsIcons = aFS.getIconVector();
    
        return aModel;
    }

}
