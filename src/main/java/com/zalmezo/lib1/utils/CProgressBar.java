package com.zalmezo.lib1.utils;

import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;

/**
 * class <code>CProgressBar</code>
 *
 * Purpose: Small dialog showing a title and a progress bar that advances on a
 *          timer and closes itself once it reaches 100.
 */
public class CProgressBar extends JDialog
{
	private static final long serialVersionUID = -2366484232497830831L;

	private CPanelWidget mainPanel = new CPanelWidget();
	private JProgressBar progressBar = new JProgressBar();
	private CLabelWidget titleLbl = new CLabelWidget();

	private int itsCurProg;
	private Timer itsTimer;

	public CProgressBar(JFrame theFrame, String theTitle, int theMin,
			int theMax, int theSpeed) throws HeadlessException
	{
		super(theFrame);
		setTitle(theTitle);
		titleLbl.setText(theTitle);

		setResizable(false);
		initProgressBar(theMin, theMax, theSpeed);

		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
		}
	}

	private void initProgressBar(int theMin, int theMax, int theSpeed)
	{
		itsCurProg = 0;
		progressBar.setMinimum(theMin);
		progressBar.setMaximum(theMax);

		// Each 250 ms tick adds 25, so the bar reaches 100 on the fourth tick, about one second
		// after construction, and the dialog closes whether or not it was ever shown.
		itsTimer = new Timer(250, new CTimerEH());
		itsTimer.start();
	}

	private void jbInit() throws Exception
	{
		progressBar.setBorder(BorderFactory.createLoweredBevelBorder());

		getContentPane().add(mainPanel, BorderLayout.CENTER);

		// Must run after the content pane is filled and before setSize, which then overrides any
		// size it set.
		CGeneralUtilities.posThirdDialog(this);
		this.setSize(200, 115);

		Border border1 = BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(5, 15, 15, 15));
		mainPanel.setBorder(border1);

		// setup title label
		titleLbl.setHorizontalAlignment(SwingConstants.CENTER);
		titleLbl.setFont(new Font("Dialog", Font.BOLD, 12));
		titleLbl.setForeground(Color.BLUE);

		mainPanel.setLayout(new GridLayout(2, 1, 5, 3));
		mainPanel.add(titleLbl, null);
		mainPanel.add(progressBar, null);
	}

	/**
	 * classes <code>CTimerEH</code>
	 *
	 * Purpose: Advances the progress count by 25 on each tick and closes the
	 *          dialog once 100 is reached.
	 */
	class CTimerEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// The count runs from 0 to 100 and is scaled onto the bar's minimum and maximum.
			itsCurProg += 25;

			progressBar.setValue((int) (progressBar.getMinimum()
					+ ((long) progressBar.getMaximum() - progressBar.getMinimum()) * itsCurProg / 100));
			progressBar.setStringPainted(true);

			if (itsCurProg >= 100)
			{
				// Stop the timer first so no further tick runs against the disposed dialog.
				itsTimer.stop();
				setVisible(false);
				dispose();
			}
		}
	}

}
