/*
 * Runs a small standalone window for trying out help sets: the user picks a help jar, names the
 * help set and launches it through DoHelp. The constructor builds the widgets, wires the listeners
 * and then sets up the help path and the DoHelp instance, in that order. The directory handler
 * keeps the chosen file and folder in fields that the launch handler later reads. Closing the
 * window or pressing Close ends the JVM.
 */
package com.zalmezo.lib1.help;

import com.zalmezo.lib1.libs.LibManager;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

public class CMain  extends JFrame {
	
	private DoHelp itsHelp;
	private HelpSetID itsHelpSetMain;
	private String itsPath;
	private String itsFile;
	
	
public CMain() {
	
	jbInit();
	registerListeners();
	setupDialog();
}

public CMain(String theTitle) {
	
	// The frame is shown only after the no-argument constructor has built and wired it.
	this();											// Calls default constructor
	setTitle(theTitle);								// Set frame title
	setVisible(true);
}	

public static void main(String[] args) {
	
	// Runs before any frame or widget exists, so the UIManager values are in place when the
	// components are created.
	setGlobalLookFeel();							// Set the look and feel globally

	try {
		
		new CMain("Help Tester");

	} catch(Throwable t) {
		
		// Any failure while building or showing the frame ends the process with exit status 1.
		System.exit(1);
	}
	
}

/**
 * Widget fields are initialized before the constructor body runs, so jbInit can already lay them
 * out.
 */
CPanelWidget mainPanel = new CPanelWidget();
CPanelWidget centerPanel = new CPanelWidget();
CPanelWidget southPanel = new CPanelWidget();
CLabelWidget southSpacerLbl = new CLabelWidget();
CButtonWidget closeButton = new CButtonWidget();		// Button displayed at bottom that closes the application


CTextFieldWidget fileTxtFile = new CTextFieldWidget();
CButtonWidget directoryButton = new CButtonWidget();
CButtonWidget launchButton = new CButtonWidget();
CTextFieldWidget hsTxtField = new CTextFieldWidget();
CLabelWidget hsLbl = new CLabelWidget();
CLabelWidget extLbl = new CLabelWidget();

//----------------------------------------jbInit()-----------------------------------------------
/** Method called by constructor to set up main frame **/
private void jbInit() {
	setSize(new Dimension(400, 300));							// Set default or preferred size
	CGeneralUtilities.centerFrame(this);						// Center frame
	mainPanel.setLayout(new BorderLayout());
	// The center panel has no layout manager, so each child is placed only by its setBounds
	// rectangle.
	centerPanel.setLayout(null);
	
	fileTxtFile.setBounds(new Rectangle(115, 40, 150, 25));
	directoryButton.setText("Edit...");
	directoryButton.setBounds(new Rectangle(20, 40, 80, 25));
	launchButton.setText("Launch Help System");
	launchButton.setBounds(new Rectangle(70, 145, 250, 27));
	hsTxtField.setBounds(new Rectangle(115, 90, 150, 25));
	hsLbl.setText("HelpSet:");
	hsLbl.setBounds(new Rectangle(20, 90, 100, 25));
	extLbl.setText(".hs");
	extLbl.setBounds(new Rectangle(275, 90, 70, 25));
	
	getContentPane().add(mainPanel, BorderLayout.CENTER);			// Add main panel to frame
	
	mainPanel.add(southPanel, BorderLayout.SOUTH);					// Add control button panel to bottom
	
	closeButton.setText("Close");									// Set text

	southSpacerLbl.setPreferredSize(new Dimension(200, 44));		// Spacer for layout of buttons
	Dimension aButtonDim = new Dimension(90, 25);					// Default button size
	closeButton.setPreferredSize(aButtonDim);						// Set button preferred width
	
	southPanel.add(southSpacerLbl);									// Add dummy label
	southPanel.add(closeButton);									// Add the close button
	
	mainPanel.add(centerPanel, BorderLayout.CENTER);
	
	centerPanel.add(directoryButton, null);
	centerPanel.add(fileTxtFile, null);
	centerPanel.add(launchButton, null);
	centerPanel.add(hsTxtField, null);
	centerPanel.add(hsLbl, null);
	centerPanel.add(extLbl, null);
	// Launching stays disabled until a file has been chosen, because the launch handler reads
	// itsFile.
	launchButton.setEnabled(false);
}

//---------------------------------setGlobalLookFeel-------------------------------------
/** Ensures that the full application is using a globally set look and feel **/
private static void setGlobalLookFeel() {
		
	// These defaults affect only components whose UI is created after this call.
	Font aFont = new Font("Dialog", Font.PLAIN, 12);
	Color aBackground = new Color(208, 208, 205);
	Color aForeground = Color.black;
		
	UIManager.put("Label.font", aFont);				// Set Label font to Dialog 12
	UIManager.put("Button.font", aFont);			// Set Button font to Dialog 12
	UIManager.put("Button.background", aBackground);
	UIManager.put("Panel.background", aBackground);
	UIManager.put("Label.background", aBackground);
	UIManager.put("Label.foreground", aForeground);
	UIManager.put("Button.border", new BevelBorder(BevelBorder.RAISED));
	UIManager.put("TextField.border", new BevelBorder(BevelBorder.LOWERED));
}

//------------------------------------registerListeners-----------------------------------				
private void registerListeners() {
	CExitApplicationEH aExitApp = new CExitApplicationEH();
	addWindowListener(aExitApp);
	closeButton.addActionListener(new CCloseEH());
	directoryButton.addActionListener(new CDirectoryEH());
	launchButton.addActionListener(new CLaunchEH());
}

//-----------------------------------exitApplication-------------------------------------------
/** Ensure that everything is shutdown **/
private void exitApplication() {
	setVisible(false);
	dispose();
	System.exit(0);
}

//------------------------------setupDialog--------------------------------------------------
/** Set the initial help path **/
private void setupDialog() {
	// The chooser starts in the library help path; the directory handler later replaces itsPath
	// with the folder the user picked.
	itsPath = MySystem.sZalmezoHelpPath;
	// Libraries are loaded before DoHelp is created, and itsHelp must exist before the launch
	// handler runs.
	LibManager.loadLibraries(LibManager.kSystem);
	// DoHelp registers itself as a key listener on this frame and records the frame as the active
	// help parent.
	itsHelp = new DoHelp(this, MySystem.openApplicationState("ZalmeZo", "Help Tester", "Current", this));
}

//-----------------------------------------CCloseEH----------------------------------------------------
class CCloseEH implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		exitApplication();
	}
}

//------------------------------------------CDirectoryEH-----------------------------------------------
class CDirectoryEH implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		
		// A new chooser is made on each click, opened at the last folder chosen, or at the help
		// path the first time.
		JFileChooser aChooser = new JFileChooser(itsPath);
		
		aChooser.setMultiSelectionEnabled(false);
		aChooser.setDialogTitle("Select Help System");
		int aVal = aChooser.showOpenDialog(CMain.this);
		
		if (aVal == JFileChooser.APPROVE_OPTION) {
			itsPath = aChooser.getCurrentDirectory().getAbsolutePath();
			itsFile = aChooser.getSelectedFile().getName();
			fileTxtFile.setText(itsFile);
			launchButton.setEnabled(true);
			// Pre-fills the help set name from the file name prefix; other names leave the field
			// unchanged, so the user must type it.
			if (itsFile.startsWith("CimProHelp"))
				hsTxtField.setText("cimpro");
			else if (itsFile.startsWith("OptFileGen"))
				hsTxtField.setText("optfile");
		}
	}
}

//------------------------------------------CLaunchEH-----------------------------------------------
class CLaunchEH implements ActionListener {
	public void actionPerformed(ActionEvent e) {
  
		// addHelpSet builds a jar URL from the library help path, then the text typed here as a
		// folder, then itsFile followed by ! and the help set file name. With the empty help set
		// name, the entry looked up is .hs. The wait cursor covers both loading and display.
		String aName = hsTxtField.getText();
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		itsHelpSetMain = itsHelp.addHelpSet(aName, "", "",itsFile+"!");
		itsHelpSetMain.displayYourHelp();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}

//------------------------------------CExitApplicationEH-------------------------------------------------
/** Inner class closes the application when x clicked **/
class CExitApplicationEH extends WindowAdapter {
	
	public void windowClosing(WindowEvent event) {
		
		Object aObj = event.getSource();		// Get source
		
		// Only closing this frame itself exits; the empty catch keeps an exception from escaping
		// the window event handler.
		if (aObj == CMain.this) {
			try {
				exitApplication();				// Call method in enclosing class to close window
			} catch(Exception e) {
				
			}
		}
	}

}

}
