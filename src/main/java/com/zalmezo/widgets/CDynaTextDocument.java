package com.zalmezo.widgets;

import javax.swing.text.PlainDocument;

/**
 * Makes the protected write lock of PlainDocument available to CDynaText.
 */
class CDynaTextDocument extends PlainDocument
{
	private static final long serialVersionUID = 2423512381462214096L;
	public CDynaTextDocument()
	{
		super();
	}

	public void lock()
	{
		writeLock();
	}

	public void unlock()
	{
		writeUnlock();
	}
}
