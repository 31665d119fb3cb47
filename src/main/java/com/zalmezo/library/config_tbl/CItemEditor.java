/*
 * Edits one configuration item in a dialog. The constructor builds the widgets (jbInit), copies
 * the item's key and value into two text fields (initializeDialog), then attaches the handlers
 * (registerListeners). Browse can fill the value field from a file chooser. OK, or Enter in the
 * value field, writes both fields back into the item and marks it edited. Cancel closes the dialog
 * and leaves the item as it was.
 */
package com.zalmezo.library.config_tbl;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class CItemEditor extends JDialog
{
    private static final long serialVersionUID = -4902501962706087627L;

    private CConfigItem itsItem;
    private JFrame itsFrame;
    /**
     * Only the value 0 is checked: it changes the browse dialog title to "Select Directory". Any
     * other value keeps the file-or-directory title, and both cases still allow files and
     * directories to be picked.
     */
    private int itsType;

    private CPanelWidget southPanel = new CPanelWidget();
    private CButtonWidget okButton = new CButtonWidget();
    private CButtonWidget cancelButton = new CButtonWidget();
    private CLabelWidget southBlankLbl = new CLabelWidget();

    private CPanelWidget centerPanel = new CPanelWidget();
    private CTextFieldWidget keyTxtField = new CTextFieldWidget();
    private CTextFieldWidget valueTxtField = new CTextFieldWidget();
    private CLabelWidget keyLbl = new CLabelWidget();
    private CLabelWidget valueLbl = new CLabelWidget();
    private CButtonWidget browseButton = new CButtonWidget();

    static String sIconPath = MySystem.sZalmezoIconPath;

    /**
     * theKeyEnabled decides whether the setting name can be changed. theType is stored for the
     * browse handler.
     */
    public CItemEditor(JFrame theFrame, CConfigItem theItem, int theType, boolean theKeyEnabled)
    {
        super(theFrame);
        itsFrame = theFrame;

        // initialize item
        itsItem = theItem;

        itsType = theType;
        try
        {
            // A failure while building the layout is only printed. Construction goes on, so the
            // item data and listeners are still applied to whatever widgets were set up.
            jbInit(theKeyEnabled);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // initialize GUI with item data
        initializeDialog();

        // register listeners
        registerListeners();
    }

    private void initializeDialog()
    {
        // set item data
        if (itsItem != null)
        {
            keyTxtField.setText(itsItem.getKey());
            // The item itself is not changed here; edits stay in the text fields until OK copies
            // them back.
            valueTxtField.setText(itsItem.getValue());
        }

        setupButtonIcons();
    }

    private void setupButtonIcons()
    {
        ImageIcon aIcon;

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_okcheck_24.png"));
        okButton.setIcon(aIcon);

        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_cancel_24.png"));
        cancelButton.setIcon(aIcon);
    }

    private void jbInit(boolean theKeyEnabled) throws Exception
    {
        setSize(420, 180);
        setTitle("Config.tbl Setting");
        CGeneralUtilities.centerDialog(this);
        getContentPane().setLayout(new BorderLayout());

        okButton.setText("OK");
        cancelButton.setText("Cancel");

        Dimension aSouthDim = new Dimension(105, 25);
        okButton.setPreferredSize(aSouthDim);
        cancelButton.setPreferredSize(aSouthDim);
        southBlankLbl.setPreferredSize(new Dimension(4, 40));

        southPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));
        getContentPane().add(southPanel, BorderLayout.SOUTH);
        southPanel.add(okButton, null);
        southPanel.add(cancelButton, null);
        southPanel.add(southBlankLbl, null);

        getContentPane().add(centerPanel, BorderLayout.CENTER);

        // With a null layout each child needs its own setBounds. Labels span x 15 to 110, the
        // fields x 111 to 281 and the browse button x 290 to 387, all inside the 420-pixel-wide
        // dialog.
        centerPanel.setLayout(null);

        if (theKeyEnabled)
        {
            keyTxtField.setEditable(true);
            keyTxtField.setEnabled(true);
        }
        else
        {
            keyTxtField.setEditable(false);
            keyTxtField.setEnabled(false);
            // A disabled field normally draws grey text; black keeps the fixed key readable.
            keyTxtField.setDisabledTextColor(Color.BLACK);
        }
        keyTxtField.setBounds(new Rectangle(111, 20, 170, 25));
        valueTxtField.setBounds(new Rectangle(111, 60, 170, 25));
        keyLbl.setText("Setting Name:");
        keyLbl.setBounds(new Rectangle(15, 20, 95, 25));
        valueLbl.setText("Setting Value:");
        valueLbl.setBounds(new Rectangle(15, 60, 95, 25));
        browseButton.setText("Browse...");
        browseButton.setBounds(new Rectangle(290, 60, 97, 25));
        centerPanel.add(keyTxtField, null);
        centerPanel.add(valueTxtField, null);
        centerPanel.add(keyLbl, null);
        centerPanel.add(valueLbl, null);
        centerPanel.add(browseButton, null);
    }

    private void registerListeners()
    {
        okButton.addActionListener(new COkButtonEH());
        cancelButton.addActionListener(new CCancelButtonEH());
        browseButton.addActionListener(new CBrowseEH());
        // The Enter handler goes through the OK button, so both paths save the same way.
        valueTxtField.addKeyListener(new CEnterKeyEH());
    }

    class COkButtonEH implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // save data
            itsItem.setValue(valueTxtField.getText());
            // The key is written back even when its field is disabled; in that case it holds the
            // text first copied from the item. The edited flag is set even if neither field
            // changed.
            itsItem.setKey(keyTxtField.getText());
            itsItem.setIsEdited(true);

            try
            {
                CItemEditor.this.dispose();
            }
            catch (Exception e1)
            {
            }
        }
    }

    class CCancelButtonEH implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            try
            {
                CItemEditor.this.dispose();
            }
            catch (Exception e1)
            {
            }
        }
    }

    class CBrowseEH implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // open file chooser to get desired file or directory
            CFileChooser aChooser = new CFileChooser(itsItem.getValue());
            // The chooser starts from the item's stored value, not from the value field. Text
            // typed before pressing Browse does not set the start location.
            aChooser.setMultiSelectionEnabled(false);
            aChooser.setDialogTitle("Select File or Directory");
            aChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            // type 0 edits a directory setting
            if (itsType == 0)
            {
                aChooser.setDialogTitle("Select Directory");
            }
            // The chooser is owned by the frame passed to the constructor, not by this dialog.
            int aVal = aChooser.showOpenDialog(itsFrame);
            // set value to selected folder
            if (aVal == JFileChooser.APPROVE_OPTION)
            {
                File aFile = aChooser.getSelectedFile();
                // An existing directory gets a trailing separator, so /home/user becomes
                // /home/user/. A root such as C:\ already ends with one and is kept unchanged. An
                // existing file keeps its plain absolute path. For a name that does not exist,
                // only its parent directory plus a separator is used, so /tmp/new becomes /tmp/.
                if (aFile.exists())
                {
                    String aPath = aFile.getAbsolutePath();
                    if (aFile.isDirectory())
                    {
                        if (aPath.endsWith(System.getProperty("file.separator")))
                        {
                            valueTxtField.setText(aFile.getAbsolutePath());
                        }
                        else
                        {
                            valueTxtField.setText(aFile.getAbsolutePath() + System.getProperty("file.separator"));
                        }
                    }
                    else
                    {
                        valueTxtField.setText(aFile.getAbsolutePath());
                    }
                }
                else
                {
                    valueTxtField.setText(aFile.getParent() + System.getProperty("file.separator"));
                }
            }
        }
    }

    class CEnterKeyEH implements KeyListener
    {
        @Override
        public void keyPressed(KeyEvent e)
        {
        }

        @Override
        public void keyReleased(KeyEvent e)
        {
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
            {
                // Enter is caught on key release; doClick runs the OK listener as if the button
                // were clicked.
                okButton.doClick();
            }
        }

        @Override
        public void keyTyped(KeyEvent e)
        {
        }
    }
}
