/*
 * Replaces a button's painting with just a black oval outline of the size given at construction,
 * and turns off the button's border.
 */
package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

public class CMyButtonUI extends BasicButtonUI
{
  private int itsWidth;
  private int itsHeight;
  
  public CMyButtonUI(int theW, int theH)
  {
    itsWidth = theW;
    itsHeight = theH;
  }
  
  public void paint (Graphics theGraphic, JComponent theComp)
  {
    // The cast means this UI may only be installed on a CButtonWidget.
    CButtonWidget aButton = (CButtonWidget)theComp;
    aButton.setBorderPainted(false);
    theGraphic.setColor(Color.BLACK);
    theGraphic.drawOval(0,0,itsWidth, itsHeight);
  }

}
