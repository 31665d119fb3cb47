package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * This component allows the user to enter dynamic text into different areas,
 * and allow them to respond to entry of these
 * simple fields. See CDynaTextFloat and CDynaTextInt for more specialized
 * examples.
 */
public class CDynaText extends CTextFieldWidget implements DocumentListener, IWidget, MouseListener
{
	private static final long serialVersionUID = -973296115587760788L;
	private CDynaTextDocument itsDoc;
	protected CDynaTextOwner itsOwner = null;
	protected IWidgetOwner itsWidgetOwner = null;
	/**
	 * Set while checkText rewrites the text, so the document events from that rewrite are ignored
	 * and the rewrite does not call checkText again.
	 */
	private boolean itsBlocking = false;
	/**
	 * The first checkText call only sets this to 1; text is interpreted from the second call
	 * onwards.
	 */
	private int itsCount = 0;
	private int itsHelpID = -1;

	public CDynaText()
	{
		// super() has added this as the mouse listener.
		super();
		// The current text is copied into the new document before the listener is attached, so
		// this copy never triggers checkText or notifies an owner.
		itsDoc = new CDynaTextDocument();
		try
		{
			itsDoc.insertString(0,getText(),null);
		}
		catch (BadLocationException ex)
		{
		}
		setDocument(itsDoc);
		itsDoc.addDocumentListener(this);
	}

	/** 
	 * Sets the owner of this component' events
	 */
	public void setOwner(
		CDynaTextOwner theOwner)
	{
		itsOwner = theOwner;
	}

	/** 
	 * Called during an update of the component's text.  Allows subclasses
	 * to interpret the new text and return different text if they choose.
	 */
	public String onTextChange(
		String theText)
	{
		return theText;
	}

	/** 
	 * Called after each document change, and responsible for processing user input.
	 */
	public void checkText()
	{
		if (itsCount > 0)
		{
			try
			{
				// A null result from onTextChange means the text is kept as it is.
				String aNewText = onTextChange(itsDoc.getText(0, itsDoc.getLength()));

				if (aNewText != null)
				{
					// This runs later on the event thread, outside any document lock;
					// onTextChange errors are only printed.
					itsBlocking = true;
					setText(aNewText);
					itsBlocking = false;
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		itsCount = 1;
	}

	/** 
	 * Sets the text of this component
	 */
	public void setText(
		String theText)
	{
		if (theText != null)
		{
			try
			{
				// The caret is restored after the replace. If the new text is shorter, the old
				// position is out of range and the caret goes to the end, e.g. caret 5 with new
				// text "12" gives caret 2.
				int aCaretPos = getCaretPosition();

				// Remove and insert each fire a document event; these are ignored here, and a
				// single checkText and owner notification follow the replace.
				boolean aWasBlocking = itsBlocking;
				itsBlocking = true;
				try
				{
					itsDoc.remove(0, itsDoc.getLength());
					itsDoc.insertString(0, theText, null);
				}
				finally
				{
					itsBlocking = aWasBlocking;
				}
				updateUI();
				try
				{					
					setCaretPosition(aCaretPos);
				}
				catch (IllegalArgumentException ex2)
				{					
					setCaretPosition(theText.length());
				}

				// Rewrites made by checkText do not notify the owner here.
				if (!itsBlocking)
				{
					SwingUtilities.invokeLater(new Runnable()
						{
							public void run()
							{
								checkText();
							}
						});
					tellOwnerOfUpdate();
				}
			}
			catch (BadLocationException ex)
			{
			}
		}
	}

	/** 
	 * Called after every change in the component's text
	 */
	public void tellOwnerOfUpdate()
	{
		try
		{
			if (itsOwner != null)
			{
				itsOwner.onDynaTextChange(this, itsDoc.getText(0, itsDoc.getLength()));
			}
		}
		catch (BadLocationException ex)
		{
		}
	}

	/** 
	 * Handles a 'changedUpdated' document event
	 */
	public void changedUpdate(
		DocumentEvent evt)
	{
		// We don't care about this event type
	}

	/** 
	 * Handles an 'inserted' document event
	 */
	public void insertUpdate(
		DocumentEvent evt)
	{
		if (itsBlocking)
		{
			return;
		}

		// The check is deferred because Swing does not allow a document to be changed from inside
		// its own change notification.
		SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					checkText();
				}
			});
		// The owner sees the raw text at once, before the deferred check may correct it, so it can
		// be told of a value that is then replaced.
		tellOwnerOfUpdate();
	}

	/** 
	 * Handles a 'removed' document event
	 */
	public void removeUpdate(
		DocumentEvent evt)
	{
		if (itsBlocking)
		{
			return;
		}

		SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					checkText();
				}
			});
		tellOwnerOfUpdate();
	}

	/** 
	 * Handles a color change for this component
	 */
	public void onColorChange()
	{
		Color aBackgrd = CWidgetProperties.sColorBackGrd;
		Color aBackgrdData = CWidgetProperties.sColorBackGrdData;
		Color aForegrd = CWidgetProperties.sColorForeGrdData;

		// The background depends on editability at the time of the call.
		if (isEditable())
		{
			setBackground(aBackgrdData);
		}
		else
		{
			setBackground(aBackgrd);
		}

		setForeground(aForegrd);
	}

	/** 
	 * Handles a font change for this component
	 */
	public void onFontChange()
	{
		String aType = CWidgetProperties.sFontType;
		int aStyle = CWidgetProperties.sFontStyle;
		int aSize = CWidgetProperties.sFontSize;

		setFont(new Font(aType, aStyle, aSize));
	}

	/** 
	 * Returns the help ID associated with this component.
	 */
	public int getHelpID()
	{
		return itsHelpID;
	}

	/** 
	 * Sets the help ID associated with this component.
	 */
	public void setHelpID(
		int theID)
	{
		itsHelpID = theID;
	}

	/** 
	 * Sets the widget owner of this component
	 */
	public void setWidgetOwner(
		IWidgetOwner theOwner)
	{
		itsWidgetOwner = theOwner;
	}

	/** 
	 * Handles a mouseClicked event
	 */
	public void mouseClicked(
		MouseEvent e)
	{
	}

	/** 
	 * Handles a mouseExited event
	 */
	public void mouseExited(
		MouseEvent e)
	{
	}

	/** 
	 * Handles a mousePressed event
	 */
	public void mousePressed(
		MouseEvent e)
	{
	}

	/** 
	 * Handles a mouseReleased event
	 */
	public void mouseReleased(
		MouseEvent e)
	{
		// Help activation type 0 accepts both buttons, 2 only the left button and 3 only the right
		// button. Type 1 is handled on mouse entry.
		if (e.getButton() == MouseEvent.BUTTON1)
		{
			if ((itsWidgetOwner != null) &&
				((itsWidgetOwner.getHelpActivateType() == 0) ||
				(itsWidgetOwner.getHelpActivateType() == 2)))
			{
				itsWidgetOwner.onHelpSelected(itsHelpID);
			}
		}
		else if (e.getButton() == MouseEvent.BUTTON3)
		{
			if ((itsWidgetOwner != null) &&
				((itsWidgetOwner.getHelpActivateType() == 0) ||
				(itsWidgetOwner.getHelpActivateType() == 3)))
			{
				itsWidgetOwner.onHelpSelected(itsHelpID);
			}
		}
	}

	/** 
	 * Handles a mouseEntered event
	 */
	public void mouseEntered(
		MouseEvent e)
	{
		if ((itsWidgetOwner != null) &&
			(itsWidgetOwner.getHelpActivateType() == 1))
		{
			itsWidgetOwner.onHelpSelected(itsHelpID);
		}
	}
}
