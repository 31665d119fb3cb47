/*
 * A light-gray component with an etched border, null layout and fixed size hints; any failure
 * during construction is printed rather than thrown.
 */
package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.border.EtchedBorder;

public class CShape extends JComponent
{
	private static final long serialVersionUID = 8402617192400494641L;

	public CShape()
	{
		super();
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		setLayout(null);	
		// The 50 by 50 size holds until a parent layout manager resizes the component, which then
		// works from the 50 by 2 preferred size.
		setSize(50,50);
		setPreferredSize(new Dimension(50,2));
		setMinimumSize(new Dimension(25,25));
		setMaximumSize(new Dimension(1000,1000));
		setBorder(new EtchedBorder());
		setBackground(Color.lightGray);
	}
}
