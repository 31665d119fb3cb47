package com.zalmezo.widgets;

import java.awt.Toolkit;

/**
 * This class provides a text field for entry of dynamic floating point numbers.
 */
public class CDynaTextFloatTF extends CDynaText implements IWidget, ICalculatorOwner
{
	private static final long serialVersionUID = -4073198201122735952L;
	private int itsMin = 0;
	private int itsMax = 0;
	private boolean isCalcOn = true;

	/** 
	 * Sets whether calc mode is on or off
	 */
	public void setCalcOn(boolean theVal)
	{
		isCalcOn = theVal;
	}

	/** 
	 * Sets minimum value of this component, and the minimum
	 * value it will accept.
	 */
	public void setMin(
		int theValue)
	{
		itsMin = theValue;
	}

	/** 
	 * Sets maximum value of this component, and the maximum
	 * value it will accept.
	 */
	public void setMax(
		int theValue)
	{
		itsMax = theValue;
	}

	/** 
	 * Called during an update of the component's text.  Allows subclasses
	 * to interpret the new text and return different text if they choose.
	 */
	public String onTextChange(
		String theText)
	{
		// Allowed characters are digits and '.', plus a sign at index 0 only. Each rejected
		// character beeps and is dropped, e.g. "1a2" gives "12" and the range step is skipped.
		String aNewText = "";
		{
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
				aDigit |= (aArray[i] == '.');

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

			// Range handling runs only when min and max differ, so with the default 0 and 0 there
			// is no clamping.
			if ((aText.compareTo("") != 0) &
				(aText.compareTo("0") != 0) &
				(aText.compareTo("-") != 0) &
				(aText.compareTo("+") != 0) &
				(aText.compareTo(".") != 0) &
				performMinMaxCheck() &
				(aChanged == false))
			{
				// One leading zero is dropped and put back before a point: "05" gives "5", and
				// "0.5" gives ".5" and then "0.5".
				if (aText.startsWith("0"))
				{
					aText = aText.substring(1);

					if (aText.startsWith("."))
					{
						aText = "0" + aText;
					}
				}

				double aDbl;

				try
				{
					aDbl = Double.parseDouble(aText);
				}
				catch (NumberFormatException e)
				{
					return null;
				}

				if (aDbl < itsMin)
				{
					aDbl = itsMin;
					aChanged = true;
				}

				if (aDbl > itsMax)
				{
					aDbl = itsMax;
					aChanged = true;
				}

				// The double form adds ".0", e.g. max 10 and "12" give "10.0". It is only returned
				// if clamping happened.
				aNewText = String.valueOf(aDbl);
			}

			// null tells checkText to leave the text untouched.
			if (aChanged == false)
			{
				aNewText = null;
			}
		}

		return aNewText;
	}

	/** 
	 * Returns true if the component's minimum value is not the same
	 * as the maximum value.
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
	 */
	public void onCalculation(
		String theStr)
	{
		setText(theStr);
	}
}
