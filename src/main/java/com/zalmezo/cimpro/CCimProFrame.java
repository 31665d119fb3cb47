package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.HelpSetID;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;
import com.zalmezo.library.filechooser.CFileView;
import com.zalmezo.library.launchers.CJavaAppLauncher;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import java.util.Stack;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.ToolTipManager;

// This is the CCimProFrame class.  It is the main window for the application.
//----------------------------------------------------------------------------------
public class CCimProFrame extends JFrame implements CDynaTextOwner, IHelpOwner
{
   // Variables.
   //
   private static final long serialVersionUID = 3442455780045109929L;

   static final  String ZALMEZO    = "ZalmeZo";
   static final  String CURRENT_VER = "[6.4]";
   static final  String GROUP       = "CCimProFrame";
   static final  String VERSION     = "Version";
   static final  String SCRATCH     = "UNC$SCRATCH";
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
 
   static final  int    APT_TAB     = 1;

   static final  String EDITOR      = "EDITOR_EXE";
   static final  String EDITOR2     = "EDITOR";
   static final  String APT_EXT     = "APT_EXT";
   static final  String WIN_APT     = "Wuncapt.exe";
   static final  String OPTFILEGEN_EXE = "optfile";
   static final  String DEBUG_EXE   = "GPostDebugger";
   static final  String PLOT3D_EXE = "WNCPlot3D.exe";

   private static final  String COLOR_TXT      = "Color_Text";
   private static final  String COLOR_TXT_DATA = "Color_Data_Text";
   private static final  String COLOR_TXT_BTN  = "Color_Btn_Text";
   private static final  String COLOR_TB       = "Color_TitleBar";
   private static final  String COLOR_BTN_PNL  = "Color_Btn_Panel";

   static final  String APT_POST             = "None - not required for APT processing";

   static final  String itsSrcFileMsg = "Source file does not exist.  Specify a valid source file.";

   private       String itsAptExt;
   private       String itsSystemDir;
   private       String itsLibraryDir;
   private       String itsFontName;
   private       String itsMachine;
   private       String itsEditor;
   private       String itsBrowser;
   private       String itsSpecPunchExt;
   private       String itsPlotPath;

   private       int    itsSleep;
   /**
    * These starting values, 100 and 75, apply when no stored position replaces them. positionFrame
    * still range-checks whatever is present.
    */
   private       int    itsStartX        = 100;
   private       int    itsStartY        = 75;
   private       int    itsFontSize      = 12;
   private       int    itsFontStyle     = 0;
   private       int    itsLAF;

   private       boolean itsMultiFileApt   = false;
   private       boolean itsMultiFileGPost = false;

   private       boolean itsLstFlag = false;
   private       boolean itsPunchFlag = false;
   private       boolean itsHtmlFlag = false;

   private       boolean itsReadConfigTbl = false;

   private boolean isHelpSetup = false;
   private boolean isApt       = false;
   private boolean isDebug     = false;
   private boolean isLimitedStart = false;

   private boolean isRegExist = true;

   private Color itsTxtColor        = null;
   private Color itsDataTxtColor    = null;
   private Color itsBtnTxtColor     = null;
   private Color itsTitleBdrColor   = null;
   private Color itsBtnPnlColor     = null;


   private File itsDummyFile;
   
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

   private CConfigTblFile  itsConfigTbl;
   private CPropertyItem   itsPropItem;
   /**
    * This stays null until initializeApp creates the model and attaches it to the posts list.
    */
   private DefaultListModel itsPostListModel = null;
   private DoHelp itsHelp;
   private HelpSetID itsHelpSetMain; 
   private CLastSelectedFiles itsLast5Files;
    
   private CFileChooserDataMgr itsFCDataMgr_Apt;
   private CFileChooserDataMgr itsFCDataMgr_Post;

   private CFileToProcess       itsFileToProcess;

   private CFileChooser itsSimpleChooser;
   private CFileChooser itsFileChooser;

   private Stack<Object> itsACSHStack;


   // -- GUI Interface variables --
   //
   private JTabbedPane     tabPane        = new JTabbedPane(); 

   private CPanelWidget    mainPanel      = new CPanelWidget();
   private CPanelWidget    centerPanel    = new CPanelWidget();                                                               
   private CPanelWidget    eastPanel      = new CPanelWidget(); 
   private CPanelWidget    east1Panel     = new CPanelWidget(); 
   private CPanelWidget    east2Panel     = new CPanelWidget(); 
   private CPanelWidget    east3Panel     = new CPanelWidget();
   private CPanelWidget    southPanel     = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 8, 3));

   private CComboBoxWidget  cadTypeComboBox = new CComboBoxWidget();
   private CButtonWidget   addPostBtn     = new CButtonWidget("Specifiy Posts...");
   private CButtonWidget   rmvPostBtn     = new CButtonWidget("Remove Post");

   private CButtonWidget   progButton1     = new CButtonWidget(); 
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


   private CButtonWidget   resetAptBtn    = new CButtonWidget("Reset");
   private CButtonWidget   resetGPostBtn  = new CButtonWidget("Reset");
   private CButtonWidget   browseAptBtn   = new CButtonWidget("Browse...");
   private CButtonWidget   browseGPostBtn = new CButtonWidget("Browse...");
   private CButtonWidget   processAptBtn  = new CButtonWidget("Process APT File");
   private CButtonWidget   processGPostBtn = new CButtonWidget("Process File");
   private CButtonWidget   exitButton     = new CButtonWidget("Exit"); 
   private CButtonWidget   lstBtn         = new CButtonWidget("LST File");
   private CButtonWidget   punchBtn       = new CButtonWidget("Punch File");
   private CButtonWidget   srcBtn         = new CButtonWidget("Source File");
   private CButtonWidget   aclBtn         = new CButtonWidget("ACL File");
   private CButtonWidget   htmlBtn        = new CButtonWidget("HTML File");                                                  

   private CTextFieldWidget dirAptTxtField   = new CTextFieldWidget(); 
   private CTextFieldWidget dirGPostTxtField = new CTextFieldWidget();                                                
   private CTextFieldWidget srcAptTxtField   = new CTextFieldWidget(); 
   private CTextFieldWidget srcGPostTxtField = new CTextFieldWidget();                                                                
   private CListWidget postsListBox      = new CListWidget();                                                       

   private CLabelWidget     itsWestLbl    = new CLabelWidget("Programmable Buttons");
   private CLabelWidget     itsAptLbl     = new CLabelWidget("Process an APT File");
   private CLabelWidget     itsGPostLbl   = new CLabelWidget("Process CL File Through G-Post");

   private JToolBar       stdToolBar = new JToolBar();
   private JButton        newButton  = new JButton();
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

   private JMenuBar      JMenuBar1    = new JMenuBar();
   private JMenu         fileMenu     = new JMenu("File");
   private JMenuItem     newItem      = new JMenuItem("New");                                                
   private JMenuItem     openItem     = new JMenuItem("Open...");
   private JMenuItem     lastFile1    = new JMenuItem();
   private JMenuItem     lastFile2    = new JMenuItem();
   private JMenuItem     lastFile3    = new JMenuItem();
   private JMenuItem     lastFile4    = new JMenuItem();
   private JMenuItem     lastFile5    = new JMenuItem();
   private JMenuItem     exitItem     = new JMenuItem("Exit");

   private JMenu         processMenu  = new JMenu("Processes");
   private JCheckBoxMenuItem  multiAptItem = new JCheckBoxMenuItem("Process Multiple APT Files"); 
   private JCheckBoxMenuItem  multiGPostItem = new JCheckBoxMenuItem("Process Multiple GPost Files");
   private JCheckBoxMenuItem  debugItem   = new JCheckBoxMenuItem("Debug G-Post");
   
   private JMenu         viewMenu     = new JMenu("View");
   private JMenuItem     lstFileItem  = new JMenuItem("List File");
   private JMenuItem     punchFileItem= new JMenuItem("Punch File");
   private JMenuItem     sourceFileItem = new JMenuItem("Source File");
   private JMenuItem     aclFileItem  = new JMenuItem("ACL File");
   private JMenuItem     htmFileItem  = new JMenuItem("HTML File");
   private JCheckBoxMenuItem lstFileCBItem = new JCheckBoxMenuItem("Open LST file after processing");
   private JCheckBoxMenuItem punchFileCBItem = new JCheckBoxMenuItem("Open Punch file after processing");
   private JCheckBoxMenuItem htmlFileCBItem = new JCheckBoxMenuItem("Open HTML file package after processing");   

   private JMenu        utilsMenu     = new JMenu("Utilities");
   private JMenuItem    configItem    = new JMenuItem("System Settings...");                                      
   private JMenuItem    colorItem     = new JMenuItem("Change Colors...");
   private JMenuItem    fontItem      = new JMenuItem("Change Fonts...");
   private JMenuItem    sizeItem      = new JMenuItem("Set CimPro to default size");

   private JMenu        appMenu       = new JMenu("Applications");
   private JMenuItem    optionFileItem   = new JMenuItem("Configur" + "e G-Post (via Option File Generator)");
   private JMenuItem    machineItem   = new JMenuItem("Machin" + "e List...");
   private JMenuItem    plotItem      = new JMenuItem("Plot ACL File");

   private JMenu        helpMenu      = new JMenu("Help");
   private JMenuItem    cimproItem       = new JMenuItem("CimPro Help");
   private JMenuItem    aboutItem     = new JMenuItem("About CimPro");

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

      // The components are built first, then the icons, then the listeners, so that listeners
      // attach to components that already exist. This constructor does not load settings or check
      // the licence; only the explicit constructor does.
      jbInit();

      initializeIcons();

      registerListeners();
   }

//** Explicit Constructor. ***********************************************
//
public CCimProFrame(String theTitle, int theLAF)
   {
      // this() builds the whole GUI first. itsLAF must then be set before initializeApp, which
      // passes it to the property item and tests it when choosing the file view.
      this();

      itsLAF = theLAF;
         
      //** Get Frame Icon. --
      //
      Image aImage = Toolkit.getDefaultToolkit().createImage(MySystem.concatenateFileSpecs(sIconPath, "cimproicon_24.png"));

      setIconImage(aImage);
       
      setTitle(theTitle);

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
      return itsHelp;
   }

//** getLast5Files. *********************************
//
public CLastSelectedFiles getLast5Files()
   {
      return itsLast5Files;
   }

//** getSimpleChooser. ******************************
//
public CFileChooser getSimpleChooser()
   {
      return itsSimpleChooser;
   }

//** getTitleColor. ************************************************
//
public java.awt.Color getTitleColor()
   {
      return itsTitleBdrColor;
   }


   
//** setMachine. ***********************************************************
//
public void setMachine(String theStr)
   {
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
      // This needs the property item, so it is valid only after initializeApp has taken its
      // licensed branch.
      itsPropItem.setDefaultFilter(theVal);
   }
  

//** updateMachine. ********************************************************
//
public void updateMachine(String theMach)
   {
      // A null machine is ignored and leaves the current state unchanged. setMachine, by contrast,
      // stores its argument without any check.
      if (theMach != null)
      {
         itsMachine = theMach;

         // Changing machine moves the working directory to that machine and clears the file
         // extension. Only the source field of the active page (APT or G-Post) is blanked.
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
      return itsFCDataMgr_Apt.getFilterList();
   }
      

//** Get Post file filters. -- */
//
public ArrayList<String> getPostFilters()
   {
      return itsFCDataMgr_Post.getFilterList();
   }


//** View a file in the configured text editor. ***************************
//
public void launchFileViewer(String thePath)
   {
      // The editor executable goes in the first slot and the file in the second. The launcher
      // receives them as a command line in that order.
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
      CJavaAppLauncher aLauncher = new CJavaAppLauncher(this);

      aLauncher.launchAppViaJava(theArgs);   
   }

      
   
//** readQueFile - public call. ***********************************************
//
public ArrayList<String> readQueFilePublic(String thePath)
   {
      // This is a public wrapper so that other classes can read a queue file through this frame.
      return readQueFile(thePath);            
   }

   
   
//** setupViewButtonPanel - show or hide the view button panel and resize. *****
//
public void setupViewButtonPanel()
   {
      // Showing the view buttons makes the frame 20 pixels taller, 540 instead of 520, to fit the
      // south panel. The same 795 width is kept in both cases.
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
      // Everything the rest of the frame dereferences is created on this branch: the
      // file-to-process holder, the property item, the post list model, the choosers and help.
      // setMultiFileFilter, updateMachine, getAptFilters, getPostFilters and setupViewButtonPanel
      // assume this branch has run.
      if (checkLicense())
      {
         itsFileToProcess    = new CFileToProcess();
         itsLast5Files       = new CLastSelectedFiles();

         setConfigTblVariables();

         // The property item must exist before getStartupValues and the steps after it.
         // setupViewButtonPanel and the default-directory test below both read it.
         itsPropItem = new CPropertyItem();
         itsPropItem.setLookAndFeel(itsLAF);

         getStartupValues();

         setComponentDefaults();

         setFonts();

         setColors();

         initializeComboBoxes();

         // When the default-directory setting is 0, the working directory comes from the
         // UNC$SOURCE config value. This must happen before the directory fields and file choosers
         // below read the directory.
         if (itsPropItem.getDefaultDirectory() == 0)
            { itsFileToProcess.updateDirectory(Environment.getConfigValue("UNC$SOURCE")); }

         itsPostListModel = new DefaultListModel<String>();
         postsListBox.setModel(itsPostListModel);

         // Both tabs start from the same directory.
         dirAptTxtField.setText(itsFileToProcess.getDirectory());
         dirGPostTxtField.setText(itsFileToProcess.getDirectory());
         
         positionFrame();

         resetAptBtn.setVisible(false);
         resetGPostBtn.setVisible(false);

            
         // The last-files list, programmable buttons and editor are set up only after the
         // directory and property values are final.
         setupLast5Files();   
            setupProgrammableButtons();
            setupTextEditor();
            
         // The choosers are built after the directory is settled, so they open there. The full
         // chooser is tied to the APT filter manager, which must already be assigned.
         itsSimpleChooser = new CFileChooser(itsFileToProcess.getDirectory());
         itsFileChooser = new CFileChooser(itsFileToProcess.getDirectory(), itsFCDataMgr_Apt);
         
            itsFileChooser.setFrame(this);

            // The icon file view is skipped when the look-and-feel index is 6. When it is used,
            // both choosers share one view instance.
            if (itsLAF != 6)
            {
               CFileView aFV = new CFileView(sIconPath);

               itsSimpleChooser.setFileView(aFV);
               itsFileChooser.setFileView(aFV);
            }

            // This runs after setColors so that the button-panel colour has been loaded.
            east1Panel.setBackground(itsBtnPnlColor);
            east2Panel.setBackground(itsBtnPnlColor);
            east3Panel.setBackground(itsBtnPnlColor);

            // This is called near the end so that the view-button flag from the property item
            // decides the final frame size.
            setupViewButtonPanel();

            // Tool tips appear after 10 ms and are dismissed after 12 seconds.
            //
            ToolTipManager.sharedInstance().setInitialDelay(10);
            ToolTipManager.sharedInstance().setDismissDelay(12000);

            itsHelp = new DoHelp(this, AppState.sAppState);
      }
      else
         { limitedStartup(); }
   }

   
// positionFrame. --------------------------------------------------------------
//
private void positionFrame()
   {
      // The stored start position is used only while isRegExist holds; otherwise the frame is
      // centred on the screen. Each coordinate is checked separately, so one bad value does not
      // discard the other.
      if (isRegExist)                                                                       //          Position frame from the stored start values.
      {
         Dimension aScreenSize = Toolkit.getDefaultToolkit().getScreenSize();

         // X is reset when the frame's left edge would fall off the left side or land within 25
         // pixels of the right edge. On a 1920-pixel-wide screen, any X above 1895 or below 0
         // becomes 100.
         if ( ((itsStartX < 0) || (itsStartX > (aScreenSize.width - 25))) ) 
            { itsStartX = 100; }

         // Y is reset to 100, not to the field's initial 75, so a rejected Y and a never-stored Y
         // give different positions. On a 1080-pixel-high screen, any Y above 1055 or below 0
         // becomes 100.
         if ( ((itsStartY < 0) || (itsStartY > (aScreenSize.height - 25))) )
            { itsStartY = 100; }


         setLocation(itsStartX, itsStartY);            
      }
      else    // Center frame.
         { CGeneralUtilities.centerFrame(this); }
   }

}
