/*
 * A test frame that shows a CFileSelector in a center panel with no layout manager, above an OK,
 * Cancel and Help button row. main sets the global UIManager defaults first, then builds the
 * frame. The constructor lays out the widgets, sets the selector's start directory and its "acl"
 * filter, adds a close listener, and finally makes the frame the selector's owner. After that,
 * each list update from the selector comes back through notifyOwnwerOfUpdate, which switches the
 * OK button on or off.
 */
package com.zalmezo.library.fileselector;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

public class CTest extends JFrame implements IFileSelectorOwner {

	static   String sIconPath;
	
	CPanelWidget    mainPanel        = new CPanelWidget();
	CPanelWidget    westPanel        = new CPanelWidget();
	CPanelWidget    centerPanel      = new CPanelWidget();
	CPanelWidget    southPanel       = new CPanelWidget();
	
	BorderLayout    mainPanelLayout  = new BorderLayout();

	CLabelWidget    southSpacerLbl   = new CLabelWidget();

	CButtonWidget   okButton         = new CButtonWidget();
	CButtonWidget   cancelButton     = new CButtonWidget();
	CButtonWidget   helpButton       = new CButtonWidget();

	CFileSelector   itsFileSel       = new CFileSelector(true, true);


	//Construct the frame
	public CTest()     {
		jbInit();
		initializeScreen();
		registerListeners();
		// Registers this frame as the IFileSelectorOwner, so the selector can report its current
		// file list through notifyOwnwerOfUpdate.
		itsFileSel.setOwner(this);
	}

	// OK is available only while files are selected.
	public void notifyOwnwerOfUpdate(DefaultListModel theList) {
		// For example, an update with 0 entries disables OK and one with 3 enables it. A null list
		// throws NullPointerException here.
		okButton.setEnabled(theList.getSize() > 0);
	}

	public CTest(String theTitle) {
		this();
		// The path is the working directory, the platform separator and "calc.gif". The toolkit
		// loads the image asynchronously, so a missing file does not stop the frame from opening.
		Image cimImage = Toolkit.getDefaultToolkit().createImage(System.getProperty("user.dir") + System.getProperty("file.separator") + "calc.gif");
		this.setIconImage(cimImage);
		this.setTitle(theTitle);

		// The frame is shown only after the title, the icon and all widgets are in place.
		this.setVisible(true);
	}

	/** Main function to start the test application.
	 */
	public static void main(String[] args) {

		// This must run before the frame is constructed, because the widget fields take their
		// UIManager defaults when they are created.
		CTest.setGlobalLookFeel();

		// Any Throwable during construction prints its stack trace and ends the process with
		// status 1.
		try {
			new CTest("Application Update");
		} catch(Throwable t) {
			t.printStackTrace();
			System.exit(1);
		}
	}

	//Component initialization
	private void jbInit()                     {
		// The size is set before centerFrame, which therefore receives a 700 by 550 frame.
		this.setSize(new Dimension(700, 550));
		
		CGeneralUtilities.centerFrame(this);

		mainPanel.setLayout(mainPanelLayout);

		// With no layout manager, each child of centerPanel must be placed explicitly, as
		// itsFileSel is below.
		centerPanel.setLayout(null);

		this.getContentPane().add(mainPanel, BorderLayout.CENTER);

		mainPanel.add(westPanel,    BorderLayout.WEST);
		mainPanel.add(centerPanel,  BorderLayout.CENTER);
		mainPanel.add(southPanel,   BorderLayout.SOUTH);		

		okButton.setText("OK");
		// Nothing is selected yet; notifyOwnwerOfUpdate enables OK.
		okButton.setEnabled(false);
		cancelButton.setText("Cancel");
		helpButton.setText("Help");

		// The 300 by 44 spacer takes the first slot in southPanel, ahead of the three buttons.
		southSpacerLbl.setPreferredSize(new Dimension(300, 44));
		
		Dimension aButtonDim = new Dimension(90, 30);

		okButton.setPreferredSize(aButtonDim);
		cancelButton.setPreferredSize(aButtonDim);
		helpButton.setPreferredSize(aButtonDim);

		southPanel.add(southSpacerLbl);
		southPanel.add(okButton);
		southPanel.add(cancelButton);
		southPanel.add(helpButton);			
		
		// Only the position is set here; centerPanel has no layout manager to place the selector.
		itsFileSel.setLocation(20, 20);
		centerPanel.add(itsFileSel);
	}

	private void initializeScreen() {
		itsFileSel.setInitialDirectory(new File("D:\\camapt"));
		// The "acl" filter is added before it is chosen as the default filter.
		itsFileSel.addFilter("acl");
		itsFileSel.setDefaultFilter("acl");
	}
	
	private void registerListeners() {
		CExitApplicationEH    aExitApp = new CExitApplicationEH();

		// Closing the window goes through CExitApplicationEH, which ends the process.
		this.addWindowListener(aExitApp);
	}

	/*
	 * Set the global UI defaults (fonts, colors and borders).
	 */
	private static void setGlobalLookFeel() {
		Font  aFont = new Font("Dialog", Font.PLAIN, 12);		
		// A neutral gray, used as the shared background for panels, buttons, labels and menus.
		Color aBackground = new Color(197,197,197);
		Color aForeground = Color.black;
		Color aDataBack   = Color.white;
		Color aGrpLabel   = new Color(0,0,155);

		UIManager.put("Label.font",                 aFont);
		UIManager.put("ComboBox.font",              aFont);
		UIManager.put("Button.font",                aFont);
		UIManager.put("TitledBorder.font",          aFont);
		UIManager.put("RadioButton.font",           aFont);
		UIManager.put("MenuItem.font",              aFont);
		UIManager.put("Menu.font",                  aFont);
		UIManager.put("CheckBoxMenuItem.font",      aFont);
		UIManager.put("CheckBox.font",              aFont); 

		UIManager.put("TextArea.background",        aBackground);
		UIManager.put("MenuItem.foreground",        aForeground);
		UIManager.put("Menu.background",            aBackground);
		UIManager.put("MenuBar.background",         aBackground);
		UIManager.put("OptionPane.background",      aBackground);
		UIManager.put("ComboBox.background",        aDataBack);
		UIManager.put("Button.background",          aBackground);
		UIManager.put("Panel.background",           aBackground);
		UIManager.put("TitledBorder.titleColor",     aGrpLabel);
		UIManager.put("RadioButton.background",     aBackground);
		UIManager.put("CheckBox.background",        aBackground);
		UIManager.put("Label.background",           aBackground);
		UIManager.put("Label.foreground",           aForeground);
		
		
		// Buttons get a raised bevel and text fields a lowered one.
		UIManager.put("Button.border",              new BevelBorder(BevelBorder.RAISED));
		UIManager.put("TextField.border",           new BevelBorder(BevelBorder.LOWERED));
	}

	/**
	 * Hides and disposes the frame, then ends the JVM with status 0.
	 */
	private  void exitApplication() {
		this.setVisible(false);
		this.dispose();
		System.exit(0);
	}
	

	/**
	 * Listener for the window closing event; exits the application.
	 */
	class CExitApplicationEH extends WindowAdapter {

		public void windowClosing(WindowEvent theEvent) {
			Object aObj = theEvent.getSource();
			// Only closing events that come from this frame lead to exit.
			if (aObj == CTest.this) {
				try {
					// Any exception from exitApplication is ignored, and the window stays as it
					// is.
					exitApplication();
				} catch(Exception e) {}
			}

		}


	} 
 } // End of CTest class
