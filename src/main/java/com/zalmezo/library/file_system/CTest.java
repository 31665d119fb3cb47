/*
 * Opens a test frame that hosts the directory-browsing widget and shows the current directory in
 * its title bar. The no-argument constructor lays out the panels, adds a window-closing handler
 * and then registers the frame as the widget's owner. The widget calls its owner on each directory
 * change, so that registration must come before the user navigates. The titled constructor adds an
 * icon and a title and makes the frame visible. The three buttons only get text and a size.
 */
package com.zalmezo.library.file_system;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;

public class CTest
extends JFrame implements IFSWidgetOwner
{
    CPanelWidget mainPanel = new CPanelWidget();
    CPanelWidget westPanel = new CPanelWidget();
    CPanelWidget centerPanel = new CPanelWidget();
    CPanelWidget southPanel = new CPanelWidget();
    CLabelWidget southSpacerLbl = new CLabelWidget();
    CButtonWidget okButton = new CButtonWidget();
    CButtonWidget cancelButton = new CButtonWidget();
    CButtonWidget helpButton = new CButtonWidget();
    CFileSystemWidget fileSys = new CFileSystemWidget();
    
    /**
     * Constructor for the CTest object
     */
    public CTest() 
    {
        jbInit();
        registerListeners();
        // Must run before any double-click or ENTER in the list, because the widget's navigation
        // handler calls the owner without checking it for null.
        fileSys.setOwner(this);
    }

    // The widget reports each directory it moves to; the title shows it.
    public void notifyOwnwerOfUpdate(String thePath)
    {
        setTitle(thePath);
    }
    
    /**
     * Constructor for the CTest object
     */
    public CTest(String theTitle) 
    {
        // Runs the no-argument constructor first, so layout, window listener and owner are all in
        // place before setVisible at the end shows the frame.
        this();
        
        Toolkit cimToolkit = Toolkit.getDefaultToolkit();
        //  Indicate the filename
        String aFile = 
            System.getProperty("user.dir") + 
            System.getProperty("file.separator") + "calc.gif";
        Image cimImage = cimToolkit.createImage(aFile);
        setIconImage(cimImage);
        setTitle(theTitle);
        setVisible(true);
    }
    
    /**
     * Main method for the CTest object
     *
     * parameter    args  Arguments passed to main from the command line 
     */
    public static void main(String[] args)
    {
        setGlobalLookFeel();
        try
        {
            CTest aM = new CTest("Application Update");
        } 
        catch (Throwable t) 
        {
            t.printStackTrace();
            // Any failure while building the frame prints its trace and ends the process with
            // status 1; a normal window close exits with status 0.
            System.exit(1);
        }
    }
    
    
    //=======================================================================
    // Private Methods
    // Initialize GUI components for this object
    private void jbInit() 
    {
        setSize(new Dimension(700, 550));
        CGeneralUtilities.centerFrame(this);
        mainPanel.setLayout(new BorderLayout());
        
        // With no layout manager the widget keeps exactly the bounds set below: left 93, top 55,
        // 220 wide and 326 high.
        centerPanel.setLayout(null);
        fileSys.setBounds(new Rectangle(93, 55, 220, 326));
        // Seeds the list before the owner is set; this seeding path does not notify the owner, so
        // the title is not changed here.
        fileSys.setInitialPath(new File("C:\\camapt"));
        
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        mainPanel.add(westPanel, BorderLayout.WEST);
        mainPanel.add(centerPanel, BorderLayout.CENTER);
        centerPanel.add(fileSys, null);

        mainPanel.add(southPanel, BorderLayout.SOUTH);
        

        okButton.setText("OK");
        cancelButton.setText("Cancel");
        helpButton.setText("Help");

        southSpacerLbl.setPreferredSize(new Dimension(300, 44));

        Dimension aButtonDim = new Dimension(90, 30);
        okButton.setPreferredSize(aButtonDim);
        cancelButton.setPreferredSize(aButtonDim);
        helpButton.setPreferredSize(aButtonDim);

        southPanel.add(southSpacerLbl);
        southPanel.add(okButton);
        southPanel.add(cancelButton);
        southPanel.add(helpButton);
   
       
    }


    //  Process GUI events
    // Register for events to be supported by this component
    private void registerListeners() 
    {
        CExitApplicationEH aExitApp = new CExitApplicationEH();
        addWindowListener(aExitApp);
    }
    
    private static void setGlobalLookFeel()
    {
    }

    private void exitApplication() 
    {
        this.setVisible(false);
        this.dispose();
        System.exit(0);
    }
    
    //=======================================================================
    // Local (Inner Classes)
    class CExitApplicationEH
    extends WindowAdapter
    {
        public CExitApplicationEH() {}

        public void windowClosing(WindowEvent e) 
        {
            Object aObj = e.getSource();
            
            // Exits only when the closing window is this frame.
            if (aObj == CTest.this) 
            {
                try { exitApplication(); }
                catch (Exception aE) {}
            }
        }
    }
    
}
