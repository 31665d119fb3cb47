package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.cadcam.CCadItem;
import com.zalmezo.library.filechooser.CMyFileDialog;
import com.zalmezo.library.launchers.CJavaAppLauncher;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CListWidget;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * Covers the deprecated CTRL_MASK used for menu accelerators.
 */
@SuppressWarnings({"deprecation"})
public class CCimProFrame
extends JFrame
implements CDynaTextOwner, IHelpOwner
{
	private String itsSystemDir;
	private String itsFontName;
	private int itsFontSize = 12;
	private int itsFontStyle = Font.PLAIN;
	private int itsLAF;
	private CFileToProcess itsFileToProcess;

	private CComboBoxWidget cadTypeComboBox = new CComboBoxWidget();
	private CButtonWidget rmvPostBtn = new CButtonWidget("Remove Post");
	private CListWidget postsListBox = new CListWidget();

	private JToolBar stdToolBar = new JToolBar();								// create the tool bar with buttons
	private JButton newButton = new JButton();
	private JButton openButton = new JButton();
	private JButton helpButton = new JButton();
	private JButton startTB = new JButton();
	private JButton lstFileTB = new JButton();
	private JButton punchFileTB = new JButton();
	private JButton sourceFileTB = new JButton();
	private JButton aclFileTB = new JButton();
	private JButton htmFileTB = new JButton();
	private JButton optionFileTB = new JButton();
	private JButton plotTB = new JButton();
	private JButton configTB = new JButton();
	private JButton machineListButton = new JButton();

	private JMenuBar JMenuBar1 = new JMenuBar();								// create the file menu
	private JMenu fileMenu = new JMenu("File");
	private JMenuItem newItem = new JMenuItem("New");
	private JMenuItem openItem = new JMenuItem("Open...");
	private JMenuItem lastFile1 = new JMenuItem();
	private JMenuItem lastFile2 = new JMenuItem();
	private JMenuItem lastFile3 = new JMenuItem();
	private JMenuItem lastFile4 = new JMenuItem();
	private JMenuItem lastFile5 = new JMenuItem();
	private JMenuItem exitItem = new JMenuItem("Exit");
	private JMenu processMenu = new JMenu("Processes");							// create the process menu
	private JCheckBoxMenuItem multiAptItem = new JCheckBoxMenuItem("Process Multiple APT Files");
	private JCheckBoxMenuItem multiGPostItem = new JCheckBoxMenuItem("Process Multiple GPost Files");
	private JCheckBoxMenuItem debugItem = new JCheckBoxMenuItem("Debug G-Post");
	private JMenu viewMenu = new JMenu("View");									// create the view menu
	private JMenuItem lstFileItem = new JMenuItem("List File");
	private JMenuItem punchFileItem = new JMenuItem("Punch File");
	private JMenuItem sourceFileItem = new JMenuItem("Source File");
	private JMenuItem aclFileItem = new JMenuItem("ACL File");
	private JMenuItem htmFileItem = new JMenuItem("HTML File");
	private JCheckBoxMenuItem lstFileCBItem = new JCheckBoxMenuItem("Open LST file after processing");
	private JCheckBoxMenuItem punchFileCBItem = new JCheckBoxMenuItem("Open Punch file after processing");
	private JCheckBoxMenuItem htmlFileCBItem = new JCheckBoxMenuItem("Open HTML file package after processing");
	private JMenu utilsMenu = new JMenu("Utilities");							// create the util menu
	private JMenuItem configItem = new JMenuItem("System Settings...");
	private JMenuItem colorItem = new JMenuItem("Change Colors...");
	private JMenuItem fontItem = new JMenuItem("Change Fonts...");
	private JMenuItem sizeItem = new JMenuItem("Set CimPro to default size");
	private JMenu appMenu = new JMenu("Applications");						// create the applications menu
	private JMenuItem optionFileItem = new JMenuItem("Configure G-Post (via Option File Generator)");
	private JMenuItem machineItem = new JMenuItem("Machine List...");
	private JMenuItem plotItem = new JMenuItem("Plot ACL File");
	private JMenu helpMenu = new JMenu("Help");
	private JMenuItem cimproItem = new JMenuItem("CimPro Help");
	private JMenuItem aboutItem = new JMenuItem("About CimPro");

	// Needs at least one entry in the post list of itsFileToProcess, because the first post
	// supplies the post name and base name.
	private void launchDebugger()
	{

		// grab the information

		int aCadTypeInt = itsFileToProcess.getCadType();
		String aCadType = CNumericUtils.integerToText(aCadTypeInt);	// convert to string
		aCadType = aCadType.trim();
		CPostItem aItem = (CPostItem)itsFileToProcess.getPostList().get(0);	// grab first post
		String aPostName = aItem.getFormattedStyle().trim();			// get name with post style
		String aBaseName = aItem.getBaseName().trim();
		// For cad type 1 the post name becomes base name plus formatted style, e.g. base "abc" and
		// style "xyz" give "abcxyz".
		if (aCadTypeInt == 1)											//	add baseName to the front of post name for cad type 1
		{
			aPostName = aBaseName.concat(aPostName);
		}
		String aDir = itsFileToProcess.getDirectory();
		aDir = aDir.trim();
		String aName = itsFileToProcess.getFilenameAndExt();
		aName = aName.trim();
		int aMachType = itsFileToProcess.getMachineType();
		String aMachine = CNumericUtils.integerToText(aMachType);
		aMachine = aMachine.trim();
	
		// The ten entries are passed on in this order, so keep the count and the index of each
		// value.
		String[] aArgs = new String[10];								// build the args for the gpostdebugger
		// The path is itsSystemDir joined directly to "GPostDebugger", so itsSystemDir needs its
		// own trailing separator.
		aArgs[0] = itsSystemDir.concat("GPostDebugger");
		// The directory, file name and post name each get a leading space, unlike the later
		// entries.
		aArgs[1] = " ".concat(aDir);
		aArgs[2] = " ".concat(aName);
		aArgs[3] = " ".concat(aPostName);
		aArgs[4] = aCadType;
		aArgs[5] = aMachine;
		aArgs[6] = itsFontName;
		// Font style, size and look-and-feel go out as decimal text, e.g. the default size gives
		// "12".
		aArgs[7] = String.valueOf(itsFontStyle);
		aArgs[8] = String.valueOf(itsFontSize);
		aArgs[9] = String.valueOf(itsLAF);
	
		new CcreateFile();

		CJavaAppLauncher aLauncher = new CJavaAppLauncher(this);
		aLauncher.launchAppViaJava(aArgs);
	}

//////--------Method managebuttons() manages the remove post button------------------------

	private void manageButtons()
	{
		// Remove is only possible while a post is selected in the list.
		if (postsListBox.isSelectionEmpty())
		{
			rmvPostBtn.setEnabled(false);								// set remove button to disabled
		}
		else
		{
			rmvPostBtn.setEnabled(true);								// set remove button to enabled
		}
	}

//////-------Method initializeComboBoxes() initializes the cad combo box----------------

	private void initializeComboBoxes()
	{
		CCadCamTypes aType = new CCadCamTypes();
		DefaultComboBoxModel aModel = new DefaultComboBoxModel(aType.getCadItems().toArray());
		// The blank item is appended last, so it always sits at index getSize()-1.
		aModel.addElement("");

		// load the combo box

		cadTypeComboBox.setModel(aModel);								// load the cad combo box
	
		// set the current cad type

		int aCurrentType = itsFileToProcess.getCadType();				// look up the cad type
		if (aCurrentType >= 0)											// is there a cad type selected?
		{
			int aCt=0;
			// The bound stops before the last index so the blank String is never cast to CCadItem.
			for (int i=0; i<aModel.getSize()-1; i++)			// find selected cad type, skipping the blank item
			{
				CCadItem aItem = (CCadItem)aModel.getElementAt(i);	// grab the item
				int       aCadType = aItem.getCadType();			// get the id
				if (aCadType == aCurrentType)
				{
					// If no item matches, aCt stays 0 and the first cad item is selected rather
					// than the blank one.
					aCt = i;
					break;
				}
			}
			cadTypeComboBox.setSelectedIndex(aCt);					// set the currently selected cad type
		}
		else															// make the blank list item the selected one
		{
			// A negative cad type selects the trailing blank item.
			cadTypeComboBox.setSelectedIndex(aModel.getSize()-1);
		}

		// add the action handlers

		cadTypeComboBox.addActionListener(new CCadTypeEH());
	}

	private File openWindowsFileDialog(String theTitle, String[] theFilter, int theDialogType)
	{
	
		File aFile = null;

		// load the dialog

		CMyFileDialog aDialog = new CMyFileDialog(this, theTitle, theDialogType);
		// With no filter the pattern comes from the first base extension, e.g. "dat" gives
		// "*.dat"; with a filter only theFilter[0] is used.
		if (theFilter == null)
		{
			aDialog.setFile("*."+(String)itsFileToProcess.getBaseExt().get(0));
		}
		else
		{
			aDialog.setFile(theFilter[0]);
		}
		aDialog.setDirectory(itsFileToProcess.getDirectory());

		// show the dialog

		aDialog.setVisible(true);

		// grab the full path and name

		String aPath = aDialog.getDirectory();
		// No directory from the dialog leaves aFile null, so callers get null back.
		if (aPath != null)
		{
			// The directory and file name are joined with no separator added in between.
			aPath = aPath + aDialog.getFile();						// grab the path
			aFile = new File(aPath);								// create the file object
		}
		// May be null; callers must check before use.
		return aFile;
	}

	private void setupToolbar()
	{

		// add the tool bar and its properties

		Dimension aDim = new Dimension(34, 34);
		stdToolBar.setBorder(BorderFactory.createLoweredBevelBorder());
		// Zero gaps in the layout, so the 2-pixel rigid areas added between buttons give the only
		// spacing.
		stdToolBar.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));

		// add the new button

		newButton.setToolTipText("Create a new APT file");
		// W is used because the open button already takes O.
		newButton.setMnemonic(KeyEvent.VK_W);
		newButton.setPreferredSize(aDim);

		// add the open button

		openButton.setToolTipText("Open an existing APT file");
		openButton.setMnemonic(KeyEvent.VK_O);
		openButton.setPreferredSize(aDim);

		// add the start button

		startTB.setToolTipText("Process a file");
		startTB.setPreferredSize(aDim);

		// add the list file button

		lstFileTB.setEnabled(false);
		lstFileTB.setToolTipText("View the LST file");
		lstFileTB.setPreferredSize(aDim);

		// add the punch file button

		punchFileTB.setEnabled(false);
		punchFileTB.setToolTipText("View the Punch file");
		punchFileTB.setPreferredSize(aDim);

		// add the source file button

		sourceFileTB.setToolTipText("View the Source file");
		sourceFileTB.setEnabled(false);
		sourceFileTB.setPreferredSize(aDim);

		// add the acl file button

		aclFileTB.setEnabled(false);
		aclFileTB.setToolTipText("View the ACL file");
		aclFileTB.setPreferredSize(aDim);

		// add the htm file button

		htmFileTB.setEnabled(false);
		htmFileTB.setToolTipText("View the HTML file package");
		htmFileTB.setPreferredSize(aDim);

		// add the option button

		optionFileTB.setToolTipText("Configure a G-Post via Option File Generator");
		optionFileTB.setPreferredSize(aDim);

		// add the machine list button

		machineListButton.setToolTipText("Select machine/directory location from list");
		machineListButton.setPreferredSize(aDim);

		// add the preferences button

		configTB.setToolTipText("System Settings");
		configTB.setPreferredSize(aDim);

		// add the help button

		helpButton.setToolTipText("JCimPro Help");
		helpButton.setMnemonic(KeyEvent.VK_H);
		helpButton.setPreferredSize(aDim);

		// add the plot button

		plotTB.setToolTipText("Plot ACL file with Wncplot3d");
		plotTB.setPreferredSize(aDim);

		// add the buttons

		Dimension aRDim = new Dimension(2, 0);
		stdToolBar.add(newButton);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(openButton);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(startTB);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(lstFileTB);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(punchFileTB);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(sourceFileTB);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(aclFileTB);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(htmFileTB);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(optionFileTB);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(plotTB);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(machineListButton);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(configTB);
		stdToolBar.add(Box.createRigidArea(aRDim));
		stdToolBar.add(helpButton);
	}

	private void setupMenubar()
	{

		// disable the view buttons

		lstFileItem.setEnabled(false);
		punchFileItem.setEnabled(false);
		sourceFileItem.setEnabled(false);
		aclFileItem.setEnabled(false);
		htmFileItem.setEnabled(false);

		// set up the menu and add it to the menubar

		fileMenu.setMnemonic(KeyEvent.VK_F);
		// Menus appear on the bar in the order they are added: File, Processes, View, Utilities,
		// Applications, Help.
		JMenuBar1.add(fileMenu);									// add the file menu

		// add new item to the menu

		newItem.setMnemonic(KeyEvent.VK_N);
		fileMenu.add(newItem);

		// add open item to the menu

		openItem.setMnemonic(KeyEvent.VK_O);
		fileMenu.add(openItem);
		fileMenu.addSeparator();

		// add last files to the menu

		fileMenu.add(lastFile1);
		fileMenu.add(lastFile2);
		fileMenu.add(lastFile3);
		fileMenu.add(lastFile4);
		fileMenu.add(lastFile5);
		fileMenu.addSeparator();

		// add exit item to the menu

		exitItem.setMnemonic(KeyEvent.VK_X);
		fileMenu.add(exitItem);

		// set up the process menu

		processMenu.setMnemonic(KeyEvent.VK_R);
		// The GPost item is listed above the APT item.
		processMenu.add(multiGPostItem);
		processMenu.add(multiAptItem);
		processMenu.addSeparator();
		processMenu.add(debugItem);
		JMenuBar1.add(processMenu);									// add the process menu

		// add the accelerator keys

		openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
		newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
		lstFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
		punchFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, ActionEvent.CTRL_MASK));
		sourceFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		aclFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
		// Ctrl+H opens the HTML item, while the Help menu is reached with its H mnemonic.
		htmFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK));

		// add view menu

		viewMenu.setMnemonic(KeyEvent.VK_V);
		JMenuBar1.add(viewMenu);

		// add the list file view items

		lstFileItem.setMnemonic(KeyEvent.VK_L);
		viewMenu.add(lstFileItem);

		// add the punch file view items

		punchFileItem.setMnemonic(KeyEvent.VK_P);
		viewMenu.add(punchFileItem);

		// add the source file view items

		sourceFileItem.setMnemonic(KeyEvent.VK_S);
		viewMenu.add(sourceFileItem);

		// add the acl file view items

		aclFileItem.setMnemonic(KeyEvent.VK_C);
		htmFileItem.setMnemonic(KeyEvent.VK_H);

		viewMenu.add(aclFileItem);
		viewMenu.add(htmFileItem);
		viewMenu.addSeparator();
		viewMenu.add(lstFileCBItem);
		viewMenu.add(punchFileCBItem);
		viewMenu.add(htmlFileCBItem);

		// set up the utilities menu

		utilsMenu.setMnemonic(KeyEvent.VK_U);
		JMenuBar1.add(utilsMenu);	// add the utilities menu

		// add the system settings item

		configItem.setMnemonic(KeyEvent.VK_T);
		utilsMenu.add(configItem);

		// add the color item

			utilsMenu.addSeparator();
			utilsMenu.add(colorItem);

		// add the font item

			utilsMenu.add(fontItem);

		// add the size item

			utilsMenu.add(sizeItem);

		// add a separator to the menu

		utilsMenu.addSeparator();

		// set up the application menu and insert it after utilities menu

		JMenuBar1.add(appMenu);

		// add the option generator item

		optionFileItem.setMnemonic(KeyEvent.VK_O);
		// O is also the mnemonic of the Open item, but the two sit in different menus.
		appMenu.add(optionFileItem);

		// add the machine list to the utilities menu

		utilsMenu.add(machineItem);

		// add the plot item

		appMenu.add(plotItem);

		// add the help menu

		helpMenu.setMnemonic(KeyEvent.VK_H);
		JMenuBar1.add(helpMenu);

		// add the cimpro item

		helpMenu.add(cimproItem);

		// add the about item

		aboutItem.setMnemonic(KeyEvent.VK_A);
		helpMenu.add(aboutItem);
	}
}
