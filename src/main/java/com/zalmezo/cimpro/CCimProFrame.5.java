package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.file_utils.CManageFilepaths;
import com.zalmezo.library.launchers.CApplicationLauncher;
import com.zalmezo.library.launchers.CJavaAppLauncher;
import com.zalmezo.library.launchers.LaunchExecutable;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CTextFieldWidget;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

/**
 * Main CimPro window: picks an APT or G-Post file to process, runs it, opens its output files and
 * launches the programmable button applications.
 */
public class CCimProFrame extends JFrame implements CDynaTextOwner, IHelpOwner {
    private String itsAptExt;
    private String itsSystemDir;
    private String itsLibraryDir;
    private String itsSpecPunchExt;        // Special APT punch file extension
    private String itsPlotPath;
    private int itsSleep;
    private boolean itsMultiFileApt = false;           // Multiple APT Files?
    private boolean itsMultiFileGPost = false;
    private boolean isApt = false;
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
    private CPropertyItem itsPropItem;
    private DefaultListModel itsPostListModel = null;
    private CLastSelectedFiles itsLast5Files;       // List of last five files processed
    private CFileToProcess itsFileToProcess;        // Files to process information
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
    private CButtonWidget processAptBtn = new CButtonWidget("Process APT File");
    private CButtonWidget processGPostBtn = new CButtonWidget("Process File");
    private CButtonWidget lstBtn = new CButtonWidget("LST File");
    private CButtonWidget punchBtn = new CButtonWidget("Punch File");
    private CButtonWidget srcBtn = new CButtonWidget("Source File");
    private CButtonWidget aclBtn = new CButtonWidget("ACL File");
    private CButtonWidget htmlBtn = new CButtonWidget("HTML File");
    private CTextFieldWidget dirAptTxtField = new CTextFieldWidget();
    private CTextFieldWidget dirGPostTxtField = new CTextFieldWidget();
    private CTextFieldWidget srcAptTxtField = new CTextFieldWidget();
    private CTextFieldWidget srcGPostTxtField = new CTextFieldWidget();
    private JButton startTB = new JButton();
    private JButton lstFileTB = new JButton();
    private JButton punchFileTB = new JButton();
    private JButton sourceFileTB = new JButton();
    private JButton aclFileTB = new JButton();
    private JButton htmFileTB = new JButton();
    private JButton optionFileTB = new JButton();
    private JButton plotTB = new JButton();
    private JMenuItem lastFile1 = new JMenuItem();
    private JMenuItem lastFile2 = new JMenuItem();
    private JMenuItem lastFile3 = new JMenuItem();
    private JMenuItem lastFile4 = new JMenuItem();
    private JMenuItem lastFile5 = new JMenuItem();
    private JMenuItem lstFileItem = new JMenuItem("List File");
    private JMenuItem punchFileItem = new JMenuItem("Punch File");
    private JMenuItem sourceFileItem = new JMenuItem("Source File");
    private JMenuItem aclFileItem = new JMenuItem("ACL File");
    private JMenuItem htmFileItem = new JMenuItem("HTML File");
    private JMenuItem optionFileItem = new JMenuItem("Configure G-Post (via Option File Generator)");


    /**
     * Turns off every file and process control first, then turns back on only those the current
     * mode allows. APT needs a selected file; G-Post also needs a non-empty post list.
     * getFilenameAndExt must not return null.
     */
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


    /**
     * Sets the same state on all these controls. Unlike enableComponents, it checks neither the
     * mode nor whether a file is selected, and it sets both process buttons.
     */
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


    private void launchPlot3DApp() {
        String[]    aArgs;

        // Retrieve Directory and File Name
        String aSrcDir = itsFileToProcess.getDirectory();
        String aSrcFile = itsFileToProcess.getFilenameAndExt();
        // Verify file is valid and pull out Filename and Extension
        if (itsFileToProcess.validateFile()) {
        } else {
            return;
        }

        // Change extension to ACL
        CManageFilepaths aFileExt = new CManageFilepaths(aSrcFile);
        // The "acl" test ignores case, but the ".ncl" test is case-sensitive, so a name containing
        // ".NCL" goes through changeFileExtension.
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
        if (aFile.exists()) {
        } else {
            CMessageBox.errorMessage(this, "The ACL file does not exist.", "CimPro");
            return;
        }

        // Plot - set arg and exec, and launch via Java
        aArgs    = new String[2];
        // The plot application gets its own path first, then the full ACL path.
        aArgs[0] = itsPlotPath;
        aArgs[1] = aSrcDir.concat(aSrcFile);

        CJavaAppLauncher    aLauncher = new CJavaAppLauncher(this);
        aLauncher.launchAppViaJava(aArgs);
    }


    private void launchProgButtonApp(int theButton) {
        int aInd;
        String aExec = "";
        boolean aParams = false;
        String[] aArgs;
        CPostItem aItem;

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

        // With parameters the argument layout is fixed: 0 executable, 1 full path, 2 directory, 3
        // file name, 4 extension, 5 post base name, 6 post number. The code below reads these by
        // index.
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
                // An empty or null post list throws here, and the catch turns that into empty post
                // fields instead of stopping the launch.
                try {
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

        // Splits the executable at the last separator; "C:\tools\run.bat" gives dir "C:\tools\"
        // and name "run.bat". With no separator the index is -1, so dir is empty and the name is
        // the whole string.
        String aTmp = aArgs[0];
        aInd = aTmp.lastIndexOf(System.getProperty("file.separator"));
        try {
            String aExecDir = aTmp.substring(0, aInd + 1);
            String aExecName = aTmp.substring(aInd + 1);
            String aFileDir = "";
            String aFileName = "";
            String aPost = "";

            // Only the parameter form has more than one argument, so without parameters the file
            // dir, name and post are passed empty.
            if (aArgs.length > 1) {
                aFileDir = aArgs[2];
                // Prefers the name taken from the full path and rebuilds it from name and
                // extension only when the path is null or empty.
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
                // The post is passed only when a base name exists; base "mill" and number "3" give
                // "mill.p3".
                if (aArgs[5].compareTo("") != 0) {
                    aPost = aArgs[5] + ".p" + aArgs[6];
                }
            }

            LaunchExecutable.launchExecutablePB(aExecDir, aExecName, aFileDir, aFileName, aPost);
        } catch (Exception e) {
            // Any failure while splitting the paths or launching ends in this single message.
            CMessageBox.errorMessage(this, "Batch file could not be launched", "CimPro");
        }
    }


    //***************************************** PROCESS APT or GPOST *******************************************************************
    private void processAptOrGPost(String theExec, String[] theArgs) {
        // Only the constructor's work is wanted; the instance is not kept.
        new CcreateFile();

        String aExec = theExec;
        boolean aMultiFile = false;

        if (isApt) {
            if (itsMultiFileApt) {
                // Drops the last four characters of the executable name, so "Wuncapt.exe" becomes
                // "Wuncapt" for the multi-file run; a name shorter than four characters would
                // throw.
                aExec = theExec.substring(0, theExec.length() - 4);
                aMultiFile = true;
            }
            // APT runs blank the caller's first argument in place and force CAD type 0, so the
            // same array is changed for the caller. theArgs must have at least one element.
            theArgs[0] = "";
            itsFileToProcess.setCadType(0);
        } else {
            if (itsMultiFileGPost) {
                aExec = theExec.substring(0, theExec.length() - 4);
                aMultiFile = true;
            }
        }
        CApplicationLauncher aInitAppLauncher;
        aInitAppLauncher = new CApplicationLauncher(aExec, itsFileToProcess.getPath(),
                itsLibraryDir, theArgs,
                itsFileToProcess.getCadType(),
                aMultiFile, // Multi-file version
                false, this);
    }


    /**
     * Lets the user choose several files in a modal dialog. setVisible blocks until the dialog
     * closes, so the text fields below show what was chosen.
     */
    private void processMultiAptFiles() {
        if (isApt) {
            String aFilter;
            // APT mode resets the post list and makes the APT extension the only base extension
            // before the dialog opens.
            itsPostListModel.clear();
            itsFileToProcess.clearPostList();
            ArrayList<String> aAptExt = new ArrayList<>(3);
            aAptExt.add(itsAptExt);
            itsFileToProcess.setBaseExt(aAptExt);
            itsFileToProcess.setExecutable("Wuncapt.exe");
            // A default filter of 0 lists queue files; any other value lists files with the
            // lower-case APT extension.
            if (itsPropItem.getDefaultFilter() == 0) {
                aFilter = "que";
            } else {
                aFilter = itsAptExt.toLowerCase();
            }
            CMultiFileDialog aDialog = new CMultiFileDialog(this, itsFileToProcess, aFilter);
            aDialog.setModal(true);
            aDialog.setVisible(true);
            srcAptTxtField.setText(itsFileToProcess.getFilenameAndExt());
            dirAptTxtField.setText(itsFileToProcess.getDirectory());
        } else {
            ArrayList<String> aFilter = new ArrayList<>(5);
            if (itsPropItem.getDefaultFilter() == 0) {
                aFilter.add("que");
            } else {
                // In G-Post mode the first base extension becomes the filter, so the base
                // extension list must not be empty here.
                aFilter = itsFileToProcess.getBaseExt();
            }
            CMultiFileDialog aDialog = new CMultiFileDialog(this, itsFileToProcess, aFilter.get(0).toString());
            aDialog.setModal(true);
            aDialog.setVisible(true);
            srcGPostTxtField.setText(itsFileToProcess.getFilenameAndExt());
            dirGPostTxtField.setText(itsFileToProcess.getDirectory());
        }
        enableComponents();
    }


    //*********************************************** SETUP TABLES *******************************************************
    private void setupLast5Files() {
        // The missing breaks are intended, so each case falls through to fill every lower menu
        // item too; a size of 3 sets lastFile3, lastFile2 and lastFile1. A size of 0 or above 5
        // changes no menu text.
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


    /**
     * The dialog is modal, so the buttons are rebuilt only after it closes. They are rebuilt even
     * when the dialog throws, because the exception is only printed.
     */
    private void editConfigTbl(boolean theStartup) {
        try {
            CPropertiesDialog configDialog = new CPropertiesDialog(this, itsPropItem, theStartup);
            configDialog.setModal(true);
            configDialog.setVisible(true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        setupProgrammableButtons();
        setupViewButtonPanel();

    }

//--------------------------------- Reading a queue file ------------------------------------------------

    private ArrayList<String> readQueFile(String thePath) {
        String aLine;
        ArrayList<String> aFileList = new ArrayList<>(7);
        try {
            String aPath;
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
            aFileList = null;
        }
        return aFileList;
    }


    private void setConfigTblVariables() {
        itsLibraryDir = Environment.getConfigValue("UNC$LIBRARY");
        itsSystemDir = Environment.getConfigValue("UNC$SYSTEM");
        itsSpecPunchExt = Environment.getConfigValue("APT_PUNCH_EXT");
        itsSleep = CNumericUtils.textToInteger(Environment.getConfigValue("SLEEP"));
        // Any SLEEP value below 101 is replaced by 200, so 100 becomes 200 while 101 is kept.
        if (itsSleep < 101) {
            itsSleep = 200;
        }
        itsAptExt = Environment.getConfigValue("APT_EXT");
        // A missing or empty APT_EXT falls back to "apt".
        if (itsAptExt == null || itsAptExt.compareTo("") == 0) {
            itsAptExt = "apt";
        } else {
            itsAptExt = Environment.getConfigValue("APT_EXT");
        }
        // The chosen extension becomes both the current extension and the only base extension.
        itsFileToProcess.setCurExt(itsAptExt);
        ArrayList<String> aAptExt = new ArrayList<>(3);
        aAptExt.add(itsAptExt);
        itsFileToProcess.setBaseExt(aAptExt);
    }

}
