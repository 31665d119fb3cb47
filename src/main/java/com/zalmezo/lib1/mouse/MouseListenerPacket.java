/*
 * Adapts one Swing component to wheel steps from MyMouse. A component implementing IMouseListener
 * receives the up and down callbacks directly. Any other component is scrolled by moving a
 * vertical scroll bar found in or around it, by a number of lines times the component's font line
 * height. The scroll bar and line height are looked up on first use and kept once found.
 */
package com.zalmezo.lib1.mouse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class MouseListenerPacket {
	
	protected int itsInterface;
	protected IMouseListenerSimple  itsSimpleInterface = null;
	protected IMouseListener        itsRegularInterface = null;
	protected JComponent            itsListener = null;
	protected JScrollBar            itsScrollBar = null;
	protected int                   itsLineHeight = 0;
	protected int						itsLinesPerScroll = 3;
	
	/**
	 * Kinds of listener: kNone components scroll like kSimple ones, but with the default of 3
	 * lines per wheel step.
	 */
	static final int kRegular = 0;
	static final int kSimple = 1;
	static final int kNone = 2;
	
	public MouseListenerPacket(JComponent theListener) {
		
		this.itsListener = theListener;
		
		// IMouseListener wins when a component implements both interfaces.
		boolean aRegular = theListener instanceof IMouseListener;
		boolean aSimple = theListener instanceof IMouseListenerSimple;
		
		if (aRegular == true) {
			itsInterface = kRegular;
			itsRegularInterface = (IMouseListener)theListener;
		}
		else if (aSimple == true) {
			itsInterface = kSimple;
			itsSimpleInterface = (IMouseListenerSimple)theListener;
			itsLinesPerScroll = itsSimpleInterface.IMouseListenerSimple_getNumberLinesPerScroll();
		}
		else {
			itsInterface = kNone;
		}
	
	}
	
	public JComponent getListener() {
		return itsListener;
	}
	
	/**
	 * Moves the bar toward the top: with 3 lines and a 16-pixel line height the value drops by 48.
	 * When no bar is found, the search is repeated on the next step.
	 */
	public void scrollUp() {

		if (itsInterface == kRegular) {
			itsRegularInterface.IMouseListener_onMouseWheelUp();
		}
		else {
			if (itsScrollBar == null) {
				itsScrollBar = getVerticalScrollBar();
			}
			if (itsScrollBar != null) {
				itsScrollBar.setValue(itsScrollBar.getValue() - (itsLinesPerScroll * itsLineHeight));
			}
		}
		
	}
	
	
	/**
	 * Mirror of scrollUp, adding the step instead of subtracting it.
	 */
	public void scrollDown() {

		if (itsInterface == kRegular) {
			itsRegularInterface.IMouseListener_onMouseWheelDown();
		}
		else {
			if (itsScrollBar == null) {
				itsScrollBar = getVerticalScrollBar();
			}
			if (itsScrollBar != null) {
				itsScrollBar.setValue(itsScrollBar.getValue() + (itsLinesPerScroll * itsLineHeight));
			}
		}

	}
	

	/**
	 * Looks inside the component first, then in its nearest enclosing JScrollPane. The line height
	 * is set only when a bar is found, so otherwise it stays 0.
	 */
	protected JScrollBar  getVerticalScrollBar() {
		
		JScrollBar aScrollBar = getVerticalScrollBarPart2(itsListener);
		if (aScrollBar == null) {
			aScrollBar = getVerticalScrollBarPart3(itsListener);
		}
		if (aScrollBar != null) {
			Font aFont = itsListener.getFont();
			FontMetrics aMetrics = itsListener.getFontMetrics(aFont);
			itsLineHeight = aMetrics.getHeight();
		}
		return aScrollBar;
		
	}


	/**
	 * Depth-first search for the first scroll bar that is not wider than tall; a horizontal bar
	 * yields null and the search goes on with later siblings. A bar with equal sides, such as 0 by
	 * 0 before layout, counts as vertical.
	 */
	protected JScrollBar getVerticalScrollBarPart2(Container theContainer) {
		
		JScrollBar aScrollBar = null;
		boolean aFound = false;
		
		aFound = theContainer instanceof JScrollBar;
		
		if (aFound == true) {
			aScrollBar = (JScrollBar)theContainer;
			Rectangle aBounds = aScrollBar.getBounds();
			int aW = aBounds.width;
			int aH = aBounds.height;
			if (aW > aH) {
				aScrollBar = null;
			}
		}
		else {
			int aNumComponents = theContainer.getComponentCount();
			for (int i = 0; (i < aNumComponents) && (aScrollBar == null); i += 1) {
				Component aComponent = theContainer.getComponent(i);
				if (aComponent instanceof Container) {
					aScrollBar = getVerticalScrollBarPart2((Container)aComponent);
				}
			}	
		}
		
		return aScrollBar;
		
	}
	
	
	/**
	 * Walks up from the component's parent and searches only the first JScrollPane ancestor; if
	 * that pane holds no vertical bar the result is null, and no higher pane is tried.
	 */
	protected JScrollBar getVerticalScrollBarPart3(Container theContainer) {

		boolean aDone = false;
		JScrollBar aScrollBar = null;

		Container aParent = theContainer.getParent();

		while ((aParent != null) && (aDone == false)) {
			aDone = aParent instanceof JScrollPane;
			if (aDone == true) {
				aScrollBar = getVerticalScrollBarPart2(aParent);
			}
			else {
				aParent = aParent.getParent();
			}	
		}

		return aScrollBar;
		
	}

}
