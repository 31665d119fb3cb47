package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.help.HelpSetID;
import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaText;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Stack;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class CCimProFrame extends JFrame implements CDynaTextOwner, IHelpOwner {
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
    private CFileToProcess itsFileToProcess;
    private File itsDummyFile;
    private int itsSleep;
    private int itsLAF;

    private boolean itsLstFlag = false;
    private boolean itsPunchFlag = false;
    private boolean itsHtmlFlag = false;
    private boolean isHelpSetup = false;
    private boolean isApt = false;
    private boolean isDebug = false;

    private DoHelp itsHelp;
    private HelpSetID itsHelpSetMain;
    private Stack<Object> itsACSHStack;   // stack for Show As ContentSensitve Help Owner items

    private JTabbedPane tabPane = new JTabbedPane();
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
    private CButtonWidget processAptBtn = new CButtonWidget("Process APT File");
    private CButtonWidget processGPostBtn = new CButtonWidget("Process File");
    private CTextFieldWidget dirAptTxtField = new CTextFieldWidget();
    private CTextFieldWidget dirGPostTxtField = new CTextFieldWidget();
    private JButton helpButton = new JButton();
    private JButton startTB = new JButton();
    private JButton lstFileTB = new JButton();
    private JButton punchFileTB = new JButton();
    private JButton htmFileTB = new JButton();
    private JCheckBoxMenuItem debugItem = new JCheckBoxMenuItem("Debug G-Post");
    private JMenuItem cimproItem = new JMenuItem("CimPro Help");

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

    class CHelpEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The flag is set right after start() rather than when the thread finishes. A second
            // click while setup is still running therefore starts no second thread, and after that
            // this listener does nothing.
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
         * The thread starts as soon as it is constructed, so creating the object is enough to
         * begin the write-and-wait cycle.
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
            // The path and CAD type are read when the thread runs, not when it is constructed.
            String aPath = itsFileToProcess.getPath();
            String aExt = ".mbx";
            boolean isPTC = false;
            
            // CAD type 12 uses ".qbx" and the isPTC flag, but only outside APT mode. Every other
            // case, including type 12 in APT mode, uses ".mbx".
            if  ((itsFileToProcess.getCadType() == 12) && !isApt) {
               aExt = ".qbx";
               isPTC = true;
            }
            
            CCimProUtils aUtils = new CCimProUtils();
            aPath = aUtils.replaceExtension(aPath, aExt, isPTC);
            // The path is stored in the field so the wait loop checks the same file that was
            // written here.
            itsDummyFile = new File(aPath);
            
            // Create the file outputFile
            try {
                FileWriter aFileOut = new FileWriter(itsDummyFile);
                aFileOut.write("CimPro File");
                aFileOut.flush();
                aFileOut.close();
            }
            catch(IOException err) {
                // A failed write is ignored on purpose. The wait loop then sees no file and does
                // not block.
                ;
            }

            // Polls until the flag file is gone and only then re-enables the controls. If the
            // write above failed, the file never existed, so this loop ends at once and the
            // controls come back straight away. itsSleep is the poll interval in milliseconds;
            // with 0 the loop spins without pausing.
            while (itsDummyFile.exists()) {
                try {
                    sleep(itsSleep);
                } catch (InterruptedException e) {}
                // Repaints on every poll so the frame keeps redrawing while the flag file exists.
                repaint();
            }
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

            // Hides the Reset buttons and re-enables processing, which marks the end of the busy
            // state.
            resetAptBtn.setVisible(false);
            resetGPostBtn.setVisible(false);
            processAptBtn.setEnabled(true);
            processGPostBtn.setEnabled(true);
            startTB.setEnabled(true);

            repaint();

            // Open the listing file when requested
            if (itsLstFlag) lstFileTB.doClick();

            // Open the punch file when requested
            if (itsPunchFlag) punchFileTB.doClick();

            // Open the HTML output when requested
            if (itsHtmlFlag) {
               // doClick runs the button's listeners before it returns, so the wait cursor stays
               // up for the whole HTML open.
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
     // Tab index 1 takes the directory from the APT field; any other tab uses the G-Post field.
     // The directory text and theStr are joined with no separator, so one of them must supply it.
     // For example, "C:\work\" + "part.apt" gives "C:\work\part.apt".
     if (this.tabPane.getSelectedIndex() == 1) {
       this.itsFileToProcess.updateFilePath(this.dirAptTxtField.getText() + theStr, false);
     }
     else {
       this.itsFileToProcess.updateFilePath(this.dirGPostTxtField.getText() + theStr, false);
     }
   }

   private class CDebugEH implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         // isDebug always mirrors the menu item's checked state.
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
            // Only the first call has any effect, so the topic of any later call is ignored. A
            // null topic falls back to "html.what_is_cimpro" in CSetupHelp.
            CSetupHelp aHelp = new CSetupHelp(theTopic);
            aHelp.start();
            isHelpSetup = true;
      }
   }


  /*
   * ______________________________ addHelpForPanel ________________________
   * Synopsis;  Lets itsHelp know that a particular java component is meant to be
   * context sensitive with a particular help page.
   */
   
   void addHelpForPanel(Object thePanel, String theHelpID) {
      itsHelp.setContextSensitiveHelpForComponent(thePanel, itsHelpSetMain, theHelpID);
   }
   
  /*
   * ______________________________ begContextSensistiveDialog ________________________
   * Synopsis;  Pushes the dialog onto the context sensitive help stack.
   */
   
   void begContextSensistiveDialog(Object thePopup) {
      // Calls must be paired with endContextSensistiveDialog so nested dialogs unwind in last-in,
      // first-out order.
      this.itsACSHStack.push(thePopup);
   }
   
  /*
   * ______________________________ endContextSensistiveDialog ________________________
   * Synopsis;  Removes the dialog object from the context ACSH stack
   */
   
   void endContextSensistiveDialog() {
      // An end call with no matching begin is ignored instead of throwing EmptyStackException.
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
      Object aObject = null;
      
      // Returns null when no dialog is registered; otherwise returns the innermost dialog without
      // removing it.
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
     boolean isSynth = false;

     public CSetupHelp(String theTopic) {
         if (theTopic == null) {
           itsTopic = "html.what_is_cimpro";
         }
         else {
           itsTopic = theTopic;
         }
     }

     public void run() {

        // isSynth is set only if the switch succeeded, so the Synth look and feel is restored
        // below only when it was actually replaced.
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

        // The wait cursor covers loading the help set and showing the first topic.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Assigns itsHelpSetMain, which addHelpForPanel passes on. Help registered before this
        // runs gets the earlier value of the field.
        itsHelpSetMain = itsHelp.addHelpSet("CimPro_Help","CimPro",itsTopic,"CimPro_Help.jar!");
        itsHelp.setHelpForComponent(cimproItem, itsHelpSetMain, itsTopic);
        itsHelp.setHelpForComponent(helpButton, itsHelpSetMain, itsTopic);
        // Clicks the help button after the help set has been attached to it, so the requested
        // topic appears as soon as setup finishes.
        helpButton.doClick();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        if (isSynth) { // restore the Synth LAF
          SynthLookAndFeel laf = new SynthLookAndFeel();
            try {
              // The Synth description is loaded relative to CMain's package. If loading fails, the
              // trace is printed and setLookAndFeel is still attempted with the look and feel as
              // it stands.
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
  } // class CSetupHelp

}  // Class CCimProFrame
