/*
 * Shows a character as its decimal code followed by the character, such as "65( A )", and lets the
 * user pick it from a 66-button popup or type a code into a CEnterValue dialog. setInitialValue
 * and onSelected write both the display text and itsStr, the one-character symbol read through
 * getStringSymbol. setCurrentSelection later parses that display text back into a button index, so
 * the text format and the index rules must change together.
 */
package com.zalmezo.widgets;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * This is for entering any character, not just alphanumeric
 *
 */
public class CTextFieldPopup_Alphanumeric extends CTextFieldPopup_Base {

	private static final long serialVersionUID = 6598188414580289564L;
	
	protected static final int BUTTON_COUNT = 66;

	public CTextFieldPopup_Alphanumeric() { // set up
		itsButtonCt = BUTTON_COUNT;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setInitialValue(int theVal) { // integer value
		// Code 32 is shown as "32(space)" without the inner spaces; setCurrentSelection recognises
		// it by the "32" prefix.
		if (theVal == 32) {
			setText("32" + "(space)");
			itsStr = String.valueOf((char) theVal);
		} else {
			itsStr = String.valueOf((char) theVal);
			setText(String.valueOf(theVal) + "( " + itsStr + " )");
		}
	}

	// space & Enter Value
	public void onSelected(String theText) {
		// In each branch the owner is notified before itsStr changes, so getStringSymbol called
		// inside onTextFieldChange still returns the previous symbol.
		if (theText.compareTo("space") == 0) {
			setText("32(space)");
			itsOwner.onTextFieldChange(this);
			itsStr = String.valueOf(' ');
		} else if (theText.compareTo("Enter Value") == 0) {
			String aValue;
			String aStr;
			int aAsciiVal;
			CEnterValue aDialog = new CEnterValue(itsOwner.getFrame());
			aDialog.setModal(true);
			aDialog.setVisible(true);
			aValue = aDialog.getValue();

			if (aValue != null && aValue.compareTo("") != 0) {
				// The dialog text is read as a decimal code: "65" becomes "65( A )".
				aAsciiVal = Integer.parseInt(aValue);
				aStr = String.valueOf((char) aAsciiVal);
				setText(aValue + "( " + aStr + " )");
				itsOwner.onTextFieldChange(this);
				itsStr = aStr;
			}
		} else {
			// The first character's code gives the number, e.g. "A" gives 65 and the text "65( A
			// )".
			int aAsciiVal = theText.charAt(0);
			setText(String.valueOf(aAsciiVal).concat("( ").concat(theText)
					.concat(" )"));

			itsOwner.onTextFieldChange(this);
			itsStr = String.valueOf((char) aAsciiVal);
		}
	}

	public void mouseReleased(MouseEvent e) {
		// Only a plain left button with no modifier keys opens the popup; this override replaces
		// the base help handling on release.
		if (isPopupEditable && e.getModifiers() == InputEvent.BUTTON1_MASK) {
			itsWidget = new CPopupWidget(BUTTON_COUNT);
			itsWidget.setOwner(this);
			setupButtons();
			setCurrentSelection();
			setPopupPosition();
		}
	}

	void setCurrentSelection() {
		String aStr = getText();
		int aInt;

		if (aStr.startsWith("32")) {
			itsWidget.setCurrent(65);
		} else if (aStr.startsWith("Enter")) {
			itsWidget.setCurrent(66);
		} else if (!aStr.equals("")) {
			int aIdx = aStr.indexOf('(');

			// Only two-digit codes have '(' at index 2: "65( A )" maps to button 65 - 33 = 32,
			// while one- or three-digit codes fall back to index 65.
			if (aIdx != 2) // must be defined & !space, & ...
				itsWidget.setCurrent(65);
			else {
				aInt = Integer.parseInt(aStr.substring(0, 2)) - 33;
				itsWidget.setCurrent(aInt);
			}
		}
	}

	public void setPopupEditable(boolean theEdit) {
		isPopupEditable = theEdit;
	}

	private void jbInit() throws Exception {
		setEnabled(true);
		setEditable(true);
	}

	public void setWidgetEditable(boolean isEdit) {
		setEnabled(isEdit);
	}
}
