package com.zalmezo.lib1.help;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.MySystem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

/**
 * Keeps the help sets loaded for one frame and the components bound to their topics. Help is shown
 * on F1 in that frame, on a bound button or menu item's action, or when an IHelpOwner asks.
 */
public class DoHelp implements KeyListener, ActionListener {
	private JFrame itsFrame = null;								// Frame for this help system
	private ApplicationState itsAppState = null;				// Current application help state
	private Hashtable<HelpSetID, HelpSet> itsHelpSets = null;				// Maps help set ids to HelpSet objects
	private Hashtable<Object, ContextSensitiveHelp> itsComponentMap = null;	// Maps components to ContextSensitiveHelp objects
	
	// These support maintaining a pointer to the parent of the currently
	// modal dialog (which is drawn on top of the parent)

	public static JFrame sActiveParent_Frame = null;
	/**
	 * These are static, so every DoHelp shares them. Each new instance overwrites the active
	 * frame, and the owner dialog is global.
	 */
	public static JDialog sActiveParent_Dialog = null;

	//------------------------------------------Constructor(JFrame theFrame, ApplicationState theAppState)-----------------------------
	public DoHelp(JFrame theFrame, ApplicationState theAppState) {
		itsFrame = theFrame;
		itsAppState = theAppState;
		sActiveParent_Frame = theFrame;
		itsHelpSets = new Hashtable<HelpSetID, HelpSet>();
		itsComponentMap = new Hashtable<Object, ContextSensitiveHelp>();
		// keyPressed casts the event source to JFrame, which holds because this frame is the only
		// component the listener is added to.
		itsFrame.addKeyListener(this);
	}

	//---------------------------------------------finalize()-----------------------------------------
	public void finalize() {
		// Clear these hashtables.
		itsHelpSets = null;
		itsComponentMap = null;
	}

	//--------------------------------------addHelpSet-----------------------------------------------------------------
	public HelpSetID addHelpSet(String theWhich, String theHS, String theTopic, String theJarFile) {

		HelpSet aHelpSet = null;
		HelpSetID aHelpSetID = null;
		String aHelpSetPath = null;
		// The path is the help root, then theWhich, then theJarFile if not null, then theHS +
		// ".hs". Backslashes become slashes, so C:\help\x reads "jar:file:C:/help/x". theJarFile
		// must carry the "!" that ends the jar part.
		aHelpSetPath = MySystem.concatenateFileSpecs(MySystem.sZalmezoHelpPath, theWhich);

		if (theJarFile != null) {
			aHelpSetPath = MySystem.concatenateFileSpecs(aHelpSetPath, theJarFile);
		}
		aHelpSetPath = MySystem.concatenateFileSpecs(aHelpSetPath, theHS + ".hs");
		aHelpSetPath = aHelpSetPath.replace('\\', '/');
		URL aHelpSetUrl = null;
		try {
			aHelpSetUrl = new URL("jar:file:" + aHelpSetPath);
		} catch (MalformedURLException theX) {
		}
		// A malformed URL or a help set that fails to load gives a null return, which the setHelp
		// methods then ignore.
		if (aHelpSetUrl != null) {
			try {
				aHelpSet = new HelpSet(getClass().getClassLoader(), aHelpSetUrl);
			} catch (HelpSetException theX) {
				aHelpSet = null;
			}
		}
		if (aHelpSet != null) {
			// Only a loaded help set yields an id, and only ids stored here let components be
			// bound.
			itsHelpSets.put(aHelpSetID = new HelpSetID(itsFrame, itsAppState, aHelpSet, theTopic), aHelpSet);
		}
		return aHelpSetID;
	}

	//-----------------------------------setDialogAsHelpOwner--------------------------------------------
	public void setDialogAsHelpOwner(JDialog theDialog) {
		sActiveParent_Dialog = theDialog;
	}

	//-----------------------------------unsetDialogAsHelpOwner--------------------------------------------
	public void unsetDialogAsHelpOwner() {
		sActiveParent_Dialog = null;
	}

	//-----------------------------------initiateContextSensitiveHelp----------------------------------------------
	public void initiateContextSensitiveHelp(IHelpOwner theHelpOwner) {
		Object aContextObject;
		Object aObject;
		ContextSensitiveHelp aContext;
		aContextObject = theHelpOwner.IHelpOwner_getObjectForContextSensitiveHelp();
		if (aContextObject != null) {
			aObject = itsComponentMap.get(aContextObject);
			if (aObject != null) {
				aContext = (ContextSensitiveHelp)aObject;
				aContext.displayYourHelp();
			}
		}
	}

	//--------------------------------------setHelpForComponent-----------------------------------------------
	public void setHelpForComponent(Object theObject, HelpSetID theHelpSetID, String theTopic) {
		// The argument's declared type picks the overload at compile time. An Object that is
		// really a JButton therefore takes the generic path and gets no action listener.
		setHelpForComponentCommon(theObject, theHelpSetID, theTopic, false);
	}

	//--------------------------------------setContextSensitiveHelpForComponent-----------------------------------------------
	public void setContextSensitiveHelpForComponent(Object theObject, HelpSetID theHelpSetID, String theTopic) {
		setHelpForComponentCommon(theObject, theHelpSetID, theTopic, true);
	}

	//------------------------------------setHelpForComponent-------------------------------------------------------
	public void setHelpForComponent(JMenuItem theItem, HelpSetID theHelpSetID, String theTopic) {
		setHelpForComponentCommon(theItem, theHelpSetID, theTopic, false);
	}

	//------------------------------------setHelpForComponent-------------------------------------------------------
	public void setHelpForComponent(JButton theButton, HelpSetID theHelpSetID, String theTopic) {
		setHelpForComponentCommon(theButton, theHelpSetID, theTopic, false);
	}

	//------------------------------------setContextSensitiveHelpForComponent-------------------------------------------------------
	public void setContextSensitiveHelpForComponent(JMenuItem theItem, HelpSetID theHelpSetID, String theTopic) {
		setHelpForComponentCommon(theItem, theHelpSetID, theTopic, true);
	}

	//----------------------------------setHelpForComponentCommon---------------------------------------------------
	// For generic components which ignore interactions with users.
	protected void setHelpForComponentCommon(Object theObject, HelpSetID theHelpSetID, String theTopic, boolean theIsContextSensitive) {
		// A null id, as from a failed addHelpSet, leaves the component unbound without error.
		if (theHelpSetID == null) {
			return;
		}
		Object aObject = itsHelpSets.get(theHelpSetID);
		if (aObject != null) {
			itsComponentMap.put(
				theObject,
				new ContextSensitiveHelp(theHelpSetID, theTopic, theIsContextSensitive)
			);
		}
	}

	//----------------------------------setHelpForComponentCommon-----------------------------------------------------
	// For buttons which cause help to display
	protected void setHelpForComponentCommon(JButton theButton, HelpSetID theHelpSetID, String theTopic, boolean theIsContextSensitive) {
		if (theHelpSetID == null) {
			return;
		}
		// The listener is added before the id is checked and again on every call, so bind each
		// button or menu item only once.
		theButton.addActionListener(this); // WATCHOUT!  This puts do help within a menu item AND WITHIN a button
		// The cast selects the Object overload; without it this call would resolve to itself.
		setHelpForComponentCommon((Object)theButton, theHelpSetID, theTopic, theIsContextSensitive);
	}
	//----------------------------------setHelpForComponentCommon-----------------------------------------------------
	// For menu items which can cause help to displayed via a menu
	protected void setHelpForComponentCommon(JMenuItem theItem, HelpSetID theHelpSetID, String theTopic, boolean theIsContextSensitive) {
		if (theHelpSetID == null) {
			return;
		}
		theItem.addActionListener(this); // WATCHOUT!  This puts do help within a menu item AND WITHIN a button
		setHelpForComponentCommon((Object)theItem, theHelpSetID, theTopic, theIsContextSensitive);
	}

	//----------------------------------actionPerformed-----------------------------------------------------
	/**
	* If the menu item was found in the lookup table, then
	* call method to display help.
	*/
	public void actionPerformed(ActionEvent theV) {
				
		// Sources not bound through this instance are ignored.
		Object aObject = itsComponentMap.get(theV.getSource());
		if (aObject != null) {
			ContextSensitiveHelp aContext = (ContextSensitiveHelp)aObject;
			aContext.displayYourHelp();
		}
	}

	//-------------------------------keyPressed---------------------------------------------------------------
	/**
	* Action is taken only when F1 is depressed.
	* If the source of the of the KeyEvent has
	* been wired into a help system, then the
	* help system is activated.
	*/
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F1) {
			Object aContextObject = null;
			JFrame aSource = (JFrame)e.getSource();
			try {
				// A source that is not an IHelpOwner throws here and falls back to the focused
				// component. An exception from the owner method takes the same path.
				IHelpOwner aOwner = (IHelpOwner)aSource;
				aContextObject = aOwner.IHelpOwner_getObjectForContextSensitiveHelp();
			} catch (Exception theX) {
				// not a IHelpOwner
				aContextObject = aSource.getFocusOwner();
			}
			if (aContextObject != null) {
				// Source of this event is wired into a help system.
				Object aObject = itsComponentMap.get(aContextObject);
				if (aObject != null) {
					ContextSensitiveHelp aContext = (ContextSensitiveHelp)aObject;
					aContext.displayYourHelp();
				}
			}
		}
	}

	//------------------------------------------keyTyped------------------------------------------------------------
	/**
	* This method is left unimplemented.
	*/
	public void keyTyped(KeyEvent e) {}

	//------------------------------------------keyReleased------------------------------------------------------------
	/**
	* This method is left unimplemented.
	*/
	public void keyReleased(KeyEvent e) {}
}
