/*
 * A standalone frame that shows an empty layout of west, center and south panels, with OK, Cancel
 * and Help buttons along the bottom. main installs custom UIManager colors and borders first, so
 * every widget built afterward picks them up, and then builds the frame. The frame's constructor
 * lays out the panels, runs an empty screen setup and registers a window listener. Closing the
 * window hides and disposes the frame and then exits the process, while any failure during
 * construction exits with status 1. The buttons have no action listeners.
 */
package com.zalmezo.widgets;

import com.zalmezo.lib1.utils.CGeneralUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class CTest extends JFrame 
{
//	Layout the screen
    CPanelWidget mainPanel = new CPanelWidget();
    CPanelWidget westPanel = new CPanelWidget();
    CPanelWidget centerPanel = new CPanelWidget();
    CPanelWidget southPanel = new CPanelWidget();  

    private CButtonWidget okButton   		= new CButtonWidget();  	// [OK] button
    private CButtonWidget cancelButton   	= new CButtonWidget();       		// [Cancel] button
    private CButtonWidget helpButton   	= new CButtonWidget(); 	
    
    public CTest() 
    {
		jbInit();	
		initializeScreen();
		registerListeners();
   }

    public CTest(String theTitle) 
    {
    	// The no-argument constructor builds and lays out the frame; this one adds the icon and
    	// title and then makes the frame visible, so the frame appears only through this
    	// constructor.
    	this();
 		// --- store frame icon
        String iconPath = System.getProperty("user.dir") + System.getProperty("file.separator");
        Image cimImage = Toolkit.getDefaultToolkit().createImage(iconPath + "calc.gif");
        setIconImage(cimImage);
        setTitle(theTitle);
        setVisible(true);
    }

   public static void main(String[] args) 
   {
    	
       // This must run before any component is created, because Swing components read UIManager
       // defaults when their UI is installed.
       setGlobalLookFeel();
       try {
           new CTest("Application Update");		
       }
       catch(Throwable t) {
           t.printStackTrace();
           System.exit(1);
       }
       
   }

   private void jbInit()
   {
       Border border1 = BorderFactory.createEmptyBorder(0,0,-1,0);
       BorderFactory.createBevelBorder( BevelBorder.RAISED, Color.black, Color.lightGray, Color.lightGray, Color.lightGray );
       this.setSize(new Dimension(700, 550));
       CGeneralUtilities.centerFrame(this);
       mainPanel.setLayout(new BorderLayout());
       // The center panel has no layout manager, so anything added to it needs explicit bounds.
       centerPanel.setLayout(null);
       centerPanel.setBorder(border1);
       this.getContentPane().add(mainPanel, "Center");
       mainPanel.add(westPanel, "West");
       mainPanel.add(centerPanel, "Center");
       mainPanel.add(southPanel, "South");	  
       okButton.setText("OK");
       cancelButton.setText("Cancel");
       helpButton.setText("Help");
       CLabelWidget southSpacerLbl = new CLabelWidget();
       southSpacerLbl.setPreferredSize(new Dimension(300, 44)); 
       Dimension aButtonDim = new Dimension(90,30);
       okButton.setPreferredSize(aButtonDim);
       cancelButton.setPreferredSize(aButtonDim);
       helpButton.setPreferredSize(aButtonDim);
       southPanel.add(southSpacerLbl);
       southPanel.add(okButton);
       southPanel.add(cancelButton);
       southPanel.add(helpButton);
   }
   private void initializeScreen()
   {
   } 
   /*
	* Connect listeners to screen controls
	*/
   private void registerListeners()
   {
	   CExitApplicationEH aExitApp = new CExitApplicationEH();
	   this.addWindowListener(aExitApp);
   }

	private static void setGlobalLookFeel()
	{
//	   --- Set look and feel and custom colors ----------------------//
		Color aBackground = new Color(197,197,197);
        Color aForeground = Color.black;
        Color aDataBack   = Color.white;
        Color aGrpLabel	  = new Color(0,0,155);
        UIManager.put("ComboBox.background", aDataBack );
        UIManager.put("Button.background",aBackground );
        UIManager.put("Panel.background",aBackground );
        UIManager.put("TitledBorder.titleColor",aGrpLabel );
        UIManager.put("RadioButton.background",aBackground);
        UIManager.put("CheckBox.background",aBackground);
        UIManager.put("Label.background",aBackground );
        UIManager.put("Label.foreground",aForeground);
        UIManager.put("Button.border", new BevelBorder(BevelBorder.RAISED) );
        UIManager.put("TextField.border", new BevelBorder(BevelBorder.LOWERED) );
	}

	private void exitApplication()
	{
		this.setVisible(false);
		this.dispose();
		System.exit(0);
	}

	/**
	 * Exit program
	 */
	class CExitApplicationEH extends WindowAdapter
	{
		@Override
		public void windowClosing(WindowEvent event)
		{
			Object aObj = event.getSource();
			// Only closing this frame exits the application; exceptions raised during exit are
			// ignored.
			if (aObj == CTest.this) {
				try {
					exitApplication();
				} catch(Exception e) {}
			}
		}
	}
	
}
