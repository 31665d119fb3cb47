/*
 * Subclasses GridBagConstraints so a constraint can be built in one expression: constructors set
 * the grid cell and optional span, and each setter assigns fields and returns this for chaining,
 * e.g. new CGBC(0, 1).setFill(HORIZONTAL).setInsets(5). Fields never set keep the
 * GridBagConstraints defaults.
 */
package com.zalmezo.lib1.utils;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * This class reduces the number of statements needed to add an item to the
 * Grid Bag Layout.  
 *
 */
public class CGBC extends GridBagConstraints {
	private static final long serialVersionUID = 4188635489873646453L;

	public CGBC(int theGridX, int theGridY) {
		gridx = theGridX;
		gridy = theGridY;
	}

	public CGBC(int theGridX, int theGridY, int theGridW, int theGridH) {
		gridx = theGridX;
		gridy = theGridY;
		gridwidth = theGridW;
		gridheight = theGridH;
	}

	public CGBC setAnchor(int theAnchor) {
		anchor = theAnchor;
		return this;
	}

	public CGBC setFill(int theFill) {
		fill = theFill;
		return this;
	}

	public CGBC setWeight(double theX, double theY) {
		weightx = theX;
		weighty = theY;
		return this;
	}

	/**
	 * Uses one gap on all four sides, so setInsets(4) gives Insets(4, 4, 4, 4).
	 */
	public CGBC setInsets(int theDist) {
		insets = new Insets(theDist, theDist, theDist, theDist);
		return this;
	}

	public CGBC setInsets(int theTop, int theLeft, int theBtm, int theRt) {
		insets = new Insets(theTop, theLeft, theBtm, theRt);
		return this;
	}

	public CGBC setIntPad(int thePadX, int thePadY) {
		ipadx = thePadX;
		ipady = thePadY;
		return this;
	}
}
