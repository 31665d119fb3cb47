/*
 * A JCheckBox that passes mouse gestures to its owner as help requests carrying its help ID, and
 * restyles itself from shared CWidgetProperties values. Every constructor registers the box as its
 * own mouse listener. The owner's help activation type, checked when each event arrives, decides
 * which gesture raises help.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;

/**
 * Wrapper for JCheckBox to provide help authority interface
 *
 */
public class CCheckBoxWidget
    extends JCheckBox implements IWidget, MouseListener
{

  private static final long serialVersionUID = -5519361047442788908L;

  /** The Help ID, -1 if not set (does not appear in help system) */
  private int itsHelpID = -1;

  /** Reference to help authority */
  private IWidgetOwner itsOwner = null;

  public CCheckBoxWidget()
  {
    super();

    this.addMouseListener(this);
  }

  public CCheckBoxWidget(String theText)
  {
    super();
    setText(theText);

    this.addMouseListener(this);
  }

  public CCheckBoxWidget(String theText, boolean isSelected)
  {
    super();

    setText(theText);
    setSelected(isSelected);

    this.addMouseListener(this);
  }

  @Override
  public void setHelpID(int theID)
  {
    itsHelpID = theID;
  }

  @Override
  public int getHelpID()
  {
    return itsHelpID;
  }

  @Override
  public void onColorChange()
  {
    setForeground(CWidgetProperties.sColorForeGrd);
    setBackground(CWidgetProperties.sColorBackGrd);

  }

  @Override
  public void onFontChange()
  {
    // A fresh Font is built from the shared settings on every call.
    setFont(new Font(CWidgetProperties.sFontType,
                     CWidgetProperties.sFontStyle,
                     CWidgetProperties.sFontSize));
  }

  @Override
  public void setWidgetEditable(boolean isEdit)
  {
    // Disabling greys the box out and stops the user from toggling it.
    setEnabled(isEdit);
  }

  /**
   * theOwner must not be null. The owner is queried at once and a null value throws
   * NullPointerException here, unlike the mouse handlers, which check for null.
   */
  public void setWidgetOwner(IWidgetOwner theOwner)
  {
    itsOwner = theOwner;
    // hack
    @SuppressWarnings ("unused")
    int aX = itsOwner.getHelpActivateType();
  }

  @Override
  public void mouseClicked(MouseEvent theEv)
  {
  }

  @Override
  public void mouseExited(MouseEvent theEv)
  {
  }

  @Override
  public void mousePressed(MouseEvent theEv)
  {
  }

  @Override
  public void mouseReleased(MouseEvent theEv)
  {
    // Type 0 answers a release of either the left or right button, 2 only the left, and 3 only the
    // right. Middle-button releases are ignored.
    if (theEv.getButton() == MouseEvent.BUTTON1)
    {
      if (itsOwner != null
          && (itsOwner.getHelpActivateType() == 0 ||
              itsOwner.getHelpActivateType() == 2))
      {
        itsOwner.onHelpSelected(itsHelpID);
      }
    }
    else if (theEv.getButton() == MouseEvent.BUTTON3)
    {
      if (itsOwner != null
          && (itsOwner.getHelpActivateType() == 0 ||
              itsOwner.getHelpActivateType() == 3))
      {
        itsOwner.onHelpSelected(itsHelpID);
      }
    }
  }

  @Override
  public void mouseEntered(MouseEvent theEv)
  {
    // Type 1 raises help on pointer entry, with no click needed.
    if (itsOwner != null &&
        itsOwner.getHelpActivateType() == 1)
    {
      itsOwner.onHelpSelected(itsHelpID);
    }
  }
}
