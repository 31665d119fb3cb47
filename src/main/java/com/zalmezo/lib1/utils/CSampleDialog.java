package com.zalmezo.lib1.utils;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * class <code>CSampleDialog</code>
 *
 * Purpose: Example of a panel shown in a modal dialog with OK and Cancel buttons.
 */
public class CSampleDialog extends JPanel
{
	/**
	 * Kept between calls and rebuilt only when the owner frame changes, because a dialog's owner
	 * is fixed once the dialog is created.
	 */
	private JDialog itsDialog;
	private boolean itsOK;
	static String sIconPath = MySystem.sZalmezoIconPath;

	// List of buttons
	private CButtonWidget okBtn = new CButtonWidget("OK");
	private CButtonWidget cancelBtn = new CButtonWidget("Cancel");


	public CSampleDialog()
	{
		initLayout();
		initializePanel();
	}

	public boolean showDialog(Component theParent, String theTitle)
	{
		// Reset on every call so an OK from an earlier showing is not reported again; closing by
		// Cancel or the window frame leaves it false.
		itsOK = false;

		// Locate the parent frame for the dialog.
		Frame aOwner = null;
		// With no Frame ancestor, aOwner is null and the dialog is created with a null owner.
		if (theParent instanceof Frame)
			aOwner = (Frame)theParent;
		else
			aOwner = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, theParent);

		// Recreate the dialog box if the parent has changed.
		if (itsDialog == null || (itsDialog.getOwner() != aOwner) )
		{
			itsDialog = new JDialog(aOwner, true);

			// A component has only one parent, so adding this panel to a new dialog takes it out
			// of the previous one.
			itsDialog.add(this);

			//... Add default buttons.
			itsDialog.getRootPane().setDefaultButton(okBtn);

			// Make window fit contents' preferred size.
			itsDialog.pack();
		}

		// Set title of dialog box.
		itsDialog.setTitle(theTitle);

		// Puts the dialog box in the center of the parent.
		CGeneralUtilities.centerDialog(itsDialog);

		// Show dialog box.  (Program stops here until dialog is dismissed.)
		itsDialog.setVisible(true);

		// Reached only after the modal dialog is hidden or disposed, so this reflects the button
		// pressed.
		return itsOK;
	}

	// Set up the initial state of the panel.
	private void initializePanel()
	{
		// Register listeners.
		registerListeners();
	}


	// Create and arrange the component on the panel.
	private void initLayout()
	{
		// Use border layout for the panel.
		setLayout(new BorderLayout());

		// Add empty border around content.
		setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

		// Create panel for the bottom.
		CPanelWidget aSouthPanel = new CPanelWidget(new FlowLayout(FlowLayout.CENTER, 15, 5));  // align, hgap, vgap

		// ========================================
		// Bottom Panel
		// ========================================

		// Create standard size for buttons.
		Dimension aDim = new Dimension(105, 25);
		CLabelWidget aSBlkLbl = new CLabelWidget();
		// A 1 by 45 blank label fixes the height of the button row.
		aSBlkLbl.setPreferredSize(new Dimension(1, 45));
		// ImageIcon does not throw on a missing file; the button is then shown without an image.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_okcheck_24.png"));
		okBtn.setIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_cancel_24.png"));
		cancelBtn.setIcon(aIcon);
		okBtn.setPreferredSize(aDim);
		cancelBtn.setPreferredSize(aDim);

		// Add them to the bottom panel.
		aSouthPanel.add(aSBlkLbl);
		aSouthPanel.add(okBtn);
		aSouthPanel.add(cancelBtn);

		// Attach the panels to the main panel.
		add(aSouthPanel, BorderLayout.SOUTH);

	} // initLayout()


	// Register the listeners for the widget on the panel.
	private void registerListeners()
	{
		okBtn.addActionListener(new CokEH());
		cancelBtn.addActionListener(new CCancelEH());
	}

	// **********************************************************
	//        Action Listeners
	// **********************************************************

	/***
	 * Action listener for OK button.
	 *
	 */
	class CokEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Set before dispose because showDialog reads it as soon as setVisible returns.
			itsOK = true;
			itsDialog.dispose();
		}
	}

	/***
	 * Action listener for Cancel button.
	 *
	 */
	class CCancelEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				itsDialog.dispose();
			}
			catch(Exception theEx)
			{
			}
		}
	}

}
