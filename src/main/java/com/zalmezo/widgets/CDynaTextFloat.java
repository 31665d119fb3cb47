package com.zalmezo.widgets;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * This class provides a dynamic text field with an associated button for the
 * calculator.
 */
public class CDynaTextFloat extends CPanelWidget implements IWidget
{
	private static final long serialVersionUID = 8770823051804581909L;
	private CDynaTextFloatTF mainTxtField = new CDynaTextFloatTF();
	private CButtonWidget calcButton = new CButtonWidget();
	private JFrame itsFrame;
	static String sIconPath = MySystem.sZalmezoIconPath;

	public CDynaTextFloat()
	{		
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// The listener is added even if jbInit failed, because that exception is only printed.
		calcButton.addActionListener(new CCalcEH());
	}

	/** 
	 * Sets whether calc mode is on, and the frame used by the calculator
	 */
	public void setIsCalcOn(
		boolean theVal,
		JFrame theFrame)
	{
		// itsFrame becomes the calculator's parent; it stays null until this is called.
		itsFrame = theFrame;
		mainTxtField.setCalcOn(theVal);
	}

	/** 
	 * Returns this component's text
	 */
	public String getText()
	{
		return mainTxtField.getText();
	}

	/** 
	 * Sets this component's text
	 */
	public void setText(
		String theText)
	{
		mainTxtField.setText(theText);
	}

	/** 
	 * Sets the owner of this component
	 */
	public void setOwner(
		CDynaTextOwner theOwner)
	{
		mainTxtField.setOwner(theOwner);
	}

	/** 
	 * Sets minimum value of this component
	 */
	public void setMin(
		int theMin)
	{
		mainTxtField.setMin(theMin);
	}

	/** 
	 * Sets maximum value of this component
	 */
	public void setMax(
		int theMax)
	{
		mainTxtField.setMax(theMax);
	}

	/** 
	 * Sets the enabled state of this component
	 */
	public void setEnabled(
		boolean theVal)
	{
		mainTxtField.setEnabled(theVal);
		calcButton.setEnabled(theVal);
	}

	/** 
	 * Returns true if this component is enabled
	 */
	public boolean isEnabled()
	{
		// The enabled state is read from the text field alone.
		if (mainTxtField.isEnabled() == true)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
   * Component initialization.
   * @throws java.lang.Exception
   */
    private void jbInit() throws Exception
    {
		Border aBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                new Color(255, 255, 255),
                new Color(255, 255, 255),
                new Color(103, 101, 98),
                new Color(148, 145, 140));


        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

		// Setting both the preferred and maximum size keeps the button at 13x27, so BoxLayout
		// gives the spare width to the text field.
		Dimension aSize = new Dimension(13,27);
		calcButton.setPreferredSize(aSize);
		calcButton.setContentAreaFilled(false);
		calcButton.setBorder(aBorder);
		calcButton.setMaximumSize(aSize);
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "calc_tf.gif"));
		calcButton.setIcon(aIcon);

        // Add components.
        add(mainTxtField, null);
        add(calcButton, null);
    }

	/** 
	 * Returns the help ID associated with this component.
	 */
	public int getHelpID()
	{
	     return mainTxtField.getHelpID();
	}

	/** 
	 * Sets the help ID associated with this component.
	 */
	public void setHelpID(
		int theID)
	{
	     mainTxtField.setHelpID(theID);
	}

	/** 
	 * Sets the widget owner of this component.
	 */
	public void setWidgetOwner(
		IWidgetOwner theOwner)
	{
		// The protected field is written directly; CDynaText has no getter for it.
		mainTxtField.itsWidgetOwner = theOwner;
	}

	public class CCalcEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// The dialog is modal, so setVisible blocks until it closes. Its result reaches the
			// field through onCalculation, and the field is refreshed afterwards.
			CCalculator aCalc = new CCalculator(itsFrame, mainTxtField.getText());
			aCalc.setCalculatorOwner(mainTxtField);
			aCalc.setModal(true);
			aCalc.setVisible(true);
			mainTxtField.updateUI();
		}
	}
}
