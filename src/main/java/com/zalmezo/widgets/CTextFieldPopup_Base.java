/*
 * Holds the shared state and behaviour of text fields whose value is chosen from a CPopupWidget of
 * buttons. A subclass sets itsButtonCt and fills itsButtons through setButtons or
 * initializeButtons. On a click it builds a fresh popup, copies the flags into it with
 * setupButtons, marks the current choice and places the popup with setPopupPosition. The popup
 * calls back through IPopupWidgetOwner, and the subclass reports changes to its
 * ITextFieldPopupOwner. Mouse release and entry also forward help requests to an IWidgetOwner
 * according to its help activate type.
 */
package com.zalmezo.widgets;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextField;

/**
 * Base class for text fields whose value is picked from a popup button widget
 */

public abstract class CTextFieldPopup_Base extends JTextField implements
IWidget, IPopupWidgetOwner, MouseListener {

	private static final long serialVersionUID = 7030958346651455672L;

	/**
	 * Sentinel integer meaning no value; the numeric subclass shows it as "NA".
	 */
	protected static final int EMPTY = -32767;

	protected ITextFieldPopupOwner itsOwner;

	protected CPopupWidget itsWidget;

	protected String itsStr;

	protected int itsButtonCt; // Total Button Count

	protected int itsHelpID = -1;

	protected int itsLAF;

	protected boolean isPopupEditable = true;

	// button array
	protected boolean itsButtons[];

	protected IWidgetOwner itsWidgetOwner = null;

	public CTextFieldPopup_Base() { // set up
		itsWidget = new CPopupWidget();
		itsWidget.setOwner(this);

		addMouseListener(this);
		// The field starts read-only; each subclass shown makes it editable again in its own
		// jbInit.
		setEditable(false);
	}

	public void setLookAndFeel(int theLAF) {
		itsLAF = theLAF;
	}

	public int getLookAndFeel() {
		return itsLAF;
	}

	public void setButtons(boolean[] theArray) {
		itsButtons = theArray;
	}

	public boolean[] getButtons() {
		return itsButtons;
	}

	public String getStringSymbol() {
		return itsStr;
	}

	public void setHelpID(int theID) { // to link to help
		itsHelpID = theID;
	}

	public int getHelpID() {
		return itsHelpID;
	}

	public void setWidgetEnabled(boolean theVal) {
		setEnabled(theVal);
	}

	public void initializeButtons(boolean isEnabled) {
		// Uses itsButtonCt, so call it only after the subclass constructor has set the count; with
		// the default zero the array is empty.
		itsButtons = new boolean[itsButtonCt];

		for (int i = 0; i < itsButtonCt; i++)
			itsButtons[i] = isEnabled;
	}

	public void setOneButton(int theButton, boolean isEnabled) {
		itsButtons[theButton] = isEnabled;
	}

	public void set100Button(boolean isEnabled) { // num
		itsButtons[100] = isEnabled;
	}

	public void setupButtons() {
		// Walks itsButtons, so setButtons or initializeButtons must have run first; flag i enables
		// or disables popup button i.
		for (int i = 0; i < itsButtons.length; i++)
			if (itsButtons[i] == true)
				itsWidget.setActive(i);
			else
				itsWidget.setInactive(i);
	}

	public void setInitialValue(String theStr) {
	}

	public void setInitialValue(int theVal) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		// Help activate type 0 answers either button, 2 only the left and 3 only the right; type 1
		// answers on mouse entry instead.
		if (e.getButton() == MouseEvent.BUTTON1) { // Left button
			// if the help activate type is set so
			if (itsWidgetOwner != null)
				if ((itsWidgetOwner.getHelpActivateType() == 0)
						|| (itsWidgetOwner.getHelpActivateType() == 2))
					itsWidgetOwner.onHelpSelected(itsHelpID);
		} else if ((e.getButton() == MouseEvent.BUTTON3) && itsWidgetOwner != null) { // Right
			// button
			if ((itsWidgetOwner.getHelpActivateType() == 0)
					|| (itsWidgetOwner.getHelpActivateType() == 3))
				itsWidgetOwner.onHelpSelected(itsHelpID);
		}
	}

	public void mouseEntered(MouseEvent e) {
		if (itsWidgetOwner != null)
			if (itsWidgetOwner.getHelpActivateType() == 1)
				itsWidgetOwner.onHelpSelected(itsHelpID);
	}

	public void setButtonActive(int theIndex) {
		itsWidget.setActive(theIndex);
	}

	public void setButtonInactive(int theIndex) {
		itsWidget.setInactive(theIndex);
	}

	public void setButtonsEnabled() {
		itsWidget.setEnabledAll();
	}

	public void setButtonsDisabled() {
		itsWidget.setDisabledAll();
	}

	void setCurrentSelection() {
	}

	public void setOwner(ITextFieldPopupOwner theOwner) {
		itsOwner = theOwner;
	}

	public void setWidgetOwner(IWidgetOwner theOwner) {
		itsWidgetOwner = theOwner;
	}

	public void onColorChange() {
		// Follows isPopupEditable, not the text field's own editable flag, to pick the data
		// background.
		if (isPopupEditable) {
			setBackground(CWidgetProperties.sColorBackGrdData);
		} else {
			setBackground(CWidgetProperties.sColorBackGrd);
		}
		setForeground(CWidgetProperties.sColorForeGrd);
	}

	public void onFontChange() {
		setFont(new Font(CWidgetProperties.sFontType,
				CWidgetProperties.sFontStyle, CWidgetProperties.sFontSize));
	}

	public void setPopupPosition() {
		// these represent the gap
		int aLocX = 35;
		int aLocY = 10;

		Dimension aDim = Toolkit.getDefaultToolkit().
				getScreenSize();

		int aScreenH = (int)aDim.getHeight();
		int aScreenW = (int)aDim.getWidth();

		int aWidgetX = (int) (getLocationOnScreen().getX());
		int aWidgetY = (int) (getLocationOnScreen().getY());

		// The popup is shown first at the 35 by 10 offset so its real size can be read below.
		itsWidget.show(this, aLocX, aLocY);

		int aPopupH = itsWidget.getHeight();
		int aPopupW = itsWidget.getWidth();

		// 15 pixels is the margin kept from the screen edge when testing for overflow.
		int aX = aWidgetX + aPopupW + 15;
		int aY = aWidgetY + aPopupH + 15;

		// E.g. on a 1920 by 1080 screen, a field at y 900 and a 300 pixel tall popup give 1215,
		// beyond 1080, so the popup moves to y 1080 - 300 - 20 = 760, with x at the field plus 35.
		if ((aY > aScreenH) && (aX > aScreenW)) {
			aLocX = aScreenW - aPopupW - 15;
			aLocY = aScreenH - aPopupH - 20;
			itsWidget.setLocation(aLocX, aLocY);
		} else if (aX >= aScreenW) {
			aLocX = aScreenW - aPopupW - 15;
			itsWidget.setLocation(aLocX, aWidgetY + 10);
		} else if (aY >= aScreenH) {
			aLocY = aScreenH - aPopupH - 20;
			itsWidget.setLocation(aWidgetX + 35, aLocY);
		}
	}

	public void setWidgetEditable(boolean isEdit) {
		setEnabled(isEdit);
	}
	
}
