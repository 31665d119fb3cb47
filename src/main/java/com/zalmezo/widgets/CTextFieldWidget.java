/*
 * A plain text field that applies the shared colours and font from CWidgetProperties and forwards
 * help requests to an IWidgetOwner. Its mouse handling follows the same help activate types as
 * CTextFieldPopup_Base: 0 answers either button on release, 2 only the left, 3 only the right, and
 * 1 answers when the pointer enters. With no owner set, nothing is sent.
 */
package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextField;

public class CTextFieldWidget extends JTextField implements
IWidget, MouseListener {

	private static final long serialVersionUID = 4621660556617315486L;

	/**
	 * Stays -1 until setHelpID runs, and is passed to onHelpSelected as is.
	 */
	private int itsHelpID = -1; // to link to help system

	private IWidgetOwner itsOwner = null;

	public CTextFieldWidget() {
		addMouseListener(this);
	}

	/**
	 * The mouse listener is added here as well, so help callbacks fire for fields built with this
	 * constructor.
	 */
	public CTextFieldWidget(String theText) {
		addMouseListener(this);
		setText(theText);
	}

	public void setHelpID(int theID) { // to link to help
		itsHelpID = theID;
	}

	public int getHelpID() {
		return itsHelpID;
	}

	public void onColorChange() {
		Color aBackgrd = CWidgetProperties.sColorBackGrd;
		Color aBackgrdData = CWidgetProperties.sColorBackGrdData;
		Color aForegrd = CWidgetProperties.sColorForeGrd;
		// Unlike the popup base, the data background follows the field's own editable flag.
		if (isEditable()) {
			setBackground(aBackgrdData);
		} else {
			setBackground(aBackgrd);
		}
		setForeground(aForegrd);
	}

	public void onFontChange() {
		String aType = CWidgetProperties.sFontType;
		int aStyle = CWidgetProperties.sFontStyle;
		int aSize = CWidgetProperties.sFontSize;

		setFont(new Font(aType, aStyle, aSize));
	}

	public void setWidgetEditable(boolean isEdit) {
		// Toggles the enabled state, not editability, so the colours chosen by onColorChange are
		// unaffected.
		setEnabled(isEdit);
	}

	public void setWidgetOwner(IWidgetOwner theOwner) {
		itsOwner = theOwner;
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) { // Left button
			// if the help activate type is set so
			if (itsOwner != null)
				if ((itsOwner.getHelpActivateType() == 0)
						|| (itsOwner.getHelpActivateType() == 2))
					itsOwner.onHelpSelected(itsHelpID);
		} else if ((e.getButton() == MouseEvent.BUTTON3) && itsOwner != null) { // Right
			// button
			if ((itsOwner.getHelpActivateType() == 0)
					|| (itsOwner.getHelpActivateType() == 3))
				itsOwner.onHelpSelected(itsHelpID);
		}
	}

	public void mouseEntered(MouseEvent e) {
		if (itsOwner != null)
			if (itsOwner.getHelpActivateType() == 1)
				itsOwner.onHelpSelected(itsHelpID);
	}
}
