/*
 * Shows a JavaHelp browser in a dialog and remembers its size, position and split-pane divider
 * between runs through ApplicationState. The constructor reads the stored geometry and builds the
 * JHelp component once. Each displayYourHelp call wraps that same component in a new inner dialog,
 * and that dialog's window events come back to this object. Closing the dialog with its window
 * control copies the geometry into fields, and saveState writes them back when the application
 * reports that it is closing. The window actually shown is the inner dialog, not this one.
 */
package com.zalmezo.lib1.help;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.IApplicationCloseListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.JHelp;
import javax.help.JHelpContentViewer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JSplitPane;
import javax.swing.border.BevelBorder;

public class HelpDisplayer extends JDialog implements WindowListener, IApplicationCloseListener {


	private static final long serialVersionUID = 1L;

	/**
	 * Window that hosts the shared JHelp component; the two constructors differ only in whether
	 * the owner is a frame or a dialog.
	 */
	class HelpDisplayerDialog extends JDialog {

		public HelpDisplayerDialog(Frame theParent, JHelp theHelp, int theX, int theY, int theW, int theH) {
			super(theParent);

			commonConstruction(theHelp, theX, theY, theW, theH);

		}


		public HelpDisplayerDialog(JDialog theParent, JHelp theHelp, int theX, int theY, int theW, int theH) {
			super(theParent);

			commonConstruction(theHelp, theX, theY, theW, theH);

		}

		/**
		 * Sizes and places the window from the remembered geometry. It registers the enclosing
		 * HelpDisplayer as its window listener, which is how closing it reaches closeDialog. The
		 * help browser fills the centre and a Close button sits at the bottom.
		 */
		public  void  commonConstruction(JHelp theHelp, int theX, int theY, int theW, int theH) {

			setSize(theW, theH);
			setLocation(theX, theY);
			addWindowListener(HelpDisplayer.this);

			getContentPane().setLayout(new BorderLayout());

			setTitle("Help");

			//add the help browser
			getContentPane().add(theHelp, "Center"); 

			getContentPane().add(new CloseButton(this), "South");

		}

	}

	private JHelp               itsHelp = null;
	private JDialog             itsDialog = null;
	private JHelpContentViewer  itsHelpView = null;
	private JSplitPane          itsHelpPane = null;
	private HelpSet             itsHelpSet = null;
	private ApplicationState    itsAppState = null;
	/**
	 * Remembered geometry in pixels: screen position, width, height and split-pane divider
	 * location; itsD of 0 means no divider position is applied.
	 */
	private int itsX = 0;
	private int itsY = 0;
	private int itsW = 0;
	private int itsH = 0;
	private int itsD = 0;



	/**
	 * Keys under which the geometry is stored in ApplicationState, all within the group kGroup.
	 */
	static final String kGroup = "HelpDisplayer";
	static final String kWidth = "Width";
	static final String kHeight = "Height";
	static final String kPosX = "PosX";
	static final String kPosY = "PosY";
	static final String kDividerLoc = "DividerLoc";


	/**
	 * Loads the saved geometry, falling back to a 600 by 700 window at (200, 100) with no divider,
	 * and registers for the application close so that saveState runs then. An empty topic opens
	 * the help set's home ID. The split pane is taken to be the direct parent of the content
	 * viewer; if that parent is not a JSplitPane the cast fails and the divider is neither
	 * restored nor recorded. Any other failure, such as a null topic or an ID the help set
	 * rejects, is printed and leaves the later steps undone.
	 */
	public HelpDisplayer(Frame theParent, ApplicationState theAppState, HelpSet theHelpSet, String theHelpTopic) {
		super(theParent);

		itsHelpSet = theHelpSet;
		itsAppState = theAppState;
		itsAppState.addCloseListener(this);
		itsW = itsAppState.getInteger(kGroup, kWidth, 600);
		itsH = itsAppState.getInteger(kGroup, kHeight, 700);
		itsX = itsAppState.getInteger(kGroup, kPosX, 200);
		itsY = itsAppState.getInteger(kGroup, kPosY, 100);
		itsD = itsAppState.getInteger(kGroup, kDividerLoc, 0);

		itsHelp = new JHelp(itsHelpSet);

		try {

			//specify a "home" page
			if (theHelpTopic.equals("") == true) {
				itsHelp.setCurrentID(itsHelpSet.getHomeID());
			}
			else {
				itsHelp.setCurrentID(theHelpTopic);
			}

			itsHelpView = itsHelp.getContentViewer();
			try {
				itsHelpPane = (JSplitPane)itsHelpView.getParent();
			}
			catch (Exception theX) {
				itsHelpPane = null;
			}
		}
		catch (Exception theX) {
			theX.printStackTrace();
		}

	}

	/**
	 * Saves the remembered geometry if the object is finalized.
	 */
	public void finalize() {
		this.saveState();
	}


	/**
	 * An ID the help set does not know is ignored, leaving the previous topic current.
	 */
	public void setCurrentTopic(String theTopic) {
		try {
			itsHelp.setCurrentID(theTopic);
		}
		catch (BadIDException theX) {
		}		
	}

	/**
	 * Builds a fresh inner dialog on each call, owned by DoHelp's active dialog when one is set
	 * and otherwise by its active frame, then shows it. A saved divider location is applied only
	 * when it is positive and the split pane was found.
	 */
	public void displayYourHelp() {

		if (DoHelp.sActiveParent_Dialog == null) {
			itsDialog = new HelpDisplayerDialog(DoHelp.sActiveParent_Frame, 
					itsHelp, itsX, itsY, itsW, itsH);
		}
		else {
			itsDialog = new HelpDisplayerDialog(DoHelp.sActiveParent_Dialog, 
					itsHelp, itsX, itsY, itsW, itsH);
		}


		if (itsDialog != null) {
			itsDialog.setVisible(true);		
			if ((itsD > 0) && (itsHelpPane != null)) {					
				itsHelpPane.setDividerLocation(itsD);		
			}

		}

		this.invalidate();

	}

	/**
	 * Called on windowClosing, while the dialog is still showing, which getLocationOnScreen needs.
	 * Hiding through the Close button does not raise windowClosing, so only the window's own close
	 * control updates these values.
	 */
	protected void closeDialog() {

		Dimension aSize = itsDialog.getSize();
		Point aLocation = itsDialog.getLocationOnScreen();

		itsX = aLocation.x;
		itsY = aLocation.y;
		itsW = aSize.width;		
		itsH = aSize.height;

		if (itsHelpPane != null) {	
			itsD = itsHelpPane.getDividerLocation();
		}

		// Only the reference is dropped; the next displayYourHelp builds a new dialog anyway.
		itsDialog = null;

	}

	/**
	 * Writes the current field values, so geometry recorded by closeDialog is kept only if
	 * closeDialog ran before this.
	 */
	protected void saveState() {

		itsAppState.putInteger(kGroup, kWidth, itsW);
		itsAppState.putInteger(kGroup, kHeight, itsH);
		itsAppState.putInteger(kGroup, kPosX, itsX);
		itsAppState.putInteger(kGroup, kPosY, itsY);
		itsAppState.putInteger(kGroup, kDividerLoc, itsD);

	}




	/**
	 * Bottom button that hides its owning dialog and reports one fixed size for minimum, preferred
	 * and maximum.
	 */
	class CloseButton extends JButton implements ActionListener {

		HelpDisplayerDialog itsOwner = null;

		public CloseButton(HelpDisplayerDialog theOwner) {
			super("Close");
			itsOwner = theOwner;
			this.setBorder(new BevelBorder(BevelBorder.RAISED));
			addActionListener(this);
		}


		/**
		 * Width is the text width of "Close" plus 20 pixels, and height is the normal preferred
		 * height plus 6. For text 30 pixels wide and a preferred height of 20, this gives 50 by
		 * 26.
		 */
		public Dimension	calculateSize() {

			Font aFont = getFont();
			FontMetrics aMetrics = getFontMetrics(aFont);

			Dimension aSize = super.getPreferredSize();

			aSize.width = aMetrics.stringWidth("Close") + 20;
			aSize.height += 6;

			return aSize;
		}

		public Dimension	getMinimumSize() {
			return calculateSize();
		}

		public Dimension	getMaximumSize() {
			return calculateSize();
		}

		public Dimension	getPreferredSize() {
			return calculateSize();
		}

		public void actionPerformed(ActionEvent e) {

			itsOwner.setVisible(false);

		}

	}


	//============================================
	//
	// WindowListener methods
	//
	//============================================

	public void	windowActivated(WindowEvent theE) {}

	public void	windowClosed(WindowEvent theE) {}

	/**
	 * The only window event acted on; every other handler is empty.
	 */
	public void	windowClosing(WindowEvent theE) {
		closeDialog();
	}

	public void	windowDeactivated(WindowEvent theE) {}

	public void	windowDeiconified(WindowEvent theE) {}

	public void	windowIconified(WindowEvent theE) {}

	public void	windowOpened(WindowEvent theE) {}

	/**
	 * Runs when ApplicationState reports that the application is closing, and persists the last
	 * recorded geometry.
	 */
	@Override
	public void IApplicationCloseListener_onClose() {
		saveState();		
	}


}
