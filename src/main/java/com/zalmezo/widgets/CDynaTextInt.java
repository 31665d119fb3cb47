package com.zalmezo.widgets;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

/**
 * This class provides a text field for entry of dynamic integers.
 * It also calls a simple calculator for performing operations
 * on these values.
 */
public class CDynaTextInt extends CDynaText implements IWidget, ICalculatorOwner
{
	private static final long serialVersionUID = -400635789712969660L;
	private int itsMin = 0;
	private int itsMax = 0;

	public CDynaTextInt()
	{
		super();
	}

	/** 
	 * Sets minimum value of this component, and sets the minimum
	 * value this component accepts.
	 */
	public void setMin(
		int theValue)
	{
		itsMin = theValue;
	}

	/** 
	 * <p>Sets maximum value of this component, and sets the maximum
     * value this component accepts.
	 */
	public void setMax(
		int theValue)
	{
		itsMax = theValue;
	}

	/**
	 * Called after every change in the component's text.
     * If updated text is greater than the maximum limit, or falls
     * below the minimum limit, then updated text will reflect this. 
     * Also, any character other than digits in the updated
     * text is removed.
	 */
	public String onTextChange(
		String theText)
	{
		// Only digits are kept, plus a sign at index 0. Any other character beeps and is removed,
		// and the range step is skipped.
		String aNewText = "";
		boolean aChanged = false;
		String aText = theText;
		int aLength = aText.length();
		char[] aArray = aText.toCharArray();
		boolean aDigit = false;

		for (int i = 0; i < aLength; i++)
		{
			aDigit = false;
			aDigit |= (aArray[i] == '0');
			aDigit |= (aArray[i] == '1');
			aDigit |= (aArray[i] == '2');
			aDigit |= (aArray[i] == '3');
			aDigit |= (aArray[i] == '4');
			aDigit |= (aArray[i] == '5');
			aDigit |= (aArray[i] == '6');
			aDigit |= (aArray[i] == '7');
			aDigit |= (aArray[i] == '8');
			aDigit |= (aArray[i] == '9');

			if (i == 0)
			{
				aDigit |= (aArray[i] == '-');
				aDigit |= (aArray[i] == '+');
			}

			if (aDigit)
			{
				aNewText += aArray[i];
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
				aChanged = true;
			}
		}

		// Clamping applies only when min differs from max.
		if ((aText.compareTo("") != 0) &
			(aText.compareTo("-") != 0) &
			(aText.compareTo("+") != 0) &
			performMinMaxCheck() &
			(aChanged == false))
		{
			// One leading zero is dropped when more characters follow, e.g. "07" gives "7", while
			// "0" stays.
			if (aText.startsWith("0") && (aText.length() > 1))
			{
				aText = aText.substring(1);
			}

			int aInt;

			// If the text cannot be parsed as an int, for example because it is too large, it
			// becomes 0 and is then clamped.
			try
			{
				aInt = Integer.parseInt(aText);
			}
			catch (Exception ex)
			{
				aInt = 0;
				aChanged = true;
			}

			if (aInt < itsMin)
			{
				aInt = itsMin;
				aChanged = true;
			}

			// For example, min 0 and max 100 turn "150" into "100".
			if (aInt > itsMax)
			{
				aInt = itsMax;
				aChanged = true;
			}

			aNewText = String.valueOf(aInt);
		}

		if (aChanged == false)
		{
			aNewText = null;
		}

		return aNewText;
	}

	/** 
	 * Returns true if minimum value is not the same as the maximum value.
	 */
	public boolean performMinMaxCheck()
	{
		if (itsMin != itsMax)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Called after the calculator has performed a calculation.
     * The result becomes the new value of this component, rounded
     * to an integer.
	 */
	public void onCalculation(
		String theStr)
	{
		// A parse failure leaves the parts at 0 or at whatever was parsed before it.
		int aVal = 0;
		int aMain = 0;

		try
		{
			int aIndex = theStr.indexOf(".");
			aVal = Integer.parseInt(theStr.substring(aIndex + 1, aIndex + 2));
			aMain = Integer.parseInt(theStr.substring(0, aIndex));
		}
		catch (Exception ex)
		{
		}

		// Only the first digit after the '.' decides rounding, and only above 5 rounds away from zero: "2.6"
		// gives 3, "2.5" gives 2.
		if (aVal > 5)
		{
			aMain += theStr.startsWith("-") ? -1 : 1;
		}

		setText(String.valueOf(aMain));
	}

	/** 
	 * Handles a mouse pressed event
	 */
	public void mousePressed(
		MouseEvent e)
	{
		String sIconPath = MySystem.sZalmezoIconPath;
		sIconPath = MySystem.concatenateFileSpecs(sIconPath, "calc.gif");
		JFrame aFrame = new JFrame();
		aFrame.setIconImage(Toolkit.getDefaultToolkit().getImage(sIconPath));

		// The calculator opens only when the modifiers are exactly the right button. The frame is
		// a throwaway parent that carries the calculator icon and is disposed after the modal
		// dialog closes.
		switch (e.getModifiers())
		{
			case InputEvent.BUTTON3_MASK :
			{
				CCalculator aCalc = new CCalculator(aFrame, getText());
				aCalc.setCalculatorOwner(this);
				aCalc.setModal(true);
				aCalc.setVisible(true);
				updateUI();
				aFrame.dispose();
				aFrame = null;

				break;
			}
		}
	}
}
