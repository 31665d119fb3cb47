/*
 * A styled text pane that reports its help ID to an owner in response to the mouse. Both
 * constructors register the pane as its own mouse listener. Release and entry events then check
 * the owner's help activate type to decide whether to call onHelpSelected. Colors and font are
 * read from the shared static values in CWidgetProperties.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

/**
 * CTextPaneWidget.java
 * 
 *
 */
public class CTextPaneWidget extends JTextPane implements IWidget, MouseListener {

	private static final long serialVersionUID = -2846044566535798182L;

	//-------- General Class Objects
	private int itsHelpID = -1;
	/**
	 * Stays null until setWidgetOwner is called; every mouse callback checks it first, so help
	 * events are dropped until an owner is set.
	 */
	private IWidgetOwner itsOwner = null;
	
	//-------- Constructors -----------------------------------------------------
	public CTextPaneWidget(){
		// Without this self-registration the mouse callbacks below are never invoked; the
		// StyledDocument constructor repeats it.
		addMouseListener(this);
	}
	public CTextPaneWidget(StyledDocument theDoc){
		super(theDoc);
		addMouseListener(this);
	}
	
	//-------- Setters / Getters ------------------------------------------------
	@Override
	public int getHelpID() {
		// Defaults to -1, and that value is what the owner receives if setHelpID was never called.
		return itsHelpID;
	}
	@Override
	public void setHelpID(int theID) {
		itsHelpID = theID;
	}
	public void setWidgetOwner(IWidgetOwner theOwner){ itsOwner = theOwner; }
	@Override
	public void onColorChange() {
		setForeground(CWidgetProperties.sColorForeGrd);
		setBackground(CWidgetProperties.sColorBackGrd);
	}
	@Override
	public void onFontChange() {
		setFont(new Font(CWidgetProperties.sFontType,
						 CWidgetProperties.sFontStyle,
						 CWidgetProperties.sFontSize));
	}
	/*************************************************************************** 
	 * 	setWidgetEditable
	 * 
	 * @param isEdit 	boolean - This specifies if the widget is editable.
	 **************************************************************************/
	@Override
	public void setWidgetEditable(boolean isEdit) {
		setEnabled(isEdit);
	}
	
	//-------- Interface Methods ------------------------------------------------
	@Override
	public void mouseClicked(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
	@Override
	public void mousePressed(MouseEvent e) {}
	/*************************************************************************** 
	 * 	mouseReleased() - Notifies the owner of the help ID when the owner's
	 * 	help activate type matches the released button.
	 * 
	 **************************************************************************/
	@Override
	public void mouseReleased(MouseEvent e) {
		// Triggered when the mouse is released.
		if(e.getButton() == MouseEvent.BUTTON1) {
			
			if(itsOwner != null) {
				// Types 0 and 2 fire on a left release; for example, type 3 ignores a left
				// release.
				if(itsOwner.getHelpActivateType() == 0 ||
				   itsOwner.getHelpActivateType() == 2)
					itsOwner.onHelpSelected(itsHelpID);
			}
			
		}
		else if(e.getButton() == MouseEvent.BUTTON3) {
			
			if(itsOwner != null) {
				// Types 0 and 3 fire on a right release; a middle button never fires.
				if(itsOwner.getHelpActivateType() == 0 ||
				   itsOwner.getHelpActivateType() == 3)
					itsOwner.onHelpSelected(itsHelpID);
			}
			
		}
	}
	
	@Override
	public void mouseEntered(MouseEvent e) {

		if(itsOwner != null) {
			// Type 1 fires on hover alone, and no release triggers it.
			if(itsOwner.getHelpActivateType() == 1)
				itsOwner.onHelpSelected(itsHelpID);
		}
		
	}
	
}
