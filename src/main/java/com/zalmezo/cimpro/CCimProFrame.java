/*
 * Main window that runs an APT or GPost processor on a chosen source file and opens the listing,
 * punch, ACL, source and HTML outputs. The constructors build the Swing layout, icons and
 * listeners. initializeApp then checks out a license and either loads saved AppState and
 * configuration values into itsFileToProcess, itsPropItem and the widgets, or falls back to
 * limitedStartup with most controls off. The selected tab sets isApt, and handlers branch on it
 * while reading and updating itsFileToProcess. A run starts a CcreateFile thread that restores the
 * controls once its flag file is deleted. Settings are saved on exit unless the start was limited.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.HelpSetID;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.License;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CAboutDialog;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.cadcam.CCadItem;
import com.zalmezo.library.color_font.CColorData;
import com.zalmezo.library.color_font.CColorDialogSimple;
import com.zalmezo.library.color_font.CFontData;
import com.zalmezo.library.color_font.CFontDialogSimple;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;
import com.zalmezo.library.filechooser.CFileView;
import com.zalmezo.library.filechooser.CMyFileDialog;
import com.zalmezo.library.filechooser.CMyFileFilter;
import com.zalmezo.library.launchers.CApplicationLauncher;
import com.zalmezo.library.launchers.CJavaAppLauncher;
import com.zalmezo.library.launchers.LaunchExecutable;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.CUpdateWidgets;
import com.zalmezo.widgets.CWidgetProperties;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Stack;
import java.util.StringTokenizer;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.synth.SynthLookAndFeel;

//----------------------------------------------------------------------------------
@SuppressWarnings({ "deprecation" })
public class CCimProFrame extends JFrame implements CDynaTextOwner, IHelpOwner
{
   // Variables.
   //
   private static final long serialVersionUID = 3442455780045109929L;

   static final  String ZALMEZO    = "ZalmeZo";
   // Same text that setStatupValues writes under the Version key of the CCimProFrame group.
   static final  String CURRENT_VER = "[6.4]";
   // Equals the group name that getStartupValues and setStatupValues pass as a literal to every
   // AppState read and write, so all saved settings of this window live under that one group.
   static final  String GROUP       = "CCimProFrame";
   static final  String VERSION     = "Version";
   static final  String SCRATCH     = "UNC$SCRATCH";
   // These names mirror configuration and AppState keys that the methods below spell out as
   // literals, for example "SLEEP" in setConfigTblVariables and "FilterNbr" in getStartupValues. A
   // key has to be renamed at those literal sites for stored data to move with it.
   static final  String SLEEP       = "SLEEP";
   static final  String PUNCH_EXT   = "APT_PUNCH_EXT";
   static final  String CONFIG_TBL  = "ConfigTbl";
   static final  String FILTER_NBR  = "FilterNbr";
   static final  String FILTER_NBR_P= "FilterNbrP";
   static final  String FILTER      = "Filter";
   static final  String FILTER_P    = "FilterP";
   static final  String POSX        = "X";
   static final  String POSY        = "Y";
   static final  String DEFAULT_DIR = "DefaultDir";
   static final  String FILE_DIALOG = "FileDialog";
   static final  String CAD_INDEX   = "CadTypeIndex";
   static final  String SOURCE      = "SourcePath";
   static final  String MACHTYPE    = "MachineType";
   static final  String LASTFILE1   = "File1";
   static final  String LASTFILE2   = "File2";
   static final  String LASTFILE3   = "File3";
   static final  String LASTFILE4   = "File4";
   static final  String LASTFILE5   = "File5";
   static final  String INITIAL_DIR = "Initial Dir Mode";
   // Keys for the saved default chooser filters. "apt" and "acl" are the fallbacks both when these
   // are read and when they are written.
   static final  String DEFAULT_FLT_A = "DefaultAptFilter";
   static final  String DEFAULT_FLT_P = "DefaultPostFilter";
   static final  String DEFAULT_FLT_M = "DefaultFilter";
   static final  String OPTFILE     = "OptFileGen Mode";
   static final  String FONT        = "Font";
   static final  String FONT_SIZE   = "Font Size";
   static final  String FONT_STYLE  = "Font Style";
   static final  String MULTI_FILE  = "MultiFileButtons";
   static final  String DIGIT_4     = "FourDigitPost";
   static final  String LOOKFEEL    = "Look & Feel";

   static final  String LST_FLAG    = "Lst Flag";
   static final  String PUNCH_FLAG  = "Punch Flag";
   static final  String HTML_FLAG   = "Html Flag";
   static final  String VIEW_BTN    = "View Btn Flag";
   static final  String PROC        = "Start Process";

   static final  String APT_BUTTON  = "APT System";
   static final  String GPOST_BUTTON= "CL File thru G-Post";
   static final  String TREE_DIR    = "Tree Directory Open";

   static final  int    PUNCH       = 0;
   static final  int    LST         = 1;
   static final  int    ACL         = 2;
   static final  int    INPUT       = 3;
 
   // Index of the APT page in tabPane. jbInit adds the GPost page first, at index 0, and the APT
   // page second, at index 1. Handlers compare getSelectedIndex against 1 to detect the APT tab.
   static final  int    APT_TAB     = 1;

   // setupTextEditor looks up the EDITOR key first and uses EDITOR_EXE only when EDITOR is absent.
   static final  String EDITOR      = "EDITOR_EXE";
   static final  String EDITOR2     = "EDITOR";
   static final  String APT_EXT     = "APT_EXT";
   // Executable name stored into itsFileToProcess for every APT run. In multi-file mode
   // processAptOrGPost cuts the last four characters from the joined path, so a name ending in
   // ".exe" loses exactly that suffix.
   static final  String WIN_APT     = "Wuncapt.exe";
   static final  String OPTFILEGEN_EXE = "optfile";
   // launchDebugger appends the same name to itsSystemDir to form its first launch argument.
   static final  String DEBUG_EXE   = "GPostDebugger";
   // Same name that setupProgrammableButtons appends to itsSystemDir as the default for the PLOT
   // configuration entry.
   static final  String PLOT3D_EXE = "WNCPlot3D.exe";

   // AppState keys for the five user colors. getStartupValues and setStatupValues use the same
   // strings as literals, and a missing entry falls back to a CColorData default.
   private static final  String COLOR_TXT      = "Color_Text";
   private static final  String COLOR_TXT_DATA = "Color_Data_Text";
   private static final  String COLOR_TXT_BTN  = "Color_Btn_Text";
   private static final  String COLOR_TB       = "Color_TitleBar";
   private static final  String COLOR_BTN_PNL  = "Color_Btn_Panel";

   // Placeholder entry put in the post list on the APT tab, where no post is chosen. CNewEH,
   // BrowseBtnEH and CProcessEH use the same text as a literal.
   static final  String APT_POST             = "None - not required for APT processing";

   // Error text shown by the view and process handlers when validateFile fails; they repeat it as
   // a literal.
   static final  String itsSrcFileMsg = "Source file does not exist.  Specify a valid source file.";

   // APT source extension from the APT_EXT setting, or "apt" when that is unset or empty. It seeds
   // the base-extension list of itsFileToProcess and the APT chooser filter.
   private       String itsAptExt;
	// Directory from UNC$SYSTEM. Executable names are joined to it with concat and no separator,
	// so the configured value must end in one for the debugger, plot and processor paths to
	// resolve.
	private String itsSystemDir;
   // Directory from UNC$LIBRARY, handed unchanged to each CApplicationLauncher.
   private       String itsLibraryDir;
   private       String itsFontName;
   // Holds what the machine dialog stored through setMachine. CMachListEH splits it on spaces and
   // equals signs and takes the second token as the new path.
   private       String itsMachine;
   // Editor program used by launchFileViewer and passed to every source, ACL, listing, HTML and
   // punch viewer object.
   private       String itsEditor;
   // Value of the BROWSER configuration entry, or null when the entry is missing.
   private       String itsBrowser;
   // Read from APT_PUNCH_EXT. CViewPunchEH uses it only on the APT tab, adds a leading dot when it
   // lacks one, and uses ".tap" when it is null or empty.
   private       String itsSpecPunchExt;        // Special APT punch file extension
    // Plot program path from the PLOT entry, defaulting to itsSystemDir joined with the plot
    // executable name. launchPlot3DApp passes it as the first launch argument.
    private String itsPlotPath;

   // Milliseconds CcreateFile sleeps between checks for the flag file. setConfigTblVariables
   // raises any value below 101 to 200.
   private       int    itsSleep;
   // Saved frame position, read by getStartupValues and checked by positionFrame. positionFrame
   // resets a coordinate that is negative or within 25 pixels of the far screen edge.
   private       int    itsStartX        = 100;
   private       int    itsStartY        = 75;
   // Font settings read from AppState, edited by CFontEH and pushed into the look-and-feel
   // defaults by setFonts.
   private       int    itsFontSize      = 12;
	private int itsFontStyle = Font.PLAIN;
   // Look-and-feel index passed to the explicit constructor. CColorEH and CSetupHelp treat 4 as
   // the Synth look and feel, and initializeApp skips the custom CFileView when the index is 6.
   private       int    itsLAF;

   // itsMultiFileApt and itsMultiFileGPost mirror the two Processes menu checks through
   // CMultiFileEH. When the flag for the current tab is set, browsing goes through
   // processMultiAptFiles and processing uses the multi-file launcher form.
   private       boolean itsMultiFileApt   = false;           // Multiple APT Files?
    private boolean itsMultiFileGPost = false;

   // Open-after-processing flags, kept in step with the View menu check items. Once a run ends,
   // CcreateFile clicks the listing, punch or HTML toolbar button for each flag that is set.
   private       boolean itsLstFlag = false;
   private       boolean itsPunchFlag = false;
   private       boolean itsHtmlFlag = false;

   // Tells the machine dialog whether to use the configuration table. When true, CMachListEH
   // rereads the configuration variables after a machine is picked.
   private       boolean itsReadConfigTbl = false;

   // Set once help has been started by CSetupHelp. Later help requests reuse itsHelpSetMain
   // instead of loading the help set again.
   private boolean isHelpSetup = false;
   // True while the APT tab is selected; CNewEH also sets it. Most handlers branch on it to choose
   // APT or GPost behavior and to pick which text fields to update.
   private boolean isApt       = false;
   // Debug menu state. When true, CProcessEH launches the debugger instead of calling
   // processAptOrGPost. CTabPaneEH clears it on every tab switch.
   private boolean isDebug     = false;
    // Set when the license checkout fails. It stops both exit paths from saving settings, and it
    // makes the properties dialog open in startup mode.
    private boolean isLimitedStart = false;

   // Cleared when no usable saved X position exists. positionFrame then centers the frame instead
   // of using the stored coordinates.
   private boolean isRegExist = true;
    // User colors: read in getStartupValues, edited through CColorEH, pushed into look-and-feel
    // defaults by setColors and saved by setStatupValues. They stay null after a limited start,
    // which never reads them.
    private Color itsTxtColor = null;		//most text in window.
	private Color itsDataTxtColor = null;	//mostly working area with file names
	private Color itsBtnTxtColor = null;
	private Color itsTitleBdrColor = null;	//title border
	private Color itsBtnPnlColor = null;


   // Flag file that CcreateFile writes next to the source file. While it exists the run controls
   // stay disabled; CResetProcEH deletes it to end the wait.
   private File itsDummyFile;			// Path to the plot program
	// Settings for the 24 programmable buttons, rebuilt from the configuration table on each
	// setupProgrammableButtons call. Entry N drives progButtonN through launchProgButtonApp and
	// through the re-enabling in CcreateFile.
	private CProgButton itsButton1Info;
    private CProgButton itsButton2Info;
    private CProgButton itsButton3Info;
    private CProgButton itsButton4Info;
    private CProgButton itsButton5Info;
    private CProgButton itsButton6Info;
    private CProgButton itsButton7Info;
    private CProgButton itsButton8Info;
    private CProgButton itsButton9Info;
    private CProgButton itsButton10Info;
    private CProgButton itsButton11Info;
    private CProgButton itsButton12Info;
    private CProgButton itsButton13Info;
    private CProgButton itsButton14Info;
    private CProgButton itsButton15Info;
    private CProgButton itsButton16Info;
    private CProgButton itsButton17Info;
    private CProgButton itsButton18Info;
    private CProgButton itsButton19Info;
    private CProgButton itsButton20Info;
    private CProgButton itsButton21Info;
    private CProgButton itsButton22Info;
    private CProgButton itsButton23Info;
	private CProgButton itsButton24Info;
	
	// Configuration table, created anew in every setupProgrammableButtons call. setupTextEditor
	// reads from it, so that method must run after setupProgrammableButtons.
	private CConfigTblFile itsConfigTbl;	//lower button panel



	// Property settings such as dialog type, default filter, option-file mode, directory modes and
	// the view-button flag. They are loaded from AppState, edited in CPropertiesDialog and saved
	// on exit.
	private CPropertyItem itsPropItem;
  // List model shown in postsListBox. It holds the same entries in the same order as the post list
  // of itsFileToProcess, and RmvBtnEH relies on that when it removes one index from both.
  private DefaultListModel itsPostListModel = null;

    // Help controller created at the end of initializeApp or limitedStartup. Methods that use it
    // need one of those two to have run.
    private DoHelp itsHelp;
    // Main help set, assigned by the first CSetupHelp run. setupHelp and addHelpForPanel use it
    // afterwards.
    private HelpSetID itsHelpSetMain; 
   // History of recently used files. Both chooser data managers share it, and it is shown in the
   // five File menu entries.
   private CLastSelectedFiles itsLast5Files;
    
   // Chooser state for APT files and for post files. Each keeps a default filter, a current filter
   // and a filter list, which are saved as numbered AppState entries.
   private CFileChooserDataMgr itsFCDataMgr_Apt;
   private CFileChooserDataMgr itsFCDataMgr_Post;       // List of last five files processed
    // Central record of the file being worked on: directory, name and extension, CAD and machine
    // types, executable and post list. Nearly every handler reads or updates it.
    private CFileToProcess itsFileToProcess;

   // Plain chooser that CNewEH uses to name a new APT file. itsFileChooser carries filters and
   // history and serves BrowseBtnEH.
   private CFileChooser itsSimpleChooser;
   private CFileChooser itsFileChooser;

   private Stack<Object> itsACSHStack = new Stack<Object>();   // stack for Show As ContentSensitve Help Owner items

    // Index 0 is the GPost page and index 1 is the APT page. CTabPaneEH resets the file state each
    // time the selection changes.
    private JTabbedPane tabPane = new JTabbedPane();	// Title color of titled borders
	// Declare edit frame panels and panel layout reference varials
	private CPanelWidget mainPanel = new CPanelWidget();
   // Holds tabPane in the center region of mainPanel.
   private CPanelWidget    centerPanel    = new CPanelWidget();                                                               
   // Right-hand column holding the programmable-button tabs and the Exit button.
   private CPanelWidget    eastPanel      = new CPanelWidget();

    // Panels
    private CPanelWidget east1Panel = new CPanelWidget(); 
   // east1Panel, east2Panel and east3Panel carry buttons 1 to 8, 9 to 16 and 17 to 24 as the Set
   // #1 to Set #3 tabs. Their backgrounds take the button panel color.
   private CPanelWidget    east2Panel     = new CPanelWidget(); 
   private CPanelWidget    east3Panel     = new CPanelWidget();
	// Row of view buttons below the tabs. setupViewButtonPanel adds or removes it and changes the
	// frame height by 20 pixels.
	private CPanelWidget southPanel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 8, 3));	// Middle panel's tabbed panes
	
	// CAD/CAM type choices: every CCadItem from CCadCamTypes, then a trailing blank entry.
	// initializeComboBoxes fills it.
	private CComboBoxWidget cadTypeComboBox = new CComboBoxWidget();

    // Buttons
    private CButtonWidget addPostBtn = new CButtonWidget("Specifiy Posts...");
   // Enabled only while postsListBox has a selection, through manageButtons.
   private CButtonWidget   rmvPostBtn     = new CButtonWidget("Remove Post");
	
    // Programmable buttons. Text, tooltip and enabled state come from setupProgrammableButtons,
    // and each button has its own handler class that passes its number to launchProgButtonApp.
    private CButtonWidget progButton1 = new CButtonWidget(); 
   private CButtonWidget   progButton2     = new CButtonWidget(); 
   private CButtonWidget   progButton3     = new CButtonWidget(); 
   private CButtonWidget   progButton4     = new CButtonWidget(); 
   private CButtonWidget   progButton5     = new CButtonWidget(); 
   private CButtonWidget   progButton6     = new CButtonWidget(); 
   private CButtonWidget   progButton7     = new CButtonWidget(); 
   private CButtonWidget   progButton8     = new CButtonWidget(); 
   private CButtonWidget   progButton9     = new CButtonWidget(); 
   private CButtonWidget   progButton10    = new CButtonWidget();
   private CButtonWidget   progButton11    = new CButtonWidget();
   private CButtonWidget   progButton12    = new CButtonWidget();
   private CButtonWidget   progButton13    = new CButtonWidget();
   private CButtonWidget   progButton14    = new CButtonWidget();
   private CButtonWidget   progButton15    = new CButtonWidget();
   private CButtonWidget   progButton16    = new CButtonWidget();
   private CButtonWidget   progButton17    = new CButtonWidget();
   private CButtonWidget   progButton18    = new CButtonWidget();
   private CButtonWidget   progButton19    = new CButtonWidget();
   private CButtonWidget   progButton20    = new CButtonWidget();
   private CButtonWidget   progButton21    = new CButtonWidget();
   private CButtonWidget   progButton22    = new CButtonWidget();
   private CButtonWidget   progButton23    = new CButtonWidget();
   private CButtonWidget   progButton24    = new CButtonWidget();


   // Reset buttons are shown only while a run is in progress. Both trigger CResetProcEH, and
   // CcreateFile hides them again.
   private CButtonWidget   resetAptBtn    = new CButtonWidget("Reset");
   private CButtonWidget   resetGPostBtn  = new CButtonWidget("Reset");
   // Both browse buttons share BrowseBtnEH, which branches on isApt rather than on which button
   // fired.
   private CButtonWidget   browseAptBtn   = new CButtonWidget("Browse...");
   private CButtonWidget   browseGPostBtn = new CButtonWidget("Browse...");

	//process buttons
	private CButtonWidget processAptBtn = new CButtonWidget("Process APT File");
   // processAptBtn, processGPostBtn and startTB share one CProcessEH.
   private CButtonWidget   processGPostBtn = new CButtonWidget("Process File");
   // Shares SymAction with the Exit menu item, so both save settings before exiting.
   private CButtonWidget   exitButton     = new CButtonWidget("Exit"); 
   // View buttons for the output files. enableComponents turns them on only when a file is set
   // and, on the GPost tab, at least one post is listed.
   private CButtonWidget   lstBtn         = new CButtonWidget("LST File");
   private CButtonWidget   punchBtn       = new CButtonWidget("Punch File");
   private CButtonWidget   srcBtn         = new CButtonWidget("Source File");
   private CButtonWidget   aclBtn         = new CButtonWidget("ACL File");
   private CButtonWidget   htmlBtn        = new CButtonWidget("HTML File");                                                  

   // Read-only directory displays. onDynaTextChange prefixes their text to a typed name, so the
   // shown directory must end in a separator for the joined path to be right.
   private CTextFieldWidget dirAptTxtField   = new CTextFieldWidget(); 
   private CTextFieldWidget dirGPostTxtField = new CTextFieldWidget();                                                
   // Source name fields. CSourceFileTxtFieldEH feeds each released key into itsFileToProcess and
   // turns Enter into a click on the matching process button.
   private CTextFieldWidget srcAptTxtField   = new CTextFieldWidget(); 
   private CTextFieldWidget srcGPostTxtField = new CTextFieldWidget();                                                                
   // Shows itsPostListModel. Selection changes only toggle the remove button.
   private CListWidget postsListBox      = new CListWidget();                                                       

   // setFonts sets these three headings to bold after the general font is applied.
   private CLabelWidget     itsWestLbl    = new CLabelWidget("Programmable Buttons");
   private CLabelWidget     itsAptLbl     = new CLabelWidget("Process an APT File");
   private CLabelWidget     itsGPostLbl   = new CLabelWidget("Process CL File Through G-Post");
	// Declare standard toolbar at top of frame
	private JToolBar stdToolBar = new JToolBar();								// create the tool bar with buttons
	// Toolbar buttons. initializeIcons gives them 32-pixel icons, and setupToolbar sizes them to
	// 34 by 34 pixels.
	private JButton newButton = new JButton();
   private JButton        openButton = new JButton();
   private JButton        helpButton = new JButton();
   private JButton        startTB     = new JButton();
   private JButton        lstFileTB   = new JButton();
   private JButton        punchFileTB = new JButton();
   private JButton        sourceFileTB = new JButton();
   private JButton        aclFileTB   = new JButton();
   private JButton        htmFileTB     = new JButton();
   private JButton        optionFileTB  = new JButton();
   private JButton        plotTB        = new JButton();
   private JButton        configTB      = new JButton();
   private JButton        machineListButton = new JButton();

   // Installed by the default constructor before jbInit fills it through setupMenubar.
   private JMenuBar      JMenuBar1    = new JMenuBar();								// create the file menu
	private JMenu fileMenu = new JMenu("File");

	//menu items
	private JMenuItem newItem = new JMenuItem("New");                                                
   private JMenuItem     openItem     = new JMenuItem("Open...");
    // History entries. setupLast5Files writes a full path into each item's text, and Clast5EH
    // reads that text back as the path to open.
    private JMenuItem lastFile1 = new JMenuItem();
   private JMenuItem     lastFile2    = new JMenuItem();
   private JMenuItem     lastFile3    = new JMenuItem();
   private JMenuItem     lastFile4    = new JMenuItem();
   private JMenuItem     lastFile5    = new JMenuItem();
   private JMenuItem     exitItem     = new JMenuItem("Exit");

   private JMenu         processMenu  = new JMenu("Processes");							// create the process menu
	// Multi-file checks, which CMultiFileEH reads into itsMultiFileApt and itsMultiFileGPost.
	private JCheckBoxMenuItem multiAptItem = new JCheckBoxMenuItem("Process Multiple APT Files"); 
   private JCheckBoxMenuItem  multiGPostItem = new JCheckBoxMenuItem("Process Multiple GPost Files");
   // CTabPaneEH disables this item on the APT tab and clears it on every tab change.
   private JCheckBoxMenuItem  debugItem   = new JCheckBoxMenuItem("Debug G-Post");
   
   private JMenu         viewMenu     = new JMenu("View");									// create the view menu
	// View menu entries share handlers with the toolbar and south-panel view buttons, and they
	// start disabled.
	private JMenuItem lstFileItem = new JMenuItem("List File");
   private JMenuItem     punchFileItem= new JMenuItem("Punch File");
   private JMenuItem     sourceFileItem = new JMenuItem("Source File");
   private JMenuItem     aclFileItem  = new JMenuItem("ACL File");
   private JMenuItem     htmFileItem  = new JMenuItem("HTML File");
	//Menu
	private JCheckBoxMenuItem lstFileCBItem = new JCheckBoxMenuItem("Open LST file after processing");
   // lstFileCBItem, punchFileCBItem and htmlFileCBItem set the open-after-processing flags.
   // getStartupValues checks them to match the saved values.
   private JCheckBoxMenuItem punchFileCBItem = new JCheckBoxMenuItem("Open Punch file after processing");
   private JCheckBoxMenuItem htmlFileCBItem = new JCheckBoxMenuItem("Open HTML file package after processing");   

   private JMenu        utilsMenu     = new JMenu("Utilities");							// create the util menu
	private JMenuItem configItem = new JMenuItem("System Settings...");                                      
   private JMenuItem    colorItem     = new JMenuItem("Change Colors...");
   private JMenuItem    fontItem      = new JMenuItem("Change Fonts...");
   // Handled by CSizeEH, which resets the bounds and reruns initializeApp.
   private JMenuItem    sizeItem      = new JMenuItem("Set CimPro to default size");

   private JMenu        appMenu       = new JMenu("Applications");
   // Opens the option-file generator through COptFileGenEH, like optionFileTB.
   private JMenuItem    optionFileItem   = new JMenuItem("Configur" + "e G-Post (via Option File Generator)");
   private JMenuItem    machineItem   = new JMenuItem("Machin" + "e List...");
   private JMenuItem    plotItem      = new JMenuItem("Plot ACL File");

   private JMenu        helpMenu      = new JMenu("Help");
   private JMenuItem    cimproItem       = new JMenuItem("CimPro Help");
   private JMenuItem    aboutItem     = new JMenuItem("About CimPro");

	//directory holding the icon images
	static String sIconPath;

   static
   {
      // The path is copied once, at class load. A later reassignment of MySystem.sZalmezoIconPath
      // does not change sIconPath.
      String aIconPath = MySystem.sZalmezoIconPath;

      sIconPath = aIconPath;
   }


//** Default Constructor. *******************************
//
public CCimProFrame()
   {
      // Set the menu bar before building the rest of the GUI.
      //
      setJMenuBar(JMenuBar1);

      // Widgets are placed before icons and listeners are attached to them. No saved setting has
      // been read yet, so colors and fonts are still the defaults here.
      jbInit();

      // Icons are set on widgets that jbInit has already created.
      initializeIcons();

      // Listeners are attached only after every widget and icon exists.
      registerListeners();
   }

//** Explicit Constructor. ***********************************************
//
public CCimProFrame(String theTitle, int theLAF)
   {
      // this() builds the widgets. itsLAF must be set before initializeApp, which passes it to
      // itsPropItem and consults it for the file view.
      this();

      itsLAF = theLAF;
         
      //** Get Frame Icon. --
      //
      Image aImage = Toolkit.getDefaultToolkit().createImage(MySystem.concatenateFileSpecs(sIconPath, "cimproicon_24.png"));

      setIconImage(aImage);
       
      setTitle(theTitle);

      // Runs last because it fills the widgets built by this(). It also decides between a full
      // start and a limited start.
      initializeApp();
   }

//** getHelpSetup. *********************************
//
public boolean getHelpSetup()
   {
      return isHelpSetup;
   }


//** isDebugMode. **********************************
//
public boolean isDebugMode()
   {
      return isDebug;
   }


//** getSystemDirectory. ***************************
//
public String getSystemDirectory()
   {
      return itsSystemDir;
   }

//** getFontType. **********************************
//
public String getFontType()
   {
      return itsFontName;
   }

//** getIconPath. **********************************
//
public String getIconPath()
   {
      return sIconPath;
   }


//** getBrowser. ***********************************
//
public String getBrowser()
   {
      return itsBrowser;
   }

//** getFontSize. ***********************************************
//
public int getFontSize()
   {
      return itsFontSize;
   }

//** getFontStyle. **********************************************
//
public int getFontStyle()
   {
      return itsFontStyle;
   }

//** getHelp. **************************************
//
public DoHelp getHelp()
   {
      // Null until initializeApp or limitedStartup has created the help controller.
      return itsHelp;
   }

//** getLast5Files. *********************************
//
public CLastSelectedFiles getLast5Files()
   {
      // Null after a limited start, which never creates the history.
      return itsLast5Files;
   }

//** getSimpleChooser. ******************************
//
public CFileChooser getSimpleChooser()
   {
      // Null after a limited start, which creates no choosers.
      return itsSimpleChooser;
   }

//** getTitleColor. ************************************************
//
public java.awt.Color getTitleColor()
   {
      // Null after a limited start, since only getStartupValues and CColorEH assign it.
      return itsTitleBdrColor;
   }


   
//** setMachine. ***********************************************************
//
public void setMachine(String theStr)
   {
      // Stores the machine entry reported by the machine dialog. CMachListEH parses it after the
      // dialog closes.
      itsMachine = theStr;
   }


//** setReadConfigTbl. *********************************************
//
public void setReadConfigTbl(boolean theVal)
   {
      itsReadConfigTbl = theVal;
   }


//** setDebugMode. *********************************************
//
public void setDebugMode(boolean theVal)
   {
      isDebug = theVal;
   }


//** setMultiFileFilter. *******************************************
//
public void setMultiFileFilter(int theVal)
   {
      // Forwards to itsPropItem. processMultiAptFiles treats 0 as "use the queue extension que"
      // and any other value as "use the current extension".
      itsPropItem.setDefaultFilter(theVal);
   }
  

//** updateMachine. ********************************************************
//
public void updateMachine(String theMach)
   {
      // A null machine changes nothing. Otherwise the directory comes from the machine entry, the
      // file name and extension are blanked, and the source field of the current tab is cleared to
      // match.
      if (theMach != null)
      {
         itsMachine = theMach;

         itsFileToProcess.updateDirectory(theMach);
         itsFileToProcess.updateFilenameExt("", false);

         if (isApt)
            { srcAptTxtField.setText(""); }
         else
            { srcGPostTxtField.setText(""); }
      }
   }


//** Get APT file filters. -- */
//
public ArrayList<String> getAptFilters()
   {
      // Extensions the APT chooser offers besides the default one. setStatupValues saves them as
      // Filter0, Filter1 and so on.
      return itsFCDataMgr_Apt.getFilterList();
   }
      

//** Get Post file filters. -- */
//
public ArrayList<String> getPostFilters()
   {
      // Post counterparts of the APT filters, saved as FilterP0, FilterP1 and so on.
      return itsFCDataMgr_Post.getFilterList();
   }


//** View a file in the configured text editor. ***************************
//
public void launchFileViewer(String thePath)
   {
      // The launcher receives the editor as the program and the file path as its only argument.
      String[] aArgs = new String[2];
     
      aArgs[0] = itsEditor;
      aArgs[1] = thePath;

      CJavaAppLauncher aLauncher = new CJavaAppLauncher(this);

      aLauncher.launchAppViaJava(aArgs);
   }


//** Launch app with command args. *********************************************
//
public void launchApp(String[] theArgs)
   {
      // theArgs[0] names the program and the remaining entries are its arguments, the same form
      // launchFileViewer builds.
      CJavaAppLauncher aLauncher = new CJavaAppLauncher(this);

      aLauncher.launchAppViaJava(theArgs);   
   }

      
   
//** readQueFile - public call. ***********************************************
//
public ArrayList<String> readQueFilePublic(String thePath)
   {
      // A null path reads the current file. The result is null when the file cannot be read, so
      // callers must check it before use.
      return readQueFile(thePath);            
   }

   
   
//** setupViewButtonPanel - show or hide the view button panel and resize. *****
//
public void setupViewButtonPanel()
   {
      // The view row adds 20 pixels of height: 540 with it, 520 without. Adding to SOUTH replaces
      // whatever BorderLayout held there.
      if (itsPropItem.getViewBtn())
      {
         setSize(795, 540);    
         mainPanel.add(southPanel, java.awt.BorderLayout.SOUTH);
      }
      else
      {
         setSize(795, 520);
         mainPanel.remove(southPanel);
      }
   }   


//** initializeApp - Call all helper methods to setup the app. ******************
//
private void initializeApp()
   {
      // A failed license checkout skips all of the setup below and goes to limitedStartup instead.
      if (checkLicense())
      {
         // itsFileToProcess must exist before setConfigTblVariables, which sets its current and
         // base extensions.
         itsFileToProcess    = new CFileToProcess();
         itsLast5Files       = new CLastSelectedFiles();

         setConfigTblVariables();

         // itsPropItem and the history must both exist before getStartupValues, which fills them
         // from AppState.
         itsPropItem = new CPropertyItem();
         itsPropItem.setLookAndFeel(itsLAF);

         getStartupValues();

         // Text-field defaults go in before setFonts and setColors refresh the component tree.
         setComponentDefaults();

         setFonts();

         setColors();

         // Runs after getStartupValues so the saved CAD type picks the initial combo selection.
         initializeComboBoxes();

         // Directory mode 0 replaces the saved directory with UNC$SOURCE. Other modes keep the
         // directory read by getStartupValues.
         if (itsPropItem.getDefaultDirectory() == 0)
            { itsFileToProcess.updateDirectory(Environment.getConfigValue("UNC$SOURCE")); }

         // A fresh model is made on each call, so rerunning initializeApp from CSizeEH drops any
         // posts shown.
         itsPostListModel = new DefaultListModel<String>();
         postsListBox.setModel(itsPostListModel);

         dirAptTxtField.setText(itsFileToProcess.getDirectory());
         dirGPostTxtField.setText(itsFileToProcess.getDirectory());
         
         positionFrame();

         resetAptBtn.setVisible(false);
         resetGPostBtn.setVisible(false);

            
         // setupProgrammableButtons creates itsConfigTbl, which setupTextEditor reads, so these
         // two calls must keep this order.
         setupLast5Files();   
            setupProgrammableButtons();
            setupTextEditor();
            
         // Both choosers open in the current directory. Only itsFileChooser gets the APT filter
         // manager and a link back to this frame.
         itsSimpleChooser = new CFileChooser(itsFileToProcess.getDirectory());
         itsFileChooser = new CFileChooser(itsFileToProcess.getDirectory(), itsFCDataMgr_Apt);
         
            itsFileChooser.setFrame(this);

            // The icon-based file view is installed for every look-and-feel index except 6.
            if (itsLAF != 6)
            {
               CFileView aFV = new CFileView(sIconPath);

               itsSimpleChooser.setFileView(aFV);
               itsFileChooser.setFileView(aFV);
            }

            east1Panel.setBackground(itsBtnPnlColor);
            east2Panel.setBackground(itsBtnPnlColor);
            east3Panel.setBackground(itsBtnPnlColor);

            // Sets the final frame size and whether the view row is present, from the saved
            // view-button flag.
            setupViewButtonPanel();

            // Tool tips appear after 10 ms and are dismissed after 12 seconds.
            //
            ToolTipManager.sharedInstance().setInitialDelay(10);
            ToolTipManager.sharedInstance().setDismissDelay(12000);

            // Help is created last, after every component it may attach to exists.
            itsHelp = new DoHelp(this, AppState.sAppState);
      }
      else
         { limitedStartup(); }
   }

   
// positionFrame. --------------------------------------------------------------
//
private void positionFrame()
   {
      // With a saved position the frame goes there after a range check; with none, it is centered.
      // Example: on a 1920 by 1080 screen a saved X of 1900 exceeds 1895 and becomes 100, while a
      // saved Y of 500 is kept.
      if (isRegExist)                                                                       //          Position frame from the stored start values.
      {
         Dimension aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();

         if ( ((itsStartX < 0) || (itsStartX > (aScreenSize.width - 25))) ) 
            { itsStartX = 100; }

         if ( ((itsStartY < 0) || (itsStartY > (aScreenSize.height - 25))) )
            { itsStartY = 100; }


         setLocation(itsStartX, itsStartY);            
      }
      else    // Center frame.
         { CGeneralUtilities.centerFrame(this); }
   }

    // Startup after a failed license checkout. It builds enough state to show the properties
    // dialog, then turns off every processing and launching control.
    private void limitedStartup() {
        isLimitedStart = true;

        itsFileToProcess = new CFileToProcess();

        // Same configuration reads as a full start, so the properties dialog and
        // setupProgrammableButtons see valid directories and extensions.
        setConfigTblVariables();

        itsPropItem = new CPropertyItem();
        itsPropItem.setLookAndFeel(itsLAF);
        if (itsPropItem.getDefaultDirectory() == 0)
            itsFileToProcess.updateDirectory(Environment.getConfigValue("UNC$SOURCE"));

        this.setLocation(100, 100);
        // Clears the view and process set first. With isApt false, anything re-enabled would need
        // a file name and posts, and the explicit disabling below switches the start tool and
        // process buttons off in any case.
        enableComponents();

        // Locks the tab pages so the user cannot switch tabs in this state.
        tabPane.setEnabled(false);
        resetAptBtn.setVisible(false);
        resetGPostBtn.setVisible(false);
        // A fixed panel color is used because saved colors are not loaded in a limited start.
        east1Panel.setBackground(new Color(0, 100, 150)); // Set default background color

        itsHelp = new DoHelp(this, AppState.sAppState);

        // The dialog is modal, so the user deals with it before the lines below run. editConfigTbl
        // also reruns setupProgrammableButtons, and the disabling that follows overrides whatever
        // enabling that rerun did.
        editConfigTbl(isLimitedStart);

        browseAptBtn.setEnabled(false);
        browseGPostBtn.setEnabled(false);
        newButton.setEnabled(false);
        openButton.setEnabled(false);
        startTB.setEnabled(false);
        lstFileTB.setEnabled(false);
        punchFileTB.setEnabled(false);
        sourceFileTB.setEnabled(false);
        aclFileTB.setEnabled(false);
        htmFileTB.setEnabled(false);
        lstBtn.setEnabled(false);
        punchBtn.setEnabled(false);
        srcBtn.setEnabled(false);
        aclBtn.setEnabled(false);
        htmlBtn.setEnabled(false);
        optionFileTB.setEnabled(false);
        plotTB.setEnabled(false);
        machineListButton.setEnabled(false);
        progButton1.setEnabled(false);
        progButton2.setEnabled(false);
        progButton3.setEnabled(false);
        progButton4.setEnabled(false);
        progButton5.setEnabled(false);
        progButton6.setEnabled(false);
        progButton7.setEnabled(false);
        progButton8.setEnabled(false);
        progButton9.setEnabled(false);
        progButton10.setEnabled(false);
        progButton11.setEnabled(false);
        progButton12.setEnabled(false);
        progButton13.setEnabled(false);
        progButton14.setEnabled(false);
        progButton15.setEnabled(false);
        progButton16.setEnabled(false);
        progButton17.setEnabled(false);
        progButton18.setEnabled(false);
        progButton19.setEnabled(false);
        progButton20.setEnabled(false);
        progButton21.setEnabled(false);
        progButton22.setEnabled(false);
        progButton23.setEnabled(false);
        progButton24.setEnabled(false);
        processAptBtn.setEnabled(false);
        processGPostBtn.setEnabled(false);

        // Whole menus are disabled; the Help menu stays usable.
        fileMenu.setEnabled(false);
        processMenu.setEnabled(false);
        viewMenu.setEnabled(false);
        utilsMenu.setEnabled(false);
        appMenu.setEnabled(false);

    }


    // One handler instance is shared wherever a toolbar button, a menu item and a panel button do
    // the same job. Each programmable button gets its own handler class carrying its number.
    private void registerListeners() {

        SymWindow aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);

        SymAction lSymAction = new SymAction();
        exitItem.addActionListener(lSymAction);
        exitButton.addActionListener(lSymAction);
        cimproItem.addActionListener(lSymAction);

        aboutItem.addActionListener(new CAboutEH());

        COpenEH aOpenEH = new COpenEH();
        openItem.addActionListener(aOpenEH);
        openButton.addActionListener(aOpenEH);

        CNewEH aNewEH = new CNewEH();
        newItem.addActionListener(aNewEH);
        newButton.addActionListener(aNewEH);

        // Each history item gets its own handler, which reads the path from whichever item fired.
        lastFile1.addActionListener(new Clast5EH());
        lastFile2.addActionListener(new Clast5EH());
        lastFile3.addActionListener(new Clast5EH());
        lastFile4.addActionListener(new Clast5EH());
        lastFile5.addActionListener(new Clast5EH());

        COptFileGenEH aOfgEH = new COptFileGenEH();
        optionFileItem.addActionListener(aOfgEH);
        optionFileTB.addActionListener(aOfgEH);

        lstFileCBItem.addActionListener(new ClstFileEH());
        punchFileCBItem.addActionListener(new CpunchFileEH());
        htmlFileCBItem.addActionListener(new ChtmlFileEH());

        CViewPunchEH aPunchEH = new CViewPunchEH();
        punchFileTB.addActionListener(aPunchEH);
        punchFileItem.addActionListener(aPunchEH);
        punchBtn.addActionListener(aPunchEH);

        CViewSrcEH aSrcEH = new CViewSrcEH();
        sourceFileTB.addActionListener(aSrcEH);
        sourceFileItem.addActionListener(aSrcEH);
        srcBtn.addActionListener(aSrcEH);

        CViewLstEH aLstEH = new CViewLstEH();
        lstFileTB.addActionListener(aLstEH);
        lstFileItem.addActionListener(aLstEH);
        lstBtn.addActionListener(aLstEH);

        CViewAclEH aAclEH = new CViewAclEH();
        aclFileTB.addActionListener(aAclEH);
        aclFileItem.addActionListener(aAclEH);
        aclBtn.addActionListener(aAclEH);

        CViewHtmlEH aHtmlEH = new CViewHtmlEH();
        htmFileTB.addActionListener(aHtmlEH);
        htmFileItem.addActionListener(aHtmlEH);
        htmlBtn.addActionListener(aHtmlEH);

        CProcessEH aStartEH = new CProcessEH();
        processAptBtn.addActionListener(aStartEH);
        processGPostBtn.addActionListener(aStartEH);
        startTB.addActionListener(aStartEH);

        CResetProcEH aResetEH = new CResetProcEH();
        resetAptBtn.addActionListener(aResetEH);
        resetGPostBtn.addActionListener(aResetEH);

        BrowseBtnEH aBrowseBtnEH = new BrowseBtnEH();
        browseAptBtn.addActionListener(aBrowseBtnEH);
        browseGPostBtn.addActionListener(aBrowseBtnEH);

        addPostBtn.addActionListener(new CGPostEH());
        rmvPostBtn.addActionListener(new RmvBtnEH());

        // Selection changes only toggle the remove button, through manageButtons.
        postsListBox.addListSelectionListener(new CPostListEH());

        // Tab changes switch isApt and reset the file shown.
        tabPane.addChangeListener(new CTabPaneEH());

        CMultiFileEH aMultiEH = new CMultiFileEH();
        multiAptItem.addActionListener(aMultiEH);
        multiGPostItem.addActionListener(aMultiEH);


        helpButton.addActionListener(new CHelpEH());

        CPlot3DEH aPlot3DEH = new CPlot3DEH();
        plotTB.addActionListener(aPlot3DEH);
        plotItem.addActionListener(aPlot3DEH);

        progButton1.addActionListener(new CProg1EH());
        progButton2.addActionListener(new CProg2EH());
        progButton3.addActionListener(new CProg3EH());
        progButton4.addActionListener(new CProg4EH());
        progButton5.addActionListener(new CProg5EH());
        progButton6.addActionListener(new CProg6EH());
        progButton7.addActionListener(new CProg7EH());
        progButton8.addActionListener(new CProg8EH());
        progButton9.addActionListener(new CProg9EH());
        progButton10.addActionListener(new CProg10EH());
        progButton11.addActionListener(new CProg11EH());
        progButton12.addActionListener(new CProg12EH());
        progButton13.addActionListener(new CProg13EH());
        progButton14.addActionListener(new CProg14EH());
        progButton15.addActionListener(new CProg15EH());
        progButton16.addActionListener(new CProg16EH());
        progButton17.addActionListener(new CProg17EH());
        progButton18.addActionListener(new CProg18EH());
        progButton19.addActionListener(new CProg19EH());
        progButton20.addActionListener(new CProg20EH());
        progButton21.addActionListener(new CProg21EH());
        progButton22.addActionListener(new CProg22EH());
        progButton23.addActionListener(new CProg23EH());
        progButton24.addActionListener(new CProg24EH());


        CConfigEH aConfigEH = new CConfigEH();
        configTB.addActionListener(aConfigEH);
        configItem.addActionListener(aConfigEH);

        colorItem.addActionListener(new CColorEH());
        fontItem.addActionListener(new CFontEH());
        sizeItem.addActionListener(new CSizeEH());

        CMachListEH aListEH = new CMachListEH();
        machineListButton.addActionListener(aListEH);
        machineItem.addActionListener(aListEH);

        // Both source fields share one key handler, which checks focus and isApt to know which
        // field to read.
        CSourceFileTxtFieldEH aSrcFileEH = new CSourceFileTxtFieldEH();
        srcAptTxtField.addKeyListener(aSrcFileEH);
        srcGPostTxtField.addKeyListener(aSrcFileEH);

        debugItem.addActionListener(new CDebugEH());
    }

    // Checks out the license under a fixed name; exitApplication checks the same name back in.
    private boolean checkLicense() {
        boolean aGotLicense = License.checkOutLicense( "CimPRO");
        return aGotLicense;
    }

    // Pushes the five user colors into look-and-feel defaults, applies them to the existing
    // widgets, and refreshes the component tree.
    private void setColors() {
        // Apply the configured text colors to the look-and-feel defaults
        UIManager.put("Label.foreground", itsTxtColor);
        UIManager.put("CheckBox.foreground", itsTxtColor);
        UIManager.put("RadioButton.foreground", itsTxtColor);
        UIManager.put("Button.foreground", itsBtnTxtColor);
        UIManager.put("ToggleButton.foreground", itsBtnTxtColor);
        UIManager.put("TextField.foreground", itsDataTxtColor);
        UIManager.put("ListBox.foreground", itsDataTxtColor);
        UIManager.put("ComboBox.foreground", itsDataTxtColor);
        UIManager.put("TitledBorder.titleColor", itsTitleBdrColor);

        // Colors are pushed to the existing widgets first. updateComponentTreeUI then reinstalls
        // each component's UI so the new defaults take effect too.
        CUpdateWidgets aUpdate = new CUpdateWidgets();
        aUpdate.updateColors(this);

        // A NullPointerException during the refresh is swallowed, so the method still reaches the
        // panel backgrounds.
        try {
            SwingUtilities.updateComponentTreeUI(this);
        } catch ( NullPointerException aExc ) {
            // ignored
        }

        // Panel backgrounds are set directly after the refresh because they come from
        // itsBtnPnlColor rather than from a look-and-feel key.
        east1Panel.setBackground(itsBtnPnlColor);
        east2Panel.setBackground(itsBtnPnlColor);
        east3Panel.setBackground(itsBtnPnlColor);
    }

    private void setFonts() {
        // The font dialog stores "Sans Serif", which Java knows as SansSerif.
        String aFontName = itsFontName.equals("Sans Serif") ? Font.SANS_SERIF : itsFontName;
        // Example: the defaults "Dialog", style 0 and size 12 give a plain 12-point Dialog font
        // for labels, buttons, fields, combo boxes, titled borders and check boxes.
        Font aFont = new Font(aFontName, itsFontStyle, itsFontSize);
        UIManager.put("Label.font", aFont);
        UIManager.put("Button.font", aFont);
        UIManager.put("ToggleButton.font", aFont);
        UIManager.put("RadioButton.font", aFont);
        UIManager.put("ComboBox.font", aFont);
        UIManager.put("TextArea.font", aFont);
        UIManager.put("TextField.font", aFont);
        UIManager.put("TitledBorder.font", aFont);
        UIManager.put("CheckBox.font", aFont);


        // The same size, name and style go into the static CWidgetProperties fields, which every
        // widget that reads them shares.
        CWidgetProperties.sFontSize = itsFontSize;
        CWidgetProperties.sFontType = aFontName;
        CWidgetProperties.sFontStyle = itsFontStyle;

        CUpdateWidgets aUpdate = new CUpdateWidgets();
        aUpdate.updateFonts(this);

        // Same handling as in setColors: a NullPointerException in the refresh is ignored.
        try {
            SwingUtilities.updateComponentTreeUI(this);
        } catch ( NullPointerException aExc ) {
            // ignored
        }

        // Headings keep the chosen name and size but are forced to bold, after the tree refresh.
        Font aFontHead = new Font(aFontName, Font.BOLD, itsFontSize);
        itsAptLbl.setFont(aFontHead);
        itsGPostLbl.setFont(aFontHead);
        itsWestLbl.setFont(new Font(aFontName, Font.BOLD, itsFontSize));

    }

    // Gray inactive text and a lowered bevel for text fields. These are set before setFonts and
    // setColors refresh the tree.
    private void setComponentDefaults() {
        UIManager.put("TextField.inactiveForeground", Color.GRAY);
        UIManager.put("TextField.border", BorderFactory.createLoweredBevelBorder());
    }


    // The EDITOR entry wins over EDITOR_EXE; with neither present, a fixed default editor name is
    // used. BROWSER has no fallback and may stay null.
    private void setupTextEditor() {
        itsEditor = itsConfigTbl.getConfigItemValue("EDITOR", null);
        if (itsEditor == null)
            itsEditor = itsConfigTbl.getConfigItemValue("EDITOR_EXE", null);
        if (itsEditor == null)
            itsEditor = "notepad.exe";
        itsBrowser = itsConfigTbl.getConfigItemValue("BROWSER", null);
    }    

    /**
	 * Reads the settings of the programmable buttons from the configuration table
	 * and applies them to the button widgets.
	 */
	private void setupProgrammableButtons() 
	{
		// A new table is read each time, so a rerun after the properties dialog picks up any
		// edited entries.
		itsConfigTbl = new CConfigTblFile(this);
		/* Plot program path from the configuration file */
		itsPlotPath = itsConfigTbl.getConfigItemValue("PLOT", (itsSystemDir.concat("WNCPlot3D.exe")));

		/* RED BUTTON */
		itsButton1Info = new CProgButton("Button 1");
		// Each button reads four entries. Label and tooltip default to "Button N", the program
		// path to empty and the parameter flag to "0". CProgButton.isValid then decides whether
		// the button starts enabled. Colored suffixes name buttons 1 to 8, and numbers name 9 to
		// 24.
		itsButton1Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_RED", "Button 1"));
		itsButton1Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_RED", "Button 1"));
		itsButton1Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_RED", ""));
		itsButton1Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_RED", "0"));
		progButton1.setText(itsButton1Info.getLabel());
		progButton1.setToolTipText(itsButton1Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton1Info.isValid())
			progButton1.setEnabled(true);
		else
			progButton1.setEnabled(false);

		/* BLUE BUTTON */
		itsButton2Info = new CProgButton("Button 2");
		itsButton2Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_BLUE", "Button 2"));
		itsButton2Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_BLUE", "Button 2"));
		itsButton2Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_BLUE", ""));
		itsButton2Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_BLUE", "0"));
		progButton2.setText(itsButton2Info.getLabel());
		progButton2.setToolTipText(itsButton2Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton2Info.isValid())
			progButton2.setEnabled(true);
		else
			progButton2.setEnabled(false);
		
		/* GREEN Button */
		itsButton3Info = new CProgButton("Button 3");
		itsButton3Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_GREEN", "Button 3"));
		itsButton3Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_GREEN", "Button 3"));
		itsButton3Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_GREEN", ""));
		itsButton3Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_GREEN", "0"));
		progButton3.setText(itsButton3Info.getLabel());
		progButton3.setToolTipText(itsButton3Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton3Info.isValid())
			progButton3.setEnabled(true);
		else
			progButton3.setEnabled(false);

		/* YELLOW BUTTON */
		itsButton4Info = new CProgButton("Button 4");
		itsButton4Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_YELLOW", "Button 4"));
		itsButton4Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_YELLOW", "Button 4"));
		itsButton4Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_YELLOW", ""));
		itsButton4Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_YELLOW", "0"));
		progButton4.setText(itsButton4Info.getLabel());
		progButton4.setToolTipText(itsButton4Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton4Info.isValid())
			progButton4.setEnabled(true);
		else
			progButton4.setEnabled(false);

		/* BLACK BUTTON */
		itsButton5Info = new CProgButton("Button 5");
		itsButton5Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_BLACK", "Button 5"));
		itsButton5Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_BLACK", "Button 5"));
		itsButton5Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_BLACK", ""));
		itsButton5Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_BLACK", "0"));
		progButton5.setText(itsButton5Info.getLabel());
		progButton5.setToolTipText(itsButton5Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton5Info.isValid())
			progButton5.setEnabled(true);
		else
			progButton5.setEnabled(false);

		/* WHITE BUTTON */
		itsButton6Info = new CProgButton("Button 6");
		itsButton6Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_WHITE", "Button 6"));
		itsButton6Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_WHITE", "Button 6"));
		itsButton6Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_WHITE", ""));
		itsButton6Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_WHITE", "0"));
		progButton6.setText(itsButton6Info.getLabel());
		progButton6.setToolTipText(itsButton6Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton6Info.isValid())
			progButton6.setEnabled(true);
		else
			progButton6.setEnabled(false);

		/* MAROON BUTTON */
		itsButton7Info = new CProgButton("Button 7");
		itsButton7Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_MAROON", "Button 7"));
		itsButton7Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_MAROON", "Button 7"));
		itsButton7Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_MAROON", ""));
		itsButton7Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_MAROON", "0"));
		progButton7.setText(itsButton7Info.getLabel());
		progButton7.setToolTipText(itsButton7Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton7Info.isValid())
			progButton7.setEnabled(true);
		else
			progButton7.setEnabled(false);
		
		/* ORANGE BUTTON */
		itsButton8Info = new CProgButton("Button 8");
		itsButton8Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_ORANGE", "Button 8"));
		itsButton8Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_ORANGE", "Button 8"));
		itsButton8Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_ORANGE", ""));
		itsButton8Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_ORANGE", "0"));
		progButton8.setText(itsButton8Info.getLabel());
		progButton8.setToolTipText(itsButton8Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton8Info.isValid())
			progButton8.setEnabled(true);
		else
			progButton8.setEnabled(false);

		/* 9TH BUTTON */
		itsButton9Info = new CProgButton("Button 9");
		itsButton9Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_9", "Button 9"));
		itsButton9Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_9", "Button 9"));
		itsButton9Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_9", ""));
		itsButton9Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_9", "0"));
		progButton9.setText(itsButton9Info.getLabel());
		progButton9.setToolTipText(itsButton9Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton9Info.isValid())
			progButton9.setEnabled(true);
		else
			progButton9.setEnabled(false);

		/* 10TH BUTTON */
		itsButton10Info = new CProgButton("Button 10");
		itsButton10Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_10", "Button 10"));
		itsButton10Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_10", "Button 10"));
		itsButton10Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_10", ""));
		itsButton10Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_10", "0"));
		progButton10.setText(itsButton10Info.getLabel());
		progButton10.setToolTipText(itsButton10Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton10Info.isValid())
			progButton10.setEnabled(true);
		else
			progButton10.setEnabled(false);

		/* 11TH BUTTON */
		itsButton11Info = new CProgButton("Button 11");
		itsButton11Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_11", "Button 11"));
		itsButton11Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_11", "Button 11"));
		itsButton11Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_11", ""));
		itsButton11Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_11", "0"));
		progButton11.setText(itsButton11Info.getLabel());
		progButton11.setToolTipText(itsButton11Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton11Info.isValid())
			progButton11.setEnabled(true);
		else
			progButton11.setEnabled(false);

		/* 12TH BUTTON */
		itsButton12Info = new CProgButton("Button 12");
		itsButton12Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_12", "Button 12"));
		itsButton12Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_12", "Button 12"));
		itsButton12Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_12", ""));
		itsButton12Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_12", "0"));
		progButton12.setText(itsButton12Info.getLabel());
		progButton12.setToolTipText(itsButton12Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton12Info.isValid())
			progButton12.setEnabled(true);
		else
			progButton12.setEnabled(false);

		/* 13TH BUTTON */
		itsButton13Info = new CProgButton("Button 13");
		itsButton13Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_13", "Button 13"));
		itsButton13Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_13", "Button 13"));
		itsButton13Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_13", ""));
		itsButton13Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_13", "0"));
		progButton13.setText(itsButton13Info.getLabel());
		progButton13.setToolTipText(itsButton13Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton13Info.isValid())
			progButton13.setEnabled(true);
		else
			progButton13.setEnabled(false);

		/* 14TH BUTTON */
		itsButton14Info = new CProgButton("Button 14");
		itsButton14Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_14", "Button 14"));
		itsButton14Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_14", "Button 14"));
		itsButton14Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_14", ""));
		itsButton14Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_14", "0"));
		progButton14.setText(itsButton14Info.getLabel());
		progButton14.setToolTipText(itsButton14Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton14Info.isValid())
			progButton14.setEnabled(true);
		else
			progButton14.setEnabled(false);

		/* 15TH BUTTON */
		itsButton15Info = new CProgButton("Button 15");
		itsButton15Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_15", "Button 15"));
		itsButton15Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_15", "Button 15"));
		itsButton15Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_15", ""));
		itsButton15Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_15", "0"));
		progButton15.setText(itsButton15Info.getLabel());
		progButton15.setToolTipText(itsButton15Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton15Info.isValid())
			progButton15.setEnabled(true);
		else
			progButton15.setEnabled(false);

		/* 16TH BUTTON */
		itsButton16Info = new CProgButton("Button 16");
		itsButton16Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_16", "Button 16"));
		itsButton16Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_16", "Button 16"));
		itsButton16Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_16", ""));
		itsButton16Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_16", "0"));
		progButton16.setText(itsButton16Info.getLabel());
		progButton16.setToolTipText(itsButton16Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton16Info.isValid())
			progButton16.setEnabled(true);
		else
			progButton16.setEnabled(false);
		
		/* 17TH BUTTON */
		itsButton17Info = new CProgButton("Button 17");
		itsButton17Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_17", "Button 17"));
		itsButton17Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_17", "Button 17"));
		itsButton17Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_17", ""));
		itsButton17Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_17", "0"));
		progButton17.setText(itsButton17Info.getLabel());
		progButton17.setToolTipText(itsButton17Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton17Info.isValid())
			progButton17.setEnabled(true);
		else
			progButton17.setEnabled(false);

		/* 18TH BUTTON */
		itsButton18Info = new CProgButton("Button 18");
		itsButton18Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_18", "Button 18"));
		itsButton18Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_18", "Button 18"));
		itsButton18Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_18", ""));
		itsButton18Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_18", "0"));
		progButton18.setText(itsButton18Info.getLabel());
		progButton18.setToolTipText(itsButton18Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton18Info.isValid())
			progButton18.setEnabled(true);
		else
			progButton18.setEnabled(false);
		
		/* 19TH BUTTON */
		itsButton19Info = new CProgButton("Button 19");
		itsButton19Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_19", "Button 19"));
		itsButton19Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_19", "Button 19"));
		itsButton19Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_19", ""));
		itsButton19Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_19", "0"));
		progButton19.setText(itsButton19Info.getLabel());
		progButton19.setToolTipText(itsButton19Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton19Info.isValid())
			progButton19.setEnabled(true);
		else
			progButton19.setEnabled(false);

		/* 20TH BUTTON */
		itsButton20Info = new CProgButton("Button 20");
		itsButton20Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_20", "Button 20"));
		itsButton20Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_20", "Button 20"));
		itsButton20Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_20", ""));
		itsButton20Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_20", "0"));
		progButton20.setText(itsButton20Info.getLabel());
		progButton20.setToolTipText(itsButton20Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton20Info.isValid())
			progButton20.setEnabled(true);
		else
			progButton20.setEnabled(false);
		
		/* 21ST BUTTON */
		itsButton21Info = new CProgButton("Button 21");
		itsButton21Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_21", "Button 21"));
		itsButton21Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_21", "Button 21"));
		itsButton21Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_21", ""));
		itsButton21Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_21", "0"));
		progButton21.setText(itsButton21Info.getLabel());
		progButton21.setToolTipText(itsButton21Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton21Info.isValid())
			progButton21.setEnabled(true);
		else
			progButton21.setEnabled(false);

		/* 22ND BUTTON */
		itsButton22Info = new CProgButton("Button 22");
		itsButton22Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_22", "Button 22"));
		itsButton22Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_22", "Button 22"));
		itsButton22Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_22", ""));
		itsButton22Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_22", "0"));
		progButton22.setText(itsButton22Info.getLabel());
		progButton22.setToolTipText(itsButton22Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton22Info.isValid())
			progButton22.setEnabled(true);
		else
			progButton22.setEnabled(false);
		
		/* 23RD BUTTON */
		itsButton23Info = new CProgButton("Button 23");
		itsButton23Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_23", "Button 23"));
		itsButton23Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_23", "Button 23"));
		itsButton23Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_23", ""));
		itsButton23Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_23", "0"));
		progButton23.setText(itsButton23Info.getLabel());
		progButton23.setToolTipText(itsButton23Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton23Info.isValid())
			progButton23.setEnabled(true);
		else
			progButton23.setEnabled(false);

		/* 24TH BUTTON */
		itsButton24Info = new CProgButton("Button 24");
		itsButton24Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_24", "Button 24"));
		itsButton24Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_24", "Button 24"));
		itsButton24Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_24", ""));
		itsButton24Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_24", "0"));
		progButton24.setText(itsButton24Info.getLabel());
		progButton24.setToolTipText(itsButton24Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton24Info.isValid())
			progButton24.setEnabled(true);
		else
			progButton24.setEnabled(false);
    }

	// Toolbar buttons get 32-pixel icons and menu items 24-pixel ones, all from the icon directory
	// captured at class load. An ImageIcon built from a missing file holds no image rather than
	// throwing.
	private void initializeIcons()
	{
		ImageIcon aIcon;

		//	Setup the toolbar / menu button icons.

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_dir_32.png"));
		machineListButton.setIcon(aIcon);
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
		configItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "toolbar_plot3d_32.png"));
		plotTB.setIcon(aIcon);
		plotTB.setName("tb");
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_plot3d_24.png"));
		plotItem.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_exit_24.png"));
		exitButton.setIcon(aIcon);
		exitItem.setIcon(aIcon);
	}

	// Reads every saved setting from the CCimProFrame group of AppState, with a default for each
	// missing entry. It writes into itsPropItem, itsFileToProcess and itsLast5Files, so all three
	// must exist first.
	private void getStartupValues()
	{
		String aDefaultDirectory;

		// With the -1 default, a missing X entry, or a saved negative X, reads as negative. That
		// marks the position as unusable, so positionFrame centers the frame.
		int aExist = AppState.sAppState.getInteger("CCimProFrame","X",-1);
		if(aExist < 0)
		{
			isRegExist = false;
		}
		// Read again with real defaults, so a first run still has X 100 and Y 75 even though
		// positionFrame will center instead.
		itsStartX = AppState.sAppState.getInteger("CCimProFrame","X",100);
		itsStartY = AppState.sAppState.getInteger("CCimProFrame","Y",75);

		// Font style 0 is Font.PLAIN, and "Dialog" is one of Java's logical font names.
		itsFontName = AppState.sAppState.getString("CCimProFrame","Font","Dialog");
		itsFontSize = AppState.sAppState.getInteger("CCimProFrame","Font Size",12);
		itsFontStyle = AppState.sAppState.getInteger("CCimProFrame","Font Style",0);

		// File dialog type 0 selects the Swing chooser in BrowseBtnEH; any other value selects the
		// native dialog.
		itsPropItem.setFileDialogType(AppState.sAppState.getInteger("CCimProFrame","FileDialog",0));
		itsPropItem.setDefaultFilter(AppState.sAppState.getInteger("CCimProFrame","DefaultFilter",0));


		AppState.sAppState.getBoolean("CCimProFrame","MultiFileButtons",false);

		itsPropItem.setOptFileGenMode(AppState.sAppState.getInteger("CCimProFrame","OptFileGen Mode",0));
		itsPropItem.setDefaultDirectory(AppState.sAppState.getInteger("CCimProFrame","Initial Dir Mode",0));

		itsReadConfigTbl = AppState.sAppState.getBoolean("CCimProFrame","ConfigTbl",false);

		itsPropItem.setDirectoryTree(AppState.sAppState.getInteger("CCimProFrame","Tree Directory Open",0));

		// This CAD type index picks the initial combo selection in initializeComboBoxes.
		itsFileToProcess.setCadType(AppState.sAppState.getInteger("CCimProFrame","CadTypeIndex",0));

		// Machine type defaults to 2 when nothing is saved.
		itsFileToProcess.setMachineType(AppState.sAppState.getInteger("CCimProFrame","MachineType", 2));

		// Saved working directory, defaulting to the JVM's working directory. A directory mode of
		// 0 makes initializeApp replace it later.
		aDefaultDirectory = AppState.sAppState.getString("CCimProFrame","DefaultDir",System.getProperty("user.dir"));
		itsFileToProcess.updateDirectory(aDefaultDirectory);

		//last five files, aka history
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File1","")));
		// All five entries are passed to add as File objects, empty paths included; what the
		// history keeps of them is left to CLastSelectedFiles.
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File2","")));
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File3","")));
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File4","")));
		itsLast5Files.add(new File(AppState.sAppState.getString("CCimProFrame","File5","")));


		//manages file chooser stuff for apt and post files
		itsFCDataMgr_Apt = new CFileChooserDataMgr(itsLast5Files);
		// Both managers share the same history object.
		itsFCDataMgr_Post = new CFileChooserDataMgr(itsLast5Files);

		//default filters and filter lists
		itsFCDataMgr_Apt.setDefaultFilter(AppState.sAppState.getString("CCimProFrame","DefaultAptFilter","apt"));
		// Default filters fall back to "apt" and "acl" when nothing is saved.
		itsFCDataMgr_Post.setDefaultFilter(AppState.sAppState.getString("CCimProFrame","DefaultPostFilter","acl"));

		//Get APT extension list, skipping duplicate extensions
		int aAptSize = AppState.sAppState.getInteger("CCimProFrame","FilterNbr",0);
		// Rebuilds the APT filter list from FilterNbr and Filter0, Filter1 and so on, skipping
		// repeats. Example: a count of 3 with "apt", "cl", "apt" gives ["apt", "cl"]. A missing
		// count reads as 0 and gives an empty list.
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
		// Same rebuild for post filters from FilterNbrP and FilterP0 onward. The default count of
		// -1 makes the loop run zero times.
		ArrayList<String> aPostList = new ArrayList<String>(13);
		for(int ix=0;ix<aPostSize;ix++)
		{
			String aPostExt = AppState.sAppState.getString("CCimProFrame", "FilterP" + ix, "");
			if(!aPostList.contains(aPostExt))
				aPostList.add(aPostExt);
		}

		itsFCDataMgr_Post.setFilterList(aPostList);

		// The open-after flags set both the fields and the View menu checks. The view-button flag
		// defaults to true, so a first run shows the view row.
		itsLstFlag=AppState.sAppState.getBoolean("CCimProFrame","Lst Flag",false);
		itsPunchFlag=AppState.sAppState.getBoolean("CCimProFrame","Punch Flag",false);
		itsHtmlFlag=AppState.sAppState.getBoolean("CCimProFrame","Html Flag",false);
		itsPropItem.setViewBtn(AppState.sAppState.getBoolean("CCimProFrame","View Btn Flag",true));
		
		if(itsLstFlag)
			lstFileCBItem.setSelected(true);
		if(itsPunchFlag)
			punchFileCBItem.setSelected(true);
		if(itsHtmlFlag)
			htmlFileCBItem.setSelected(true);
		
		// Missing colors fall back to the CColorData defaults.
		itsTxtColor = AppState.sAppState.getColor("CCimProFrame", "Color_Text", CColorData.sTextDefault);
		itsDataTxtColor = AppState.sAppState.getColor("CCimProFrame", "Color_Data_Text", CColorData.sTextDataDefault);
		itsBtnTxtColor = AppState.sAppState.getColor("CCimProFrame", "Color_Btn_Text", CColorData.sButtonTextDefault);
		itsTitleBdrColor = AppState.sAppState.getColor("CCimProFrame", "Color_TitleBar", CColorData.sTitleBorderDefault);
		itsBtnPnlColor = AppState.sAppState.getColor("CCimProFrame", "Color_Btn_Panel", CColorData.sButtonPanelDefault);
	}

	// Writes every setting back under the same keys getStartupValues reads, then saves AppState.
	// It is skipped after a limited start, where most of this state was never loaded.
	private void setStatupValues()
	{
		AppState.sAppState.putString("CCimProFrame","Version","[6.4]");

		// getLocationOnScreen needs the frame to be showing, which is the case on both exit paths
		// that call this method.
		Point aLocation = getLocationOnScreen();
		AppState.sAppState.putInteger("CCimProFrame","X",aLocation.x);
		AppState.sAppState.putInteger("CCimProFrame","Y",aLocation.y);

		AppState.sAppState.putString("CCimProFrame","Font",itsFontName);
		AppState.sAppState.putInteger("CCimProFrame","Font Size",itsFontSize);
		AppState.sAppState.putInteger("CCimProFrame","Font Style",itsFontStyle);

		AppState.sAppState.putInteger("CCimProFrame","FileDialog",itsPropItem.getFileDialogType());


		AppState.sAppState.putInteger("CCimProFrame","DefaultFilter",itsPropItem.getDefaultFilter());

		// The multi-file entry is always stored as false.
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
		// A null default filter is stored as "apt" or "acl", the same fallbacks the next start
		// would use anyway.
		if(aAptDefault == null) {aAptDefault="apt";}
		String aPostDefault = itsFCDataMgr_Post.getDefaultFilter();
		if(aPostDefault == null) {aPostDefault="acl";}

		AppState.sAppState.putString("CCimProFrame","DefaultAptFilter",aAptDefault);
		AppState.sAppState.putString("CCimProFrame","DefaultPostFilter",aPostDefault);

		ArrayList<String> aAptList = itsFCDataMgr_Apt.getFilterList();
		int aAptSize = aAptList.size();

		// The count is written together with the entries so that getStartupValues can rebuild the
		// list in order.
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

		// The look-and-feel index is saved from itsPropItem, not from itsLAF.
		AppState.sAppState.putInteger("CCimProFrame","Look & Feel",itsPropItem.getLookAndFeel());

		AppState.sAppState.putColor("CCimProFrame","Color_TitleBar",itsTitleBdrColor);
		AppState.sAppState.putColor("CCimProFrame","Color_Text",itsTxtColor);
		AppState.sAppState.putColor("CCimProFrame","Color_Data_Text",itsDataTxtColor);
		AppState.sAppState.putColor("CCimProFrame","Color_Btn_Text",itsBtnTxtColor);
		AppState.sAppState.putColor("CCimProFrame","Color_Btn_Panel",itsBtnPnlColor);


		// Nothing reaches storage until this call.
		AppState.sAppState.saveState();
	}


    // Turns every view button, both process buttons and the start tool off, then turns back on the
    // set the current tab allows. On the APT tab a non-empty file name is enough; on the GPost tab
    // a name and at least one post are needed. Each process button is enabled only on its own tab.
    private void enableComponents() {
        lstFileTB.setEnabled(false);
        lstFileItem.setEnabled(false);
        lstBtn.setEnabled(false);
        punchFileTB.setEnabled(false);
        punchFileItem.setEnabled(false);
        punchBtn.setEnabled(false);
        aclFileTB.setEnabled(false);
        aclFileItem.setEnabled(false);
        aclBtn.setEnabled(false);
        htmFileTB.setEnabled(false);
        htmFileItem.setEnabled(false);
        htmlBtn.setEnabled(false);
        sourceFileTB.setEnabled(false);
        sourceFileItem.setEnabled(false);
        srcBtn.setEnabled(false);
        processAptBtn.setEnabled(false);
        processGPostBtn.setEnabled(false);
        startTB.setEnabled(false);

        if (isApt) {
            if (itsFileToProcess.getFilenameAndExt().length() > 0) {
                lstFileTB.setEnabled(true);
                lstFileItem.setEnabled(true);
                lstBtn.setEnabled(true);
                punchFileTB.setEnabled(true);
                punchFileItem.setEnabled(true);
                punchBtn.setEnabled(true);
                aclFileTB.setEnabled(true);
                aclFileItem.setEnabled(true);
                aclBtn.setEnabled(true);
                htmFileTB.setEnabled(true);
                htmFileItem.setEnabled(true);
                htmlBtn.setEnabled(true);
                sourceFileTB.setEnabled(true);
                sourceFileItem.setEnabled(true);
                srcBtn.setEnabled(true);
                processAptBtn.setEnabled(true);
                startTB.setEnabled(true);
            }
        } else {
            if (itsFileToProcess.getFilenameAndExt().length() > 0) {
                if (!itsFileToProcess.getPostList().isEmpty()) {
                    lstFileTB.setEnabled(true);
                    lstFileItem.setEnabled(true);
                    lstBtn.setEnabled(true);
                    punchFileTB.setEnabled(true);
                    punchFileItem.setEnabled(true);
                    punchBtn.setEnabled(true);
                    aclFileTB.setEnabled(true);
                    aclFileItem.setEnabled(true);
                    aclBtn.setEnabled(true);
                    htmFileTB.setEnabled(true);
                    htmFileItem.setEnabled(true);
                    htmlBtn.setEnabled(true);
                    sourceFileTB.setEnabled(true);
                    sourceFileItem.setEnabled(true);
                    srcBtn.setEnabled(true);
                    processGPostBtn.setEnabled(true);
                    startTB.setEnabled(true);
                }
            }
        }
    }


    // Turns the option-file generator, the plot tool, programmable buttons 1 to 16 and the process
    // controls on or off together. They go off when a run starts and back on when CcreateFile sees
    // the flag file gone.
    private void startButtonEnabling(boolean isEnabled) {
        optionFileTB.setEnabled(isEnabled);
        optionFileItem.setEnabled(isEnabled);

        plotTB.setEnabled(isEnabled);

        progButton1.setEnabled(isEnabled);
        progButton2.setEnabled(isEnabled);
        progButton3.setEnabled(isEnabled);
        progButton4.setEnabled(isEnabled);
        progButton5.setEnabled(isEnabled);
        progButton6.setEnabled(isEnabled);
        progButton7.setEnabled(isEnabled);
        progButton8.setEnabled(isEnabled);
        progButton9.setEnabled(isEnabled);
        progButton10.setEnabled(isEnabled);
        progButton11.setEnabled(isEnabled);
        progButton12.setEnabled(isEnabled);
        progButton13.setEnabled(isEnabled);
        progButton14.setEnabled(isEnabled);
        progButton15.setEnabled(isEnabled);
        progButton16.setEnabled(isEnabled);

        processAptBtn.setEnabled(isEnabled);
        processGPostBtn.setEnabled(isEnabled);
        startTB.setEnabled(isEnabled);
    }


    // Plots the ACL file that belongs to the current source. It validates the file, maps the name
    // to an .acl name, checks that this file exists, then launches the plot program on it.
    private void launchPlot3DApp() {
        String[]    aArgs;

        // Retrieve Directory and File Name
        String aSrcDir = itsFileToProcess.getDirectory();
        String aSrcFile = itsFileToProcess.getFilenameAndExt();
        // Verify file is valid and pull out Filename and Extension
        if (itsFileToProcess.validateFile()) {
        } else {
            // An invalid file ends the method without a message.
            return;
        }

        // Change extension to ACL
        CManageFilepaths aFileExt = new CManageFilepaths(aSrcFile);
        // The extension test ignores case. Example: "part.apt" becomes "part.acl" and "part.acl"
        // stays as is; a name containing ".ncl" goes through the NCL-specific renaming instead.
        String aExt = aFileExt.getExtension().toLowerCase();
        if (aExt.compareTo("acl") != 0) {
            if (aSrcFile.indexOf(".ncl") < 0) {
                aSrcFile = aFileExt.changeFileExtension(aSrcFile, "acl");
            } else {
                aSrcFile = aFileExt.changeFileExtensionNCL(aSrcFile, "acl");
            }
        }
        // Make sure the file exists
        File aFile = new File(aSrcDir.concat(aSrcFile));
        // Directory and new name are joined with concat, so the directory must end in a separator.
        if (aFile.exists()) {
        } else {
            CMessageBox.errorMessage(this, "The ACL file does not exist.", "CimPro");
            return;
        }

        // Plot - set arg and exec, and launch via Java
        aArgs    = new String[2];
        // Argument 0 is the plot program and argument 1 the full ACL path.
        aArgs[0] = itsPlotPath;
        aArgs[1] = aSrcDir.concat(aSrcFile);

        CJavaAppLauncher    aLauncher = new CJavaAppLauncher(this);
        aLauncher.launchAppViaJava(aArgs);
    }


    // Launches the program set for programmable button theButton, from 1 to 24. A button with the
    // parameter flag also passes the current file and, on the GPost tab, the first post; any other
    // button passes only the program.
    private void launchProgButtonApp(int theButton) {
        int aInd;
        String aExec = "";
        boolean aParams = false;
        String[] aArgs;
        CPostItem aItem;

        // A number outside 1 to 24 leaves the program empty and the parameter flag off.
        switch (theButton) {
            case 1:
                aExec = itsButton1Info.getPath();
                aParams = itsButton1Info.isParams();
                break;
            case 2:
                aExec = itsButton2Info.getPath();
                aParams = itsButton2Info.isParams();
                break;
            case 3:
                aExec = itsButton3Info.getPath();
                aParams = itsButton3Info.isParams();
                break;
            case 4:
                aExec = itsButton4Info.getPath();
                aParams = itsButton4Info.isParams();
                break;
            case 5:
                aExec = itsButton5Info.getPath();
                aParams = itsButton5Info.isParams();
                break;
            case 6:
                aExec = itsButton6Info.getPath();
                aParams = itsButton6Info.isParams();
                break;
            case 7:
                aExec = itsButton7Info.getPath();
                aParams = itsButton7Info.isParams();
                break;
            case 8:
                aExec = itsButton8Info.getPath();
                aParams = itsButton8Info.isParams();
                break;
            case 9:
                aExec = itsButton9Info.getPath();
                aParams = itsButton9Info.isParams();
                break;
            case 10:
                aExec = itsButton10Info.getPath();
                aParams = itsButton10Info.isParams();
                break;
            case 11:
                aExec = itsButton11Info.getPath();
                aParams = itsButton11Info.isParams();
                break;
            case 12:
                aExec = itsButton12Info.getPath();
                aParams = itsButton12Info.isParams();
                break;
            case 13:
                aExec = itsButton13Info.getPath();
                aParams = itsButton13Info.isParams();
                break;
            case 14:
                aExec = itsButton14Info.getPath();
                aParams = itsButton14Info.isParams();
                break;
            case 15:
                aExec = itsButton15Info.getPath();
                aParams = itsButton15Info.isParams();
                break;
            case 16:
                aExec = itsButton16Info.getPath();
                aParams = itsButton16Info.isParams();
                break;
            case 17:
                aExec = itsButton17Info.getPath();
                aParams = itsButton17Info.isParams();
                break;

            case 18:
                aExec = itsButton18Info.getPath();
                aParams = itsButton18Info.isParams();
                break;

            case 19:
                aExec = itsButton19Info.getPath();
                aParams = itsButton19Info.isParams();
                break;

            case 20:
                aExec = itsButton20Info.getPath();
                aParams = itsButton20Info.isParams();
                break;

            case 21:
                aExec = itsButton21Info.getPath();
                aParams = itsButton21Info.isParams();
                break;

            case 22:
                aExec = itsButton22Info.getPath();
                aParams = itsButton22Info.isParams();
                break;

            case 23:
                aExec = itsButton23Info.getPath();
                aParams = itsButton23Info.isParams();
                break;

            case 24:
                aExec = itsButton24Info.getPath();
                aParams = itsButton24Info.isParams();
                break;
        }

        // Seven slots: program, full path, directory, base name, extension, then post base name
        // and post number. Slots 5 and 6 stay empty on the APT tab.
        if (aParams) {
            aArgs = new String[7];
            aArgs[0] = aExec;           // Name of programmable button application
            aArgs[1] = itsFileToProcess.getPath();
            aArgs[2] = itsFileToProcess.getDirectory();
            aArgs[3] = itsFileToProcess.getFilename();
            aArgs[4] = itsFileToProcess.getExtension();
            if (isApt) {
                aArgs[5] = "";
                aArgs[6] = "";
            } else {
                try {
                    // Only the first post shown is used. An empty list, or an entry that is not a
                    // CPostItem such as the APT placeholder, ends in the catch and leaves both
                    // slots empty.
                    aItem = (CPostItem) itsPostListModel.get(0);
                    aArgs[5] = aItem.getBaseName();
                    aArgs[6] = aItem.getPostNbr();
                } catch (Exception e) {
                    aArgs[5] = "";
                    aArgs[6] = "";
                }
            }
        } else {
            aArgs = new String[1];
            aArgs[0] = aExec;
        }

        String aTmp = aArgs[0];
        // Splits the program path at its last separator. Example with a backslash separator:
        // C:\tools\run.bat gives directory C:\tools\ and name run.bat. A path with no separator
        // gives index -1, an empty directory and the whole path as the name.
        aInd = aTmp.lastIndexOf(System.getProperty("file.separator"));
        try {
            String aExecDir = aTmp.substring(0, aInd + 1);
            String aExecName = aTmp.substring(aInd + 1);
            String aFileDir = "";
            String aFileName = "";
            String aPost = "";

            // Only the seven-slot form carries file details; the one-slot form passes an empty
            // file directory, file name and post.
            if (aArgs.length > 1) {
                aFileDir = aArgs[2];
                // The file name is the text after the last separator of the full path. An empty or
                // null path, or a failure, rebuilds it as base name, a dot, and the extension.
                if (aArgs[1] != null && aArgs[1].length() >= 1) {
                    int aIndex = 0;
                    try {
                        aIndex = aArgs[1].lastIndexOf(System.getProperty("file.separator"));
                        aFileName = aArgs[1].substring(aIndex + 1);
                    } catch (Exception e) {
                        aFileName = aArgs[3] + "." + aArgs[4];
                    }
                } else {
                    aFileName = aArgs[3] + "." + aArgs[4];
                }
                aPost = "";
                // A post base name "mill" with number "3" becomes "mill.p3". An empty base name
                // leaves the post empty.
                if (aArgs[5].compareTo("") != 0) {
                    aPost = aArgs[5] + ".p" + aArgs[6];
                }
            }

            LaunchExecutable.launchExecutablePB(aExecDir, aExecName, aFileDir, aFileName, aPost);
        } catch (Exception e) {
            // Any failure in splitting or launching is reported as one error message.
            CMessageBox.errorMessage(this, "Batch file could not be launched", "CimPro");
        }
    }


    //***************************************** PROCESS APT or GPOST *******************************************************************
    private void processAptOrGPost(String theExec, String[] theArgs) {
        // The flag-file thread starts before the launch, so the controls that CProcessEH disabled
        // stay off until that file is deleted.
        new CcreateFile();

        String aExec = theExec;
        boolean aMultiFile = false;

        // On the APT tab the multi-file flag shortens the executable path, the first argument is
        // blanked and the CAD type is forced to 0. CProcessEH passes the placeholder post in that
        // first argument.
        if (isApt) {
            if (itsMultiFileApt) {
                // Drops the last four characters, so a path ending in ".exe" loses that suffix.
                aExec = theExec.substring(0, theExec.length() - 4);
                aMultiFile = true;
            }
            theArgs[0] = "";
            itsFileToProcess.setCadType(0);
        } else {
            if (itsMultiFileGPost) {
                aExec = theExec.substring(0, theExec.length() - 4);
                aMultiFile = true;
            }
        }
        // All launch details are passed at construction: executable, source path, library
        // directory, post arguments, CAD type and the multi-file flag.
        CApplicationLauncher aInitAppLauncher;
        aInitAppLauncher = new CApplicationLauncher(aExec, itsFileToProcess.getPath(),
                itsLibraryDir, theArgs,
                itsFileToProcess.getCadType(),
                aMultiFile, // Multi-file version
                false, this);
    }


    // Lets the user pick several files through CMultiFileDialog, then shows the result and
    // refreshes enabling. It serves both tabs, branching on isApt.
    private void processMultiAptFiles() {
        if (isApt) {
            String aFilter;
            // On the APT tab, old posts are dropped and the executable and base extension are
            // reset to the APT values first.
            itsPostListModel.clear();
            itsFileToProcess.clearPostList();
            ArrayList<String> aAptExt = new ArrayList<>(3);
            aAptExt.add(itsAptExt);
            itsFileToProcess.setBaseExt(aAptExt);
            itsFileToProcess.setExecutable("Wuncapt.exe");
            // Default filter mode 0 selects the queue extension "que". Any other mode uses the APT
            // extension in lower case, so "APT" becomes "apt".
            if (itsPropItem.getDefaultFilter() == 0) {
                aFilter = "que";
            } else {
                aFilter = itsAptExt.toLowerCase();
            }
            // The dialog is modal, so the text fields below show what it left in itsFileToProcess.
            CMultiFileDialog aDialog = new CMultiFileDialog(this, itsFileToProcess, aFilter);
            aDialog.setModal(true);
            aDialog.setVisible(true);
            srcAptTxtField.setText(itsFileToProcess.getFilenameAndExt());
            dirAptTxtField.setText(itsFileToProcess.getDirectory());
        } else {
            ArrayList<String> aFilter = new ArrayList<>(5);
            // On the GPost tab mode 0 also selects "que". Otherwise the first base extension is
            // used, which requires the base list to be non-empty.
            if (itsPropItem.getDefaultFilter() == 0) {
                aFilter.add("que");
            } else {
                aFilter = itsFileToProcess.getBaseExt();
            }
            CMultiFileDialog aDialog = new CMultiFileDialog(this, itsFileToProcess, aFilter.get(0).toString());
            aDialog.setModal(true);
            aDialog.setVisible(true);
            srcGPostTxtField.setText(itsFileToProcess.getFilenameAndExt());
            dirGPostTxtField.setText(itsFileToProcess.getDirectory());
        }
        // Refreshes enabling from whatever the dialog left in itsFileToProcess.
        enableComponents();
    }


    //*********************************************** SETUP TABLES *******************************************************
    private void setupLast5Files() {
        // The cases fall through: with 3 entries, items 3, 2 and 1 are set. A size of 0 or above 5
        // matches no case and changes nothing, and items past the current size keep their earlier
        // text.
        switch (itsLast5Files.size()) {
            case 5:
                lastFile5.setText(itsLast5Files.get(4).toString());
            case 4:
                lastFile4.setText(itsLast5Files.get(3).toString());
            case 3:
                lastFile3.setText(itsLast5Files.get(2).toString());
            case 2:
                lastFile2.setText(itsLast5Files.get(1).toString());
            case 1:
                lastFile1.setText(itsLast5Files.get(0).toString());
                break;
        }
    }


    // Opens the modal properties dialog, then rereads the button settings and the view-row state
    // in all cases. theStartup tells the dialog whether this is the limited start.
    private void editConfigTbl(boolean theStartup) {
        try {
            CPropertiesDialog configDialog = new CPropertiesDialog(this, itsPropItem, theStartup);
            configDialog.setModal(true);
            configDialog.setVisible(true);
        } catch (Exception e2) {
            // A dialog failure only prints a trace; the refresh below still runs.
            e2.printStackTrace();
        }
        setupProgrammableButtons();
        setupViewButtonPanel();

    }

//--------------------------------- Reading a queue file ------------------------------------------------

    private ArrayList<String> readQueFile(String thePath) {
        // Reads a queue file as one entry per line, with no trimming or filtering, so empty lines
        // are kept as empty strings.
        String aLine;
        ArrayList<String> aFileList = new ArrayList<>(7);
        try {
            String aPath;
            // A null argument means the current file of itsFileToProcess.
            if (thePath == null) {
                aPath = itsFileToProcess.getPath();
            } else {
                aPath = thePath;
            }
            BufferedReader queReader = new BufferedReader(new FileReader(aPath));
            aLine = queReader.readLine();
            while (aLine != null) {
                aFileList.add(aLine);
                aLine = queReader.readLine();
            }
            queReader.close();
        } catch (Exception aE1) {
            // Any failure, including a missing file, yields null rather than a partial or empty
            // list.
            aFileList = null;
        }
        return aFileList;
    }


    // Loads directories and processing settings from the environment configuration into fields and
    // into itsFileToProcess. itsFileToProcess must already exist.
    private void setConfigTblVariables() {
        itsLibraryDir = Environment.getConfigValue("UNC$LIBRARY");
        itsSystemDir = Environment.getConfigValue("UNC$SYSTEM");
        itsSpecPunchExt = Environment.getConfigValue("APT_PUNCH_EXT");
        itsSleep = CNumericUtils.textToInteger(Environment.getConfigValue("SLEEP"));
        // Example: a SLEEP of 50 or 100 becomes 200, while 150 stays 150.
        if (itsSleep < 101) {
            itsSleep = 200;
        }
        itsAptExt = Environment.getConfigValue("APT_EXT");
        // An unset or empty APT_EXT gives "apt"; otherwise the configured value is read again and
        // kept.
        if (itsAptExt == null || itsAptExt.compareTo("") == 0) {
            itsAptExt = "apt";
        } else {
            itsAptExt = Environment.getConfigValue("APT_EXT");
        }
        // The APT extension becomes both the current extension and the only base extension.
        itsFileToProcess.setCurExt(itsAptExt);
        ArrayList<String> aAptExt = new ArrayList<>(3);
        aAptExt.add(itsAptExt);
        itsFileToProcess.setBaseExt(aAptExt);
    }

	// Builds ten arguments for the debugger: program, directory, file name, post name, CAD type,
	// machine type, font name, style, size and look-and-feel index. It reads the first post, so at
	// least one post must be chosen.
	private void launchDebugger()
	{

		// grab the information

		int aCadTypeInt = itsFileToProcess.getCadType();
		String aCadType = CNumericUtils.integerToText(aCadTypeInt);	// convert to string
		aCadType = aCadType.trim();
		// get(0) on an empty post list throws. This method runs only from CProcessEH when debug
		// mode is on, and CTabPaneEH clears debug mode on every tab switch.
		CPostItem aItem = (CPostItem)itsFileToProcess.getPostList().get(0);	// grab first post
		String aPostName = aItem.getFormattedStyle().trim();			// get name with post style
		String aBaseName = aItem.getBaseName().trim();
		// For CAD type 1 the base name is put in front of the styled post name.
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
	
		String[] aArgs = new String[10];								// build the args for the gpostdebugger
		aArgs[0] = itsSystemDir.concat("GPostDebugger");
		// Directory, file name and post name each carry a leading space.
		aArgs[1] = " ".concat(aDir);
		aArgs[2] = " ".concat(aName);
		aArgs[3] = " ".concat(aPostName);
		aArgs[4] = aCadType;
		aArgs[5] = aMachine;
		aArgs[6] = itsFontName;
		aArgs[7] = String.valueOf(itsFontStyle);
		aArgs[8] = String.valueOf(itsFontSize);
		aArgs[9] = String.valueOf(itsLAF);
	
		// Flag-file thread as in processAptOrGPost, so the controls come back once the flag file
		// is gone.
		new CcreateFile();

		CJavaAppLauncher aLauncher = new CJavaAppLauncher(this);
		aLauncher.launchAppViaJava(aArgs);
	}

//////--------Method managebuttons() manages the remove post button------------------------

	private void manageButtons()
	{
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
		// The model lists every CCadItem and then a blank string; the blank entry is chosen when
		// no CAD type is set.
		CCadCamTypes aType = new CCadCamTypes();
		DefaultComboBoxModel aModel = new DefaultComboBoxModel(aType.getCadItems().toArray());
		aModel.addElement("");

		// load the combo box

		cadTypeComboBox.setModel(aModel);								// load the cad combo box
	
		// set the current cad type

		int aCurrentType = itsFileToProcess.getCadType();				// look up the cad type
		// A non-negative type is looked up among the items, leaving out the blank last one. With
		// no match aCt stays 0 and the first item is selected. Example: items with types 3, 5 and
		// 7 and a saved type 5 select index 1.
		if (aCurrentType >= 0)											// is there a cad type selected?
		{
			int aCt=0;
			for (int i=0; i<aModel.getSize()-1; i++)			// find selected cad type, skipping the blank item
			{
				CCadItem aItem = (CCadItem)aModel.getElementAt(i);	// grab the item
				int       aCadType = aItem.getCadType();			// get the id
				if (aCadType == aCurrentType)
				{
					aCt = i;
					break;
				}
			}
			// The action listener is attached only after this selection is made, so the startup
			// choice does not run CCadTypeEH and clear the file.
			cadTypeComboBox.setSelectedIndex(aCt);					// set the currently selected cad type
		}
		else															// make the blank list item the selected one
		{
			// A negative type selects the blank entry at the end.
			cadTypeComboBox.setSelectedIndex(aModel.getSize()-1);
		}

		// add the action handlers

		cadTypeComboBox.addActionListener(new CCadTypeEH());
	}

	// Shows the native file dialog in the current directory and returns the picked file, or null
	// when the dialog is cancelled. A null filter starts the name field at "*." plus the first
	// base extension, for example "*.apt".
	private File openWindowsFileDialog(String theTitle, String[] theFilter, int theDialogType)
	{
	
		File aFile = null;

		// load the dialog

		CMyFileDialog aDialog = new CMyFileDialog(this, theTitle, theDialogType);
		if (theFilter == null)
		{
			aDialog.setFile("*."+itsFileToProcess.getBaseExt().get(0));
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
		// The native dialog reports a null directory when cancelled. Directory and file name are
		// joined as given.
		if (aPath != null)
		{
			aPath = aPath + aDialog.getFile();						// grab the path
			aFile = new File(aPath);								// create the file object
		}
		return aFile;
	}

	// Fixed-size 34-pixel buttons in a left-aligned row with 2-pixel gaps. The view tools start
	// disabled until enableComponents finds a file.
	private void setupToolbar()
	{

		// add the tool bar and its properties

		Dimension aDim = new Dimension(34, 34);
		stdToolBar.setBorder(BorderFactory.createLoweredBevelBorder());
		stdToolBar.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));

		// add the new button

		newButton.setToolTipText("Create a new APT file");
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

	// Builds the File, Processes, View, Utilities, Applications and Help menus, with Ctrl
	// shortcuts for new, open and each view item. View items start disabled.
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
		processMenu.add(multiGPostItem);
		processMenu.add(multiAptItem);
		processMenu.addSeparator();
		processMenu.add(debugItem);
		JMenuBar1.add(processMenu);									// add the process menu

		// add the accelerator keys

		openItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
		// Ctrl+O, Ctrl+N and Ctrl+L, M, S, C, H reach the same handlers as the toolbar buttons.
		newItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
		lstFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
		punchFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, ActionEvent.CTRL_MASK));
		sourceFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		aclFileItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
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
		// The machine list entry is added to Utilities after the trailing separator, so it ends up
		// below it.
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
	
	// Builds the fixed 795 by 520 layout: toolbar on top, the tabbed GPost and APT pages in the
	// center, programmable buttons and Exit on the right, view buttons below. It runs from the
	// default constructor, before any setting is loaded.
	private void jbInit()
	{
		this.setSize(795,520);
		// Build main panel
		this.getContentPane().add(mainPanel);
		this.getContentPane().add(stdToolBar, BorderLayout.NORTH);
		// Do not allow frame to be resized
		this.setResizable( false );
		// Add border blank to mainPanel and set its layout
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setBorder( BorderFactory.createEmptyBorder( 8, 5, 8, 5));
		// Build the standard toolbar and its buttons
		setupToolbar();
		// Build the menu bar
		setupMenubar();
		// Build center panel
		// Create APT file controls panel
			TitledBorder titledBorder1 = BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder(),
				"Select Posts", TitledBorder.LEFT, TitledBorder.TOP, null, itsTitleBdrColor );
			// itsTitleBdrColor is still null here, so this call gives the Select Posts border no
			// explicit title color.
			Border aBorder1 = BorderFactory.createCompoundBorder( titledBorder1,
				BorderFactory.createEmptyBorder( 5, 10, 7, 5 ) ); 
			CPanelWidget aWorkPanel_Apt = new CPanelWidget( new BorderLayout() );
			aWorkPanel_Apt.setBorder( BorderFactory.createEmptyBorder( 5, 10, 5, 5 ) );

				CPanelWidget aAptNorthPanel = new CPanelWidget( new FlowLayout( FlowLayout.CENTER, 10, 5 ) );
				aAptNorthPanel.setBorder( BorderFactory.createEmptyBorder( 5, 5, 25, 5 ) );
				aAptNorthPanel.add( itsAptLbl );

				CPanelWidget aAptCtrPanel = new CPanelWidget();
				aAptCtrPanel.setLayout( new BoxLayout( aAptCtrPanel, BoxLayout.PAGE_AXIS ) );
				aAptCtrPanel.setBorder( BorderFactory.createEmptyBorder( 0, 10, 0, 0 ));
				
					CPanelWidget aAptFilePanel = new CPanelWidget();
					aAptFilePanel.setLayout( new BoxLayout( aAptFilePanel, BoxLayout.LINE_AXIS ) );
					aAptFilePanel.setBorder( BorderFactory.createEmptyBorder( 15, 0, 5, 0 ) );
					CLabelWidget aAptFileLbl = new CLabelWidget( "Source File:" );
					srcAptTxtField.setPreferredSize( new Dimension( 150, 25 ) );
					srcAptTxtField.setMaximumSize( new Dimension( 160, 25 ) );
					browseAptBtn.setPreferredSize( new Dimension( 90, 25 ) );
					browseAptBtn.setMinimumSize( new Dimension( 85, 25 ) );
					browseAptBtn.setMaximumSize( new Dimension( 90, 25 ) );
					aAptFilePanel.add( aAptFileLbl );
					aAptFilePanel.add( Box.createRigidArea( new Dimension( 10, 0 ) ) );
					aAptFilePanel.add( srcAptTxtField );
					aAptFilePanel.add( Box.createRigidArea( new Dimension( 15, 0 ) ) );
					aAptFilePanel.add( browseAptBtn );
					aAptFilePanel.setAlignmentX( 0 );
					
					// Create the APT directory panel
					CPanelWidget aAptDirPanel = new CPanelWidget();
					aAptDirPanel.setLayout( new BoxLayout( aAptDirPanel, BoxLayout.LINE_AXIS ) );
					aAptDirPanel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 5, 0 ) );
					CLabelWidget aAptDirLbl = new CLabelWidget( "Directory:" );
					// Directory fields are both disabled and non-editable; they only display text.
					dirAptTxtField.setEnabled( false );
					dirAptTxtField.setEditable( false );
					dirAptTxtField.setPreferredSize( new Dimension( 250, 25 ) );
					dirAptTxtField.setMaximumSize( new Dimension( 265, 25 ) );
					aAptDirPanel.add( aAptDirLbl );
					aAptDirPanel.add( Box.createRigidArea( new Dimension( 25, 0 ) ) );
					aAptDirPanel.add( dirAptTxtField );
					aAptDirPanel.setAlignmentX( 0 );
					aAptCtrPanel.add( aAptDirPanel );
					aAptCtrPanel.add( Box.createRigidArea( new Dimension( 0, 7 ) ) );
					aAptCtrPanel.add( aAptFilePanel );
					aAptCtrPanel.add( Box.createVerticalGlue() );
				
				CPanelWidget aAptSouthPanel = new CPanelWidget( new FlowLayout( FlowLayout.CENTER, 10, 5 ) );
				aAptSouthPanel.setBorder( BorderFactory.createEmptyBorder( 0, 0, 85, 0 ) );
				processAptBtn.setPreferredSize( new Dimension( 175, 38 ) );
				processAptBtn.setMnemonic(KeyEvent.VK_P);
				processAptBtn.setEnabled( false );
				resetAptBtn.setPreferredSize( new Dimension( 85, 27 ) );
				resetAptBtn.setMnemonic(KeyEvent.VK_R);
				aAptSouthPanel.add( processAptBtn );
				aAptSouthPanel.add( resetAptBtn );
	
			aWorkPanel_Apt.add( aAptNorthPanel, BorderLayout.NORTH );
			aWorkPanel_Apt.add( aAptCtrPanel, BorderLayout.CENTER );
			aWorkPanel_Apt.add( aAptSouthPanel, BorderLayout.SOUTH );
			
		// Create a CL File / G-Post File controls panel
			CPanelWidget aWorkPanel_GPost = new CPanelWidget( new BorderLayout() );
			aWorkPanel_GPost.setBorder( BorderFactory.createEmptyBorder( 5, 10, 5, 5 ) );

				CPanelWidget aGPostNorthPanel = new CPanelWidget( new FlowLayout( FlowLayout.CENTER, 10, 5 ) );
				aGPostNorthPanel.setBorder( BorderFactory.createEmptyBorder( 5, 5, 25, 5 ) );
				aGPostNorthPanel.add( itsGPostLbl );

				CPanelWidget aGPostCtrPanel = new CPanelWidget();
				aGPostCtrPanel.setLayout( new BoxLayout( aGPostCtrPanel, BoxLayout.PAGE_AXIS ) );
				aGPostCtrPanel.setBorder( BorderFactory.createEmptyBorder( 0, 10, 0, 0 ) );

					CPanelWidget aGPostCadPanel = new CPanelWidget();
					aGPostCadPanel.setLayout( new BoxLayout( aGPostCadPanel, BoxLayout.LINE_AXIS ) );
 					CLabelWidget aGPostCadLbl = new CLabelWidget( "CAD / CAM Type:" );
					aGPostCadLbl.setPreferredSize( new Dimension( 120, 25 ) );
					aGPostCadLbl.setMaximumSize( new Dimension( 125, 25 ) );
					cadTypeComboBox.setMaximumRowCount( 15 );
					cadTypeComboBox.setPreferredSize( new Dimension( 155, 26 ) );
					cadTypeComboBox.setMaximumSize( new Dimension( 155, 26 ) );
					aGPostCadPanel.add( aGPostCadLbl );
					aGPostCadPanel.add( Box.createRigidArea( new Dimension( 5, 0 ) ) );
					aGPostCadPanel.add( cadTypeComboBox );
					aGPostCadPanel.setAlignmentX( 0 );
			
					CPanelWidget aGPostFilePanel = new CPanelWidget();
					aGPostFilePanel.setLayout( new BoxLayout( aGPostFilePanel, BoxLayout.LINE_AXIS ) );
					aGPostFilePanel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 5, 0 ) );
					CLabelWidget aGPostFileLbl = new CLabelWidget( "Source File:" );
					aGPostFileLbl.setPreferredSize( new Dimension( 95, 25 ) );
					aGPostFileLbl.setMaximumSize( new Dimension( 95, 25 ) );
					srcGPostTxtField.setPreferredSize( new Dimension( 175, 25 ) );
					srcGPostTxtField.setMaximumSize( new Dimension( 175, 25 ) );
					browseGPostBtn.setPreferredSize( new Dimension( 90, 25 ) );
					browseGPostBtn.setMaximumSize( new Dimension( 90, 25 ) );
					aGPostFilePanel.add( aGPostFileLbl );
					aGPostFilePanel.add( Box.createRigidArea( new Dimension( 5, 0 ) ) );
					aGPostFilePanel.add( srcGPostTxtField );
					aGPostFilePanel.add( Box.createRigidArea( new Dimension( 15, 0 ) ) );
					aGPostFilePanel.add( browseGPostBtn );
					aGPostFilePanel.setAlignmentX( 0 );
			
					// Create the G-Post current directory panel
					CPanelWidget aGPostDirPanel = new CPanelWidget();
					aGPostDirPanel.setLayout( new BoxLayout( aGPostDirPanel, BoxLayout.LINE_AXIS ) );
					CLabelWidget aGPostDirLbl = new CLabelWidget( "Current Directory:" );
					aGPostDirLbl.setPreferredSize( new Dimension( 120, 25 ) );
					aGPostDirLbl.setMaximumSize( new Dimension( 125, 25 ) );
					dirGPostTxtField.setEditable( false );
					dirGPostTxtField.setEnabled( false );
					dirGPostTxtField.setPreferredSize( new Dimension( 280, 25 ) );
					dirGPostTxtField.setMaximumSize( new Dimension( 280, 25 ) );
					aGPostDirPanel.add( aGPostDirLbl );
					aGPostDirPanel.add( Box.createRigidArea( new Dimension( 5, 0 ) ) );
					aGPostDirPanel.add( dirGPostTxtField );
					aGPostDirPanel.setAlignmentX( 0 );
					
					CPanelWidget aGPostPostsPanel = new CPanelWidget();
					aGPostPostsPanel.setLayout( new BoxLayout( aGPostPostsPanel, BoxLayout.LINE_AXIS ) );
					aGPostPostsPanel.setBorder( aBorder1 );
					// The post list sits in a 260 by 60 scroll pane beside the add and remove
					// buttons.
					JScrollPane aSP = new JScrollPane( postsListBox );
					aSP.setPreferredSize( new Dimension( 260, 60 ) );
					aSP.setMaximumSize( new Dimension( 260, 60 ) );
					aSP.setBorder( BorderFactory.createLoweredBevelBorder() );
					CPanelWidget aGPostBtnPanel = new CPanelWidget();
					aGPostBtnPanel.setLayout( new BoxLayout( aGPostBtnPanel, BoxLayout.PAGE_AXIS ) );
					addPostBtn.setPreferredSize( new Dimension( 110, 24 ) );
					rmvPostBtn.setPreferredSize( new Dimension( 110, 24 ) );
					addPostBtn.setMaximumSize( new Dimension( 120, 25 ) );
					rmvPostBtn.setMaximumSize( new Dimension( 120, 25 ) );
					// Remove starts disabled; manageButtons enables it once a post is selected.
					rmvPostBtn.setEnabled( false );
					aGPostBtnPanel.add( addPostBtn );
					aGPostBtnPanel.add( Box.createRigidArea( new Dimension( 0, 7 ) ) );
					aGPostBtnPanel.add( rmvPostBtn );
					aGPostPostsPanel.add( aSP );
					aGPostPostsPanel.add( Box.createRigidArea( new Dimension( 10, 0 ) ) );
					aGPostPostsPanel.add( aGPostBtnPanel );
					aGPostPostsPanel.setAlignmentX( 0 );
			
				aGPostCtrPanel.add( aGPostCadPanel );
				aGPostCtrPanel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
				aGPostCtrPanel.add( aGPostDirPanel );
				aGPostCtrPanel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
				aGPostCtrPanel.add( aGPostFilePanel );
				aGPostCtrPanel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
				aGPostCtrPanel.add( aGPostPostsPanel );
				aGPostCtrPanel.add( Box.createVerticalGlue() );
			
				CPanelWidget aGPostSouthPanel = new CPanelWidget( new FlowLayout( FlowLayout.LEFT, 10, 5 ) );
				aGPostSouthPanel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 15, 0 ) );
				processGPostBtn.setPreferredSize( new Dimension( 175, 38 ) );
				processGPostBtn.setMnemonic(KeyEvent.VK_P);
				processGPostBtn.setEnabled( false );
				resetGPostBtn.setPreferredSize( new Dimension( 80, 27 ) );
				resetGPostBtn.setMnemonic(KeyEvent.VK_R);
				CLabelWidget aGPSouthLbl = new CLabelWidget();
				aGPSouthLbl.setPreferredSize( new Dimension( 120, 50 ) );
				aGPostSouthPanel.add( aGPSouthLbl );
				aGPostSouthPanel.add( processGPostBtn );
				aGPostSouthPanel.add( resetGPostBtn );
	
			aWorkPanel_GPost.add( aGPostNorthPanel, BorderLayout.NORTH );
			aWorkPanel_GPost.add( aGPostCtrPanel, BorderLayout.CENTER );
			aWorkPanel_GPost.add( aGPostSouthPanel, BorderLayout.SOUTH );
			
		// Build center panel panels
		
		centerPanel.setLayout( new BorderLayout() );
		centerPanel.setBorder( BorderFactory.createEmptyBorder( 0, 5, 0, 5 ) );
		tabPane.setBorder( BorderFactory.createCompoundBorder(
			                 BorderFactory.createLineBorder( new Color(102,102,153),2),
				                 BorderFactory.createBevelBorder( BevelBorder.LOWERED ) ) );
		tabPane.setTabPlacement(JTabbedPane.LEFT);
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "sidebar_gpost_64.png"));
		// The GPost page is added first, at index 0, and the APT page second, at index 1. APT_TAB
		// and every index test depend on this order.
		tabPane.addTab("", aIcon, aWorkPanel_GPost);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "sidebar_apt_64.png"));
		tabPane.addTab("", aIcon, aWorkPanel_Apt);
		// Starting on the GPost page matches the initial false value of isApt.
		tabPane.setSelectedIndex(0);
		centerPanel.add( tabPane, BorderLayout.CENTER );
		
		// Create a tabbed pane for all of the programmable buttons panels in the
		// East panel
		JTabbedPane aTabPane = new JTabbedPane();
		// Tabs for the three programmable button sets.
		aTabPane.setPreferredSize( new Dimension( 200, 300 ) );
		aTabPane.setBorder( BorderFactory.createLoweredBevelBorder() );
		// Set up the Prog Button Panel (East Panel)
		BoxLayout aEastLO = new BoxLayout( eastPanel, BoxLayout.PAGE_AXIS );
		eastPanel.setBorder( BorderFactory.createEmptyBorder( 5, 3, 5, 3 ) );
		eastPanel.setLayout( aEastLO );
		east1Panel.setLayout( new BoxLayout( east1Panel, BoxLayout.PAGE_AXIS ) );
		progButton1.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton2.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton3.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton4.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton5.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton6.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton7.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton8.setAlignmentX( Component.CENTER_ALIGNMENT );
		exitButton.setAlignmentX( Component.CENTER_ALIGNMENT );
		// Shared 147 by 25 size for the programmable buttons and Exit, with 7-pixel gaps between
		// buttons.
		Dimension aDim = new Dimension( 147, 25 );
		progButton1.setPreferredSize( aDim );
		progButton1.setMaximumSize( aDim );
		progButton2.setPreferredSize( aDim );
		progButton2.setMaximumSize( aDim );
		progButton3.setPreferredSize( aDim );
		progButton3.setMaximumSize( aDim );
		progButton4.setPreferredSize( aDim );
		progButton4.setMaximumSize( aDim );
		progButton5.setPreferredSize( aDim );
		progButton5.setMaximumSize( aDim );
		progButton6.setPreferredSize( aDim );
		progButton6.setMaximumSize( aDim );
		progButton7.setPreferredSize( aDim );
		progButton7.setMaximumSize( aDim );
		progButton8.setPreferredSize( aDim );
		progButton8.setMaximumSize( aDim );
		exitButton.setPreferredSize( aDim );
		exitButton.setMaximumSize( aDim );
		Dimension aWestRigidDim = new Dimension( 0, 7 );
		east1Panel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
		east1Panel.add( progButton1 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton2 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton3 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton4 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton5 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton6 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton7 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton8 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		// Set up the Prog #2 Panel
		east2Panel.setLayout( new BoxLayout( east2Panel, BoxLayout.PAGE_AXIS ) );
		progButton9.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton10.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton11.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton12.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton13.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton14.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton15.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton16.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton9.setPreferredSize( aDim );
		progButton9.setMaximumSize( aDim );
		progButton10.setPreferredSize( aDim );
		progButton10.setMaximumSize( aDim );
		progButton11.setPreferredSize( aDim );
		progButton11.setMaximumSize( aDim );
		progButton12.setPreferredSize( aDim );
		progButton12.setMaximumSize( aDim );
		progButton13.setPreferredSize( aDim );
		progButton13.setMaximumSize( aDim );
		progButton14.setPreferredSize( aDim );
		progButton14.setMaximumSize( aDim );
		progButton15.setPreferredSize( aDim );
		progButton15.setMaximumSize( aDim );
		progButton16.setPreferredSize( aDim );
		progButton16.setMaximumSize( aDim );
		// Set up the Prog #3 Panel
		east3Panel.setLayout( new BoxLayout( east3Panel, BoxLayout.PAGE_AXIS ) );
		progButton17.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton18.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton19.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton20.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton21.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton22.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton23.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton24.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton17.setPreferredSize( aDim );
		progButton17.setMaximumSize( aDim );
		progButton18.setPreferredSize( aDim );
		progButton18.setMaximumSize( aDim );
		progButton19.setPreferredSize( aDim );
		progButton19.setMaximumSize( aDim );
		progButton20.setPreferredSize( aDim );
		progButton20.setMaximumSize( aDim );
		progButton21.setPreferredSize( aDim );
		progButton21.setMaximumSize( aDim );
		progButton22.setPreferredSize( aDim );
		progButton22.setMaximumSize( aDim );
		progButton23.setPreferredSize( aDim );
		progButton23.setMaximumSize( aDim );
		progButton24.setPreferredSize( aDim );
		progButton24.setMaximumSize( aDim );
		// Add the programmable buttons to the #2 and #3 panels

		east2Panel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
		east2Panel.add( progButton9 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton10 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton11 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add(progButton12);
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton13 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton14 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton15 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton16 );

		east3Panel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
		east3Panel.add( progButton17 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton18 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton19 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton20 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton21 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton22 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add(progButton23);
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add(progButton24);
		// Center the "Programmable Buttons" label above the tabbed button panels
		// and the Exit button below them
		itsWestLbl.setAlignmentX( Component.CENTER_ALIGNMENT );
		exitButton.setAlignmentX( Component.CENTER_ALIGNMENT );
		exitButton.setPreferredSize( aDim );
		exitButton.setMaximumSize( aDim );
		// Add the components to the east panel
		eastPanel.add( itsWestLbl );
		eastPanel.add( Box.createRigidArea( new Dimension( 0, 12 ) ) );
		eastPanel.add( aTabPane );
		eastPanel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
		eastPanel.add( exitButton );
		eastPanel.add( Box.createVerticalGlue() );
		// Now, add all of the button panel to the tabbed pane panel
		aTabPane.addTab( "Set #1", east1Panel );
		aTabPane.addTab( "Set #2", east2Panel );
		aTabPane.addTab( "Set #3", east3Panel );
		// Build south panels
		Dimension aViewDim = new Dimension( 105, 24 );
		lstBtn.setPreferredSize( aViewDim );
		punchBtn.setPreferredSize( aViewDim );
		srcBtn.setPreferredSize( aViewDim );
		aclBtn.setPreferredSize( aViewDim );
		htmlBtn.setPreferredSize( aViewDim );
		lstBtn.setEnabled( false );
		punchBtn.setEnabled( false );
		srcBtn.setEnabled( false );
		aclBtn.setEnabled( false );
		htmlBtn.setEnabled( false );
		southPanel.add( lstBtn );
		southPanel.add( punchBtn );
		southPanel.add( srcBtn );
		southPanel.add( aclBtn );
		southPanel.add( htmlBtn );
		// Add a rigid area to set the south panel height
		southPanel.add( Box.createRigidArea( new Dimension( 0, 30 ) ) );
		// Add constituent panels to mainPanel panel
		mainPanel.add( centerPanel, BorderLayout.CENTER );
		mainPanel.add( eastPanel, BorderLayout.EAST );
		// The view row is added here; setupViewButtonPanel later removes it if the saved flag says
		// so.
		mainPanel.add( southPanel, BorderLayout.SOUTH );
	}

  // Hides the frame, returns the license, releases the window and ends the JVM. Callers save
  // settings before calling it.
  void exitApplication() {
    setVisible(false);
    License.checkInLicense("CimPRO");
    dispose();
    System.exit(0);
  }

  // Switching tabs resets the file shown on the new tab and the debug choice. The APT branch keeps
  // the contents of itsFileToProcess. The GPost branch clears it and its posts, then takes the CAD
  // type from the combo box.
  class CTabPaneEH
      implements ChangeListener {
    // When the tab selected changes, grey buttons appropriately
    public void stateChanged(ChangeEvent e) {
      if (tabPane.getSelectedIndex() == 1) {
        isApt = true;
        isDebug = false;
        debugItem.setSelected(false);
        debugItem.setEnabled(false);
        srcAptTxtField.setText("");
        dirAptTxtField.setText(itsFileToProcess.getDirectory());
        processAptBtn.setEnabled(false);
      }
      else {
        isApt = false;
        debugItem.setSelected(false);
        debugItem.setEnabled(true);
        isDebug = false;
        srcGPostTxtField.setText("");
        dirGPostTxtField.setText(itsFileToProcess.getDirectory());
        itsFileToProcess.clear();
        itsPostListModel.clear();
        processGPostBtn.setEnabled(false);
        // Takes the CAD type from the current combo selection.
        CCadItem aItem = (CCadItem) cadTypeComboBox.getSelectedItem();
        itsFileToProcess.updateCadType(aItem.getCadType());
      }
      // After any switch, the start tool stays off until a file is chosen again.
      startTB.setEnabled(false);
    }
  }

  // Copies both menu checks into their flags whenever either item is clicked.
  class CMultiFileEH
      implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (multiAptItem.isSelected()) {
        itsMultiFileApt = true;
      }
      else {
        itsMultiFileApt = false;
      }
      if (multiGPostItem.isSelected()) {
        itsMultiFileGPost = true;
      }
      else {
        itsMultiFileGPost = false;
      }
    }
  }

  // Picks a source file for the current tab. Multi-file mode goes to processMultiAptFiles.
  // Otherwise the Swing chooser or the native dialog is used according to the file dialog type,
  // and a picked file updates itsFileToProcess, the fields, the history and enabling.
  class BrowseBtnEH
      implements ActionListener {
    //Browse for the source file(s)

    public void actionPerformed(ActionEvent e) {
      // 1 equals JFileChooser.CANCEL_OPTION, so the starting value is the cancelled state.
      int aApprove = 1;
      if (isApt) {
        ArrayList<String> aAptExt = new ArrayList<>(3);
        aAptExt.add(itsAptExt);
        // On the APT tab, base extension and executable are reset before browsing, even in
        // multi-file mode.
        itsFileToProcess.setBaseExt(aAptExt);
        itsFileToProcess.setExecutable("Wuncapt.exe");
        if (itsMultiFileApt) {
          processMultiAptFiles();
        }
        else {
          CMyFileFilter aTmpFilter;

          File aSelectedFile = null;
          // Type 0 uses the Swing chooser; any other value uses the native dialog.
          if (itsPropItem.getFileDialogType() == 0) {
            itsFileChooser.setCurrentDirectory(new File(itsFileToProcess.getDirectory()));
            itsFileChooser.setMultiSelectionEnabled(false);
            itsFileChooser.setDialogTitle("Select an APT File");
            itsFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            itsFileChooser.updateDataMgr(itsFCDataMgr_Apt);
            itsFileChooser.resetChoosableFileFilters();
            // With no current filter, the default filter decides which filter is preselected.
            String aCur = itsFCDataMgr_Apt.getCurrentFilter();
            if (aCur == null) {
              aCur = itsFCDataMgr_Apt.getDefaultFilter();
            }
            CMyFileFilter aAptFilter = new CMyFileFilter();
            aAptFilter.addExtension(itsAptExt);
            aAptFilter.addDescriptionDetailed(itsAptExt);
            aTmpFilter = aAptFilter;
            itsFileChooser.addChoosableFileFilter(aAptFilter);
            ArrayList<String> aFilterList = itsFCDataMgr_Apt.getFilterList();
            //get user defined filters
            //add any extensions that aren't the cur one
            int aSize = aFilterList.size();
            CMyFileFilter[] aUserFilters = new CMyFileFilter[aSize];
            for (int i = 0; i < aSize; i++) {
              aUserFilters[i] = new CMyFileFilter();
              String aExt = aFilterList.get(i).toString();
              aUserFilters[i].addExtension(aExt);
              aUserFilters[i].addDescriptionDetailed(aExt);
              // A user filter whose extension ends the current filter name, ignoring case, is
              // preselected through setFileFilter instead of being added here. Example: current
              // "apt" with list ["cl", "apt"] adds "cl" and preselects "apt". If none match, the
              // APT extension filter stays preselected.
              if (aCur.toLowerCase().endsWith(aExt.toLowerCase())) {
                aTmpFilter = aUserFilters[i];
              }
              else {
                itsFileChooser.addChoosableFileFilter(aUserFilters[i]);
              }
            }
            itsFileChooser.setFileFilter(aTmpFilter);
            aApprove = itsFileChooser.showOpenDialog(CCimProFrame.this);
            if (aApprove == JFileChooser.APPROVE_OPTION) {
              aSelectedFile = itsFileChooser.getSelectedFile();
            }
          }
          else {
            // Native dialog, starting with the base-extension pattern.
            aSelectedFile = openWindowsFileDialog("Select an APT File", null,
                                                  FileDialog.LOAD);
          }

          // is a single file selected??
          if (aSelectedFile != null) {
            // A chosen APT file gets the placeholder post so its post list is not empty, and the
            // list model is rebuilt to show it.
            itsFileToProcess.updateFilePath(aSelectedFile, true);
            itsFileToProcess.addPostToList("None - not required for APT processing");
            srcAptTxtField.setText(itsFileToProcess.getFilenameAndExt());
            dirAptTxtField.setText(itsFileToProcess.getDirectory());
            itsPostListModel.clear();
            itsPostListModel.addElement(itsFileToProcess.getPostList().get(0));
            // History, menu text and enabling follow the new file.
            itsLast5Files.manageFileList(itsFileToProcess.getPath());
            setupLast5Files();
            enableComponents();
          } //end aSelectedFile != null
        } //end of processing single file
      } //end processing apt
      else { //gpost
        if (itsMultiFileGPost) {
          processMultiAptFiles();
        }
        else {
          // A selection that is not a CCadItem fails the cast and is ignored, which keeps the
          // previous CAD type.
          try {
            CCadItem aItem = (CCadItem) cadTypeComboBox.getSelectedItem();
            itsFileToProcess.updateCadType(aItem.getCadType());
          }

          catch (Exception ex1) {}

          // One filter covers every base extension of the current CAD type. It is preselected
          // unless a user filter matches the current filter.
          CMyFileFilter aBaseFilter = new CMyFileFilter();
          ArrayList<String> aExts = itsFileToProcess.getBaseExt();
          for (int i = 0; i < aExts.size(); i++) {
            aBaseFilter.addExtension(aExts.get(i).toString());
            aBaseFilter.addDescriptionDetailed(aExts.get(i).toString());
          }

          File aSelectedFile = null;
          if (itsPropItem.getFileDialogType() == 0) {
            itsFileChooser.setCurrentDirectory(new File(itsFileToProcess.
                getDirectory()));
            itsFileChooser.setMultiSelectionEnabled(false);
            itsFileChooser.setDialogTitle("Select a CL File");
            itsFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            itsFileChooser.updateDataMgr(itsFCDataMgr_Post);
            itsFileChooser.resetChoosableFileFilters();
            CFileChooserDataMgr aFCMgr = itsFileChooser.getDataMgr();
            String aCur = aFCMgr.getCurrentFilter();
            if (aCur == null) {
              aCur = aFCMgr.getDefaultFilter();
            }
            CMyFileFilter aTmpFilter;
            aTmpFilter = aBaseFilter;
            itsFileChooser.addChoosableFileFilter(aBaseFilter);
            ArrayList<String> aFilterList = aFCMgr.getFilterList();
            //get user defined filters
            //add any extensions that aren't the cur one
            int aSize = aFilterList.size();
            CMyFileFilter[] aUserFilters = new CMyFileFilter[aSize];
            for (int i = 0; i < aSize; i++) {
              aUserFilters[i] = new CMyFileFilter();
              String aExt = aFilterList.get(i).toString();
              aUserFilters[i].addExtension(aExt);
              aUserFilters[i].addDescriptionDetailed(aExt);
              if (aCur.toLowerCase().endsWith(aExt.toLowerCase())) {
                aTmpFilter = aUserFilters[i];
              }
              else {
                itsFileChooser.addChoosableFileFilter(aUserFilters[i]);
              }
            }
            itsFileChooser.setFileFilter(aTmpFilter);
            aApprove = itsFileChooser.showOpenDialog(CCimProFrame.this);
            if (aApprove == JFileChooser.APPROVE_OPTION) {
              aSelectedFile = itsFileChooser.getSelectedFile();
            }
          }
          else {
            aSelectedFile = openWindowsFileDialog("Select an CL File", null,
                FileDialog.LOAD);
          }

          // The post list is left unchanged here, and enableComponents still needs at least one
          // post on it before processing is allowed.
          if (aSelectedFile != null) { //updateFile Path
            itsFileToProcess.updateFilePath(aSelectedFile, true);
            srcGPostTxtField.setText(itsFileToProcess.getFilenameAndExt());
            dirGPostTxtField.setText(itsFileToProcess.getDirectory());
            itsLast5Files.manageFileList(itsFileToProcess.getPath());
            setupLast5Files();
            enableComponents();
          }
        }
      } // gpost else end

      //hide the reset buttons
      resetAptBtn.setVisible(false);
      // Reset buttons hide after any browse, and updateUI redraws the center panel.
      resetGPostBtn.setVisible(false);
      centerPanel.updateUI();
    } //end actionPerformed
  }

  // Starts a new post choice. It clears both post lists, marks posts as library posts and shows
  // CPostSelectorDialog, then copies the chosen posts into the list model in order and refreshes
  // history and enabling.
  class CGPostEH
      implements ActionListener {
    //Select Posts Button

    public void actionPerformed(ActionEvent e) {
      itsPostListModel.clear();
      itsFileToProcess.getPostList().clear();
      itsFileToProcess.setLibraryPostFlag(true);
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      CPostSelectorDialog aDialog = new CPostSelectorDialog(
          itsFileToProcess,
          itsPropItem.getDirectoryTree(),
          itsMultiFileGPost, itsLAF);
      // Everything below reads the post list and file data the dialog left in itsFileToProcess.
      aDialog.showDialog(CCimProFrame.this, "Select Posts");
      // The chosen posts set the machine type, which picks the lathe or mill processor.
      itsFileToProcess.updateExecutable();
      srcGPostTxtField.setText(itsFileToProcess.getFilenameAndExt());
      dirGPostTxtField.setText(itsFileToProcess.getDirectory());
      // Copying in order keeps itsPostListModel index-aligned with the post list, which RmvBtnEH
      // needs.
      ArrayList<Object> aList = itsFileToProcess.getPostList();
      for (int i = 0; i < aList.size(); i++) {
        itsPostListModel.addElement(aList.get(i));
      }
      // The history takes the current path even if the dialog changed nothing.
      itsLast5Files.manageFileList(itsFileToProcess.getPath());
      setupLast5Files();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      manageButtons();
      enableComponents();
    }
  }

  // A new CAD type starts over. The source field and posts are cleared, the post chooser's current
  // filter becomes the type's first extension, and the file name is blanked with that extension
  // made current.
  class CCadTypeEH
      implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      try {
        CCadItem aItem = (CCadItem) cadTypeComboBox.getSelectedItem();
        srcGPostTxtField.setText("");
        itsPostListModel.clear();
        String aNewExt = aItem.getFileExt().get(0);
        // Example: a CAD item whose first file extension is "cl" makes "cl" both the preselected
        // post chooser filter and the current extension.
        itsFCDataMgr_Post.setCurrentFilter(aNewExt);
        itsFileToProcess.updateCadType(aItem.getCadType());
        itsFileToProcess.clearPostList();
        itsFileToProcess.updateFilenameBase("");
        itsFileToProcess.setCurExt(aNewExt);
        manageButtons();
      }
      catch (ClassCastException ec) {}
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }

  class CPostListEH
      implements ListSelectionListener {

    public void valueChanged(ListSelectionEvent e) {
      manageButtons();
    }
  }

  // Removes the selected post from both lists at the same index. The button is enabled only while
  // something is selected, so the index is not -1.
  class RmvBtnEH
      implements ActionListener {
    //removes the selected post from the list box

    public void actionPerformed(ActionEvent e) {
      int aIdx = postsListBox.getSelectedIndex();
      itsFileToProcess.getPostList().remove(aIdx);
      itsPostListModel.remove(aIdx);
      // Only an emptied list changes enabling; removing one of several posts leaves the controls
      // as they were.
      if (itsFileToProcess.getPostList().isEmpty()) {
        enableComponents();
      }
    }
  }

  // Opens a history entry. The item's text is the path, and the fields of the tab now selected
  // show it.
  class Clast5EH
      implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      String aPath = ( (JMenuItem) e.getSource()).getText();
      itsFileToProcess.updateFilePath(aPath, true);
      if (tabPane.getSelectedIndex() == 1) {
        srcAptTxtField.setText(itsFileToProcess.getFilenameAndExt());
        dirAptTxtField.setText(itsFileToProcess.getDirectory());
      }
      else {
        srcGPostTxtField.setText(itsFileToProcess.getFilenameAndExt());
        dirGPostTxtField.setText(itsFileToProcess.getDirectory());
      }
      resetAptBtn.setVisible(false);
      resetGPostBtn.setVisible(false);
      enableComponents();
      centerPanel.updateUI();
    }
  }

  // Routes Exit, from the menu or the button, to the save-and-exit path and the help item to help
  // setup.
  class SymAction
      implements ActionListener {
    public void actionPerformed(ActionEvent event) {
      Object object = event.getSource();
      if (object == exitItem || object == exitButton) {
        exitItem_actionPerformed(event);
      }
      else if (object == cimproItem) {
        cimproItem_actionPerformed(event);
      }
    }
  }

  // Closing the window saves settings unless the start was limited, then exits. Any exception from
  // exiting is ignored.
  class SymWindow
      extends WindowAdapter {
    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      if (object == CCimProFrame.this) {
        if (!isLimitedStart) {
          setStatupValues();
        }
        try {
          exitApplication();
        }
        catch (Exception e) {}
      }
    }
  }

  // Only key releases act, and only in the source field of the current tab while it has focus.
  class CSourceFileTxtFieldEH
      implements KeyListener {
    public void keyTyped(KeyEvent e) {}

    public void keyPressed(KeyEvent e) {}

    public void keyReleased(KeyEvent e) {
      if (isApt) {
        if (srcAptTxtField.hasFocus()) {
          // Enter clicks the process button and moves focus back to the frame.
          if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            processAptBtn.doClick();
            requestFocus();
          }
          else {
            // Any other key stores the whole field text as name and extension, so enabling follows
            // each keystroke.
            itsFileToProcess.updateFilenameExt(srcAptTxtField.getText(),
                                               false);
            enableComponents();
          }
        }
      }
      else {
        if (srcGPostTxtField.hasFocus()) {
          if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            processGPostBtn.doClick();
            requestFocus();
          }
          else {
            itsFileToProcess.updateFilenameExt(srcGPostTxtField.getText(),
                                               false);
            enableComponents();
          }
        }
      }
    }
  }
	
	//class listeners
	class COptFileGenEH implements ActionListener {
		/**
		 * Launches the option-file generator from itsSystemDir with one switch. It is "-sy:2" when
		 * the option mode is 1, or when a PRO_NC file is set on the GPost tab; otherwise it is
		 * "-sy:1".
		 */
		public void actionPerformed(ActionEvent e) {
            String[] aArgs = new String[2];
            aArgs[0] = itsSystemDir.concat("optfile");
            if (itsPropItem.getOptFileGenMode() == 1) {
                aArgs[1] = "-sy:2";
            } else if (isApt) {
                aArgs[1] = "-sy:1";
            } else if (itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) {
                aArgs[1] = "-sy:2";
            } else {
                aArgs[1] = "-sy:1";
            }
            CJavaAppLauncher aLauncher = new CJavaAppLauncher(CCimProFrame.this);
            aLauncher.launchAppViaJava(aArgs);
		}
	}
	
	// Opens a file for editing. It browses through BrowseBtnEH, which branches on isApt whichever
	// button is clicked, then shows the file with CSourceFile if it is valid.
	class COpenEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (tabPane.getSelectedIndex() == 0) {
				browseAptBtn.doClick();
			} else {
				browseGPostBtn.doClick();
			}
			// Validation also runs after a cancelled browse, so a previously set file is still
			// shown if it is valid.
			boolean isEnabled = itsFileToProcess.validateFile();
			if (isEnabled) {
		          String[] aPost = new String[1];
		          aPost[0] = "";
				CSourceFile aSrc = new CSourceFile(CCimProFrame.this, false, itsEditor, itsFileToProcess.getPath());
				aSrc.displaySrcFile();
			}
		}
	}

	// Creates a new APT file. It picks a name, confirms any replacement, writes a two-line
	// skeleton, shows the placeholder post and opens the file in the source viewer.
	class CNewEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Switches to APT mode regardless of the selected tab.
			isApt = true;
			itsSimpleChooser.setCurrentDirectory(new File(itsFileToProcess.getDirectory()));
			itsSimpleChooser.setMultiSelectionEnabled(false);
			itsSimpleChooser.setDialogTitle("Create an APT File");
			itsSimpleChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			int aApprove = itsSimpleChooser.showSaveDialog(CCimProFrame.this);
			if (aApprove == JFileChooser.APPROVE_OPTION) {
				File aSelectedFile = itsSimpleChooser.getSelectedFile();
				// Starting at YES_OPTION lets a file that does not exist yet go straight through. An
				// existing file is replaced only when the question returns YES_OPTION.
				int aReply = JOptionPane.YES_OPTION;
				if (aSelectedFile.exists()) {
					aReply = CMessageBox.questionMessageYes_No(CCimProFrame.this, "This file exists. Do you want to replace it?", "CimPro");
				}
				if (aReply == JOptionPane.YES_OPTION) {
					// The tab shown decides which fields display the new name.
					itsFileToProcess.updateFilePath(aSelectedFile, true);
					if (tabPane.getSelectedIndex() == 1) {
						srcAptTxtField.setText(itsFileToProcess.getFilenameAndExt());
						dirAptTxtField.setText(itsFileToProcess.getDirectory());
					}
					else {
						srcGPostTxtField.setText(itsFileToProcess.getFilenameAndExt());
						dirGPostTxtField.setText(itsFileToProcess.getDirectory());
					}
					// The APT process controls are enabled directly, without enableComponents.
					processAptBtn.setEnabled(true);
					startTB.setEnabled(true);
					try {
					// FileWriter truncates an existing file, so a replaced file keeps only the
					// PARTNO and FINI lines.
					PrintWriter newFileWrite = new PrintWriter(new BufferedWriter(new FileWriter(aSelectedFile)));
					newFileWrite.println("PARTNO");
					newFileWrite.println("FINI");
					newFileWrite.close();
					} catch (IOException e1) {
						String aMsg = "New file could not be written.  Please check your permissions.";
						CMessageBox.errorMessage(CCimProFrame.this, aMsg, "CimPro");
					}
					// The list model shows only the APT placeholder; the post list of
					// itsFileToProcess is not touched here.
					itsPostListModel.clear();
					itsPostListModel.addElement("None - not required for APT processing");
					CSourceFile aSrc = new CSourceFile(CCimProFrame.this, false, itsEditor, itsFileToProcess.getPath());
					aSrc.displaySrcFile();
				}
			}
						
		}
	}	

	// Opens the about dialog; any failure is shown as an error message.
	class CAboutEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				CAboutDialog aDialog = new CAboutDialog(4, AppState.getVersion());
				aDialog.showDialog(CCimProFrame.this, "About CimPRO");
			}
            catch (Exception e2) {
                String aMsg = "About dialog could not be opened";
				CMessageBox.errorMessage(CCimProFrame.this, aMsg, "CimPro");}
		}
	}

	// Starts a run. A valid file shows the reset buttons, disables the run controls, chooses the
	// executable and post arguments, then runs either the debugger or the processor. An invalid
	// file only shows an error.
	class CProcessEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
		          boolean isValid = itsFileToProcess.validateFile();
		          if (isValid) {
		            // The placeholder array serves APT runs; processAptOrGPost replaces its single
		            // entry with an empty string on the APT tab.
		            String[] aPosts = {"None - not required for APT processing"};
		            resetAptBtn.setVisible(true);
		            resetGPostBtn.setVisible(true);
		            // The controls stay off until CcreateFile, started by the launch paths below,
		            // sees the flag file removed.
		            startButtonEnabling(false);
			        // The APT side always runs Wuncapt.exe, and an empty executable name defaults to it.
			        // It is stored back into itsFileToProcess; the G-Post tab sets its own again.
			        if (isApt || itsFileToProcess.getExecutable().compareTo("") == 0) {
			          itsFileToProcess.setExecutable("Wuncapt.exe");
			        }
		            // Joined with concat, so itsSystemDir needs a trailing separator.
		            String aAppPath = itsSystemDir.concat(itsFileToProcess.getExecutable());
		            if (!isApt) {
		            aPosts = null;
		            // On the GPost tab the posts come from itsFileToProcess as an array.
		            aPosts = itsFileToProcess.getPostList_Array();
		            }
		            // Debug mode skips the processor and launches the debugger on the same file.
		            if (isDebug) {
		            	launchDebugger();
		            }	else {		
		            	processAptOrGPost(aAppPath, aPosts);
		            }
	          }
		          else {
		          	String aMsg = "Source file does not exist.  Specify a valid source file.";
                    CMessageBox.errorMessage(CCimProFrame.this, aMsg,"CimPro");
		          }  
		        }
	}

	// isPTC is true only for a PRO_NC file on the GPost tab. The source viewer opens only for a
	// valid file; otherwise an error is shown.
	class CViewSrcEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
            boolean isPTC = false;
            if (itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC && !isApt) {
              isPTC = true;
            }
            else {
              isPTC = false;
            } 
            if (itsFileToProcess.validateFile()) {
				CSourceFile aSrc = new CSourceFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
				aSrc.displaySrcFile();
            }
            else {
              String aMsg = "Source file does not exist.  Specify a valid source file.";
              CMessageBox.errorMessage(CCimProFrame.this, aMsg,"CimPro");
            }
		}
	}
	
	// Same PRO_NC check and validation as CViewSrcEH, opening the ACL viewer.
	class CViewAclEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	        boolean isPTC = false;
	        if (itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC && !isApt) {
	          isPTC = true;
	        }
	        else {
	          isPTC = false;
	        } 
	        if (itsFileToProcess.validateFile()) {
	        CAclFile aAcl = new CAclFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
                aAcl.displayAclFile();
	        }
	        else {
          String aMsg = "Source file does not exist.  Specify a valid source file.";
          CMessageBox.errorMessage(CCimProFrame.this, aMsg, "CimPro");
	        }
		}
	}

	// Same pattern, for the listing file viewer.
	class CViewLstEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	        boolean isPTC = false;
	        if (itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC && !isApt) {
	          isPTC = true;
	        }
	        else {
	          isPTC = false;
	        } 
	        if (itsFileToProcess.validateFile()) {
	        CLstFile aLst = new CLstFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
                aLst.displayLstFile();
	        }
	        else {
          String aMsg = "Source file does not exist.  Specify a valid source file.";
          CMessageBox.errorMessage(CCimProFrame.this, aMsg,"CimPro");
	        }
		}
	}
	
	// Same pattern, for the HTML package viewer.
	class CViewHtmlEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	        boolean isPTC = false;
	        if (itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC && !isApt) {
	          isPTC = true;
	        }
	        else {
	          isPTC = false;
	        } 
	        if (itsFileToProcess.validateFile()) {
	        	CHtmlFile aHtml = new CHtmlFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
                aHtml.displayHtmlFile();
	        }
	        else {
          String aMsg = "Source file does not exist.  Specify a valid source file.";
          CMessageBox.errorMessage(CCimProFrame.this, aMsg,"CimPro");
	        }
		}
	}
	
	// Works out which punch extensions to look for, then opens the single-file or multi-file punch
	// viewer.
	class CViewPunchEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	        ArrayList<String> aExt = new ArrayList<String>();
	        ArrayList<String> aList = new ArrayList<String>();
	        boolean isPTC = false;
	        if (itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC && !isApt) {
	          isPTC = true;
	        }
	        else {
	          isPTC = false;
	        } 	        
	        if (itsFileToProcess.validateFile()) {
		        // GPost tab: each punch extension of the file gets a leading dot, so "pun" becomes
		        // ".pun".
		        if (!isApt) {
		          aList = itsFileToProcess.getPunchFileExt();
		          for (int i = 0; i < aList.size(); i++) {
		            aExt.add("." + aList.get(i));
		          }
		        }
		        else {
		          // APT tab: the configured extension, with a dot added when it has none, so "nc"
		          // and ".nc" both give ".nc". With none configured, ".tap" is used.
		          if (itsSpecPunchExt != null && itsSpecPunchExt.compareTo("") != 0) {
		            if (itsSpecPunchExt.startsWith(".")) {
		              aExt.add(itsSpecPunchExt);
		            }
		            else {
		              aExt.add("." + itsSpecPunchExt);
		            }
		          }
		          else {
		            aExt.add(".tap");
		          }
		        }
		        CPunchFile aPunch = new CPunchFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
		        // The multi-file flag of the current tab picks the multi-file view.
		        if (isApt) {
		          if (itsMultiFileApt) {
		            aPunch.displayMultiFilePunchFiles(aExt);
		          }
		          else {
		            aPunch.displayPunchFile(aExt);
		          }
		        }
		        else {
		          if (itsMultiFileGPost) {
		            aPunch.displayMultiFilePunchFiles(aExt);
		          }
		          else {
		            aPunch.displayPunchFile(aExt);
		          }
		        }
		        }
	        else {
          String aMsg = "Source file does not exist.  Specify a valid source file.";
          CMessageBox.errorMessage(CCimProFrame.this, aMsg, "CimPro");
	        }
	        
		}
	}
	
	// Each check item copies its state into the matching flag, and setStatupValues saves the
	// flags.
	class ClstFileEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (lstFileCBItem.isSelected()) {
				itsLstFlag = true;
			} else {
				itsLstFlag = false;
			}
		}
	}
	class CpunchFileEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (punchFileCBItem.isSelected()) {
				itsPunchFlag = true;
			} else {
				itsPunchFlag = false;
			}
		}
	}
	class ChtmlFileEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (htmlFileCBItem.isSelected()) {
				itsHtmlFlag = true;
			} else {
				itsHtmlFlag = false;
			}
		}
	}
	// Deletes the flag file, which ends the wait loop in CcreateFile and so restores the controls.
	// Before the first run the field is null and nothing happens.
	class CResetProcEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (itsDummyFile != null) {
				itsDummyFile.delete();
			}
		}		
	}

	// Edits the five colors through CColorDialogSimple. Under look-and-feel 4 a message is shown
	// instead.
	class CColorEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
			    boolean isOK = false;
			    // Index 4 is the one the message calls the Synth look and feel.
			    if (itsLAF == 4) {
			        String aMsg = "Cannot change Colors when the \"Modern Synth L&F\" is the specified L&F";
			        CMessageBox.informationalMessageOK(CCimProFrame.this, aMsg, "CimPro");
			      }
			    else {
			        CColorData aData = new CColorData();
			        aData.setTextColor(itsTxtColor);
			        aData.setDataTextColor(itsDataTxtColor);
			        aData.setButtonTextColor(itsBtnTxtColor);
			        aData.setTitledBorderColor(itsTitleBdrColor);
			        aData.setButtonPanelColor(itsBtnPnlColor);
			        CColorDialogSimple colorDialog = new CColorDialogSimple(CCimProFrame.this, aData, true);
			        isOK = colorDialog.showDialog(CCimProFrame.this, "Edit Colors");
			        // Values are copied back from aData and applied only on OK.
			        if (isOK) {
			          itsTxtColor = aData.getTextColor();
			          itsDataTxtColor = aData.getDataTextColor();
			          itsBtnTxtColor = aData.getButtonTextColor();
			          itsTitleBdrColor = aData.getTitledBorderColor();
			          itsBtnPnlColor = aData.getButtonPanelColor();
			          setColors();
			        }
			      }
			  }
	}
	// Edits font name, style and size with CFontDialogSimple; only OK reapplies the fonts.
	class CFontEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
			    boolean isOK = false;
			    CFontData aData = new CFontData();
			    aData.setFontName(itsFontName);
			    aData.setFontStyle(itsFontStyle);
			    aData.setFontSize(itsFontSize);
			    CFontDialogSimple fontDialog = new CFontDialogSimple(CCimProFrame.this, aData);
			    isOK = fontDialog.showDialog(CCimProFrame.this, "Edit Fonts");
			    // The values are copied back from aData before the OK check, so the fields take
			    // whatever aData holds when the dialog returns.
			    itsFontName = aData.getFontName();
			    itsFontStyle = aData.getFontStyle();
			    itsFontSize = aData.getFontSize();
			    if (isOK) {
			      setFonts();
			    }
			  }
	}
	// Restores the default frame bounds and reruns the whole startup sequence, including the
	// license check, the saved settings and the widget setup.
	class CSizeEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
			    setBounds(100,100,785,520);	
			    initializeApp();
			  }
		
	}
	// Saves settings unless the start was limited, then exits; exceptions from exiting are
	// ignored.
	public void exitItem_actionPerformed(ActionEvent e) {
		if (!isLimitedStart) {
			setStatupValues();		
		}
		try {
			exitApplication();
		} catch (Exception e1) {

		}
	}
	// The first use starts CSetupHelp with the default topic. Later uses only nudge the frame
	// position.
	public void cimproItem_actionPerformed(ActionEvent e) {
	      //Start the HTML help file
	      if (!isHelpSetup) {
	        CSetupHelp aHelp = new CSetupHelp(null);
	        aHelp.start();
	        isHelpSetup = true;
	      }
	      //Move the frame by one pixel and back
	      setLocation(getX() + 1, getY());
	      setLocation(getX() - 1, getY());		
	}
	  // Picks a machine and directory. It clears itsMachine and builds CPickMachineDialog; unless
	  // itsMachine then reads "cancelm", it shows the dialog modally and applies the chosen path.
	  class CMachListEH implements ActionListener {
		  public void actionPerformed (ActionEvent e) {
		      itsMachine = null;
		      //Show the machine selection dialog and set the variables
		      CPickMachineDialog aDialog = new CPickMachineDialog(CCimProFrame.this, itsReadConfigTbl);
		      // This test reads itsMachine right after the dialog constructor, so it expects a
		      // value to have been set through setMachine by then.
		      if (itsMachine.compareTo("cancelm") != 0){
		        aDialog.setModal(true);
		        aDialog.setVisible(true);
				// A value reset to null while the dialog was open means nothing is applied.
				if (itsMachine != null) {
					if (itsReadConfigTbl) {
						setConfigTblVariables();
					}
					
					// Splits on spaces and equals signs and takes the second token as the path.
					// Example: "M1 = /work/m1/" gives tokens "M1" and "/work/m1/". A parsing
					// failure is ignored and nothing changes.
					StringTokenizer aToken = new StringTokenizer(itsMachine, " = ");
					try {
						aToken.nextToken();
			        	itsFileToProcess.updateFilePath(aToken.nextToken(), true);
			        	dirAptTxtField.setText(itsFileToProcess.getDirectory());
			        	dirGPostTxtField.setText(itsFileToProcess.getDirectory());
					} catch (Exception e1) {}
				}
		      }
		  }
	  }
	  // Opens the properties dialog, in startup mode after a limited start.
	  class CConfigEH implements ActionListener {
		  public void actionPerformed (ActionEvent e) {
			  editConfigTbl(isLimitedStart);
		  }
	  }
	  class CPlot3DEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
			    launchPlot3DApp();
		  }
	  }

    // CProg1EH to CProg24EH differ only in the number they pass to launchProgButtonApp.
    class CProg1EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(1);
        }
    }

    class CProg2EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(2);
        }
    }

    class CProg3EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(3);
        }
    }

    class CProg4EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(4);
        }
    }

    class CProg5EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(5);
        }
    }

    class CProg6EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(6);
        }
    }

    class CProg7EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(7);
        }
    }

    class CProg8EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(8);
        }
    }

    class CProg9EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(9);
        }
    }

    class CProg10EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(10);
        }
    }

    class CProg11EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(11);
        }
    }

    class CProg12EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(12);
        }
    }

    class CProg13EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(13);
        }
    }

    class CProg14EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(14);
        }
    }

    class CProg15EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(15);
        }
    }

    class CProg16EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(16);
        }
    }

    class CProg17EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(17);
        }
    }

    class CProg18EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(18);
        }
    }

    class CProg19EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(19);
        }
    }

    class CProg20EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(20);
        }
    }

    class CProg21EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(21);
        }
    }

    class CProg22EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(22);
        }
    }

    class CProg23EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(23);
        }
    }

    class CProg24EH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            launchProgButtonApp(24);
        }
    }

    // The help toolbar button starts CSetupHelp on first use only. Later presses are handled by
    // the help binding that CSetupHelp attaches to the button.
    class CHelpEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (!isHelpSetup) {
                CSetupHelp aHelp = new CSetupHelp("html.what_is_cimpro");
                aHelp.start();
                isHelpSetup = true;
            }
        }
    }

    /*
     * --------------------- Class CcreateFile
     * ----------------------------------------------------------------------
     * Inner Class Synopsis: Creates a file that acts as a flag, waits until
     * that file has been removed and then re-enables the controls.
     * -----------
     */

    private class CcreateFile extends Thread {
        
        /**
         * The thread starts as soon as it is constructed, so callers need only write new
         * CcreateFile().
         */
        CcreateFile() {
            start();
        }
        
        
        /*
        * ______________________________ method run ________________________
        * Synopsis: Creates the dummy file once and waits until it is gone
        * ________________________________________________________________________
        */
        public void run() {
            // Flag file path: the source path with ".mbx", or ".qbx" for a PRO_NC file on the
            // GPost tab, built through CCimProUtils.replaceExtension.
            String aPath = itsFileToProcess.getPath();
            String aExt = ".mbx";
            boolean isPTC = false;
            
            if  ((itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) && !isApt) {
               aExt = ".qbx";
               isPTC = true;
            }
            
            CCimProUtils aUtils = new CCimProUtils();
            aPath = aUtils.replaceExtension(aPath, aExt, isPTC);
            // Stored in the field so CResetProcEH can delete this same file.
            itsDummyFile = new File(aPath);
            
            // Create the file outputFile
            try {
                // A write failure is ignored. If no file exists afterwards, the wait loop below
                // ends at once.
                FileWriter aFileOut = new FileWriter(itsDummyFile);
                aFileOut.write("CimPro File");
                aFileOut.flush();
                aFileOut.close();
            }
            catch(IOException err) {
                ;
            }

            // Checks every itsSleep milliseconds until the file is gone; 200 ms gives about five
            // checks a second. An interrupt is ignored and the loop continues.
            while (itsDummyFile.exists()) {
                try {
                    sleep(itsSleep);
                } catch (InterruptedException e) {}
                repaint();
            }
            // Re-enables the shared controls, then sets each programmable button from its own
            // validity so that invalid ones stay off.
            startButtonEnabling(true);
            
            // Enable each program button whose info is valid
          if (itsButton1Info.isValid()) progButton1.setEnabled(true); else progButton1.setEnabled(false);
          if (itsButton2Info.isValid()) progButton2.setEnabled(true); else progButton2.setEnabled(false);
          if (itsButton3Info.isValid()) progButton3.setEnabled(true); else progButton3.setEnabled(false);
          if (itsButton4Info.isValid()) progButton4.setEnabled(true); else progButton4.setEnabled(false);
          if (itsButton5Info.isValid()) progButton5.setEnabled(true); else progButton5.setEnabled(false);
          if (itsButton6Info.isValid()) progButton6.setEnabled(true); else progButton6.setEnabled(false);
          if (itsButton7Info.isValid()) progButton7.setEnabled(true); else progButton7.setEnabled(false);
          if (itsButton8Info.isValid()) progButton8.setEnabled(true); else progButton8.setEnabled(false);
          if (itsButton9Info.isValid()) progButton9.setEnabled(true); else progButton9.setEnabled(false);
          if (itsButton10Info.isValid()) progButton10.setEnabled(true); else progButton10.setEnabled(false);
          if (itsButton11Info.isValid()) progButton11.setEnabled(true); else progButton11.setEnabled(false);
          if (itsButton12Info.isValid()) progButton12.setEnabled(true); else progButton12.setEnabled(false);
          if (itsButton13Info.isValid()) progButton13.setEnabled(true); else progButton13.setEnabled(false); 
          if (itsButton14Info.isValid()) progButton14.setEnabled(true); else progButton14.setEnabled(false);
          if (itsButton15Info.isValid()) progButton15.setEnabled(true); else progButton15.setEnabled(false);
          if (itsButton16Info.isValid()) progButton16.setEnabled(true); else progButton16.setEnabled(false);
          if (itsButton17Info.isValid()) progButton17.setEnabled(true); else progButton17.setEnabled(false);
          if (itsButton18Info.isValid()) progButton18.setEnabled(true); else progButton18.setEnabled(false);
          if (itsButton19Info.isValid()) progButton19.setEnabled(true); else progButton19.setEnabled(false);
          if (itsButton20Info.isValid()) progButton20.setEnabled(true); else progButton20.setEnabled(false);
          if (itsButton21Info.isValid()) progButton21.setEnabled(true); else progButton21.setEnabled(false);
          if (itsButton22Info.isValid()) progButton22.setEnabled(true); else progButton22.setEnabled(false);
          if (itsButton23Info.isValid()) progButton23.setEnabled(true); else progButton23.setEnabled(false);
          if (itsButton24Info.isValid()) progButton24.setEnabled(true); else progButton24.setEnabled(false);

            // Hides the reset buttons and enables both process buttons and the start tool.
            resetAptBtn.setVisible(false);
            resetGPostBtn.setVisible(false);
            processAptBtn.setEnabled(true);
            processGPostBtn.setEnabled(true);
            startTB.setEnabled(true);

            // The requested outputs then open through clicks on the toolbar buttons, which run
            // their normal view handlers.
            repaint();

            // Open the listing file when requested
            if (itsLstFlag) lstFileTB.doClick();

            // Open the punch file when requested
            if (itsPunchFlag) punchFileTB.doClick();

            // Open the HTML output when requested
            if (itsHtmlFlag) {
               // The HTML package is opened with a wait cursor around the click.
               setCursor(new Cursor(Cursor.WAIT_CURSOR));
               htmFileTB.doClick();
               setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            
            lstFileTB.invalidate();
            repaint();
        }

    } // CcreateFile

  /*
   * ______________________ onDynaTextChange _________________________________
   * Synopsis: Whenever a change is made to one of the input buttons we take
   * The file name shown in the directory text field of the selected input
   * tab and update the itsFileTo process.
   * ________________________________________________________________________
   */

   public void onDynaTextChange(CDynaText theDynaText, String theStr ) {
     // Rebuilds the path from the current tab's directory text and theStr, joined with no
     // separator, and passes false as the second argument where the browse paths pass true.
     if (this.tabPane.getSelectedIndex() == 1) {
       this.itsFileToProcess.updateFilePath(this.dirAptTxtField.getText() + theStr, false);
     }
     else {
       this.itsFileToProcess.updateFilePath(this.dirGPostTxtField.getText() + theStr, false);
     }
   }

   // Copies the Debug menu check into isDebug; CTabPaneEH clears both on tab changes.
   private class CDebugEH implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         if (debugItem.isSelected()) {
            isDebug = true;
         }
         else {
            isDebug = false;
         }
      }
   }

   void setupHelp(String theTopic) {
      if (!isHelpSetup) {
            // The first call sets help up on theTopic. A null topic falls back to
            // "html.what_is_cimpro" in CSetupHelp.
            CSetupHelp aHelp = new CSetupHelp(theTopic);
            aHelp.start();
            isHelpSetup = true;
      }
      else {
            // Later calls show the asked topic in the help set already loaded.
            itsHelpSetMain.displayYourHelp(theTopic);
      }
   }


  /*
   * ______________________________ addHelpForPanel ________________________
   * Synopsis;  Lets itsHelp know that a particular java component is meant to be
   * context sensitive with a particular help page.
   */
   
   void addHelpForPanel(Object thePanel, String theHelpID) {
      // Ties a component to a help page in itsHelpSetMain, which exists only after CSetupHelp has
      // run.
      itsHelp.setContextSensitiveHelpForComponent(thePanel, itsHelpSetMain, theHelpID);
   }
   
  /*
   * ______________________________ begContextSensistiveDialog ________________________
   * Synopsis;  Pushes the dialog onto the context sensitive help stack.
   */
   
   void begContextSensistiveDialog(Object thePopup) {
      // Dialogs push themselves when opening and call endContextSensistiveDialog when closing; the
      // top of the stack is the object handed out for context help.
      this.itsACSHStack.push(thePopup);
   }
   
  /*
   * ______________________________ endContextSensistiveDialog ________________________
   * Synopsis;  Removes the dialog object from the context ACSH stack
   */
   
   void endContextSensistiveDialog() {
      // An empty stack is left alone, so an extra end call does nothing.
      if (!this.itsACSHStack.isEmpty()) this.itsACSHStack.pop();
   }

//   For PerPane Context Sensitive Help -- set pane owner
   public void setDialogAsHelpOwner(JDialog theDialog)  {

      itsHelp.setDialogAsHelpOwner(theDialog);

   }

//    For PerPane Context Sensitive Help -- unset pane owner
   public void unsetDialogAsHelpOwner() {

      itsHelp.unsetDialogAsHelpOwner();
   }
   
   
   
//  For PerPane Context Sensitive Help -- Provide Object to For Context Sensitive Help
   public Object IHelpOwner_getObjectForContextSensitiveHelp() {
      // Returns the most recently opened dialog still on the stack, or null when none is open.
      Object aObject = null;
      
      if (itsACSHStack.isEmpty()) {
         aObject = null;
      }
      else {
         aObject = itsACSHStack.peek();
      }
      return aObject;
   }

  /*
   * ______________________ Inner Class CSetupHelp _________________________
   * Synopsis: Sets up the main help set on demand for the given topic and
   * shows it.
   * ________________________________________________________________________
   */

   class CSetupHelp extends Thread {

     String itsTopic;
     /**
      * Set only when the switch away from Synth succeeded, so Synth is restored only in that case.
      */
     boolean isSynth = false;

     public CSetupHelp(String theTopic) {
         if (theTopic == null) {
           itsTopic = "html.what_is_cimpro";
         }
         else {
           itsTopic = theTopic;
         }
     }

     /**
      * Runs off the calling thread. Under look-and-feel 4 it switches to the cross-platform look
      * and feel, pauses, loads the main help set, binds it to the help item and button, clicks the
      * button to show the topic and, if it switched, reloads Synth.
      */
     public void run() {

        // Any exception from the switch is printed and leaves isSynth false.
        if (itsLAF==4){  // Synth LAF: switch to the cross-platform LAF while help is set up
           try {
             UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
             isSynth = true;
           }
          catch(ClassNotFoundException e){
             e.printStackTrace();
          }
          catch(InstantiationException e){
             e.printStackTrace();
          }
          catch(IllegalAccessException e) {
             e.printStackTrace();
          }
          catch(UnsupportedLookAndFeelException e){
             e.printStackTrace();
          }
        } // If itsLAF==4 -- SLAF

        // Short pause after the look and feel change
        try { Thread.sleep(200); } catch(Exception e) {}

        // A wait cursor is shown while the help set loads and is displayed.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // This assignment is what later setupHelp and addHelpForPanel calls depend on.
        itsHelpSetMain = itsHelp.addHelpSet("CimPro_Help","CimPro",itsTopic,"CimPro_Help.jar!");
        itsHelp.setHelpForComponent(cimproItem, itsHelpSetMain, itsTopic);
        itsHelp.setHelpForComponent(helpButton, itsHelpSetMain, itsTopic);
        // Clicking the help button now runs the help binding just attached, which shows itsTopic.
        helpButton.doClick();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        if (isSynth) { // restore the Synth LAF
          SynthLookAndFeel laf = new SynthLookAndFeel();
            try {
              // Synth settings are loaded from an XML resource located next to CMain. Load and
              // install failures are only printed.
              laf.load(CMain.class.getResourceAsStream("CimProLandF.xml"),CMain.class);
            } catch (Exception e){
              e.printStackTrace();
              }
            try{
              UIManager.setLookAndFeel(laf);
            } catch (UnsupportedLookAndFeelException e){
                e.printStackTrace();
             }
        } // If isSynth
    }  // public void run()
  }
}
