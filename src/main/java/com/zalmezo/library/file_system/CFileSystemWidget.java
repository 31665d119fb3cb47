package com.zalmezo.library.file_system;

import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.widgets.CListWidget;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Provides an instance of a widget containing GUI elements used in viewing the
 * contents of a a directory system.
 */
public class CFileSystemWidget 
extends JScrollPane
{
    private static final long serialVersionUID = -405355940609733596L;

    /** Directory list GUI */
    CListWidget directoryList = new CListWidget();
    
    /** Swing list data set */
    DefaultListModel listModel = new DefaultListModel();
    
    private CFileSystems itsFS;
    private String itsCurrentPath;
    private IFSWidgetOwner itsOwner;
    
    
    /**
     * Simple constructor 
     */
    public CFileSystemWidget()
    {
        // Must run before jbInit, because jbInit reads itsFS.getIconVector(); if it ran later,
        // that call would throw and the catch below would only print the stack trace.
        createFileSystem();
        try { jbInit(); }
        catch (Exception ex) { ex.printStackTrace(); }
    }
    
    /**
     * Identifies the initial (or "seed") file directory used when opening this
     * widget.
     * @param theDir
     */
    public void setInitialPath(File theDir)
    {
        updateDirectoryStructure(theDir);
    }
    
    /**
     * Appends the separator and stores the result back into itsCurrentPath, so "/home/a" becomes
     * "/home/a/". A later up-one-level step then takes the ends-with-separator branch. Calling
     * this before any path is set throws a NullPointerException.
     */
    public String getPath()
    {
        String aFS = System.getProperty("file.separator");
        if (!itsCurrentPath.endsWith(aFS))
            itsCurrentPath = itsCurrentPath + aFS;
        
        return itsCurrentPath;
    }
    
    public void setOwner(IFSWidgetOwner theOwner)
    {
        itsOwner = theOwner;
    }
    
    private void jbInit() throws Exception
    {
        Border border1 = BorderFactory.createCompoundBorder(new BevelBorder(
                BevelBorder.LOWERED), BorderFactory.createEmptyBorder(2, 2, 2, 2));
        setBorder(border1);  
        
       // Set tips for the directory list
       ToolTipManager aListTTM = ToolTipManager.sharedInstance();
       aListTTM.setInitialDelay(1000);
       
       // Set renderer for the directory list
       CListCellRenderer aRend = new CListCellRenderer();
       // This is the same Vector that CFileSystems.createListModel clears and refills, so icon
       // positions follow list model positions.
       aRend.setIcons(itsFS.getIconVector());
       aListTTM.registerComponent(directoryList);
       
       Color aColor = new Color(153, 153, 255);
       aRend.setBackgndColorSel(aColor);
       aRend.setForegndColorSel(Color.white);
       
       // Configure the directory list 
       directoryList.setModel(listModel);
       directoryList.setCellRenderer(aRend);     
       
       this.getViewport().add(directoryList, null);
       
       // Add listerners
       directoryList.addKeyListener(new CDirectoryEH());
       directoryList.addMouseListener(new CDirectoryEH());
       
       this.updateUI();

    }  // end method jbInit

    
    private void createFileSystem()
    {
        itsFS = new CFileSystems();
    }
    
    private void updateDirectoryStructure(File theDir) 
    {
        itsCurrentPath = theDir.getAbsolutePath();
        // CFileSystems returns its single list model instance on every call, so this is the same
        // object refilled, not a new one.
        listModel = itsFS.getListModel(theDir);
        directoryList.removeAll();
        directoryList.setModel(listModel);
    }
    
    /**
     * Identifies the event handler used to handle events when a directory
     * item is double-clicked or an ENTER key is pressed.
     */
    public class CDirectoryEH
    extends MouseAdapter
    implements KeyListener
    {
        /**
         * key pressed event handler.  If an ENTER key is pressed, old 
         * file system orgs are deleted and a new file system structure is 
         * created using the selected directory item.
         */
        public void keyPressed(KeyEvent e) 
        {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
                int aIndex = directoryList.getSelectedIndex();
                // An index of -1 means nothing is selected. processDoubleClick dereferences the
                // selected value, so ENTER with no selection must do nothing.
                if (aIndex >= 0)
                {
                    processDoubleClick();
                }
            }

        }

        /** Unused. */
        public void keyReleased(KeyEvent e) {}
        
        /** Unused. */
        public void keyTyped(KeyEvent e) {}
        
        /**
         * If a folder is double clicked, the old file system orgs are deleted
         * and a new file system structure is created using the selected
         * directory item.
         */
        public void mouseClicked(MouseEvent e) 
        {
            MyMouse.removeMouseListener();
            MyMouse.addMouseListener(directoryList);
            
            if (e.getClickCount() == 2)
            {
                processDoubleClick();
            }

        }
        
        private void processDoubleClick()
        {
            // Entry 0 (the current directory, shown with the up icon) has no File set, so it leads
            // to the up-one-level branch. Root and subdirectory entries carry a File and navigate
            // to it directly.
            CFileSystemsData selectedObj = (CFileSystemsData)directoryList.getSelectedValue();
            
            // If the file system object is not null, obtain its absolute path
            File aFile = selectedObj.getFile();
            if (aFile != null)
                itsCurrentPath = aFile.getAbsolutePath();

            // If the file system object is null then double-click for 
            // Up One Level directory.
            else
            {
                String aSeparator = System.getProperty("file.separator");
                
                // A drive root such as "C:\" or the Unix root "/" has no parent, so the path is
                // left unchanged.
                if (itsCurrentPath.endsWith(":\\") || (itsCurrentPath.compareTo("/") == 0))
                {
                    // at disk level - stay at this level
                }
                else if (itsCurrentPath.endsWith(aSeparator))  // end with /
                {
                    // Get directory above
                    itsCurrentPath = itsCurrentPath.substring(0, 
                            itsCurrentPath.length() - 1);
                    
                    // Example: "/home/a/" loses its trailing "/" to become "/home/a"; the last "/"
                    // is at index 5, so the result is "/home/". The result always keeps a trailing
                    // separator.
                    int aIndex = itsCurrentPath.lastIndexOf(aSeparator);
                    itsCurrentPath = itsCurrentPath.substring(0, aIndex+1);
                }
                else
                {
                    // Example: "/home/a" has its last "/" at index 5 and becomes "/home/".
                    int aIndex = itsCurrentPath.lastIndexOf(aSeparator);
                    itsCurrentPath =itsCurrentPath.substring(0, aIndex+1);
                }
            }
            
            updateDirectoryStructure(new File(itsCurrentPath));
            // setOwner must have been called before any navigation, or this throws. The owner gets
            // a path with no trailing separator after choosing a folder, and one with a trailing
            // separator after going up a level.
            itsOwner.notifyOwnwerOfUpdate(itsCurrentPath);
            // Scrolls back to the top so the up-one-level entry at index 0 is visible.
            directoryList.ensureIndexIsVisible(0);
            directoryList.updateUI();
        }
    }
}
