/*
 * Paints a Metal tabbed pane in one of three tab styles, chosen by MyMetalTabbedPane.sTabType and
 * read again on every call: 0 is stock Metal, while 1 and 2 draw polygon-shaped tabs. A second
 * static, sTabBackdropStyle, controls the tab strip. When it is nonzero, paint fills the strip
 * itself, paints every run and then the selected tab, and ends with paintContentBorder; when it is
 * 0, the superclass paints everything. In styles 1 and 2 the background and border hooks build
 * each outline through the getTabPolygon_* factories. Each factory also stores the outline's two
 * content-side corners in itsActiveLft and itsActiveRgt, and paintContentBorder draws from
 * whichever corners were stored last. In style 1, getTabInsets refreshes the border offsets that
 * the factories use.
 */
package com.zalmezo.widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

/**
 * MyMetalTabbedPaneUI is a Metal L&F TabbedPaneUI whose rendering is driven by the
 * static settings of MyMetalTabbedPane.
 * <BR><BR>
 * It has three modes. The first mode is the stock Metal L&F tabpane mode. The second
 * mode is termed John1 mode. The third mode is termed John2 mode.
 */
public class MyMetalTabbedPaneUI extends MetalTabbedPaneUI
{
	/** The tabbed pane component controlled by this instance */
	protected MyMetalTabbedPane itsTabPane = null;

	/** storage fields */
	protected Point itsActiveLft = new Point();
	/**
	 * Content-side corners of the most recently built tab polygon, with any border offset applied;
	 * paintContentBorder extends the border line outward from them. Both start at (0,0), and each
	 * polygon factory replaces them with its own Point objects.
	 */
	protected Point itsActiveRgt = new Point();
	/**
	 * Horizontal offsets for polygon tabs, recomputed only by getTabInsets while sTabType is 1.
	 * The _3 value widens a tab on each side, and the _2 value insets the narrow edge of a
	 * trapezoid. In other modes they keep their last values, which are 0 until style 1 has been
	 * used.
	 */
	protected int itsBorder_John1_1 = 0;
	protected int itsBorder_John1_2 = 0;
	protected int itsBorder_John1_3 = 0;

	/** constant for John1 tab */
	public static final double kConstant_John1_1 = 0.8;
	/** constant for John2 tab */
	public static final double kConstant_John2_1 = 0.25;
	public static final int kSpaceTabBreathingSpace = 1;
	
	
	/** Creates the UI for the given tabbed pane */
	public MyMetalTabbedPaneUI(MyMetalTabbedPane theTabbedPane) {
		itsTabPane = theTabbedPane;
	}

	/**
	 * Delegates to the superclass version but catches any exception it throws,
	 * returning -1 (no tab) in that case.
	 */
	public int tabForCoordinate(JTabbedPane pane, int x, int y) {
		// Any exception from the superclass lookup is turned into -1, the same value the lookup
		// returns for a point outside every tab, so callers need no separate handling.
		int aReturn = -1;
		try {
			aReturn = super.tabForCoordinate(pane, x, y);
		} catch (Exception theX) {
			aReturn = -1;
		}
		return aReturn;
	}

	/** Returns the tab insets based on current tab rendering style */
	protected Insets getTabInsets(int tabPlacement, int tabIndex) {
		Insets aInsets = null;

		switch (MyMetalTabbedPane.sTabType) {
			case 0 :
				aInsets = super.getTabInsets(tabPlacement, tabIndex);
				break;
			case 1 :
				aInsets = super.getTabInsets(tabPlacement, tabIndex);
				// Worked example: getCharW() of 10 gives _1 = (int)(0.8 * 10) = 8, _2 = (int)(8 /
				// 1.5) = 5 and _3 = 8 / 3 = 2. Every branch returns the superclass insets; this
				// branch only refreshes the offsets as a side effect, so they follow the current
				// character width.
				this.itsBorder_John1_1 = (int) (kConstant_John1_1 * itsTabPane.getCharW());
				this.itsBorder_John1_2 = (int) (this.itsBorder_John1_1 / 1.5);
				this.itsBorder_John1_3 = this.itsBorder_John1_1 / 3;
				break;
			case 2 :
				aInsets = super.getTabInsets(tabPlacement, tabIndex);
				break;
			default :
				aInsets = super.getTabInsets(tabPlacement, tabIndex);
				break;
		}

		return aInsets;
	}
	


	/** 
	 * This is the delegate to replace MetalTabbedPaneUI's paint method for
	 * cases in which we don't want its standard paint behavior
	 */
	public void paint(Graphics theG, JComponent theC) {
		// The static selected colour is copied into the inherited selectColor on every paint, so a
		// change to it shows on the next repaint; the style-1 and style-2 fills use it for the
		// selected tab.
		selectColor = MyMetalTabbedPane.sTabSelectedColor;

		Dimension aSize = theC.getSize();
		Insets aInsets = theC.getInsets();
		int aTabPlacement = tabPane.getTabPlacement();

		// Backdrop style 0 falls through to the stock paint; any other value takes over painting
		// the whole pane.
		if (MyMetalTabbedPane.sTabBackdropStyle != 0) {
			int aX = 0;
			int aY = 0;
			int aW = 0;
			int aH = 0;

			theG.setColor(MyMetalTabbedPane.sColorBehindTabs);

			if (aTabPlacement == SwingConstants.TOP) {
				// The backdrop covers the whole tab strip inside the insets. For TOP and BOTTOM it
				// spans the inner width and the tab-area height; for LEFT and RIGHT it spans the
				// inner height and the tab-area width, anchored to the matching edge.
				int aTotalH = calculateTabAreaHeight(aTabPlacement, runCount, maxTabHeight);
				aX = aInsets.left;
				aY = aInsets.top;
				aW = aSize.width - aInsets.right - aInsets.left;
				aH = aTotalH;
			} else if (aTabPlacement == SwingConstants.BOTTOM) {
				int aTotalH = calculateTabAreaHeight(aTabPlacement, runCount, maxTabHeight);
				aX = aInsets.left;
				// Example: a height of 300, a bottom inset of 2 and a tab area of 30 put the strip
				// at y = 300 - 2 - 30 = 268.
				aY = aSize.height - aInsets.bottom - aTotalH;
				aW = aSize.width - aInsets.left - aInsets.right;
				aH = aTotalH;
			} else if (aTabPlacement == SwingConstants.LEFT) {
				aX = aInsets.left;
				aY = aInsets.top;
				aW = calculateTabAreaWidth(aTabPlacement, runCount, maxTabWidth);
				aH = aSize.height - aInsets.bottom - aInsets.top;
			} else if (aTabPlacement == SwingConstants.RIGHT) {
				int aTotalTabWidth = calculateTabAreaWidth(aTabPlacement, runCount, maxTabWidth);
				aX = aSize.width - aInsets.right - aTotalTabWidth;
				aY = aInsets.top;
				aW = aTotalTabWidth;
				aH = aSize.height - aInsets.top - aInsets.bottom;
			}

			drawTabBackdrop(theG, aTabPlacement, aX, aY, aW, aH);
		
			int aSelectedIndex = tabPane.getSelectedIndex();
			int aTabCount = tabPane.getTabCount();
			
			// Recomputes the layout when rects no longer has one entry per tab, before rects is
			// indexed below.
			ensureCurrentLayout();
			
			Rectangle aIconRect = new Rectangle();
			Rectangle aTextRect = new Rectangle();
			Rectangle aClipRect = theG.getClipBounds();
	
			// Runs are painted from last to first. Run i spans from tabRuns[i] up to one before
			// the next run's start; the last run wraps to tabRuns[0], and a next start of 0 means
			// the run ends at the last tab. Example: five tabs with tabRuns {0, 3} paint tabs 3 to
			// 4, then tabs 0 to 2. Tabs outside the clip are skipped.
			for (int i = runCount - 1; i >= 0; i--) {
				int start = tabRuns[i];
				int next = tabRuns[i == runCount - 1 ? 0 : i + 1];
				int end = (next != 0 ? next - 1 : aTabCount - 1);
				for (int j = start; j <= end; j++) {
					if (rects[j].intersects(aClipRect)) {
						paintTab(theG, aTabPlacement, rects, j, aIconRect, aTextRect);
					}
				}
			}
	
			// When the selected tab lies in run 0 and inside the clip, it is painted again so it
			// sits over its neighbours. It is then also the last polygon built, which sets the
			// corners paintContentBorder uses.
			if (aSelectedIndex >= 0) {
				if (getRunForTab(aTabCount, aSelectedIndex) == 0) {
					if (rects[aSelectedIndex].intersects(aClipRect)) {
						paintTab(theG, aTabPlacement, rects, aSelectedIndex, aIconRect, aTextRect);
					}
				}
			}
	
			// Runs last so the border line lies over both the backdrop and the tabs.
			paintContentBorder(theG, aTabPlacement, aSelectedIndex);
		} else {
			super.paint(theG, theC);
		}
	}
	
	/** Render the tabpane background based on the current rendering style */
	protected void drawTabBackdrop(Graphics theG, int theTabPlacement, int x, int y, int w, int h) {
		// Style 3 fills a sunken 3D rectangle in the colour set by paint. Style 2 fills a flat
		// rectangle and then outlines it in sTabBorderColor. Any other style draws nothing here.
		if (MyMetalTabbedPane.sTabBackdropStyle == 3) {
			theG.fill3DRect(x, y, w, h, false);
		} else if (MyMetalTabbedPane.sTabBackdropStyle == 2) {
			theG.fillRect(x, y, w, h);
			theG.setColor(MyMetalTabbedPane.sTabBorderColor);

			// Only three sides are outlined, leaving open the side that faces the content: the
			// bottom for TOP and the top for BOTTOM. LEFT and RIGHT placements get the fill with
			// no outline.
			switch (theTabPlacement) {
				case SwingConstants.TOP :
					{
						int aX0 = x;
						int aY0 = y;
						int aX1 = aX0;
						int aY1 = aY0 + h - 1;
						theG.drawLine(aX0, aY0, aX1, aY1);
						aX0 = x;
						aY0 = y;
						aX1 = aX0 + w;
						aY1 = aY0;
						theG.drawLine(aX0, aY0, aX1, aY1);
						aX0 = x + w - 1;
						aY0 = y;
						aX1 = aX0;
						aY1 = aY0 + h - 1;
						theG.drawLine(aX0, aY0, aX1, aY1);
					}
					break;
				case SwingConstants.BOTTOM :
					{
						int aX0 = x;
						int aY0 = y;
						int aX1 = aX0;
						int aY1 = aY0 + h - 1;
						theG.drawLine(aX0, aY0, aX1, aY1);
						aX0 = x;
						aY0 = y + h - 1;
						aX1 = aX0 + w;
						aY1 = aY0;
						theG.drawLine(aX0, aY0, aX1, aY1);
						aX0 = x + w - 1;
						aY0 = y;
						aX1 = aX0;
						aY1 = aY0 + h - 1;
						theG.drawLine(aX0, aY0, aX1, aY1);
					}
					break;
				default :
					break;
			}
		}
	}

	/** This is the delegate to replace MetalTabbedPaneUI's paintTabBackground method */
	protected void paintTabBackground(
		Graphics theG,
		int theTabPlacement,
		int theTabIndex,
		int x,
		int y,
		int w,
		int h,
		boolean theSelected) {
		// Style 0 keeps the stock Metal background, styles 1 and 2 share the polygon painter, and
		// any other value paints no background.
		switch (MyMetalTabbedPane.sTabType) {
			case 0 :
				super.paintTabBackground(theG, theTabPlacement, theTabIndex, x, y, w, h, theSelected);
				break;
			case 1 :
			case 2 :
				paintTabBackground_JohnX(theG, theTabPlacement, theTabIndex, x, y, w, h, theSelected);
				break;
			default :
				break;
		}
	}

	/** Use this method to paint the tab using JohnX mode */
	protected void paintTabBackground_JohnX(
		Graphics theG,
		int theTabPlacement,
		int theTabIndex,
		int x,
		int y,
		int w,
		int h,
		boolean theSelected) {
		// The colour chosen here is used unchanged by the TOP and BOTTOM polygon fills; LEFT and
		// RIGHT tabs fall back to the superclass background painter.
		if (theSelected) {
			theG.setColor(selectColor);
		} else {
			theG.setColor(tabPane.getBackgroundAt(theTabIndex));
		}

		switch (theTabPlacement) {
			case SwingConstants.LEFT :
				super.paintTabBackground(theG, theTabPlacement, theTabIndex, x, y, w, h, theSelected);
				break;
			case SwingConstants.RIGHT :
				super.paintTabBackground(theG, theTabPlacement, theTabIndex, x, y, w, h, theSelected);
				break;
			case SwingConstants.BOTTOM :
				paintTabBackground_Bottom(theG, x, y, w, h);
				break;
			case SwingConstants.TOP :
				paintTabBackground_Top(theG, x, y, w, h);
				break;
			default :
				break;
		}
	}

	/** Paints the bottom-tab style tab */
	protected void paintTabBackground_Bottom(Graphics theG, int x, int y, int w, int h) {
		// The fill uses the colour already set by paintTabBackground_JohnX. Building the polygon
		// also overwrites the stored active corners.
		Polygon aTab = getTabPolygon_Bottom(x, y, w, h, false);
		theG.fillPolygon(aTab);
	}

	/** Paints the top-tab style tab */
	protected void paintTabBackground_Top(Graphics theG, int x, int y, int w, int h) {
		Polygon aTab = getTabPolygon_Top(x, y, w, h, false);
		theG.fillPolygon(aTab);
	}

	/** This is the delegate to replace MetalTabbedPaneUI's paintBottomTabBorder method */
	protected void paintBottomTabBorder(
		int tabIndex,
		Graphics theG,
		int x,
		int y,
		int w,
		int h,
		int btm,
		int rght,
		boolean isSelected) {
		// Style 0 keeps the stock Metal border, styles 1 and 2 outline the polygon, and any other
		// value draws no border.
		switch (MyMetalTabbedPane.sTabType) {
			case 0 :
				super.paintBottomTabBorder(tabIndex, theG, x, y, w, h, btm, rght, isSelected);
				break;
			case 1 :
			case 2 :
				paintBottomTabBorder_JohnX(tabIndex, theG, x, y, w, h, btm, rght, isSelected);
				break;
			default :
				break;
		}
	}

	/** Paints the bottom tab border for the JohnX modes */
	protected void paintBottomTabBorder_JohnX(
		int tabIndex,
		Graphics theG,
		int x,
		int y,
		int w,
		int h,
		int btm,
		int rght,
		boolean isSelected) {
		theG.setColor(MyMetalTabbedPane.sTabBorderColor);

		// The outline is traced point to point without joining the last point back to the first.
		// This leaves the tab's content-side edge open, so it merges with the line
		// paintContentBorder draws on either side of it.
		Polygon aTab = getTabPolygon_Bottom(x, y, w, h, true);
		int aLastIndex = aTab.npoints - 1;

		for (int i = 0; i < aLastIndex; i++) {
			int aX0 = aTab.xpoints[i];
			int aY0 = aTab.ypoints[i];
			int aX1 = aTab.xpoints[i + 1];
			int aY1 = aTab.ypoints[i + 1];
			theG.drawLine(aX0, aY0, aX1, aY1);
		}
	}

	/** This is the delegate to replace MetalTabbedPaneUI's paintTopTabBorder method */
	protected void paintTopTabBorder(
		int tabIndex,
		Graphics theG,
		int x,
		int y,
		int w,
		int h,
		int btm,
		int rght,
		boolean isSelected) {
		switch (MyMetalTabbedPane.sTabType) {
			case 0 :
				super.paintTopTabBorder(tabIndex, theG, x, y, w, h, btm, rght, isSelected);
				break;
			case 1 :
			case 2 :
				paintTopTabBorder_JohnX(tabIndex, theG, x, y, w, h, btm, rght, isSelected);
				break;
			default :
				break;
		}
	}

	/** Paints the top tab border for the JohnX modes */
	protected void paintTopTabBorder_JohnX(
		int tabIndex,
		Graphics theG,
		int x,
		int y,
		int w,
		int h,
		int btm,
		int rght,
		boolean isSelected) {
		theG.setColor(MyMetalTabbedPane.sTabBorderColor);

		// Built with thePaintingBorder true, so both top factories raise the content-side corners
		// by one pixel, and those raised corners become the stored active corners.
		Polygon aTab = getTabPolygon_Top(x, y, w, h, true);
		int aLastIndex = aTab.npoints - 1;

		for (int i = 0; i < aLastIndex; i++) {
			int aX0 = aTab.xpoints[i];
			int aY0 = aTab.ypoints[i];
			int aX1 = aTab.xpoints[i + 1];
			int aY1 = aTab.ypoints[i + 1];
			theG.drawLine(aX0, aY0, aX1, aY1);
		}
	}

	/** Paint the main body border */
	protected void paintContentBorder(Graphics theG, int tabPlacement, int selectedIndex) {
		// Draws one horizontal line at the height of the active corners, leaving the gap between
		// the two corners open so the tab joins the content area. Because only the stored corners
		// are used, the line is horizontal for every placement and follows whichever polygon was
		// built last.
		theG.setColor(MyMetalTabbedPane.sTabBorderColor);

		// draw a line extending from each side of the active tab
		// all the way off screen
		int aX0 = -5000;
		int aY0 = itsActiveLft.y;
		int aX1 = itsActiveLft.x;
		int aY1 = aY0;
		int aX2 = itsActiveRgt.x;
		int aY2 = aY0;
		int aX3 = 5000;
		int aY3 = aY0;

		theG.drawLine(aX0, aY0, aX1, aY1);
		theG.drawLine(aX2, aY2, aX3, aY3);
	}
	
	/** No focus indicator is painted. */
	protected void paintFocusIndicator(
		Graphics g,
		int tabPlacement,
		Rectangle[] rects,
		int tabIndex,
		Rectangle iconRect,
		Rectangle textRect,
		boolean isSelected) {
		// do nothing.
	}


	// GEOMETRY...

	/** Polygon factory for Top-positioned tabs */
	protected Polygon getTabPolygon_Top(int x, int y, int w, int h, boolean thePaintingBorder) {
		// Returns null for style 0 and any other unlisted style; in this class it is reached only
		// from the style-1 and style-2 painters.
		Polygon aPolygon = null;

		switch (MyMetalTabbedPane.sTabType) {
			case 1 :
				aPolygon = getTabPolygon_Top_John1(x, y, w, h, thePaintingBorder);
				break;
			case 2 :
				aPolygon = getTabPolygon_Top_John2(x, y, w, h, thePaintingBorder);
				break;
			default :
				break;
		}

		return aPolygon;
	}

	/** Polygon factory for Bottom-positioned tabs */
	protected Polygon getTabPolygon_Bottom(int x, int y, int w, int h, boolean thePaintingBorder) {
		Polygon aPolygon = null;

		switch (MyMetalTabbedPane.sTabType) {
			case 1 :
				aPolygon = getTabPolygon_Bottom_John1(x, y, w, h, thePaintingBorder);
				break;
			case 2 :
				aPolygon = getTabPolygon_Bottom_John2(x, y, w, h, thePaintingBorder);
				break;
			default :
				break;
		}

		return aPolygon;
	}

	/** Polygon factory for John1 mode Bottom-positioned tabs */
	protected Polygon getTabPolygon_Bottom_John1(int x, int y, int w, int h, boolean thePaintingBorder) {
		Polygon aPolygon = new Polygon();
		int aFudge = 0;

		// The tab is widened by _3 on each side, and its far edge is inset by _2 at both ends,
		// giving a trapezoid whose wide edge touches the content. Example: x 10, y 100, w 50, h 20
		// with _2 = 5 and _3 = 2 gives corners (8,100), (62,100), (57,119) and (13,119).
		int aX = x - this.itsBorder_John1_3;
		int aY = y;
		int aW = w + this.itsBorder_John1_3 + this.itsBorder_John1_3;
		int aH = h - 1;

		// In this style the offset stays 0 even when outlining, so the fill and the outline share
		// the same corners.
		if (thePaintingBorder)
			aFudge = 0;

		Point aP1 = new Point(aX, aY);
		Point aP2 = new Point(aX + aW, aY);
		Point aP3 = new Point(aX + aW - this.itsBorder_John1_2, aY + aH);
		Point aP4 = new Point(aX + this.itsBorder_John1_2, aY + aH);

			aPolygon.addPoint(aP1.x, aP1.y + aFudge);
			aPolygon.addPoint(aP4.x, aP4.y);
			aPolygon.addPoint(aP3.x, aP3.y);
			aPolygon.addPoint(aP2.x, aP2.y + aFudge);

		// The Point objects are stored and then shifted. The polygon already holds its own copies
		// of the coordinates, so the shift does not move it.
		this.itsActiveLft = aP1;
		this.itsActiveRgt = aP2;

		this.itsActiveLft.y += aFudge;
		this.itsActiveRgt.y += aFudge;

		return aPolygon;
	}

	/** Polygon factory for John2 mode Bottom-positioned tabs */
	protected Polygon getTabPolygon_Bottom_John2(int x, int y, int w, int h, boolean thePaintingBorder) {
		Polygon aPolygon = new Polygon();
		int aFudge = 0;

		// Uses the same trapezoid as the style-1 bottom tab but spans the full height h. It reads
		// the offsets last computed in style 1. When outlining, the two content-side corners move
		// one pixel down.
		int aX = x - this.itsBorder_John1_3;
		int aW = w + this.itsBorder_John1_3 + this.itsBorder_John1_3;

		if (thePaintingBorder)
			aFudge = 1;

		Point aP1 = new Point(aX, y);
		Point aP2 = new Point(aX + aW, y);
		Point aP5 = new Point(aX + aW - this.itsBorder_John1_2, y + h);
		Point aP6 = new Point(aX + this.itsBorder_John1_2, y + h);

			aPolygon.addPoint(aP1.x, aP1.y + aFudge);
			aPolygon.addPoint(aP6.x, aP6.y);
			aPolygon.addPoint(aP5.x, aP5.y);
			aPolygon.addPoint(aP2.x, aP2.y + aFudge);
		
		this.itsActiveLft = aP1;
		this.itsActiveRgt = aP2;

		this.itsActiveLft.y += aFudge;
		this.itsActiveRgt.y += aFudge;

		return aPolygon;
	}

	/** Polygon factory for John1 mode Top-positioned tabs */
	protected Polygon getTabPolygon_Top_John1(int x, int y, int w, int h, boolean thePaintingBorder) {
		Polygon aPolygon = new Polygon();
		int aFudge = 0;

		int aX = x - this.itsBorder_John1_3;
		// The shape starts one pixel below y and ends at y + h, with its narrow edge at the top.
		// When outlining, the two bottom corners are raised to y + h - 1.
		int aY = y + 1;
		int aW = w + this.itsBorder_John1_3 + this.itsBorder_John1_3;
		int aH = h - 1;

		if (thePaintingBorder)
			aFudge = 1;

		Point aP3 = new Point(aX + aW, aY + aH);
		Point aP4 = new Point(aX, aY + aH);
		Point aP5 = new Point(aX + this.itsBorder_John1_2, aY);
		Point aP6 = new Point(aX + aW - this.itsBorder_John1_2, aY);

			aPolygon.addPoint(aP3.x, aP3.y - aFudge);
			aPolygon.addPoint(aP6.x, aP6.y);
			aPolygon.addPoint(aP5.x, aP5.y);
			aPolygon.addPoint(aP4.x, aP4.y - aFudge);
		
		this.itsActiveLft = aP4;
		this.itsActiveRgt = aP3;

		this.itsActiveLft.y -= aFudge;
		this.itsActiveRgt.y -= aFudge;

		return aPolygon;
	}

	/** Top tabs for John2 mode */
	protected Polygon getTabPolygon_Top_John2(int x, int y, int w, int h, boolean thePaintingBorder) {
		Polygon aPolygon = new Polygon();

		int aX = x;
		int aY = y;
		int aW = w;
		int aH = h;
		int aFudge = 0;
		// Keeps the given width and clips both upper corners by a quarter of the height,
		// truncated. Example: x 0, y 0, w 60, h 20 gives an inset of 5 and points (60,20), (60,5),
		// (55,0), (5,0), (0,5), (0,20); when outlining, the two end points move up to y 19.
		int aInset = (int) (aH * kConstant_John2_1);

		if (thePaintingBorder)
			aFudge = 1;

		Point aP3 = new Point(aX + aW, aY + aH);
		Point aP4 = new Point(aX, aY + aH);
		Point aP5 = new Point(aX, aY + aInset);
		Point aP6 = new Point(aX + aInset, aY);
		Point aP7 = new Point(aX + aW - aInset, aY);
		Point aP8 = new Point(aX + aW, aY + aInset);

			aPolygon.addPoint(aP3.x, aP3.y - aFudge);
			aPolygon.addPoint(aP8.x, aP8.y);
			aPolygon.addPoint(aP7.x, aP7.y);
			aPolygon.addPoint(aP6.x, aP6.y);
			aPolygon.addPoint(aP5.x, aP5.y);
			aPolygon.addPoint(aP4.x, aP4.y - aFudge);

		this.itsActiveLft = aP4;
		this.itsActiveRgt = aP3;

		this.itsActiveLft.y -= aFudge;
		this.itsActiveRgt.y -= aFudge;

		return aPolygon;
	}
	
	/**
	 * Recalculates the layout when the tab count no longer matches
	 * the number of tab rectangles.
	 */
	private void ensureCurrentLayout() {
		// The cast requires the pane's layout manager to be a TabbedPaneLayout, as installed by
		// the superclass UI.
		if (tabPane.getTabCount() != rects.length) {
			TabbedPaneLayout layout = (TabbedPaneLayout) tabPane.getLayout();
			layout.calculateLayoutInfo();
		}
	}
	



}
