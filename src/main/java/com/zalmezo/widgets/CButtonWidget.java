/*
 * A JButton that reports mouse gestures to its owner as help requests tagged with its help ID.
 * Each constructor registers the button as its own mouse listener. The owner's help activation
 * type, read on every event, picks which gesture raises help. The IWidget calls restyle the button
 * from shared CWidgetProperties values.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Wrapper for JButton to provide help authority interface
 * 
 */
public class CButtonWidget extends JButton implements IWidget, MouseListener
{

  private static final long serialVersionUID = -4915957271476348312L;

  /** The Help ID, -1 if not set (does not appear in help system) */
  private int itsHelpID = -1;

  /** Reference to help authority */
  private IWidgetOwner itsOwner = null;

  public CButtonWidget()
  {
    super ();

    this.addMouseListener (this);
  }

  public CButtonWidget(Icon theIcon)
  {
    super ();

    setIcon (theIcon);

    this.addMouseListener (this);
  }

  public CButtonWidget(String theText)
  {
    super ();
    setText (theText);

    this.addMouseListener (this);
  }

  public CButtonWidget(String theText, Icon theIcon)
  {
    super ();

    setText (theText);
    setIcon (theIcon);

    this.addMouseListener (this);
  }

  public void setHelpID (int theID)
  {
    itsHelpID = theID;
  }

  public int getHelpID ()
  {
    return itsHelpID;
  }

  public void onColorChange ()
  {
    setForeground (CWidgetProperties.sColorForeGrd);
    setBackground (CWidgetProperties.sColorBackGrd);

  }

  public void onFontChange ()
  {
    // Builds a new Font on each call from the current shared type, style and size.
    setFont (new Font (CWidgetProperties.sFontType, CWidgetProperties.sFontStyle, CWidgetProperties.sFontSize));
  }

  public void setWidgetEditable (boolean isEdit)
  {
    setEnabled (isEdit);
  }

  public void setWidgetOwner (IWidgetOwner theOwner)
  {
    itsOwner = theOwner;
  }

  public void mouseClicked (MouseEvent theEv)
  {
  }

  public void mouseExited (MouseEvent theEv)
  {
  }

  public void mousePressed (MouseEvent theEv)
  {
  }

  /**
   * Type 0 raises help on release of either the left or right button, 2 only on the left, and 3
   * only on the right. With no owner set, a release does nothing.
   */
  public void mouseReleased (MouseEvent theEv)
  {
    if (theEv.getButton () == MouseEvent.BUTTON1)
    {
      if (itsOwner != null
          && (itsOwner.getHelpActivateType () == 0 || itsOwner.getHelpActivateType () == 2))
      {
        itsOwner.onHelpSelected (itsHelpID);
      }
    }
    else if (theEv.getButton () == MouseEvent.BUTTON3)
    {
      if (itsOwner != null
          && (itsOwner.getHelpActivateType () == 0 || itsOwner.getHelpActivateType () == 3))
      {
        itsOwner.onHelpSelected (itsHelpID);
      }
    }
  }

  /**
   * Type 1 raises help on pointer entry alone, with no click needed.
   */
  public void mouseEntered (MouseEvent theEv)
  {
    if (itsOwner != null && itsOwner.getHelpActivateType () == 1)
    {
      itsOwner.onHelpSelected (itsHelpID);
    }
  }
}
