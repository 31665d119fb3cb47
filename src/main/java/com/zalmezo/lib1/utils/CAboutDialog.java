package com.zalmezo.lib1.utils;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Class controls the About dialogs for each application or library.
 */
public class CAboutDialog extends JPanel {
	private static final long serialVersionUID = 2573671624336949475L;

	/**
	 * These are the different windows available for this dialog.
	 */
	public static final int OFG_ANC     = 1;
	public static final int OFG_PTC     = 2;
	public static final int OFG_SW      = 3;
	public static final int CIMPRO      = 4;
	public static final int DEBUGGER    = 5;
	
	/**
	 * Created by showDialog on first use and kept for reuse while the owner frame stays the same.
	 */
	private JDialog itsDialog;
	/**
	 * Set false at the start of every showDialog and true only by the OK button handler, so
	 * closing the window any other way reports false.
	 */
	private boolean itsOK;
	/**
	 * One of the application codes above, read only by initialzeDialog; a value outside 1 to 5
	 * matches no case, so the labels keep their field defaults and the default contact page is
	 * used.
	 */
	private int itsApp;
	private String itsBuild;
	/**
	 * Stays null when the platform has no Desktop support, and the link handler then ignores
	 * clicks.
	 */
	private Desktop itsDesktop = null;
	static String sIconPath = MySystem.sZalmezoIconPath;
	
	private CButtonWidget	okBtn = new CButtonWidget("OK");
	private CLabelWidget	appLbl = new CLabelWidget("Application"), 
							versionLbl = new CLabelWidget("Version 6"),
							copyrightLbl = new CLabelWidget("Copyright (c) 1996-2011"),
							jreLbl = new CLabelWidget("Java Runtime:  ");
	private CTextAreaWidget copyrightTxtArea = new CTextAreaWidget();
	private JEditorPane infoPane = new JEditorPane();
	private CLabelWidget	ancLbl = new CLabelWidget("");
	
	/**
	 * CTOR
	 * 
	 * @param theApp : (int) the options program that is displayed
	 */
	public CAboutDialog(int theApp, String theBuild) {
		itsApp = theApp;
		itsBuild = theBuild;
		// Layout must run before initialzeDialog: initLayout reads itsBuild for the version label
		// and sets the editor pane to HTML before initialzeDialog loads the page into it.
		initLayout();
		initialzeDialog();
		
		okBtn.addActionListener(new COkBtnEH());
	}
	
	/**
	 * The about dialog is modal and centered
	 * 
	 * @return itsOK : (boolean)
	 */
	public boolean showDialog(Component theParent, String theTitle) {
		// Reset so a dialog shown again reports only this showing's choice.
		itsOK = false;
		Frame aOwner = null;
		
		// The owner is the parent itself when it is a Frame, otherwise its nearest Frame ancestor,
		// which may be null and gives an ownerless dialog.
		if (theParent instanceof Frame) {
			aOwner = (Frame)theParent;
		} else {
			aOwner = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, theParent);
		}
		// A new dialog is built only on first use or when the owner changes; adding this panel to
		// the new dialog moves it out of any earlier one, since a Swing component has only one
		// parent.
		if (itsDialog == null || itsDialog.getOwner() != aOwner) {
			itsDialog = new JDialog(aOwner, true);
			itsDialog.add(this);
			// Pressing Enter triggers OK.
			itsDialog.getRootPane().setDefaultButton(okBtn);
			itsDialog.setResizable(false);
			// pack sizes the dialog from the preferred sizes set in initLayout.
			itsDialog.pack();
		}
		// The title is applied on every call, including for a reused dialog.
		itsDialog.setTitle(theTitle);
		
		CGeneralUtilities.centerDialog(itsDialog);
		// The dialog is modal, so setVisible blocks here until the OK handler disposes it or the
		// window is closed; itsOK is read only after that.
		itsDialog.setVisible(true);
		
		return itsOK;
	}
	
	private void initialzeDialog() {
		// The banner is loaded for every code; the two partner codes hide it below.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "anc_banner.png"));
		ancLbl.setIcon(aIcon);
		String aCRStr = "This work is protected by U.S. and International "
				+ "Copyright "
				+ "laws.  Its use is subject to the terms of the license "
				+ "agreement included in the package and agreed to during the "
				+ "installation process.";
		copyrightTxtArea.setText(aCRStr);
		// Default contact page, looked up on the class path beside this class; two of the codes
		// replace it with their own page.
		URL aInfoURL = CAboutDialog.class.getResource("address_anc.html");
		
		switch (itsApp) {
		case OFG_ANC:
			appLbl.setText("Option File Generator");
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OptfileIcon24.png"));
			appLbl.setIcon(aIcon);
			copyrightLbl.setText("Copyright (c) 1996 - 2011  Example Tools Inc.");
			break;
		case OFG_PTC:
			aInfoURL = CAboutDialog.class.getResource("address_ptc.html");
			appLbl.setText("Pro / NC-GPOST");
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OptfileIcon24.png"));
			appLbl.setIcon(aIcon);
			copyrightLbl.setText("Copyright (c) 1996 - 2011  Sample Partner Co.");
			ancLbl.setVisible(false);
			break;
		case OFG_SW:
			aInfoURL = CAboutDialog.class.getResource("address_surfware.html");
			appLbl.setText("Option File Generator");
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "OptfileIcon24.png"));
			appLbl.setIcon(aIcon);
			copyrightLbl.setText("Copyright (c) 1996 - 2011  Demo Partner Co.");
			ancLbl.setVisible(false);
			break;
		case CIMPRO:
			appLbl.setText("CimPRO");
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_cimpro_24.png"));
			appLbl.setIcon(aIcon);
			copyrightLbl.setText("Copyright (c) 1996 - 2011  Example Tools Inc.");
			break;
		case DEBUGGER:
			appLbl.setText("G-Post Debugger");
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "DebugIcon24.png"));
			appLbl.setIcon(aIcon);
			copyrightLbl.setText("Copyright (c) 1996 - 2011  Example Tools Inc.");
			break;
		}

		// Desktop.getDesktop throws on platforms without support, hence the check before looking
		// it up once here.
		if (Desktop.isDesktopSupported()) {
			itsDesktop = Desktop.getDesktop();
		}
		
		infoPane.setEditable(false);
		infoPane.addHyperlinkListener(new CLinkEH());
		// getResource returns null when the page is missing; that case and a failed load only log
		// to stderr and leave the pane empty.
		if (aInfoURL != null) {
			try {
				infoPane.setPage(aInfoURL);
			} catch (IOException e) {
				System.err.println("Attempted to read a bad URL: " + aInfoURL);
			}
		} else {
			System.err.println("Couldn't find file: address.html");
		}
	}
	
	private void initLayout() {
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		setSize(400,500);
		
		CPanelWidget aNorthPanel = new CPanelWidget();
		BoxLayout aNorthLO = new BoxLayout(aNorthPanel, BoxLayout.PAGE_AXIS);
		aNorthPanel.setLayout(aNorthLO);
		CPanelWidget aAppPanel = new CPanelWidget(new FlowLayout(FlowLayout.CENTER));
		CPanelWidget aVersionPanel = new CPanelWidget(new FlowLayout(FlowLayout.CENTER));
		appLbl.setFont(new Font("Tahoma", Font.BOLD, 24));
		versionLbl.setFont(new Font("Tahoma", Font.BOLD, 12));
		// Replaces the placeholder with the build string from the constructor, so a build of 6.2
		// shows "Version 6.2".
		versionLbl.setText("Version " + itsBuild);
		aAppPanel.add(appLbl);
		aVersionPanel.add(versionLbl);
		aNorthPanel.add(aAppPanel);
		aNorthPanel.add(aVersionPanel);
		
		aNorthPanel.add(Box.createRigidArea(new Dimension(0, 15)));

		CPanelWidget aCtrPanel = new CPanelWidget();
		BoxLayout aCtrLO = new BoxLayout(aCtrPanel, BoxLayout.PAGE_AXIS);
		aCtrPanel.setLayout(aCtrLO);
		CPanelWidget aCopyrightLblPanel = new CPanelWidget(new FlowLayout(FlowLayout.CENTER));
		aCopyrightLblPanel.add(copyrightLbl);

		copyrightTxtArea.setLineWrap(true);
		copyrightTxtArea.setWrapStyleWord(true);
		copyrightTxtArea.setEditable(false);
		copyrightTxtArea.setOpaque(false);
		copyrightTxtArea.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLoweredBevelBorder(),
				BorderFactory.createEmptyBorder(8, 8, 8, 8)));
		// Preferred and maximum sizes are equal so the vertical BoxLayout cannot stretch the text
		// area beyond 350 by 90.
		Dimension aCRDim = new Dimension(350, 90);
		copyrightTxtArea.setPreferredSize(aCRDim);
		copyrightTxtArea.setMaximumSize(aCRDim);

		CPanelWidget aInfoPanel = new CPanelWidget(new FlowLayout(FlowLayout.CENTER));
		Dimension aInfoDim = new Dimension(280, 175);
		infoPane.setPreferredSize(aInfoDim);
		infoPane.setMaximumSize(aInfoDim);
		infoPane.setEditable(false);
		infoPane.setOpaque(false);
		infoPane.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		// HTML content type is set here so the page loaded later in initialzeDialog renders as
		// HTML.
		infoPane.setContentType("text/html");
		aInfoPanel.add(infoPane);
		
		CPanelWidget aJREPanel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT));
		// Appends the running JVM's java.version property to the "Java Runtime:  " prefix.
		jreLbl.setText(jreLbl.getText() + System.getProperty("java.version"));
		aJREPanel.add(jreLbl);
		
		CShape aLine = new CShape();
		Dimension aDim = new Dimension(350,2);
		aLine.setPreferredSize(aDim);
		aLine.setMaximumSize(aDim);
		
		aCtrPanel.add(aCopyrightLblPanel);
		aCtrPanel.add(Box.createRigidArea(new Dimension(0, 5)));
		aCtrPanel.add(copyrightTxtArea);
		aCtrPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		aCtrPanel.add(aInfoPanel);
		aCtrPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		aCtrPanel.add(aJREPanel);
		aCtrPanel.add(Box.createRigidArea(new Dimension(0, 10)));
		aCtrPanel.add(aLine);
		// Glue takes any extra height at the bottom of the centre column so the items above stay
		// packed together.
		aCtrPanel.add(Box.createVerticalGlue());

		CPanelWidget aSouthPanel = new CPanelWidget(new FlowLayout(FlowLayout.CENTER, 10, 20));
		// Empty label used only as a 30-pixel spacer between the banner and the OK button.
		CLabelWidget aBlkLbl = new CLabelWidget();
		aBlkLbl.setPreferredSize(new Dimension(30, 25));
		ancLbl.setPreferredSize(new Dimension(200,40));
		okBtn.setPreferredSize(new Dimension(85,25));
		aSouthPanel.add(ancLbl);
		aSouthPanel.add(aBlkLbl);
		aSouthPanel.add(okBtn);
		
		add(aNorthPanel, BorderLayout.NORTH);
		add(aCtrPanel, BorderLayout.CENTER);
		add(aSouthPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Handle all window events
	 */
	class SymWindow extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
			Object object = e.getSource();
			if (object == CAboutDialog.this) {
				try {
					itsDialog.dispose();
				} catch (Exception exception) {
				}
			}
		}
	}
	
	/**
	 * The only path that sets itsOK to true; disposing the dialog ends the modal wait in
	 * showDialog.
	 */
	class COkBtnEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				itsOK = true;
				itsDialog.dispose();
			} catch (Exception e2) {
			}
		}
	}

	/**
	 * Acts only on clicks (ACTIVATED), not on the mouse entering or leaving a link.
	 */
	class CLinkEH implements HyperlinkListener {
		public void hyperlinkUpdate(HyperlinkEvent e) {
			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
				// no desktop support on this platform, links cannot be opened
				if (itsDesktop == null) {
					return;
				}
				URI aURI = null;
				 String aAddr = e.getURL().toString();
				 // Only addresses starting with "http:" or "https:" are sent to the browser.
				 // Everything else is handled as a mail link.
				 if (aAddr.startsWith("http:") || aAddr.startsWith("https:")) {
					 if (itsDesktop.isSupported(Desktop.Action.BROWSE)) {
						 try {
							aURI = new URI(aAddr);
							// A bad URI or a failed browser launch is printed and otherwise
							// ignored.
							itsDesktop.browse(aURI);
						} catch (IOException ioe) {
							ioe.printStackTrace();
						} catch (URISyntaxException use) {
							use.printStackTrace();
						}
					 }
				 } else {
					 if (itsDesktop.isSupported(Desktop.Action.MAIL)) {
						 // Drops the first seven characters, the length of a "mailto:" prefix, and
						 // rebuilds the URI from the rest with the three-part URI constructor,
						 // which quotes characters not legal in a URI.
						 aAddr = aAddr.substring(7);
						 try {
							aURI = new URI("mailto", aAddr, null);
							itsDesktop.mail(aURI);
						} catch (IOException ioe) {
							ioe.printStackTrace();
						} catch (URISyntaxException use) {
							use.printStackTrace();
						}
					 }
				}
			}
		}
	}
}
