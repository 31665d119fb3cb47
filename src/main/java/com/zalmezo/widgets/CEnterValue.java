/*
 * Shows a small dialog that collects one value, either typed into a numeric text field or picked
 * from a combo box, and keeps it for getValue. A card layout swaps between the two input panels,
 * and itsType records which one is live so the OK handler knows where to read. Enter in the text
 * field and the OK button both run the same OK handler, while Cancel clears the value; both close
 * the dialog with dispose.
 */
package com.zalmezo.widgets;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CEnterValue extends JDialog {
 
	private static final long serialVersionUID = -3925331762331692359L;
	private String itsValue;
 /**
  * 0 means the typed-entry card is shown and 1 the selection card; only the list constructor sets
  * it to 1.
  */
 private int itsType = 0;
 private CDynaTextInt valueTxtField = new CDynaTextInt();
 private CButtonWidget okButton = new CButtonWidget();
 private CButtonWidget cancelButton = new CButtonWidget();
 CPanelWidget cardPanel = new CPanelWidget();
 CardLayout cardLayout1 = new CardLayout();
 CPanelWidget enterPanel = new CPanelWidget();
 CPanelWidget selectPanel = new CPanelWidget();
 private CComboBoxWidget valueCombo = new CComboBoxWidget();


 /**
  * Builds the entry-mode dialog; the location worked out here from the parent frame is replaced by
  * screen centring whenever setVisible(true) runs. The field starts at "0", so pressing OK at once
  * yields "0".
  */
 public CEnterValue(JFrame theFrame)
   {
      super(theFrame);
 setTitle("Enter Value");
    Point aPoint = theFrame.getLocation();
    Dimension aDim = theFrame.getSize();
    Dimension aSize = getSize();
    aPoint.translate((aDim.width - aSize.width) / 2,
                     (aDim.height - aSize.height) / 2);
    setLocation(aPoint);
    jbInit();
    CardLayout aCard = (CardLayout)cardPanel.getLayout();
    aCard.show(cardPanel, "enterPanel");
    SymWindow aSymWindow = new SymWindow();
    addWindowListener(aSymWindow);
    valueTxtField.addActionListener(new CtextEH());
    valueTxtField.addKeyListener(new CEnterKeyEH());
    okButton.addActionListener(new CokButtonEH());
    cancelButton.addActionListener(new CcancelButtonEH());
    valueTxtField.setText("0");

   }

   /**
    * Reuses the entry-mode setup, then switches the card and itsType so OK reads the combo's
    * selected item instead of the text field.
    */
   public CEnterValue(JFrame theFrame, DefaultComboBoxModel theList)
   {
    this(theFrame);
    CardLayout aCard = (CardLayout)cardPanel.getLayout();
    aCard.show(cardPanel, "selectPanel");
    itsType = 1;
    valueCombo.setModel(theList);
   }

 /**
  * Uses absolute positioning: the content pane and both cards have null layouts, so every
  * component needs explicit bounds.
  */
 private void jbInit()
   {
     getContentPane().setLayout(null);
     setSize(265, 140);
     // Goes through the overridden setVisible below, which only moves the dialog when showing it,
     // so this just keeps it hidden.
     setVisible(false);
     CLabelWidget valueLbl = new CLabelWidget();
     valueLbl.setText("Enter Value:");
     valueLbl.setBounds(new Rectangle(30, 15, 100, 25));
     valueTxtField.setBounds(new Rectangle(131, 15, 75, 25));
     okButton.setText("OK");
     okButton.setBounds(new Rectangle(70, 70, 75, 25));
     cancelButton.setText("Cancel");
     cardPanel.setBounds(new Rectangle(5, 5, 300, 58));
     cardPanel.setLayout(cardLayout1);
     selectPanel.setLayout(null);
     enterPanel.setLayout(null);
     valueCombo.setBounds(new Rectangle(131, 15, 88, 26));
     CLabelWidget value2Lbl = new CLabelWidget();
     value2Lbl.setText("Select Value:");
     value2Lbl.setBounds(new Rectangle(30, 15, 100, 25));
     this.getContentPane().add(cardPanel, null);
     cardPanel.add(enterPanel, "enterPanel");
     enterPanel.add(valueLbl, null);
     enterPanel.add(valueTxtField, null);
     cardPanel.add(selectPanel, "selectPanel");
     selectPanel.add(valueCombo, null);
     selectPanel.add(value2Lbl, null);
     this.getContentPane().add(cancelButton);
     this.getContentPane().add(okButton);
     cancelButton.setBounds(new Rectangle(155, 70, 75, 25));
   }


  /**
   * Centres on the screen on every show; a 265x140 dialog on a 1920x1080 screen lands at (827,
   * 470).
   */
  public void setVisible(boolean b)
   {
     Dimension screen =
       Toolkit.getDefaultToolkit().getScreenSize();
     int xLoc = (screen.width - this.getSize().width) / 2;
     int yLoc = (screen.height - this.getSize().height) / 2;
     if (b == true)
     {
       this.setLocation(xLoc, yLoc);
     }
     super.setVisible(b);
   }

   /**
    * Null before OK is pressed and after Cancel.
    */
   public String getValue()
     {
      return itsValue;
     }

  /**
   * Closing from the title bar disposes without touching itsValue.
   */
  class SymWindow extends WindowAdapter
  {
	public void windowClosing(WindowEvent event)
    {
       Object object = event.getSource();
       if (object == CEnterValue.this)
         CEnterValue.this.dispose();

    }
  }

  public class CtextEH implements ActionListener
    {
       public void actionPerformed(ActionEvent e)
         {
          // Trigger ok button event
          okButton.doClick();
         }
    }

  /**
   * A combo with no selection gives null rather than throwing.
   */
  public class CokButtonEH implements ActionListener
    {
     public void actionPerformed(ActionEvent e)
       {
        if (itsType == 0)
        {
         itsValue = valueTxtField.getText();
        }
        else
        {
         Object aSelected = valueCombo.getSelectedItem();
         itsValue = (aSelected == null) ? null : aSelected.toString();
        }
        try {
             dispose();
        }
        catch (Exception ex) {}
       }
    }

  /**
   * Turns the Enter key into a programmatic OK click, the same route the text field's action
   * listener takes.
   */
  public class CEnterKeyEH implements KeyListener
     {
       public void keyPressed(KeyEvent e)
         {
          if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
             // Fake ok pressed
             okButton.doClick();
            }
         }

       public void keyReleased(KeyEvent e) {}
       public void keyTyped(KeyEvent e) {}
     }

  public class CcancelButtonEH implements ActionListener
    {
     public void actionPerformed(ActionEvent e)
       {
        itsValue = null;
        try {
             dispose();
        }
        catch (Exception ex) {}
       }
    }
}
