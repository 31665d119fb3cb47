package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.License;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.CUpdateWidgets;
import com.zalmezo.widgets.CWidgetProperties;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Main application frame. It owns the tabs, button panels, toolbar and menus, and it acts as the
 * help owner and dynamic-text owner.
 */
public class CCimProFrame extends JFrame implements CDynaTextOwner,
                                                    IHelpOwner {
    private String itsFontName;
    private int itsLAF;
    /**
     * If this is still null when setColors runs, UIManager.put(key, null) removes the Label,
     * CheckBox and RadioButton foreground keys instead of setting them.
     */
    private Color itsTxtColor = null;
    /**
     * Only limitedStartup sets this to true.
     */
    private boolean isLimitedStart = false;

    private CPropertyItem itsPropItem;
    private DoHelp itsHelp;
    private CFileToProcess itsFileToProcess;

    private JTabbedPane tabPane = new JTabbedPane();

    // Panels
    private CPanelWidget east1Panel = new CPanelWidget();

    // Buttons
    private CButtonWidget addPostBtn = new CButtonWidget("Specifiy Posts...");
    private CButtonWidget rmvPostBtn = new CButtonWidget("Remove Post");
    private CButtonWidget progButton1 = new CButtonWidget();
    private CButtonWidget progButton2 = new CButtonWidget();
    private CButtonWidget progButton3 = new CButtonWidget();
    private CButtonWidget progButton4 = new CButtonWidget();
    private CButtonWidget progButton5 = new CButtonWidget();
    private CButtonWidget progButton6 = new CButtonWidget();
    private CButtonWidget progButton7 = new CButtonWidget();
    private CButtonWidget progButton8 = new CButtonWidget();
    private CButtonWidget progButton9 = new CButtonWidget();
    private CButtonWidget progButton10 = new CButtonWidget();
    private CButtonWidget progButton11 = new CButtonWidget();
    private CButtonWidget progButton12 = new CButtonWidget();
    private CButtonWidget progButton13 = new CButtonWidget();
    private CButtonWidget progButton14 = new CButtonWidget();
    private CButtonWidget progButton15 = new CButtonWidget();
    private CButtonWidget progButton16 = new CButtonWidget();
    private CButtonWidget progButton17 = new CButtonWidget();
    private CButtonWidget progButton18 = new CButtonWidget();
    private CButtonWidget progButton19 = new CButtonWidget();
    private CButtonWidget progButton20 = new CButtonWidget();
    private CButtonWidget progButton21 = new CButtonWidget();
    private CButtonWidget progButton22 = new CButtonWidget();
    private CButtonWidget progButton23 = new CButtonWidget();
    private CButtonWidget progButton24 = new CButtonWidget();
    private CButtonWidget resetAptBtn = new CButtonWidget("Reset");
    private CButtonWidget resetGPostBtn = new CButtonWidget("Reset");
    private CButtonWidget browseAptBtn = new CButtonWidget("Browse...");
    private CButtonWidget browseGPostBtn = new CButtonWidget("Browse...");
    private CButtonWidget processAptBtn = new CButtonWidget("Process APT File");
    private CButtonWidget processGPostBtn = new CButtonWidget("Process File");
    private CButtonWidget exitButton = new CButtonWidget("Exit");
    private CButtonWidget lstBtn = new CButtonWidget("LST File");
    private CButtonWidget punchBtn = new CButtonWidget("Punch File");
    private CButtonWidget srcBtn = new CButtonWidget("Source File");
    private CButtonWidget aclBtn = new CButtonWidget("ACL File");
    private CButtonWidget htmlBtn = new CButtonWidget("HTML File");

    // Text Fields
    private CTextFieldWidget srcAptTxtField = new CTextFieldWidget();
    private CTextFieldWidget srcGPostTxtField = new CTextFieldWidget();

    private CListWidget postsListBox = new CListWidget();

    // Toolbar buttons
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

    // Menus
    private JMenu fileMenu = new JMenu("File");
    private JMenuItem newItem = new JMenuItem("New");
    private JMenuItem openItem = new JMenuItem("Open...");
    /**
     * These are five recent-file slots with no text until it is filled in elsewhere.
     */
    private JMenuItem lastFile1 = new JMenuItem();
    private JMenuItem lastFile2 = new JMenuItem();
    private JMenuItem lastFile3 = new JMenuItem();
    private JMenuItem lastFile4 = new JMenuItem();
    private JMenuItem lastFile5 = new JMenuItem();
    private JMenuItem exitItem = new JMenuItem("Exit");
    private JMenu processMenu = new JMenu("Processes");
    private JCheckBoxMenuItem multiAptItem = new JCheckBoxMenuItem("Process Multiple APT Files");
    private JCheckBoxMenuItem multiGPostItem = new JCheckBoxMenuItem("Process Multiple GPost Files");
    private JCheckBoxMenuItem debugItem = new JCheckBoxMenuItem("Debug G-Post");
    private JMenu viewMenu = new JMenu("View");
    private JMenuItem lstFileItem = new JMenuItem("List File");
    private JMenuItem punchFileItem = new JMenuItem("Punch File");
    private JMenu utilsMenu = new JMenu("Utilities");
    private JMenu appMenu = new JMenu("Applications");

    /**
     * Runs a reduced startup that loads configuration but leaves almost every control disabled.
     * The flag is set first so that editConfigTbl below receives true.
     */
    private void limitedStartup() {
        isLimitedStart = true;

        itsFileToProcess = new CFileToProcess();

        setConfigTblVariables();

        itsPropItem = new CPropertyItem();
        // itsLAF is read here, so anything that assigns it must run earlier in this method.
        itsPropItem.setLookAndFeel(itsLAF);
        // A default-directory value of 0 switches the working directory to the UNC$SOURCE
        // configuration value. Any other value leaves itsFileToProcess at its own default.
        if (itsPropItem.getDefaultDirectory() == 0)
            itsFileToProcess.updateDirectory(Environment.getConfigValue("UNC$SOURCE"));

        // The setEnabled(false) calls below must stay after enableComponents(), so they override
        // anything it turns back on.
        this.setLocation(100, 100);
        enableComponents();

        // The tabs are locked and both Reset buttons are hidden, so the user cannot switch between
        // the APT and G-Post views in this mode.
        tabPane.setEnabled(false);
        resetAptBtn.setVisible(false);
        resetGPostBtn.setVisible(false);
        east1Panel.setBackground(new Color(0, 100, 150)); // Set default background color

        itsHelp = new DoHelp(this, AppState.sAppState);

        editConfigTbl(isLimitedStart);

        // These controls are not disabled here, so they stay usable in this mode: exitButton,
        // helpButton, configTB, addPostBtn and rmvPostBtn, plus the text fields and list.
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

        // Disabling the top-level menus blocks every item under them, whatever each item's own
        // enabled state is. The Exit menu item becomes unreachable, so exitButton is the only exit
        // control left.
        fileMenu.setEnabled(false);
        processMenu.setEnabled(false);
        viewMenu.setEnabled(false);
        utilsMenu.setEnabled(false);
        appMenu.setEnabled(false);

    }


    /**
     * Call this only once. Swing keeps duplicate listeners, so a second call would make every
     * action fire twice.
     */
    private void registerListeners() {

        SymWindow aSymWindow = new SymWindow();
        this.addWindowListener(aSymWindow);

        SymAction lSymAction = new SymAction();
        exitItem.addActionListener(lSymAction);
        exitButton.addActionListener(lSymAction);
        cimproItem.addActionListener(lSymAction);

        aboutItem.addActionListener(new CAboutEH());

        // The menu item, the toolbar button and (where present) the panel button share one handler
        // instance, so every route to an action behaves the same.
        COpenEH aOpenEH = new COpenEH();
        openItem.addActionListener(aOpenEH);
        openButton.addActionListener(aOpenEH);

        CNewEH aNewEH = new CNewEH();
        newItem.addActionListener(aNewEH);
        newButton.addActionListener(aNewEH);

        // Each recent-file slot gets its own handler instance, unlike the shared handlers
        // elsewhere.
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

        // Both Process buttons and the Start toolbar button go through one handler.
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

        postsListBox.addListSelectionListener(new CPostListEH());

        tabPane.addChangeListener(new CTabPaneEH());

        CMultiFileEH aMultiEH = new CMultiFileEH();
        multiAptItem.addActionListener(aMultiEH);
        multiGPostItem.addActionListener(aMultiEH);


        helpButton.addActionListener(new CHelpEH());

        CPlot3DEH aPlot3DEH = new CPlot3DEH();
        plotTB.addActionListener(aPlot3DEH);
        plotItem.addActionListener(aPlot3DEH);

        // Each program button has its own handler class, so adding a button means adding both a
        // field and a class.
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

        // These are key listeners, so they run on every keystroke, not only when Enter is pressed.
        CSourceFileTxtFieldEH aSrcFileEH = new CSourceFileTxtFieldEH();
        srcAptTxtField.addKeyListener(aSrcFileEH);
        srcGPostTxtField.addKeyListener(aSrcFileEH);

        debugItem.addActionListener(new CDebugEH());
    }

    /**
     * Checks out the "CimPRO" license and returns the result unchanged.
     */
    private boolean checkLicense() {
        boolean aGotLicense = License.checkOutLicense( "CimPRO");
        return aGotLicense;
    }

    /**
     * The UIManager keys only take effect when a component's UI is installed again.
     * updateComponentTreeUI below does that for this frame. Buttons use their own text color, and
     * text fields, lists and combo boxes use the data color.
     */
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

        CUpdateWidgets aUpdate = new CUpdateWidgets();
        aUpdate.updateColors(this);

        try {
            SwingUtilities.updateComponentTreeUI(this);
        } catch ( NullPointerException aExc ) {
            // ignored
        }

        // Panel backgrounds are set directly on the panels rather than through UIManager keys.
        east1Panel.setBackground(itsBtnPnlColor);
        east2Panel.setBackground(itsBtnPnlColor);
        east3Panel.setBackground(itsBtnPnlColor);
    }

    /**
     * Applies one font, built from name, style and size, to every listed component type. It then
     * copies the same values into the CWidgetProperties statics and refreshes the tree.
     */
    private void setFonts() {
        Font aFont = new Font(itsFontName, itsFontStyle, itsFontSize);
        UIManager.put("Label.font", aFont);
        UIManager.put("Button.font", aFont);
        UIManager.put("ToggleButton.font", aFont);
        UIManager.put("RadioButton.font", aFont);
        UIManager.put("ComboBox.font", aFont);
        UIManager.put("TextArea.font", aFont);
        UIManager.put("TextField.font", aFont);
        UIManager.put("TitledBorder.font", aFont);
        UIManager.put("CheckBox.font", aFont);


        CWidgetProperties.sFontSize = itsFontSize;
        CWidgetProperties.sFontType = itsFontName;
        CWidgetProperties.sFontStyle = itsFontStyle;

        CUpdateWidgets aUpdate = new CUpdateWidgets();
        aUpdate.updateFonts(this);

        try {
            SwingUtilities.updateComponentTreeUI(this);
        } catch ( NullPointerException aExc ) {
            // ignored
        }

        // The heading labels are set after the tree refresh, always bold at the configured size,
        // whatever itsFontStyle is.
        Font aFontHead = new Font(itsFontName, Font.BOLD, itsFontSize);
        itsAptLbl.setFont(aFontHead);
        itsGPostLbl.setFont(aFontHead);
        itsWestLbl.setFont(new Font(itsFontName, Font.BOLD, itsFontSize));

    }

    /**
     * These defaults reach only text fields whose UI is installed after this call.
     */
    private void setComponentDefaults() {
        UIManager.put("TextField.inactiveForeground", Color.GRAY);
        UIManager.put("TextField.border", BorderFactory.createLoweredBevelBorder());
    }


    /**
     * Picks the editor by falling back in order: EDITOR, then EDITOR_EXE, then "notepad.exe".
     * itsEditor is never null after this method.
     */
    private void setupTextEditor() {
        itsEditor = itsConfigTbl.getConfigItemValue("EDITOR", null);
        if (itsEditor == null)
            itsEditor = itsConfigTbl.getConfigItemValue("EDITOR_EXE", null);
        if (itsEditor == null)
            itsEditor = "notepad.exe";
        // There is no fallback for the browser, so itsBrowser stays null when BROWSER is not
        // configured.
        itsBrowser = itsConfigTbl.getConfigItemValue("BROWSER", null);
    }
}
