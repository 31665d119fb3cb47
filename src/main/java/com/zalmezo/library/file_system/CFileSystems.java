package com.zalmezo.library.file_system;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.sort.CAlphaCompare;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.metal.MetalIconFactory;

/**
 * <p>Title: Local File System Definition Class</p>
 * <p>Description: Creates data objects used to define the local file system<p>
 *
 */

public class CFileSystems
{
    private String itsPath;
    private File [] itsRoots;
    private ArrayList<File> itsDirectories;
    private ArrayList<File>itsFiles;
    private DefaultListModel itsListModel = new DefaultListModel();
    private Vector<Icon> itsIconVector;
    private CListCellRenderer itsRenderer = new CListCellRenderer();
        

    static String sIconPath;
    static {
       // The icon path is read once, when the class loads; later changes to
       // MySystem.sZalmezoIconPath have no effect here.
       String aIconPath = MySystem.sZalmezoIconPath;
       sIconPath = aIconPath;
        
    }
    
    /**
     * Simple constructor
     */
    public CFileSystems()
    {
        itsIconVector = new Vector<Icon>();
        // Roots are listed only at construction, so drives that appear later are shown only by a
        // new instance.
        defineRoots();
    }
    
    public File[] getRoots()
    {
        return itsRoots;
    }
    
    public Vector<Icon> getIconVector()
    {
        return itsIconVector;
    }
    
    public CListCellRenderer getRenderer()
    {
        return itsRenderer;
    }
    
    /**
 * Gets a list of all subdirectories of the given path and returns them
 * in sorted order.
 */
    public ArrayList<File> getDirectoriesSorted(File thePath) 
    {
        // Each call replaces itsDirectories with a new list, so a list returned earlier is not
        // changed by later calls.
        determineDirectories(thePath);
        return itsDirectories;
    }

   /**
* Gets a list of all files in the given directory and returns them
* in sorted order.
*/
   public ArrayList<File> getFilesSorted(File thePath) 
   {
       determineFiles(thePath);
       return itsFiles;
   }

   /**
    * Returns a ListModel of the subdirectories of the given input 
    * parameter.
    */
   public DefaultListModel getListModel(File thePath) 
   {
      determineDirectories(thePath);
      createListModel();
      // Every call returns the same model instance after clearing and refilling it, so any holder
      // of an earlier result sees the new contents.
      return itsListModel;
   }

   /**
    * Removes directories from list held by this data object.
    */
   public void removeDirectories() 
   {
       if (itsDirectories != null)
       {
           // Removes index 1 once per directory. Index 0 is the current-directory entry, so this
           // strips the directory entries that follow it and leaves the roots. On a fresh instance
           // itsDirectories is null, so nothing is removed.
           for (int k = 0; k < itsDirectories.size(); k++)
           {
               itsListModel.removeElementAt(1);
               itsIconVector.removeElementAt(1);
           }
       }
   }
    
    //=======================================================================
    // Private Methods
    
    /**
     * Sets the root system for this file system
     */
   private void defineRoots()
   {
       itsRoots = File.listRoots();
   }

   /**
    * Collects all subdirectories of the given path in sorted order.
    */
   private void determineDirectories(File thePath) 
   {
      itsPath = thePath.getAbsolutePath();
  
      FileSystemView aFSV = FileSystemView.getFileSystemView();
      // Passing true makes the view hide hidden files. A missing or unreadable directory gives a
      // list with only the current-directory entry and the roots.
      File[] aDirList = aFSV.getFiles(thePath, true);

      itsDirectories = new ArrayList<File>();
      for (int i = 0; i < aDirList.length; i++) {
         if (aDirList[i].isDirectory())
            itsDirectories.add(aDirList[i]);
      }

      Collections.sort(itsDirectories, new CAlphaCompare() );
   }

   /**
    * Collects all files in the given directory in sorted order.
    */
   private void determineFiles(File thePath) 
   {
       itsPath = thePath.getAbsolutePath();
       FileSystemView aFSV = FileSystemView.getFileSystemView();
       File[] aList = aFSV.getFiles(thePath, true);

       itsFiles = new ArrayList<File>();
       for (int i = 0; i < aList.length; i++) 
       {
           if (aList[i].isFile()) 
           itsFiles.add(aList[i]);
       }
       Collections.sort(itsFiles, new CAlphaCompare() );
       
   }
   
   /**
    * Creates list model used by GUI objects
    */
   private void createListModel()
   {
        // The model and the icon vector must stay parallel: entry i is drawn with icon i. Layout:
        // 0 is the current directory, 1..n are subdirectories, then roots. With 3 subdirectories
        // and 2 roots there are 6 entries, and the roots sit at 4 and 5.
        itsListModel.clear();
        itsIconVector.clear();
        
   // Add entries for the selected directory
        CFileSystemsData aDataObj = new CFileSystemsData();

        // isRoot makes toString show the full current path instead of only its last segment. No
        // File is set, which marks this entry as the up-one-level item.
        aDataObj.setIsRoot(true);
        aDataObj.setFileName(itsPath);
        itsListModel.addElement(aDataObj);
        
        // Place an Up One Level in the first (top) location
        itsIconVector.addElement(new ImageIcon(
                MySystem.concatenateFileSpecs(
                sIconPath, "directoryUp24.png")));
        
        int aSize = itsDirectories.size();
        
        for (int i = 0 ; i < aSize; i++)
        {
            File aFile = itsDirectories.get(i);
            aDataObj = new CFileSystemsData();
            aDataObj.setFile(aFile);
            StringBuffer aBuffer = new StringBuffer(aFile.toString());
            aDataObj.setFileName(aBuffer.toString());
            // The model holds exactly i+1 entries at this point, so inserting at i+1 appends.
            itsListModel.insertElementAt(aDataObj, i+1);
            itsIconVector.insertElementAt(new ImageIcon(
                    MySystem.concatenateFileSpecs(
                            sIconPath, "treeFolderClosed16.png")), i+1);
        }
       
   // Create entries for the root directories
        for (int j = 0; j < itsRoots.length; j++)
        {
            aDataObj = new CFileSystemsData();
            aDataObj.setFile(itsRoots[j]);
            aDataObj.setIsRoot(true);
            aDataObj.setFileName(itsRoots[j].toString());
            itsListModel.addElement(aDataObj);
            itsIconVector.addElement(
                    MetalIconFactory.getTreeHardDriveIcon());
        }
        itsRenderer.setIcons(itsIconVector);
    }
}
