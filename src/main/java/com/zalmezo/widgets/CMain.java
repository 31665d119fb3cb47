/*
 * Opens a standalone test window holding a Close button and a float text field with its calculator
 * mode switched on. The Close button and the window's close box both go through exitApplication,
 * which hides, disposes and ends the JVM.
 */
package com.zalmezo.widgets;

import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

public class CMain extends JFrame
{
 JButton closeButton = new JButton();
 CDynaTextFloat calcTxtField = new CDynaTextFloat();

 public CMain() throws HeadlessException
 {
  // Places the frame at (200, 100) with size 500x400; jbInit sets a null layout, so the children
  // need explicit bounds too.
  this.setBounds(new Rectangle(200, 100, 500, 400));

  // A failure in jbInit is only printed, and the frame is still shown with whatever was added.
  try
  {
   jbInit();
  }
  catch (Exception e)
  {
    e.printStackTrace();
  }
  this.setVisible(true);
  closeButton.addActionListener(new CCloseEH());
  CExitApplicationEH aExitApp = new CExitApplicationEH();
  addWindowListener(aExitApp);
 }

  public static void main(String[] args) throws HeadlessException
  {
    new CMain();
  }

  private void jbInit() throws Exception
  {
    closeButton.setBounds(new Rectangle(245, 265, 90, 25));
    closeButton.setText("Close");
    this.getContentPane().setLayout(null);
    calcTxtField.setBounds(new Rectangle(100, 90, 166, 25));
    this.getContentPane().add(closeButton, null);
    this.getContentPane().add(calcTxtField, null);
    // Hands this frame to the field after the field has been added to the content pane.
    calcTxtField.setIsCalcOn(true, this);
  }

  private void exitApplication()
  {
    this.setVisible(false);
    this.dispose();
    System.exit(0);
  }

  class CCloseEH implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
     {
      exitApplication();
     }
   }

  class CExitApplicationEH extends WindowAdapter
  {
	 public void windowClosing(WindowEvent event)
    {
      Object aObj = event.getSource();
      if (aObj == CMain.this)
      {
        try
        {
         exitApplication();
        }
        catch (Exception e) {}
      }
    }
  }

}
