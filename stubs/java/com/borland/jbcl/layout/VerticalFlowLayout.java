/*
 * Stand-in for JBuilder's com.borland.jbcl.layout.VerticalFlowLayout, which no package registry
 * serves. Written for CPostSelectorDialog: it stacks the components top to bottom at their
 * preferred sizes, centered across the container, hgap at the sides and vgap between them.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

public class VerticalFlowLayout extends FlowLayout {

    private static final long serialVersionUID = 1L;

    @Override
    public Dimension preferredLayoutSize(Container theTarget) {
        return size(theTarget, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container theTarget) {
        return size(theTarget, false);
    }

    private Dimension size(Container theTarget, boolean thePreferred) {
        synchronized (theTarget.getTreeLock()) {
            int aWidth = 0;
            int aHeight = 0;
            for (Component aComp : theTarget.getComponents()) {
                if (aComp.isVisible()) {
                    Dimension aDim = thePreferred ? aComp.getPreferredSize() : aComp.getMinimumSize();
                    aWidth = Math.max(aWidth, aDim.width);
                    aHeight += aDim.height + getVgap();
                }
            }
            Insets aIns = theTarget.getInsets();
            return new Dimension(aWidth + 2 * getHgap() + aIns.left + aIns.right,
                                 aHeight + getVgap() + aIns.top + aIns.bottom);
        }
    }

    @Override
    public void layoutContainer(Container theTarget) {
        synchronized (theTarget.getTreeLock()) {
            Insets aIns = theTarget.getInsets();
            int aAvail = theTarget.getWidth() - aIns.left - aIns.right;
            int aY = aIns.top + getVgap();
            for (Component aComp : theTarget.getComponents()) {
                if (aComp.isVisible()) {
                    Dimension aDim = aComp.getPreferredSize();
                    aComp.setBounds(aIns.left + (aAvail - aDim.width) / 2, aY, aDim.width, aDim.height);
                    aY += aDim.height + getVgap();
                }
            }
        }
    }
}
