/*
 * Collects a machine name and directory into a CMachineObj supplied by the caller, through a small
 * dialog laid out with fixed positions. The constructor builds the widgets first and attaches the
 * listeners afterwards. OK starts disabled, and the name field's key listener enables it once any
 * text is present. Enter in the directory field clicks OK. OK writes both fields into the machine
 * object and disposes the dialog; Cancel disposes it without writing anything, so the caller sees
 * the result only in that object.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class CAddMachineDialog extends JDialog {
    
    private static final long serialVersionUID = 624201922681138393L;
    private CCimProFrame itsFrame;
    /**
     * Starting folder for the Browse chooser, read once from the frame's system directory at
     * construction.
     */
    private String itsSourcePath;
    /**
     * Filled in only when OK is pressed; Cancel leaves whatever values it already held.
     */
    private CMachineObj itsMachine;
    private CPanelWidget mainPanel = new CPanelWidget();
    private CLabelWidget nameLbl = new CLabelWidget("Name (ID):");
    private CLabelWidget pathLbl = new CLabelWidget("Directory:");
    private CTextFieldWidget nameTxtField = new CTextFieldWidget();
    private CTextFieldWidget pathTxtField = new CTextFieldWidget();
    private CButtonWidget browseButton = new CButtonWidget("Browse...");
    private CButtonWidget okButton = new CButtonWidget("OK");
    private CButtonWidget cancelButton = new CButtonWidget("Cancel");
    private CLabelWidget noteLbl = new CLabelWidget("(No \"spaces\" are allowed in the Name (ID) field)");
    
    static String sIconPath = MySystem.sZalmezoIconPath;
  

    public CAddMachineDialog(CCimProFrame theFrame, CMachineObj theObj) {
        super(theFrame);
        itsFrame = theFrame;
        itsMachine = theObj;
        itsSourcePath = itsFrame.getSystemDirectory();
        // A failure while building the layout is only printed; construction continues and the
        // listeners are still attached to the widgets.
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        browseButton.addActionListener(new CBrowseEH());
        okButton.addActionListener(new COKButtonEH());
        cancelButton.addActionListener(new CCancelEH());
        nameTxtField.addKeyListener(new CNameEH());
        pathTxtField.addKeyListener(new CEnterKeyEH());
    }

    private void jbInit() throws Exception {
        // The null layout places every widget by the fixed bounds below; the size is set before
        // centering so the dialog is centered using its final size.
        this.setSize(500, 165);
        CGeneralUtilities.centerDialog(this);
        this.setTitle("Add Machine to List");
        mainPanel.setLayout(null);
        nameLbl.setBounds(new Rectangle(15, 20, 85, 24));
        pathLbl.setBounds(new Rectangle(15, 50, 85, 24));
        nameTxtField.setBounds(new Rectangle(101, 20, 90, 24));
        pathTxtField.setBounds(new Rectangle(101, 50, 260, 24));
        browseButton.setBounds(new Rectangle(370, 50, 95, 24));
        okButton.setBounds(new Rectangle(255, 95, 105, 25));
        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_okcheck_24.png"));
        okButton.setIcon(aIcon);
        cancelButton.setBounds(new Rectangle(370, 95, 105, 25));
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_cancel_24.png"));
        cancelButton.setIcon(aIcon);
        noteLbl.setBounds(new Rectangle(198, 20, 310, 24));
        // Starts disabled so an empty name cannot be accepted; CNameEH enables it again.
        okButton.setEnabled(false);
        mainPanel.add(nameLbl);
        mainPanel.add(pathLbl);
        mainPanel.add(nameTxtField);
        mainPanel.add(okButton);
        mainPanel.add(cancelButton);
        mainPanel.add(noteLbl);
        mainPanel.add(browseButton);
        mainPanel.add(pathTxtField);
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
    }

    class COKButtonEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Copies the text exactly as typed, with no trimming, so the machine receives whatever
            // the fields hold.
            itsMachine.setMachineName(nameTxtField.getText());
            itsMachine.setDirectory(pathTxtField.getText());
            try {
                dispose();
            }
            catch (Exception e1) {
            }
            ;
        }
    }

    class CEnterKeyEH implements KeyListener {
        public void keyReleased(KeyEvent e) {
            // Routes Enter through the OK button; while OK is disabled doClick fires no action, so
            // Enter has no effect until a name is typed.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                okButton.doClick();
            }
        }

        public void keyPressed(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }
    }

    class CNameEH implements KeyListener {
        public void keyReleased(KeyEvent e) {
            // Runs on every key release, so deleting the last character disables OK again; e.g.
            // typing M enables it, and backspacing to empty disables it.
            String aName = nameTxtField.getText();
            if (aName.compareTo("") == 0) {
                okButton.setEnabled(false);
            } else {
                okButton.setEnabled(true);
            }
        }

        public void keyPressed(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }
    }

    class CCancelEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            try {
                dispose();
            }
            catch (Exception e1) {
            }
            ;
        }
    }

    class CBrowseEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The chooser opens in the system directory, with a placeholder file name and title
            // set before it is shown.
            CFileChooser aChooser = new CFileChooser(itsSourcePath);
            aChooser.setMultiSelectionEnabled(false);
            aChooser.setSelectedFile(new File("Select Directory - MAY HAVE TO CLICK OPEN BUTTON TWICE"));
            aChooser.setDialogTitle("Specify a Directory");
            aChooser.setDialogType(JFileChooser.SAVE_DIALOG);
            int aVal = aChooser.showOpenDialog(itsFrame);
            if (aVal == JFileChooser.APPROVE_OPTION) {
                aChooser.approveSelection();
            }
            // The field receives the chooser's current directory plus the platform separator, not
            // the selected file, and is set even when the chooser is cancelled; e.g. browsing into
            // C:\mc yields C:\mc\.
            pathTxtField.setText(aChooser.getCurrentDirectory().getAbsolutePath() +
                    System.getProperty("file.separator"));
        }
    }
}
