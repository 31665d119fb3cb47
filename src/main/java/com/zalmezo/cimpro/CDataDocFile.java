package com.zalmezo.cimpro;

import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CMyFileFilter;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFileChooser;

/*
    This class is responsible for managing the different types of data files that can exist 
	for a given cl file.   For example: .lst, .html etc.  
 */
public class CDataDocFile
{
	private String itsEditor;
	protected int itsType;
	protected boolean isQueFile;
	/**
	 * One entry per file listed in the .que file, in list order; an entry is empty when that file
	 * is outside the source directory. Set only for .que sources.
	 */
	protected String[] itsNameArray;
	protected boolean isPTC;
	protected String itsName;
	protected String itsExt;
	protected String itsDir;
	protected String itsSource;
	protected CCimProFrame itsFrame;
	protected CFileChooser itsChooser;
	
	/**
	 * Type codes passed to CNoFileDialog; each subclass assigns its own after the super
	 * constructor returns.
	 */
	protected static final int TYPE_LST = 1;
	protected static final int TYPE_ACL = 2;
	protected static final int TYPE_SRC = 3;
	protected static final int TYPE_PUN = 4;
	protected static final int TYPE_HTM = 5;	


	 /**
	 * Constructor
	 *
	 *i@param  theFrame		reference to the main CimPro frame
	 *i@param  thePTC		true if the source file uses PTC style names
	 *i@param  theEditor	text editor used to view non HTML files
	 *i@param  thePath		path of the source file
	 */	
	public  CDataDocFile(final CCimProFrame theFrame, final boolean thePTC, final String theEditor, final String thePath)
	{		
		CManageFilepaths aParser;
		
		isQueFile = false;
	    itsFrame = theFrame;
	    isPTC = thePTC;
	    itsEditor = theEditor;
	    itsSource = thePath;
	    itsChooser = new CFileChooser(thePath);
	    
	    aParser = new CManageFilepaths(itsSource); 
	    itsDir = aParser.getDirectory();
	    itsName = aParser.getName();
	    // Lower-cased so a source ending in .QUE is also treated as a que file.
	    itsExt = aParser.getExtension().toLowerCase();
	    
        // Must follow the path parsing, because the chooser starts in itsDir.
        setupFileChooser();
        
        if(itsExt.compareTo("que") == 0)
        {
	        isQueFile = true;
	        createQueFileNameArray();	        
        }		
						
	}

	/**
	 * Performs the displays of data file (source file equivalents) - LST, ACL and punch files.
	 *
	 *i@param  theExt	extension of files to display
	 */
    protected void displaySingleFile(final String theExt)
    {
  	  	int aIndex;
	  	int aDot;
	  	int aDot2;
	  	String aFilename;
	  	String aTmpStr;
	  	String aTmpDir;
		File aFile;
	
		aFilename = new String(itsSource);
		aFile = new File(aFilename);
		aTmpStr = aFile.getName();
		aTmpDir = "";
		// With no separator in the path, aIndex is -1 and aTmpDir becomes "", so the file is
		// resolved against the working directory.
		aIndex = aFilename.lastIndexOf(System.getProperty("file.separator"));
		try
		{
			aTmpDir = aFilename.substring(0,aIndex+1);
		} catch (Exception e) {}
			
		// a name with more than one dot is treated as a PTC style name
		if(!isPTC)
		{
			aDot = aTmpStr.indexOf(".");
			aDot2 = -1;
			if(aDot > -1)
			{
				// For example "part.1.cl" has dots at 4 and 6 and is treated as PTC; "part.cl" is
				// not. The flag stays set for later calls on this instance.
				aDot2 = aTmpStr.lastIndexOf(".");
				if(aDot != aDot2)
					isPTC = true;
			}
		}
			
		// A null extension shows the source file itself.
		if(theExt != null)
		{
			CCimProUtils aUtils = new CCimProUtils();
			aFilename = aUtils.replaceExtension(aTmpStr,theExt,isPTC);
			aFile = new File(aTmpDir + aFilename);
		}
	
		if(aFile.exists())
		{
			launchFileViewer(aFile.getAbsolutePath());
		}
		else
			selectFileFromList(theExt);
    }
	/**
	 * Display data files for a specified file groups stored in a .que file
	 *
	 *i@param  theExt	extension of current data file type
	 *i@param  theFilterWording	wording to display within the file chooser
	 */
    protected void displayQueFileDataFile(final String theExt, final String theFilterWording)
    {
	   	String aFilename;
	   	CCimProUtils aUtils;
		CMyFileFilter aFilter;
		File aFile;
		int aSize;
		
		aFilename = new String(itsDir);
		aFilter = new CMyFileFilter(false);
		aFilter.addDescription(theFilterWording);
		// Only valid for .que sources, since itsNameArray is built only then.
		aSize = itsNameArray.length;
		for(int i=0; i<aSize; i++)
		{
			aUtils = new CCimProUtils();
			if(theExt != null)
			{
				// Empty entries (files outside the source directory) are left out of the filter.
				if(itsNameArray[i].compareTo("") != 0)
				{
					aFilename = aUtils.replaceExtension(itsNameArray[i],theExt,isPTC);
					aFilter.addNameAndExtension(aFilename);
				}
			}
			else
			{
				if(itsNameArray[i].compareTo("") != 0)
				{
					aFilename = itsNameArray[i];
					aFilter.addNameAndExtension(aFilename);
				}
			}
		}
		
		itsChooser.addChoosableFileFilter(aFilter);
		if(itsChooser.showOpenDialog(itsFrame) == JFileChooser.APPROVE_OPTION)
			aFile = itsChooser.getSelectedFile();
		else
			aFile = null;
		if(aFile != null)
		{
			launchFileViewer(aFile.getAbsolutePath());
		}		

    }
	/**
	 * Open the file chooser dialog box 
	 */
    protected void openFileChooser()
    {
        int aReply;
        File aFilename;
        
        aReply = itsChooser.showOpenDialog(itsFrame);
		if(aReply == JFileChooser.APPROVE_OPTION)
		{
			aFilename = itsChooser.getSelectedFile();
			if(aFilename.exists())
			{
				launchFileViewer(aFilename.getAbsolutePath());
			}	
		}
    }
    /**
	 * Called when the requested data file does not exist.  Shows the no file dialog and,
	 * when the user chooses to look for the file, lets them pick it in the file chooser.
	 *
	 *i@param  theExt	extension of files to display
	 */
	protected void selectFileFromList(final String theExt)
	{
	   	int aLoc = 0;
	   	File aFile;
	   	CNoFileDialog aDialog;
	   	
			aDialog = new CNoFileDialog(itsFrame, itsType);
			// Modal, so setVisible blocks until the dialog closes and its state can be read
			// afterwards.
			aDialog.setModal(true);
			aDialog.setVisible(true);
			aLoc = aDialog.getX();
			if(aLoc == 0)
			{
				if(itsChooser.showOpenDialog(itsFrame) == JFileChooser.APPROVE_OPTION)
					aFile = itsChooser.getSelectedFile();
				else
					aFile = null;
				if(aFile != null)
				{
					if(aFile.exists())
					{
						launchFileViewer(aFile.getAbsolutePath());
					}
				}
			}
	}

	/**
	 * Launch the file based on the operating system and the file type.
	 *
	 *i@param  thePath	Fully qualified path of the file
	 */
	protected void launchFileViewer(final String thePath)
	{
	   	boolean aOpened = false;
		String[] aArray = new String[2];
		final String aMsg1 =    "Either the specified HTML files does not exist or you will need to\n "
		                      + "specifiy the path to your default Browser.  To set the path to the Broswer, go to\n "
		                      + "the \"System Settings\" dialog (Main System Settings tab) and specify the Browser path.";
		final String aMsg2 =    "The specified Text Editor does not exist.  Please verify that the Text Editor is valid.\n"
		                      + "If you are using a standard Windows editor such as WordPad and have not specified\n"
		                      + "its complete path, you may be required to set the full path.";
		
			// Only the exact lower-case ".htm" suffix goes to a browser; every other file opens in
			// itsEditor.
			if(thePath.endsWith(".htm"))
			{
				// The desktop handler is tried first; an IOException or a rejected path falls back
				// to the configured browser.
				if(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
				{
					try
					{
						Desktop.getDesktop().open(new File(thePath));
						aOpened = true;
					}
					catch(IOException e)
					{
					}
					catch(IllegalArgumentException e)
					{
					}
				}
				if(!aOpened)
				{
					aArray[0] = itsFrame.getBrowser();
					aArray[1] = thePath;
					try
					{
						// An argument array keeps a path containing spaces as one argument.
						new ProcessBuilder(aArray).inheritIO().start();
		    		}
					catch(IOException f)
					{
					  	// Last fallback is a fixed browser path; the error box appears only when
					  	// this also fails.
					  	aArray[0] = "C:\\Program Files\\Internet Explorer\\iexplore.exe";
					  	aArray[1] = thePath;
						try
						{
							new ProcessBuilder(aArray).inheritIO().start();
					    }
						catch(IOException g)
						{
				             CMessageBox.errorMessage(itsFrame, aMsg1, "CimPro");

						}
					}
				}
			}
			else
			{
				aArray[0] = itsEditor;
				aArray[1] = thePath;
				try
	    		{
					// Only failure to start the editor is reported; errors inside the editor are
					// not seen here.
					new ProcessBuilder(aArray).inheritIO().start();
	    		}
				catch(IOException h)
				{
		             CMessageBox.errorMessage(itsFrame, aMsg2 , "CimPro");
				}

			}
	}
 
	/**
	 * Builds the name array from the files listed in the que file.  Files that are not
	 * in the source file's directory get an empty entry.
	 */
	private void createQueFileNameArray()
	{
	   	int aSize;
	   	int aIndex;
	   	String aDir;
	   	String aPath;
	   	CManageFilepaths aParser;
		ArrayList<String> aQueFiles = itsFrame.readQueFilePublic(null);
		
		aSize = aQueFiles.size(); 
		itsNameArray = new String[aSize];
		aIndex = itsSource.lastIndexOf(System.getProperty("file.separator"));
		// Requires a separator in itsSource; the directory is taken without its trailing
		// separator.
		aDir = itsSource.substring(0,aIndex);
		for(int i=0; i<aSize; i++)
		{
			aPath = aQueFiles.get(i).toString();
			// Prefix match, so files in subdirectories of the source directory are also kept.
			if(aPath.startsWith(aDir + System.getProperty("file.separator")))
			{
				aParser = new CManageFilepaths(aPath);
			    itsNameArray[i] = aParser.getNameExt();
			}
			else
			    itsNameArray[i] = "";
		}
	}
	
	/**
	 * Initializes the file chooser's directory, title and selection mode for this instance
	 * of the file chooser object.
	 */
	private void setupFileChooser()
	{
        itsChooser.setCurrentDirectory(new File(itsDir));
		itsChooser.setDialogTitle("Select Desired File");
		itsChooser.setMultiSelectionEnabled(true);
	}

}
