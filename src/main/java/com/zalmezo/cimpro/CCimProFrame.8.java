package com.zalmezo.cimpro;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.License;
import com.zalmezo.library.cadcam.CCadItem;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;
import com.zalmezo.library.filechooser.CMyFileFilter;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*
   Description:  Handles main panel, menu and GUI for CimPro. Extends JFrame.
 */

public class CCimProFrame
    extends JFrame
    implements CDynaTextOwner, IHelpOwner {

  private String itsAptExt;
  private int itsLAF;
  private boolean itsMultiFileApt = false;
  private boolean itsMultiFileGPost = false;
  private boolean isApt = false;
  private boolean isDebug = false;
  private boolean isLimitedStart = false;
  private CPropertyItem itsPropItem;
  /**
   * Starts null; the tab, browse, post and CAD-type handlers all call clear() on it, so it must be
   * assigned before any of them run.
   */
  private DefaultListModel itsPostListModel = null;
  private CLastSelectedFiles itsLast5Files;
  private CFileChooserDataMgr itsFCDataMgr_Apt, itsFCDataMgr_Post;
  private CFileToProcess itsFileToProcess;
  private CFileChooser itsFileChooser;

  private JTabbedPane tabPane = new JTabbedPane();

  private CPanelWidget centerPanel = new CPanelWidget();

  private CComboBoxWidget cadTypeComboBox = new CComboBoxWidget();

  private CButtonWidget
      resetAptBtn = new CButtonWidget("Reset"),
      resetGPostBtn = new CButtonWidget("Reset"),
      processAptBtn = new CButtonWidget("Process APT File"),
      processGPostBtn = new CButtonWidget("Process File"),
      exitButton = new CButtonWidget("Exit");

  private CTextFieldWidget
      dirAptTxtField = new CTextFieldWidget(),
      dirGPostTxtField = new CTextFieldWidget(),
      srcAptTxtField = new CTextFieldWidget(),
      srcGPostTxtField = new CTextFieldWidget();

  private CListWidget postsListBox = new CListWidget();

  private JMenuItem
      exitItem = new JMenuItem("Exit");

  private JCheckBoxMenuItem
      multiAptItem = new JCheckBoxMenuItem("Process Multiple APT Files"),
      multiGPostItem = new JCheckBoxMenuItem("Process Multiple GPost Files"),
      debugItem = new JCheckBoxMenuItem("Debug G-Post");

  private JMenuItem cimproItem = new JMenuItem("CimPro Help");

  /**
   * Hides the window, checks the "CimPRO" license back in, then disposes and ends the JVM. The
   * check-in must come before System.exit, because nothing after exit runs.
   */
  void exitApplication() {
    setVisible(false);
    License.checkInLicense("CimPRO");
    dispose();
    System.exit(0);
  }

  class CTabPaneEH
      implements ChangeListener {
    // When the tab selected changes, grey buttons appropriately
    public void stateChanged(ChangeEvent e) {
      // Tab index 1 is the APT tab and any other index is treated as G-Post. Each switch blanks
      // the source field and disables the process button, so a file must be picked again after
      // switching.
      if (tabPane.getSelectedIndex() == 1) {
        isApt = true;
        // Debug G-Post has no meaning for APT, so it is cleared and greyed out here and re-enabled
        // only on the G-Post side.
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
        // Only the G-Post side drops the chosen file and posts. It then reapplies the CAD type
        // from the combo box, so the file's extensions match the current selection.
        itsFileToProcess.clear();
        itsPostListModel.clear();
        processGPostBtn.setEnabled(false);
        CCadItem aItem = (CCadItem) cadTypeComboBox.getSelectedItem();
        itsFileToProcess.updateCadType(aItem.getCadType());
      }
    }
  }

  /**
   * Mirrors the two checkbox items into flags that the browse and post handlers read.
   */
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

  class BrowseBtnEH
      implements ActionListener {
    //Browse for the source file(s)

    public void actionPerformed(ActionEvent e) {
      // Starts at 1, not APPROVE_OPTION (0), so a dialog that is never shown or is cancelled
      // counts as not approved.
      int aApprove = 1;
      if (isApt) {
        ArrayList<String> aAptExt = new ArrayList<>(3);
        // For APT the configured extension is the file's only base extension, and Wuncapt.exe is
        // the executable.
        aAptExt.add(itsAptExt);
        itsFileToProcess.setBaseExt(aAptExt);
        itsFileToProcess.setExecutable("Wuncapt.exe");
        if (itsMultiFileApt) {
          processMultiAptFiles();
        }
        else {
          CMyFileFilter aTmpFilter;

          File aSelectedFile = null;
          // Dialog type 0 uses the Swing chooser with remembered filters. Any other value goes
          // through openWindowsFileDialog with an AWT FileDialog.
          if (itsPropItem.getFileDialogType() == 0) {
            itsFileChooser.setCurrentDirectory(new File(itsFileToProcess.getDirectory()));
            itsFileChooser.setMultiSelectionEnabled(false);
            itsFileChooser.setDialogTitle("Select an APT File");
            itsFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            itsFileChooser.updateDataMgr(itsFCDataMgr_Apt);
            itsFileChooser.resetChoosableFileFilters();
            String aCur = itsFCDataMgr_Apt.getCurrentFilter();
            if (aCur == null) {
              aCur = itsFCDataMgr_Apt.getDefaultFilter();
            }
            CMyFileFilter aAptFilter = new CMyFileFilter();
            aAptFilter.addExtension(itsAptExt);
            aAptFilter.addDescriptionDetailed(itsAptExt);
            // The built-in filter stays selected unless a user filter matches aCur in the loop
            // below.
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
              // Matching ignores case and only tests the ending, so an extension "cl" also matches
              // a current filter "NCL". A matching user filter is made the selected filter instead
              // of being added as a choice.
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
            aSelectedFile = openWindowsFileDialog("Select an APT File", null,
                                                  FileDialog.LOAD);
          }

          // is a single file selected??
          if (aSelectedFile != null) {
            itsFileToProcess.updateFilePath(aSelectedFile, true);
            // APT processing needs no post, but this placeholder keeps the post list non-empty so
            // that get(0) below has an entry to show.
            itsFileToProcess.addPostToList("None - not required for APT processing");
            srcAptTxtField.setText(itsFileToProcess.getFilenameAndExt());
            dirAptTxtField.setText(itsFileToProcess.getDirectory());
            itsPostListModel.clear();
            itsPostListModel.addElement(itsFileToProcess.getPostList().get(0));
            // Each selected path is recorded in the recent-files list and the menu is rebuilt from
            // it.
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
          // If the selection is not a CCadItem, the previous CAD type and its extensions stay in
          // effect for the filter built below.
          try {
            CCadItem aItem = (CCadItem) cadTypeComboBox.getSelectedItem();
            itsFileToProcess.updateCadType(aItem.getCadType());
          }

          catch (Exception ex1) {}

          // One filter holds every base extension of the current CAD type, so all of them appear
          // as a single choice.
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
      resetGPostBtn.setVisible(false);
      centerPanel.updateUI();
    } //end actionPerformed
  }

  class CGPostEH
      implements ActionListener {
    //Select Posts Button

    public void actionPerformed(ActionEvent e) {
      // Both lists are emptied first, so the dialog starts with no posts and the list box
      // afterwards mirrors exactly what the dialog left in the file's list.
      itsPostListModel.clear();
      itsFileToProcess.getPostList().clear();
      itsFileToProcess.setLibraryPostFlag(true);
      // The wait cursor stays up while the dialog is built and shown modally, and the default
      // cursor returns only after it closes.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      CPostSelectorDialog aDialog = new CPostSelectorDialog(
          itsFileToProcess,
          itsPropItem.getDirectoryTree(),
          itsMultiFileGPost, itsLAF);
      aDialog.showDialog(CCimProFrame.this, "Select Posts");
      srcGPostTxtField.setText(itsFileToProcess.getFilenameAndExt());
      dirGPostTxtField.setText(itsFileToProcess.getDirectory());
      ArrayList<Object> aList = itsFileToProcess.getPostList();
      for (int i = 0; i < aList.size(); i++) {
        itsPostListModel.addElement(aList.get(i));
      }
      itsLast5Files.manageFileList(itsFileToProcess.getPath());
      setupLast5Files();
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      manageButtons();
      enableComponents();
    }
  }

  class CCadTypeEH
      implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      try {
        CCadItem aItem = (CCadItem) cadTypeComboBox.getSelectedItem();
        srcGPostTxtField.setText("");
        itsPostListModel.clear();
        // Only the first extension of the new CAD type becomes the current filter and extension.
        // Changing type also clears the filename base and the posts, so a file must be chosen
        // again.
        String aNewExt = (String) aItem.getFileExt().get(0);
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

  class RmvBtnEH
      implements ActionListener {
    //removes the selected post from the list box

    public void actionPerformed(ActionEvent e) {
      // The same index is removed from the file's post list and from the list model so both stay
      // in step. enableComponents reruns only once the list is empty.
      int aIdx = postsListBox.getSelectedIndex();
      itsFileToProcess.getPostList().remove(aIdx);
      itsPostListModel.remove(aIdx);
      if (itsFileToProcess.getPostList().isEmpty()) {
        enableComponents();
      }
    }
  }

  class Clast5EH
      implements ActionListener {

    public void actionPerformed(ActionEvent e) {
      // Recent-file menu items carry the full path as their text.
      String aPath = ( (JMenuItem) e.getSource()).getText();
      itsFileToProcess.updateFilePath(aPath, true);
      // Fills the fields of whichever tab is showing; index 1 is APT.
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

  class SymWindow
      extends WindowAdapter {
    public void windowClosing(WindowEvent event) {
      Object object = event.getSource();
      if (object == CCimProFrame.this) {
        // Startup values are saved on close only when this was not a limited start.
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

  class CSourceFileTxtFieldEH
      implements KeyListener {
    public void keyTyped(KeyEvent e) {}

    public void keyPressed(KeyEvent e) {}

    /**
     * Acts only on the current tab's field, and only while it has focus. Enter clicks the process
     * button and returns focus to the frame. Any other key copies the text into the file name and
     * re-evaluates which components are enabled.
     */
    public void keyReleased(KeyEvent e) {
      if (isApt) {
        if (srcAptTxtField.hasFocus()) {
          if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            processAptBtn.doClick();
            requestFocus();
          }
          else {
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

}
