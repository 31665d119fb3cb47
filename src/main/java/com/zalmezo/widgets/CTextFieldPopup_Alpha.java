/*
 * A text field that builds a fresh popup of buttons on a left click and shows the chosen button's
 * text. The popup holds 28 buttons. Choosing a letter copies it into the field, "Disable" clears
 * the field, and "Set Format" asks the owner for a format change; in every case the owner is then
 * told that the field changed. An empty field stands for the default value.
 */
package com.zalmezo.widgets;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class CTextFieldPopup_Alpha extends CTextFieldPopup_Base
{

	private static final long serialVersionUID = 623565317327100815L;
	protected static final int BUTTON_COUNT = 28;

public CTextFieldPopup_Alpha()
{
	super();
	itsButtonCt = BUTTON_COUNT;
	try{
		jbInit();
	}catch(Exception e){
		e.printStackTrace();
	}
	
	}
/**
 * @see com.zalmezo.widgets.CTextFieldPopup_Base#setInitialValue(java.lang.String)
 */
@Override
public void setInitialValue(String theStr) 
{
	if(theStr.compareTo("Disable") == 0) {	// Means use Default
		setText("");
	} else {
		setText(theStr);
	}
}
@Override
public void onSelected(String theText) 
{
	if(theText.compareTo("Disable") == 0) {
		setText("");
		itsWidget.setInactive(26);
	} else if(theText.compareTo("Set Format") == 0) {
		itsOwner.onFormatChange(this);
	} else {
		setText(theText);
	}
	itsOwner.onTextFieldChange(this);
}
@Override
public void mouseReleased(MouseEvent e) 
{
	if(isPopupEditable)	{
		// The modifiers must equal the left-button mask exactly, so a left click with Shift or
		// Ctrl held opens nothing.
		if(e.getModifiers() == InputEvent.BUTTON1_MASK)	{		// Left mouse button
			itsWidget = new CPopupWidget(BUTTON_COUNT);
			itsWidget.setOwner(this);
			setupButtons();
			String aStr = getText();
			if(aStr.compareTo("") == 0) {
				itsWidget.setInactive(27);					// If default, then disable
			}
			setCurrentSelection();
			setPopupPosition();
		}
	}
}
@Override
void setCurrentSelection()
{	// Determine associated letter button select
	String aStr = getText();
	if(aStr.compareTo("") != 0)	{
		char[] aChar = aStr.toCharArray();
		// Maps the first character to a button index: "K" gives 10, while lowercase letters and
		// non-letters fall outside 0 to 25 and select nothing.
		int aInd = aChar[0] - 'A';
		if(aInd >= 0 && aInd < 26) {
			itsWidget.setCurrent(aInd);
		}
	}
}
/**
 * Set Flag to show that field is editable
 * @param theEdit
 */
public void setPopupEditable(boolean theEdit)
{
	isPopupEditable = theEdit;
}
private void jbInit() throws Exception
{
	this.setEnabled(true);
	this.setEditable(true);
}

}
