/*
 * A JComboBox that sends mouse gestures to its owner as help requests carrying its help ID, and
 * takes its colours and font from shared CWidgetProperties values. Both constructors end with the
 * combo box registered as its own mouse listener. The owner's help activation type, read on each
 * event, chooses which gesture raises help.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Wrapper for JComboBox to provide help authority interface
 *
 */
public class CComboBoxWidget
    extends JComboBox implements IWidget, MouseListener
{

  private static final long serialVersionUID = -6530915288897575177L;

  /** The Help ID, -1 if not set (does not appear in help system) */
  private int itsHelpID = -1;

  /** Reference to help authority */
  private IWidgetOwner itsOwner = null;

  public CComboBoxWidget()
  {
    super();

    this.addMouseListener(this);
  }

  public CComboBoxWidget(ComboBoxModel theModel)
  {
    // this() already registers the mouse listener
    this();
    // The supplied model replaces the empty default model built by the no-argument constructor.
    setModel(theModel);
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
    // Builds a fresh Font from the shared type, style and size on each call.
    setFont(new Font(CWidgetProperties.sFontType,
                     CWidgetProperties.sFontStyle,
                     CWidgetProperties.sFontSize));
  }

  @Override
  public void setWidgetEditable(boolean isEdit)
  {
    setEnabled(isEdit);
  }

  public void setWidgetOwner(IWidgetOwner theOwner)
  {
    // Null is accepted and switches help requests off, since each handler checks for an owner
    // first.
    itsOwner = theOwner;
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
    // right.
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
    // Type 1 raises help when the pointer enters.
    if (itsOwner != null &&
        itsOwner.getHelpActivateType() == 1)
    {
      itsOwner.onHelpSelected(itsHelpID);
    }
  }
}
