/*
 * A JList that applies the shared CWidgetProperties colours and font and reports its help ID to an
 * owner on mouse actions. The owner's activation type chooses the trigger: 0 for left or right
 * release, 2 for left only, 3 for right only, and 1 when the pointer enters.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JList;
import javax.swing.ListModel;

public class CListWidget extends JList implements IWidget, MouseListener 
{
	private static final long serialVersionUID = 229482138569017351L;
	private int itsHelpID = -1;
	/**
	 * Once set by setListAsDataList, onColorChange uses the data colour pair; nothing here clears
	 * it again.
	 */
	private boolean isDataList = false;
	private IWidgetOwner itsOwner = null;
	
	public CListWidget()
	{
		addMouseListener(this);
	}

	public CListWidget(ListModel theModel)
	{
		setModel(theModel);
		addMouseListener(this);
	}
	
	  	public void setHelpID(int theID)
		{
	    	itsHelpID = theID;
		}
  
		public int getHelpID()
		{
			return itsHelpID;
		}
	
		public void setListAsDataList()
		{
			isDataList = true;
		}
	
		/**
		 * Colours are applied only when this runs, so call it again after setListAsDataList for
		 * the data colours to take effect.
		 */
		public void onColorChange()
		{			
			if (isDataList)
			{
				setForeground(CWidgetProperties.sColorForeGrdData);
      			setBackground(CWidgetProperties.sColorBackGrdData);
			}
			else
			{
      			setForeground(CWidgetProperties.sColorForeGrd);
      			setBackground(CWidgetProperties.sColorBackGrd);
			}
		}

		public void onFontChange()
		{
      		setFont(new Font(CWidgetProperties.sFontType, CWidgetProperties.sFontStyle, CWidgetProperties.sFontSize));
		}
	
		public void setWidgetEditable(boolean isEdit)
		{
	  		setEnabled(isEdit);
		}

		public void setWidgetOwner(IWidgetOwner theOwner)
		{
	  		itsOwner = theOwner;
		}
		
		public void mouseClicked(MouseEvent e)
		{}

		public void mouseExited(MouseEvent e)
		{}

		public void mousePressed(MouseEvent e)
		{}
		
		/**
		 * A middle-button release matches neither branch and does nothing.
		 */
		public void mouseReleased(MouseEvent e)
		{
		  if (e.getButton() == MouseEvent.BUTTON1)
		  {
		    if (itsOwner != null)
		    {
			if ((itsOwner.getHelpActivateType() == 0) ||
			    (itsOwner.getHelpActivateType() == 2))
			  itsOwner.onHelpSelected(itsHelpID);
		    }
		  }
		  else if (e.getButton() == MouseEvent.BUTTON3)
		  {
		    if (itsOwner != null)
		    {
			if ((itsOwner.getHelpActivateType() == 0) ||
			    (itsOwner.getHelpActivateType() == 3))
			itsOwner.onHelpSelected(itsHelpID);
		   }
		}
		}
		
		public void mouseEntered(MouseEvent e)
		{
		  if (itsOwner != null)
		  {
		    if (itsOwner.getHelpActivateType() == 1)
		    itsOwner.onHelpSelected(itsHelpID);
		  }
		}
}
