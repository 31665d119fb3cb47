package com.zalmezo.library.filechooser;

import com.zalmezo.lib1.system.MySystem;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

/***********************************************************************************************************************
*
* <p>Title: CFileView</p>
* 
* <p>Description: Formats the icon display for the file types in the file chooser dialog list.</p>
* 
* @see CFileChooser
*
**********************************************************************************************************************/
public class CFileView extends FileView 
{
	/** Program path where the icons live */
	private String itsPath;
/***********************************************************************************************************************
*
* <p>Method: CFileView </p>
* 
* <p>Description: Constructor for the CFileView class</p>
* 
* @param thePath Program path as a <code>String</code> to the directory containing the icon loaded in this class.
*
**********************************************************************************************************************/
	public CFileView(String thePath)
	{
		// Folder that must hold treeLeaf.png.
		itsPath = thePath;
	}

/***********************************************************************************************************************
*
* <p>Method: getIcon</p>
* 
* <p>Description: Gets the icon reference to the icon assigned to a file in the list of files in
* 							the file chooser dialog. </p>
* 
* @param theFile the <code>File</code> reference to the file in the list to fetched an icon for
* @return the <code>Icon</code> for the fetched file in the list
* 
**********************************************************************************************************************/	
	public Icon getIcon(File theFile)
	{
		// we only what icons for the files themselves
		if (theFile.isFile())
		{
			// Only regular files get this icon. For anything else null is returned, which leaves
			// the icon to the look and feel.
			return new ImageIcon(MySystem.concatenateFileSpecs(itsPath,"treeLeaf.png"));
		}
		else
			return null;
	
	}


}
