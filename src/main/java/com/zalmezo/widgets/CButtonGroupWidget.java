/*
 * Keeps every button added to this panel in one ButtonGroup, so at most one is selected, and
 * relays their clicks to the panel's own listeners. addImpl catches each add, records the button
 * in itsButtons and the group, and registers this widget as the button's action listener.
 * actionPerformed then passes the event on with the button text as its command. Mouse events on
 * the panel go to the owner as help requests, according to its help activation type.
 */
package com.zalmezo.widgets;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JPanel;

/**
 * Wrapper for JPanel Provides the same functionality as JPanel save the Help
 * object. Add the Buttons using the method add.
 * <p>
 * 
 * 
 */

public class CButtonGroupWidget extends JPanel implements ActionListener, IWidget, MouseListener
{

  private static final long serialVersionUID = 1234809695860726971L;

  /**
   * Buttons in the order they were added. Used to map the group's selected model back to its
   * button and to find buttons by text.
   */
  protected Vector<AbstractButton> itsButtons = new Vector<> ();

  /**
   * Listeners that receive the relayed events; addActionListener keeps duplicates out.
   */
  protected Vector<ActionListener> itsListener = new Vector<> ();

  protected ButtonGroup itsGroup = new ButtonGroup ();

  /** The Help ID, -1 if not set (does not appear in help system) */
  private int itsHelpID = -1;

  /** Reference to help authority */
  private IWidgetOwner itsOwner = null;

  /**
   * Creates a new <code>CButtonGroupWidget</code> instance.
   * 
   * 
   */
  public CButtonGroupWidget()
  {
    super ();

    // With five rows set, GridLayout works out the column count from the number of children.
    super.setLayout (new GridLayout (5, 5));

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

  public void setWidgetOwner (IWidgetOwner theOwner)
  {
    itsOwner = theOwner;
  }

  public Enumeration getElements ()
  {
    return itsGroup.getElements ();
  }

  public void addActionListener (ActionListener theListener)
  {
    if (!itsListener.contains (theListener))
    {
      itsListener.addElement (theListener);
    }
  }

  public void removeActionListener (ActionListener theListener)
  {
    if (itsListener.contains (theListener))
    {
      itsListener.removeElement (theListener);
    }
  }

  /**
   * Drops the button from the tracked list and the group only. It stays a child of the panel and
   * keeps this widget as its action listener.
   */
  public void remove (AbstractButton theButton)
  {
    if (itsButtons.contains (theButton))
    {
      itsButtons.removeElement (theButton);
      itsGroup.remove (theButton);
    }
  }

  public void setSelection (AbstractButton theButton, boolean theSel)
  {
    theButton.getModel ().setSelected (theSel);
  }

  /**
   * Applies to every tracked button whose text matches, not only the first one.
   */
  public void setSelection (String theText, boolean theSel)
  {
    AbstractButton aButton;
    Enumeration<AbstractButton> e = itsButtons.elements ();

    while (e.hasMoreElements ())
    {
      aButton = e.nextElement ();
      if (aButton.getText ().equals (theText))
      {
        setSelection (aButton, theSel);
      }
    }
  }

  /**
   * Matches models by identity. Returns null when the group has nothing selected.
   */
  public AbstractButton getSelection ()
  {
    ButtonModel aModel = itsGroup.getSelection ();
    Enumeration<AbstractButton> e = itsButtons.elements ();
    AbstractButton aButton;

    while (e.hasMoreElements ())
    {
      aButton = e.nextElement ();
      if (aButton.getModel () == aModel)
      {
        return aButton;
      }
    }
    return null;
  }

  /**
   * A null argument gives true when nothing is selected, since both sides are then null.
   */
  public boolean isSelected (AbstractButton theButton)
  {
    if (theButton == this.getSelection ())
    {
      return true;
    }
    return false;
  }

  public boolean isSelected (String theText)
  {
    AbstractButton aSelected = this.getSelection ();
    return aSelected != null && theText.equals (aSelected.getText ());
  }

  public void onColorChange ()
  {
    setForeground (CWidgetProperties.sColorForeGrd);
    setBackground (CWidgetProperties.sColorBackGrd);

  }

  public void onFontChange ()
  {
    setFont (new Font (CWidgetProperties.sFontType, CWidgetProperties.sFontStyle, CWidgetProperties.sFontSize));
  }

  public void setWidgetEditable (boolean isEdit)
  {
    setEnabled (isEdit);
  }

  protected void addImpl (Component theComp, Object theConstraints, int theIndex)
  {
    // Only a button not yet tracked is grouped and added, so adding the same button twice leaves
    // the panel unchanged. Other components are added as usual and take no part in the group.
    if (theComp instanceof AbstractButton)
    {
      AbstractButton aButton = (AbstractButton) theComp;
      if (!itsButtons.contains (aButton))
      {
        itsButtons.addElement (aButton);
        itsGroup.add (aButton);
        // Removing first leaves this widget registered once, so each click is relayed once.
        aButton.removeActionListener (this);
        aButton.addActionListener (this);
        super.addImpl (theComp, theConstraints, theIndex);
      }
    }
    else
    {
      super.addImpl (theComp, theConstraints, theIndex);
    }
  }

  /**
   * Forwards a button action to the registered listeners, with this widget as
   * source and the button text as command.
   * 
   * @param theEvent Action event of one of the buttons
   */
  public void actionPerformed (ActionEvent theEvent)
  {
    Vector<ActionListener> aVector;

    // thread safe - just in case....
    synchronized (itsListener)
    {
      // Dispatch runs over a copy taken under the vector's own lock. A listener may therefore add
      // or remove listeners during the event without disturbing this loop.
      aVector = (Vector<ActionListener>) itsListener.clone ();
    }

    // The cast holds because this widget registers itself only on buttons, in addImpl.
    ActionEvent aEvent = new ActionEvent (this, ActionEvent.ACTION_PERFORMED, ((AbstractButton) theEvent.getSource ())
        .getText ());
    Enumeration<ActionListener> e = aVector.elements ();
    while (e.hasMoreElements ())
    {
      ActionListener aEvObj = e.nextElement ();
      aEvObj.actionPerformed (aEvent);
    }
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

  public void mouseReleased (MouseEvent theEv)
  {
    // Type 0 answers a release of either the left or right button, 2 only the left, and 3 only the
    // right. Other buttons and a missing owner do nothing.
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

  public void mouseEntered (MouseEvent theEv)
  {
    // Type 1 raises help as soon as the pointer enters the panel.
    if (itsOwner != null && itsOwner.getHelpActivateType () == 1)
    {
      itsOwner.onHelpSelected (itsHelpID);
    }
  }
}
