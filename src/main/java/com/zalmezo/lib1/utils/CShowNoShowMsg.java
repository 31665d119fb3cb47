package com.zalmezo.lib1.utils;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.Border;

/**
 * class <code>CShowNoShowMsg</code>
 *
 * Purpose: Displays a message and allows the user to specify the showing
 *          of this message in the future.  When the user chooses OK or CANCEL,
 *          the dialog  box closes and an integer denoting the user's choice is
 *          returned in an array of size 2. The first element of the array
 *          denotes whether the OK button, or the CANCEL button was pressed,
 *          if any.  The second element of this array denotes any user
 *          preferences as to whether this message is to be shown so that
 *          it does not appear the next time the event to show this message arises.
 *
 *
 *
 * Methods:     This class replaces JOptionPane.showOptionDialog, when
 *              you do not want to allow this message to be shown in the future.
 *              After using this class to display the message, use the method
 *              showMessage(...) method and then intercept the array it returns.
 *
 *
 *
 * To Do:   one should somehow obtain status info to determine if the message has
 *          been previously set to never be displayed again.  If so, this dialog
 *          should not be displayed.
 *
 */
public class CShowNoShowMsg extends JDialog
{
  private static final long serialVersionUID = -4097150983389445046L;

	/***  PUBLIC Variables  ***/
	public static final int ALWAYS = 0;		// User selects 'Always'
	public static final int SESSION = 1;	// User selects 'During session'
	public static final int NEVER = 2;		// User selects 'Never'

	/**
	 * NOACCEPT equals the default int value, so itsAccept reads as NOACCEPT if no button was
	 * pressed before the first close.
	 */
	public static final int ACCEPT = 1;		// User presses 'OK'
	public static final int NOACCEPT = 0;	// User presses 'Cancel'




	/***  PRIVATE Variables  ***/
  private int itsAccept;
  /**
   * The same array is returned by every call, so a caller keeping it sees it overwritten by the
   * next showMessage.
   */
  private int itsValues[];    // itsValues[0] = its accept, and itsValues[1] = its show msg selection


  /***  Interface Buttons  ***/
  private CButtonWidget okButton = new CButtonWidget();
  private CButtonWidget cancelButton = new CButtonWidget();

	/***  Interface Panels  ***/
  private CTextAreaWidget messageTxtArea = new CTextAreaWidget();
  private CLabelWidget iconLbl = new CLabelWidget();

  /***  Icon Path  ***/
  static String sIconPath;
  /**
   * Icons for this dialog come from the "misc" folder under the shared icon path, resolved once
   * when the class loads.
   */
  static
  {
  	String aIconPath = MySystem.sZalmezoIconPath;
  	sIconPath = MySystem.concatenateFileSpecs(aIconPath, "misc");
  }

  /*** Interface Checkboxes ***/
  private CRadioButtonWidget neverRadBut = new CRadioButtonWidget();
  private CRadioButtonWidget alwaysRadBut = new CRadioButtonWidget();
  private CRadioButtonWidget sessionRadBut = new CRadioButtonWidget();
  private CButtonGroupWidget showButtonGrp = new CButtonGroupWidget();


  /***  Constructor  ***/
  public CShowNoShowMsg(JFrame theFrame, String theTitle)
  {
    super(theFrame);
    setVisible(false);
    setTitle(theTitle);

    // initialize all interface elements and add their listeners
    jbInit();
    okButton.addActionListener(new CokEH());
    cancelButton.addActionListener(new CcancelEH());

    // prepare the warn icon
    ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "warn.gif"));
    iconLbl.setIcon(aIcon);
  }

	/***  Display Message and Return Response in Integer Array[]  ***/
  public int[] showMessage(String theMsg)
  {
		// prepare sound
		beep();

		// set the text message
    messageTxtArea.setText(theMsg);

    // display the text
    setModal(true);
    // Modal, so this blocks until OK, Cancel or the window frame closes the dialog. itsAccept is
    // reset before each showing, so closing by the frame reports NOACCEPT.
    itsAccept = CShowNoShowMsg.NOACCEPT;
    setVisible(true);

    // pick up after disposal of the dialog
    // return accept value (index 0)
    itsValues[0] = itsAccept;

    // return the Show/Notshow value (index 1)
    if (alwaysRadBut.isSelected())
    	itsValues[1] = CShowNoShowMsg.ALWAYS;
    else if (sessionRadBut.isSelected())
    	itsValues[1] = CShowNoShowMsg.SESSION;
    else
    	itsValues[1] = CShowNoShowMsg.NEVER;

    // return the array
    return itsValues;
  }

  /*
   * Title: beep()
   * Description: Sounds the system beep; any exception is ignored.
   * Returns: n/a
   */
  private static void beep()
  {
    try
    {
			// Any failure to sound is ignored so the message is still shown.
			Toolkit.getDefaultToolkit().beep();
    }
    catch (Exception ex)
    {
    	// Do nothing
    }
  }

  /***  Initializer  ***/
  private void jbInit()
  {
    // instantiate and initialize regional borders
    Border border1 = BorderFactory.createCompoundBorder(
			BorderFactory.createEtchedBorder(),
			BorderFactory.createEmptyBorder(5,8,4,0));

    // initialize the text area
    messageTxtArea.setBounds(new Rectangle(30, 20, 350, 90));
    messageTxtArea.setWrapStyleWord(true);
    messageTxtArea.setLineWrap(true);
    messageTxtArea.setBorder(null);
    messageTxtArea.setEditable(false);

    // initialize the cancel button
    cancelButton.setText("Cancel");
    // Buttons sit below the radio group, which ends at y 208.
    cancelButton.setBounds(new Rectangle(225, 225, 75, 25));

    // initialize the ok button
    okButton.setText("OK");
    okButton.setBounds(new Rectangle(130, 225, 75, 25));

    // set size of content pane and set layout
    this.setSize(new Dimension(410, 294));
    // With a null layout every component is placed only by its setBounds, so those rectangles must
    // stay within the 410 by 294 window.
    getContentPane().setLayout(null);
    this.setLocation(150, 100);

    // initialize icon
    iconLbl.setBounds(new Rectangle(15, 35, 50, 50));
    // initialize radio buttons
    showButtonGrp.setBorder(border1);
    // Three radio rows share a 3-row grid inside the 86 pixel high bordered box.
    showButtonGrp.setBounds(new Rectangle(30, 122, 350, 86));
    showButtonGrp.setLayout(new GridLayout(3, 1, 5, 5));
    neverRadBut.setText("Don' show this message again.");
    alwaysRadBut.setText("Always show this message.");
    sessionRadBut.setText("Don't show this message again during this session");

    // add all elements to the content pan and to the checkbox group
    getContentPane().add(messageTxtArea, null);
    getContentPane().add(iconLbl, null);
    getContentPane().add(showButtonGrp, null);
    // Order of adding sets the on-screen order: always, session, never.
    showButtonGrp.add(alwaysRadBut, null);
    showButtonGrp.add(sessionRadBut, null);
    showButtonGrp.add(neverRadBut, null);
    getContentPane().add(cancelButton, null);
    getContentPane().add(okButton, null);

    // this is the default selected value
    sessionRadBut.setSelected(true);

    // prepare this integer array that will be returned
    itsValues = new int[2];
  }

  /***  ACTION LISTENERS  **********************************/

  /***  OK Button Action Listener Class  ***/
  public class CokEH implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Set before dispose because showMessage reads it as soon as setVisible returns.
      itsAccept = CShowNoShowMsg.ACCEPT;
      try
      {
        dispose();
      }
      catch (Exception ex)
      {
      }
    }
  }

  /***  CANCEL Button Action Listener Class  ***/
  public class CcancelEH implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Set before dispose so showMessage reports NOACCEPT for this press.
      itsAccept = CShowNoShowMsg.NOACCEPT;
      try
      {
        dispose();
      }
      catch (Exception ex)
      {
      }
    }
  }
}
