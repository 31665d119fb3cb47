package com.zalmezo.library.filechooser;

import java.awt.FileDialog;

import javax.swing.JFrame;

/***********************************************************************************************************************
*
* <p>Title: CMyFileDialog</p>
* 
* <p>Description: A modal <code>FileDialog</code>.</p>
* 
***********************************************************************************************************************/
public class CMyFileDialog extends FileDialog
{
	/** Version ID */
	private static final long serialVersionUID = -1022693701970014666L;

/***********************************************************************************************************************
*
* <p>Method: CMyFileDialog</p>
* 
* @param theFrame JFrame reference from the owner
* 
**********************************************************************************************************************/
	public CMyFileDialog(JFrame theFrame)
	{
		// Modal, so the owner frame is blocked until the dialog closes.
		super(theFrame);
		setModal(true);
	}
/***********************************************************************************************************************
*
* <p>Method: CMyFileDialog</p>
* 
* @param theFrame JFrame reference from the owner
* @param theTitle Title of the file dialog box
* 
**********************************************************************************************************************/
	public CMyFileDialog(JFrame theFrame, String theTitle)
	{
		// Same as above, with a title.
		super(theFrame, theTitle);
		setModal(true);
	}
	
/***********************************************************************************************************************
*
* <p>Method: CMyFileDialog</p>
* 
* @param theFrame JFrame reference from the owner
* @param theTitle Title of the file dialog box
* @param theMode <code>FileDialog.LOAD</code> or <code>FileDialog.SAVE</code>
* 
**********************************************************************************************************************/
	public CMyFileDialog(JFrame theFrame, String theTitle, int theMode)
	{
		// theMode picks a load or a save dialog. The dialog is still forced modal.
		super(theFrame, theTitle, theMode);
		setModal(true);
	}
}
