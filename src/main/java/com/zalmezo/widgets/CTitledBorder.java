package com.zalmezo.widgets;

import java.awt.Color;

import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * CTitledBorder.java
 * 
 *         A class that controls titled borders for Widgets. This is an extension of the
 *         TitledBorder class.
 */
public class CTitledBorder extends TitledBorder implements IWidget {

	private static final long serialVersionUID = -5918885878452866230L;

	// -------- Class Objects
	private int itsHelpID = -1;

	// -------- Constructors
	/***************************************************************************
	 * Titled Border Constructor
	 * 
	 * @param theBorder
	 *            - The type of border.
	 * @param theTitle
	 *            - The text string to be applied as the title.
	 **************************************************************************/
	public CTitledBorder(Border theBorder, String theTitle) {
		super(theBorder, theTitle);

		// The title starts blue. onColorChange leaves it alone, so it stays blue unless
		// setTitleColor is called.
		setTitleColor(Color.BLUE);
	}

	// -------- Setters / Getters
	@Override
	public void setTitleColor(Color theColor) {
		super.setTitleColor(theColor);
	}

	@Override
	public void setHelpID(int theID) {
		// The ID is only stored and returned here. A border receives no mouse events, so nothing
		// in this class raises help with it.
		itsHelpID = theID;
	}

	@Override
	public int getHelpID() {
		return itsHelpID;
	}

	@Override
	public void onColorChange() {
		// The title color is left unchanged
	}

	@Override
	public void onFontChange() {
		// The title font is left unchanged
	}

	@Override
	public void setWidgetEditable(boolean isEdit) {
		// This does nothing
	}
}
