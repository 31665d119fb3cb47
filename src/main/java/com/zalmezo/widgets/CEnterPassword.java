/*
 * Shows a small dialog with a masked field and checks what the user types against the password
 * held by a CPwdObj, writing the outcome back with setMatch. A case flag chooses between an exact
 * comparison and one that ignores case. Pressing OK or Enter runs the check and hides the dialog.
 * Cancel or closing the window disposes it without checking.
 */
package com.zalmezo.widgets;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;

/**
 * Instances of this class pop up when the user needs to
 * enter a password.
 **/
public class CEnterPassword extends JDialog
{
	private static final long serialVersionUID = -6163984044426811410L;
	private CPwdObj itsPwd;
	private boolean isCase = false;
	private JPasswordField valueTxtField = new JPasswordField();
	private CButtonWidget okButton = new CButtonWidget();
	private CButtonWidget cancelButton = new CButtonWidget();

	/**
	 * Runs once when the class loads and changes the default keymap shared by every text component
	 * that uses it, not only this dialog's field.
	 */
	static 
	{
		KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0);
		Keymap map = JTextComponent.getKeymap(JTextComponent.DEFAULT_KEYMAP);
		map.removeKeyStrokeBinding(enter);		
	}

	public CEnterPassword(JFrame theFrame, CPwdObj thePwd, boolean theCase)
	{
		super(theFrame);

		setTitle("Enter Password");
		itsPwd = thePwd;
		isCase = theCase;
		jbInit();
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The size has already been set by jbInit above, so the position uses the real size.
		int x = (screen.width - this.getSize().width - 100) / 2;
		int y = (screen.height - this.getSize().height - 100) / 2;
		this.setLocation(x,y);

		SymWindow aSymWindow = new SymWindow();
		this.addWindowListener(aSymWindow);

		okButton.addActionListener(new CokButtonEH());
		valueTxtField.addKeyListener(new CEnterKeyEH());
		cancelButton.addActionListener(new CcancelButtonEH());
	}

	private void jbInit()
	{
		// With no layout manager, each child is placed only by the setBounds calls below, in
		// pixels inside the 260x130 dialog.
		getContentPane().setLayout(null);

		setSize(260,130);
		setVisible(false);

		CLabelWidget valueLbl = new CLabelWidget();
		valueLbl.setText("Enter Password:");

		okButton.setMnemonic('O');
		getContentPane().add(valueLbl);

		valueLbl.setBounds(new Rectangle(25,15,115,25));
		getContentPane().add(valueTxtField);

		valueTxtField.setBounds(new Rectangle(141,15,75,25));
		okButton.setText("OK");
		getContentPane().add(okButton);

		okButton.setBounds(new Rectangle(80,60,75,25));
		cancelButton.setText("Cancel");
		getContentPane().add(cancelButton);

		cancelButton.setBounds(new Rectangle(165,60,75,25));
	}

	@Override
	public void setVisible(boolean b)
	{
		super.setVisible(b);
	}

	/**
	 * Checks the password provided by the user.
	 */
	private void checkPassword()
	{
		// getPassword returns a char array, so it is turned into a String before comparing.
		String aPwd = new String(valueTxtField.getPassword());

		// When isCase is false, both sides are lower-cased first, so "Secret" matches "sECRET".
		if (isCase == true)
		{
			if (itsPwd.getPassword().compareTo(aPwd) == 0)
			{
				itsPwd.setMatch(true);
			}
			else
			{
				itsPwd.setMatch(false);
			}
		}
		else
		{
			if (itsPwd.getPassword().toLowerCase().compareTo(aPwd.toLowerCase()) == 0)
			{
				itsPwd.setMatch(true);
			}
			else
			{
				itsPwd.setMatch(false);
			}
		}
	}

	/**
	 * Closing from the window frame never calls checkPassword, so the CPwdObj keeps whatever match
	 * value it had before.
	 */
	class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();

			if (object == CEnterPassword.this)
			{
				CEnterPassword.this.dispose();
			}
		}
	}

	public class CokButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// The match flag is set before the dialog is hidden.
			checkPassword();

			try
			{
				setVisible(false);
			}
			catch (Exception ex)
			{
			}
		}
	}

  public class CEnterKeyEH implements KeyListener
  {
    public void keyPressed(KeyEvent e)
    {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			// Enter goes through doClick, so it runs the same OK listener and does the same check
			// and hide.
			okButton.doClick();
		}
	}

    public void keyReleased(KeyEvent e)
    {
	}

    public void keyTyped(KeyEvent e)
    {
	}
  }

  public class CcancelButtonEH implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // Cancel disposes the dialog without calling checkPassword, so the match flag is left as it
      // was.
      try { dispose(); }
      catch (Exception ex) {}
    }
  }
}
