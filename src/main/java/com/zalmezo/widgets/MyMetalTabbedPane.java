package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTabbedPane;

/**
 * Tabbed pane that uses MyMetalTabbedPaneUI for drawing its tabs.
 */
public class MyMetalTabbedPane extends JTabbedPane implements PropertyChangeListener {
	/*************************************************************************
	 * * Constants, Types, and Properties * *
	 *************************************************************************/
	private static final long serialVersionUID = 7436512632264943713L;
	// just a generic tab
	public static final int kTabTypeMetal = 0;

	// Tab Style 1: Flat with Lowered Selection
	public static final int kTabTypeJohn1 = 1;

	// Tab Style 2: Beveled
	public static final int kTabTypeJohn2 = 2;

	// No Background/Backdrop behind the tabs
	public static final int kTabBackdrop_None = 0;

	// A Flat BackDrop under the tabs
	public static final int kTabBackdrop_2D = 2;

	// A 3D BackDrop under the tabs
	public static final int kTabBackdrop_3D = 3;

	// Public Members to set the tab style
	public static int sTabType = kTabTypeJohn2;
	/**
	 * These style settings are static, so a change affects every pane rather than one instance.
	 * The backdrop values are 0, 2 and 3, and there is no 1.
	 */
	public static int sTabBackdropStyle = kTabBackdrop_3D;
	public static Color sTabBorderColor = Color.black;
	public static Color sTabSelectedColor = new Color(250, 250, 250);
	public static Color sColorBehindTabs = new Color(120, 120, 170);

	/*************************************************************************
	 * * Lifecycle * *
	 *************************************************************************/
	/**
	 * Construct the object with the default (TOP) placement
	 */
	public MyMetalTabbedPane() {
		super();
		// Only this constructor registers the pane as its own property listener.
		addPropertyChangeListener(this);
	}

	public MyMetalTabbedPane(int thePlacement) {
		super(thePlacement);
	}

	/**
	 * Returns the width of 'W' in the current font, or 5 pixels when there is no font or no
	 * metrics.
	 */
	public int getCharW() {
		int aCharW = 5;
		Font aFont = getFont();
		if (aFont != null) {
			FontMetrics aMetrics = getFontMetrics(aFont);

			if (aMetrics != null) {
				aCharW = aMetrics.charWidth('W');
			}
		}

		return aCharW;
	}

	public MyMetalTabbedPaneUI createUI() {
		return new MyMetalTabbedPaneUI(this);
	}

	/**
	 * Resets the UI property to a value from the current look and feel.
	 * 
	 * @see JComponent#updateUI
	 */
	@Override
	public void updateUI() {
		// JTabbedPane calls updateUI from its own constructor, so this UI is installed before this
		// class's constructor body runs.
		setUI(createUI());
	}

	@Override
	public void propertyChange(PropertyChangeEvent theE) {
		String aPropName = theE.getPropertyName();

		if (aPropName.equalsIgnoreCase("font")) {
		}
	}
}
