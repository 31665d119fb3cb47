package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * CToggleButtonWidget.java
 */
public class CToggleButtonWidget extends JToggleButton implements IWidget, MouseListener {

	private static final long serialVersionUID = -2744262719351767945L;
	
	//-------- General Class Objects
	private int itsHelpID = -1;
	/**
	 * Stays null until setWidgetOwner is called; with no owner, mouse events raise no help.
	 */
	private IWidgetOwner itsOwner = null;
	

	//=================================================
	// Constructors
	//=================================================
	/***************************************************************************
	 * Creates an initially unselected toggle button without setting the text or
	 * image.
	 **************************************************************************/
	public CToggleButtonWidget() { 
		// Registers itself as listener so button releases and pointer entries over the button can
		// raise help through the owner.
		addMouseListener(this);
	}
	

	/***************************************************************************
	 * CToggleButtonWidget
	 * 
	 * @param theIcon
	 *            - Image to display on the button.
	 **************************************************************************/
	public CToggleButtonWidget(Icon theIcon) {
		addMouseListener(this);
		setIcon(theIcon); 
	}
	

	/***************************************************************************
	 * CToggleButtonWidget
	 * 
	 * @param theText
	 *            - Text to display on the button.
	 **************************************************************************/
	public CToggleButtonWidget(String theText) {
		addMouseListener(this);
		setText(theText);
	}
	

	/***************************************************************************
	 * CToggleButtonWidget
	 * 
	 * @param theText
	 *            - String to display on the button.
	 * @param theIcon
	 *            - Image to display on the button.
	 **************************************************************************/
	public CToggleButtonWidget(String theText, Icon theIcon) {
		addMouseListener(this);
		setText(theText);
		setIcon(theIcon);
	}
	
	
	//=================================================
	// Getters / Setters
	//=================================================
	@Override
	public void setHelpID(int theID) {
		itsHelpID = theID;
	}
	

	@Override
	public int getHelpID() {
		return itsHelpID;
	}
	

	@Override
	public void onColorChange() {
		setForeground(CWidgetProperties.sColorForeGrd);
		setBackground(CWidgetProperties.sColorBackGrd);
	}
	

	@Override
	public void onFontChange() {
		// Builds a new Font from the shared CWidgetProperties fields on each call, so the current
		// type, style and size apply.
		setFont(new Font(CWidgetProperties.sFontType, CWidgetProperties.sFontStyle, CWidgetProperties.sFontSize));
	}
	

	/*************************************************************************** 
	 * 	setWidgetEditable
	 * 
	 * @param isEdit 	boolean - This specifies if the widget is editable.
	 **************************************************************************/
	@Override
	public void setWidgetEditable(boolean isEdit) {
		// Uses setEnabled, so false also stops the user from toggling the button, not only
		// editing.
		setEnabled(isEdit);
	}
	
	
	public void setWidgetOwner(IWidgetOwner theOwner){ itsOwner = theOwner; }

	
	//=================================================
	// Interface Methods
	//=================================================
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
				// Activate type 0 answers either button and 2 only the left button. Type 3 is the
				// right-button case below; type 1 is handled on mouse entry.
				if(itsOwner.getHelpActivateType() == 0 ||
				   itsOwner.getHelpActivateType() == 2)
					itsOwner.onHelpSelected(itsHelpID);
			}
			
		} else if(e.getButton() == MouseEvent.BUTTON3) {
			
			if(itsOwner != null) {
				if(itsOwner.getHelpActivateType() == 0 ||
				   itsOwner.getHelpActivateType() == 3)
					itsOwner.onHelpSelected(itsHelpID);
			}
			
		}
	}
	

	@Override
	public void mouseEntered(MouseEvent e) {

		if(itsOwner != null) {
			// Type 1 raises help each time the pointer enters the button, without a click.
			if(itsOwner.getHelpActivateType() == 1)
				itsOwner.onHelpSelected(itsHelpID);
		}
		
	}

}
