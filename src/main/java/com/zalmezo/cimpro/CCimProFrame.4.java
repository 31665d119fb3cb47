package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.library.color_font.CColorData;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaTextOwner;
import java.awt.Color;
import java.awt.Point;
import java.io.File;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

public class CCimProFrame extends JFrame implements CDynaTextOwner, IHelpOwner
{
	private String itsFontName;
	private int itsStartX = 100;
	private int itsStartY = 75;
	private int itsFontSize = 12;
	private int itsFontStyle = 0;
	
	private boolean itsLstFlag = false;
	private boolean itsPunchFlag = false;
	private boolean itsHtmlFlag = false;

	private	boolean itsReadConfigTbl = false;
	private boolean isRegExist = true;

	private Color itsTxtColor = null;		//most text in window.
	private Color itsDataTxtColor = null;	//mostly working area with file names
	private Color itsBtnTxtColor = null;	//buttons on the button panel
	private Color itsTitleBdrColor = null;	//title border
	private Color itsBtnPnlColor = null;	//lower button panel



	private CPropertyItem itsPropItem;
	private CLastSelectedFiles itsLast5Files;
	private CFileChooserDataMgr itsFCDataMgr_Apt;
	private CFileChooserDataMgr itsFCDataMgr_Post;
	private CFileToProcess itsFileToProcess;

	//directory holding the icon images
	static String sIconPath;

	//process buttons
	private CButtonWidget processAptBtn = new CButtonWidget("Process APT File");
	private CButtonWidget processGPostBtn = new CButtonWidget("Process File");
	private CButtonWidget exitButton = new CButtonWidget("Exit");

	//toolbar buttons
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

	//menu items
	private JMenuItem newItem = new JMenuItem("New");
	private JMenuItem openItem = new JMenuItem("Open...");
	private JMenuItem exitItem = new JMenuItem("Exit");
	private JMenuItem lstFileItem = new JMenuItem("List File");
	private JMenuItem punchFileItem = new JMenuItem("Punch File");
	private JMenuItem sourceFileItem = new JMenuItem("Source File");
	private JMenuItem aclFileItem = new JMenuItem("ACL File");
	private JMenuItem htmFileItem = new JMenuItem("HTML File");
	private JCheckBoxMenuItem lstFileCBItem = new JCheckBoxMenuItem("Open LST file after processing");
	private JCheckBoxMenuItem punchFileCBItem = new JCheckBoxMenuItem("Open Punch file after processing");
	private JCheckBoxMenuItem htmlFileCBItem = new JCheckBoxMenuItem("Open HTML file package after processing");
	private JMenuItem configItem = new JMenuItem("System Settings...");
	private JMenuItem optionFileItem = new JMenuItem("Configure G-Post (via Option File Generator)");
	private JMenuItem machineItem = new JMenuItem("Machine List...");
	private JMenuItem plotItem = new JMenuItem("Plot ACL File");
	private JMenuItem cimproItem = new JMenuItem("CimPro Help");
	private JMenuItem aboutItem = new JMenuItem("About CimPro");

	/**
	 * sIconPath must be set before this runs. ImageIcon does not throw for a missing file, so a
	 * wrong path gives blank icons rather than an error.
	 */
	private void initializeIcons()
	{
		ImageIcon aIcon;

		//	Setup the toolbar / menu button icons.

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_dir_32.png"));
		machineListButton.setIcon(aIcon);
		// Each toolbar button is tagged "tb"; the menu items and panel buttons are not.
		machineListButton.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_dir_24.png"));
		machineItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_new_32.png"));
		newButton.setIcon(aIcon);
		newButton.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_new_24.png"));
		newItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_open_32.png"));
		openButton.setIcon(aIcon);
		openButton.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_open_24.png"));
		openItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_help_32.png"));
		helpButton.setIcon(aIcon);
		helpButton.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_help_24.png"));
		cimproItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_cimpro_24.png"));
		aboutItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "info.png"));
		configItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_start_32.png"));
		startTB.setIcon(aIcon);
		startTB.setName("tb");
		// One icon instance is shared by both process buttons.
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_start_24.png"));
		processAptBtn.setIcon(aIcon);
		processGPostBtn.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_lst_32.png"));
		lstFileTB.setIcon(aIcon);
		lstFileTB.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_lst_24.png"));
		lstFileItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_punch_32.png"));
		punchFileTB.setIcon(aIcon);
		punchFileTB.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_punch_24.png"));
		punchFileItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_source_32.png"));
		sourceFileTB.setIcon(aIcon);
		sourceFileTB.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_source_24.png"));
		sourceFileItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_acl_32.png"));
		aclFileTB.setIcon(aIcon);
		aclFileTB.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_acl_24.png"));
		aclFileItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_html_32.png"));
		htmFileTB.setIcon(aIcon);
		htmFileTB.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_html_24.png"));
		htmFileItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_optfile_32.png"));
		optionFileTB.setIcon(aIcon);
		optionFileTB.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_optfile_24.png"));
		optionFileItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_property_32.png"));
		configTB.setIcon(aIcon);
		configTB.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_property_24.png"));
		// This replaces the info.png icon given to configItem earlier in this method, so
		// configItem ends up with btn_property_24.png.
		configItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_plot3d_32.png"));
		plotTB.setIcon(aIcon);
		plotTB.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_plot3d_24.png"));
		plotItem.setIcon(aIcon);

		// Shared by the exit button and the exit menu item.
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_exit_24.png"));
		exitButton.setIcon(aIcon);
		exitItem.setIcon(aIcon);
	}

	/**
	 * Reads the saved frame state into the fields and helpers. itsPropItem, itsFileToProcess and
	 * itsLast5Files must already exist, and the checkbox items are only ever selected here, never
	 * cleared.
	 */
	private void getStartupValues()
	{
		String aDefaultDirectory;

		// Probing with -1 tells a stored position apart from a missing one; a missing or negative
		// stored X clears isRegExist. The real value is read again below with its own default.
		int aExist = AppState.sAppState.getInteger("CCimProFrame","X",-1);
		if(aExist < 0)
		{
			isRegExist = false;
		}
		// Defaults here match the field initializers, so a first run keeps 100,75.
		itsStartX = AppState.sAppState.getInteger("CCimProFrame","X",100);
		itsStartY = AppState.sAppState.getInteger("CCimProFrame","Y",75);

		itsFontName = AppState.sAppState.getString("CCimProFrame","Font","Dialog");
		itsFontSize = AppState.sAppState.getInteger("CCimProFrame","Font Size",12);
		itsFontStyle = AppState.sAppState.getInteger("CCimProFrame","Font Style",0);

		itsPropItem.setFileDialogType(AppState.sAppState.getInteger("CCimProFrame","FileDialog",0));
		itsPropItem.setDefaultFilter(AppState.sAppState.getInteger("CCimProFrame","DefaultFilter",0));


		AppState.sAppState.getBoolean("CCimProFrame","MultiFileButtons",false);

		itsPropItem.setOptFileGenMode(AppState.sAppState.getInteger("CCimProFrame","OptFileGen Mode",0));
		itsPropItem.setDefaultDirectory(AppState.sAppState.getInteger("CCimProFrame","Initial Dir Mode",0));

		itsReadConfigTbl = AppState.sAppState.getBoolean("CCimProFrame","ConfigTbl",false);

		itsPropItem.setDirectoryTree(AppState.sAppState.getInteger("CCimProFrame","Tree Directory Open",0));

		itsFileToProcess.setCadType(AppState.sAppState.getInteger("CCimProFrame","CadTypeIndex",0));

		itsFileToProcess.setMachineType(AppState.sAppState.getInteger("CCimProFrame","MachineType", 2));

		aDefaultDirectory = AppState.sAppState.getString("CCimProFrame","DefaultDir",System.getProperty("user.dir"));
		// Falls back to the JVM working directory when no default directory was saved.
		itsFileToProcess.updateDirectory(aDefaultDirectory);

		//last five files, aka history
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File1","")));
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File2","")));
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File3","")));
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File4","")));
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File5","")));


		//manages file chooser stuff for apt and post files
		itsFCDataMgr_Apt = new CFileChooserDataMgr(itsLast5Files);
		itsFCDataMgr_Post = new CFileChooserDataMgr(itsLast5Files);

		//default filters and filter lists
		itsFCDataMgr_Apt.setDefaultFilter(AppState.sAppState.getString("CCimProFrame","DefaultAptFilter","apt"));
		itsFCDataMgr_Post.setDefaultFilter(AppState.sAppState.getString("CCimProFrame","DefaultPostFilter","acl"));

		//Get APT extension list, skipping duplicate extensions
		int aAptSize = AppState.sAppState.getInteger("CCimProFrame","FilterNbr",0);
		// Only an initial capacity; the list grows past 11 if more filters are stored.
		ArrayList<String> aAptList = new ArrayList<String>(11);
		for(int ix=0;ix<aAptSize;ix++)
		{
			String aExt = AppState.sAppState.getString("CCimProFrame", "Filter" + ix, "");
			if(!aAptList.contains(aExt))
				aAptList.add(aExt);
		}
		itsFCDataMgr_Apt.setFilterList(aAptList);

		//Post Processor (g-post) extension list, skipping duplicate extensions
		int aPostSize = AppState.sAppState.getInteger("CCimProFrame","FilterNbrP",-1);
		// Initial capacity only, not a limit.
		ArrayList<String> aPostList = new ArrayList<String>(13);
		for(int ix=0;ix<aPostSize;ix++)
		{
			String aPostExt = AppState.sAppState.getString("CCimProFrame", "FilterP" + ix, "");
			if(!aPostList.contains(aPostExt))
				aPostList.add(aPostExt);
		}

		itsFCDataMgr_Post.setFilterList(aPostList);

		itsLstFlag=AppState.sAppState.getBoolean("CCimProFrame","Lst Flag",false);
		itsPunchFlag=AppState.sAppState.getBoolean("CCimProFrame","Punch Flag",false);
		itsHtmlFlag=AppState.sAppState.getBoolean("CCimProFrame","Html Flag",false);
		itsPropItem.setViewBtn(AppState.sAppState.getBoolean("CCimProFrame","View Btn Flag",true));
		
		// Checkboxes reflect the saved flags; a false flag leaves the item unchanged.
		if(itsLstFlag)
			lstFileCBItem.setSelected(true);
		if(itsPunchFlag)
			punchFileCBItem.setSelected(true);
		if(itsHtmlFlag)
			htmlFileCBItem.setSelected(true);
		
		// Each color falls back to its CColorData default when not stored.
		itsTxtColor = AppState.sAppState.getColor("CCimProFrame", "Color_Text", CColorData.sTextDefault);
		itsDataTxtColor = AppState.sAppState.getColor("CCimProFrame", "Color_Data_Text", CColorData.sTextDataDefault);
		itsBtnTxtColor = AppState.sAppState.getColor("CCimProFrame", "Color_Btn_Text", CColorData.sButtonTextDefault);
		itsTitleBdrColor = AppState.sAppState.getColor("CCimProFrame", "Color_TitleBar", CColorData.sTitleBorderDefault);
		itsBtnPnlColor = AppState.sAppState.getColor("CCimProFrame", "Color_Btn_Panel", CColorData.sButtonPanelDefault);
	}

	/**
	 * Writes the current frame state back under the "CCimProFrame" section and saves it. The keys
	 * must stay the same as in getStartupValues or settings are lost on the next start.
	 */
	private void setStatupValues()
	{
		AppState.sAppState.putString("CCimProFrame","Version","[6.4]");

		// getLocationOnScreen throws IllegalComponentStateException unless the frame is showing,
		// so this must run before the frame is hidden or disposed.
		Point aLocation = getLocationOnScreen();
		AppState.sAppState.putInteger("CCimProFrame","X",aLocation.x);
		AppState.sAppState.putInteger("CCimProFrame","Y",aLocation.y);

		AppState.sAppState.putString("CCimProFrame","Font",itsFontName);
		AppState.sAppState.putInteger("CCimProFrame","Font Size",itsFontSize);
		AppState.sAppState.putInteger("CCimProFrame","Font Style",itsFontStyle);

		AppState.sAppState.putInteger("CCimProFrame","FileDialog",itsPropItem.getFileDialogType());


		AppState.sAppState.putInteger("CCimProFrame","DefaultFilter",itsPropItem.getDefaultFilter());

		AppState.sAppState.putBoolean("CCimProFrame","MultiFileButtons",false);

		AppState.sAppState.putInteger("CCimProFrame","OptFileGen Mode",itsPropItem.getOptFileGenMode());
		AppState.sAppState.putInteger("CCimProFrame","Initial Dir Mode",itsPropItem.getDefaultDirectory());

		AppState.sAppState.putBoolean("CCimProFrame","ConfigTbl",itsReadConfigTbl);

		AppState.sAppState.putInteger("CCimProFrame","Tree Directory Open",itsPropItem.getDirectoryTree());

		AppState.sAppState.putInteger("CCimProFrame","CadTypeIndex",itsFileToProcess.getCadType());

		AppState.sAppState.putInteger("CCimProFrame","MachineType",itsFileToProcess.getMachineType());

		AppState.sAppState.putString("CCimProFrame","DefaultDir",itsFileToProcess.getDirectory());

		//fewer than five files may be in the history; missing entries are stored empty
		try{AppState.sAppState.putString("CCimProFrame","File5",itsLast5Files.get(4).toString());}
		catch(Exception e){AppState.sAppState.putString("CCimProFrame","File5","");}

		try{AppState.sAppState.putString("CCimProFrame","File4",itsLast5Files.get(3).toString());}
		catch(Exception e){AppState.sAppState.putString("CCimProFrame","File4","");}

		try{AppState.sAppState.putString("CCimProFrame","File3",itsLast5Files.get(2).toString());}
		catch(Exception e){AppState.sAppState.putString("CCimProFrame","File3","");}

		try{AppState.sAppState.putString("CCimProFrame","File2",itsLast5Files.get(1).toString());}
		catch(Exception e){AppState.sAppState.putString("CCimProFrame","File2","");}

		try{AppState.sAppState.putString("CCimProFrame","File1",itsLast5Files.get(0).toString());}
		catch(Exception e){AppState.sAppState.putString("CCimProFrame","File1","");}

		//default filters and filter lists
		String aAptDefault = itsFCDataMgr_Apt.getDefaultFilter();
		// Falls back to the same defaults getStartupValues uses, so a null filter never gets
		// written.
		if(aAptDefault == null) {aAptDefault="apt";}
		String aPostDefault = itsFCDataMgr_Post.getDefaultFilter();
		if(aPostDefault == null) {aPostDefault="acl";}

		AppState.sAppState.putString("CCimProFrame","DefaultAptFilter",aAptDefault);
		AppState.sAppState.putString("CCimProFrame","DefaultPostFilter",aPostDefault);

		ArrayList<String> aAptList = itsFCDataMgr_Apt.getFilterList();
		int aAptSize = aAptList.size();

		// The count is written before the entries, and reading stops at the count, so FilterN keys
		// left over from a longer earlier list are ignored.
		AppState.sAppState.putInteger("CCimProFrame","FilterNbr",aAptSize);
		for(int ix=0;ix<aAptSize;ix++)
			AppState.sAppState.putString("CCimProFrame", "Filter" + ix, aAptList.get(ix));

		ArrayList<String> aPostList = itsFCDataMgr_Post.getFilterList();
		int aPostSize = aPostList.size();
		AppState.sAppState.putInteger("CCimProFrame","FilterNbrP",aPostSize);
		for(int ix=0;ix<aPostSize;ix++)
			AppState.sAppState.putString("CCimProFrame", "FilterP" + ix, aPostList.get(ix));

		AppState.sAppState.putBoolean("CCimProFrame","Lst Flag",itsLstFlag);
		AppState.sAppState.putBoolean("CCimProFrame","Punch Flag",itsPunchFlag);
		AppState.sAppState.putBoolean("CCimProFrame","Html Flag",itsHtmlFlag);
		AppState.sAppState.putBoolean("CCimProFrame","View Btn Flag",itsPropItem.getViewBtn());

		AppState.sAppState.putInteger("CCimProFrame","Look & Feel",itsPropItem.getLookAndFeel());

		AppState.sAppState.putColor("CCimProFrame","Color_TitleBar",itsTitleBdrColor);
		AppState.sAppState.putColor("CCimProFrame","Color_Text",itsTxtColor);
		AppState.sAppState.putColor("CCimProFrame","Color_Data_Text",itsDataTxtColor);
		AppState.sAppState.putColor("CCimProFrame","Color_Btn_Text",itsBtnTxtColor);
		AppState.sAppState.putColor("CCimProFrame","Color_Btn_Panel",itsBtnPnlColor);


		// Every put above is made first, and the store is saved once at the end.
		AppState.sAppState.saveState();
	}
}
