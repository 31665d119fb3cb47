/*
 * Shows a whole number, "NR" (not required) or "NA" (not available) and lets the user pick it from
 * a 103-button popup. Buttons 0 to 99 stand for their numbers, 100 for "100+", 101 for NR and 102
 * for NA. "100+" opens a CEnterValue dialog, free entry by default or a choice list once
 * set100PlusList has run. itsPrv keeps a numeric form of the last value, refreshed on each plain
 * left press and read through getPrvVal.
 */
package com.zalmezo.widgets;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class CTextFieldPopup_Numeric extends CTextFieldPopup_Base {

	private static final long serialVersionUID = 9082940543521860238L;

	private static final int BUTTON_COUNT = 103;

	private int itsPrv = -1;

	private boolean isEnter = true;

	private DefaultComboBoxModel itsListModel;

	public CTextFieldPopup_Numeric() { // set up
		itsButtonCt = BUTTON_COUNT;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setInitialValue(int theVal) {
		// Negative values other than EMPTY are shown as "NR" but kept in itsPrv as they are.
		if (theVal < 0) {
			if (theVal == EMPTY) {
				setText("NA"); // Not Available
			} else {
				setText("NR"); // Not Required
			}
		} else {
			setText(String.valueOf(theVal));
		}
		itsPrv = theVal;
	}

	public void onSelected(String theText) {
		if (theText.compareTo("Not Required") == 0) {
			setText("NR");
		} else if (theText.compareTo("Not Available") == 0) {
			setText("NA");
		} else if (theText.compareTo("100+") == 0) {
			String aValue;
			CEnterValue aDialog;

			// After set100PlusList runs, the dialog always takes the list form, since nothing here
			// sets isEnter back.
			if (isEnter)
				aDialog = new CEnterValue(itsOwner.getFrame());
			else
				aDialog = new CEnterValue(itsOwner.getFrame(), itsListModel);

			aDialog.setModal(true);
			aDialog.setVisible(true);
			aValue = aDialog.getValue();

			if (aValue != null && aValue.compareTo("") != 0) {
				setText(aValue);
			}

		} else
			setText(theText);

		// Reached in every branch, even when the dialog returns nothing and the text is unchanged.
		itsOwner.onTextFieldChange(this);
	}

	public void mousePressed(MouseEvent e) {
		String aStr = getText();

		// The popup opens on press here; the base class still handles help on release.
		if (isPopupEditable && e.getModifiers() == InputEvent.BUTTON1_MASK) {
			if (aStr.compareTo("NR") == 0) { // not required
				// A negative value stored with NR is turned positive, e.g. -5 becomes 5.
				if (itsPrv < 0) {
					itsPrv = 0 - itsPrv;
				}
			} else if (aStr.compareTo("NA") == 0) { // not available
				itsPrv = EMPTY;
			} else {
				try {
					itsPrv = Integer.parseInt(aStr);
				} catch (NumberFormatException ex) {
					// keep the previous value when the text is not a number
				}
			}

			itsWidget = new CPopupWidget(BUTTON_COUNT);
			itsWidget.setOwner(this);

			setupButtons();

			// The button for the current state is disabled; NA also disables NR.
			if (aStr.compareTo("NR") == 0) {
				itsWidget.setInactive(101);
			}

			if (aStr.compareTo("NA") == 0) {
				itsWidget.setInactive(102);
				itsWidget.setInactive(101);
			}

			setCurrentSelection();
			setPopupPosition();
		}
	}

	public int getPrvVal() {
		return itsPrv;
	}

	public void setPopupEditable(boolean theEdit) {
		isPopupEditable = theEdit;
	}

	public void set100PlusList(Vector theList) {
		isEnter = false;
		itsListModel = new DefaultComboBoxModel(theList);
	}

	public void setWidgetEditable(boolean isEdit) {
		setEnabled(isEdit);
	}

	void setCurrentSelection() {
		String aStr = getText();

		if (aStr.compareTo("NA") == 0) {
			itsWidget.setCurrent(102);
		} else if (aStr.compareTo("NR") == 0) {
			itsWidget.setCurrent(101);
		} else if (aStr.compareTo("100+") == 0) {
			itsWidget.setCurrent(100);
		} else {
			try {
				Integer aInteger = new Integer(aStr);

				// Any number above 99 selects the "100+" button.
				if (Integer.parseInt(aStr) > 99) {
					itsWidget.setCurrent(100);
				} else {
					itsWidget.setCurrent(aInteger);
				}
			} catch (NumberFormatException ex) {
				// no button matches text that is not a number
			}
		}
	}

	private void jbInit() throws Exception {
		setEnabled(true);
		setEditable(true);
	}

}
