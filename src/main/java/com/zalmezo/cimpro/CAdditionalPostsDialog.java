/*
 * Lets the user pick an additional post name and a post number, and hands them to a CPostItem. The
 * constructor positions the dialog relative to its frame, builds the layout and attaches the
 * window and button listeners. It then fills the editable combo with six preset names and sets the
 * number to 01. OK reads the combo text, pads it with trailing spaces to six characters, and
 * passes it with the number text to formatAdditionalPost before disposing. Cancel and closing the
 * window dispose without calling the item.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextInt;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class CAdditionalPostsDialog extends JDialog {
    
    private static final long serialVersionUID = 3706194540845763426L;
    /**
     * Size of the preset name array in createAddPostsList; adding a name there requires raising
     * this count.
     */
    static final int ADD_POSTS = 6;

    private JFrame itsFrame;
    /**
     * Receives the OK result; Cancel sets this reference to null, which does not change the
     * caller's own item.
     */
    private CPostItem itsItem;

    private CButtonWidget okButton = new CButtonWidget("OK");
    private CButtonWidget cancelButton = new CButtonWidget("Cancel");
    private CLabelWidget addPostsLbl = new CLabelWidget("Additional Posts:");
    private CLabelWidget postNbrLbl = new CLabelWidget("Post Number:");
    private CComboBoxWidget postsComboBox = new CComboBoxWidget();
    private CDynaTextInt postNbrTxtField = new CDynaTextInt();
    
    static String sIconPath = MySystem.sZalmezoIconPath;
  
    
    
    public CAdditionalPostsDialog(JFrame theFrame, CPostItem theItem) {
        super(theFrame);
        itsFrame = theFrame;
        itsItem = theItem;
        setTitle("Select Additional Posts");
        // Offsets the dialog 150 pixels right and 100 pixels down from the frame's position.
        setLocation(itsFrame.getX() + 150, itsFrame.getY() + 100);           
        jbInit();
        
        SymWindow aSymWindow = new SymWindow();
        addWindowListener(aSymWindow);     
        okButton.addActionListener(new COkEH());
        cancelButton.addActionListener(new CCancelEH());
        
        // Populates the controls last, once jbInit has created the layout that shows them.
        initializeDialog();
    }

    
    private void initializeDialog() {
        createAddPostsList();
        postNbrTxtField.setText("01");
    }
    
    private void createAddPostsList() {
        //Create an array with the available additional posts
        String[] aPosts = new String[ADD_POSTS];
        aPosts[0] = "UNCPLT";
        aPosts[1] = "UNCL01";
        aPosts[2] = "UNCX01";
        aPosts[3] = "UNCASC";
        aPosts[4] = "UNCMRG";
        aPosts[5] = "UNCM01";
        
        // The combo starts on the first name; because it is editable, the user may also type a
        // name that is not in this list.
        DefaultComboBoxModel aModel = new DefaultComboBoxModel(aPosts);
        postsComboBox.setModel(aModel);
        postsComboBox.setSelectedIndex(0);
    }
    
    private void setupButtonIcons() {
        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_okcheck_24.png"));
        okButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_cancel_24.png"));
        cancelButton.setIcon(aIcon);
    }
    
    private void jbInit() {
        this.getContentPane().setLayout(new BorderLayout());
        this.setSize(350, 225);
        
        CPanelWidget aMainPanel = new CPanelWidget(new BorderLayout());
        aMainPanel.setBorder(BorderFactory.createEmptyBorder(20, 15, 10, 10));     
        
        CPanelWidget aCtrPanel = new CPanelWidget();
        // The centre panel stacks two horizontal rows from top to bottom: the post combo row and
        // the number row.
        BoxLayout aCtrBox = new BoxLayout(aCtrPanel, BoxLayout.PAGE_AXIS);
        aCtrPanel.setLayout(aCtrBox);
        
        CPanelWidget aCtrTopPanel = new CPanelWidget();
        BoxLayout aCtrTopBox = new BoxLayout(aCtrTopPanel, BoxLayout.LINE_AXIS);
        aCtrTopPanel.setLayout(aCtrTopBox);
       
        CPanelWidget aCtrBtmPanel = new CPanelWidget();
        BoxLayout aCtrBtmBox = new BoxLayout(aCtrBtmPanel, BoxLayout.LINE_AXIS);
        aCtrBtmPanel.setLayout(aCtrBtmBox);
               
        CPanelWidget aSouthPanel = new CPanelWidget(new FlowLayout(FlowLayout.LEADING, 10, 5));
        
        // Both labels share one fixed width so the combo and the text field start at the same x
        // position in their rows.
        Dimension aLblDim = new Dimension(115, 25);
        addPostsLbl.setPreferredSize(aLblDim);
        addPostsLbl.setMaximumSize(aLblDim);
        postNbrLbl.setPreferredSize(aLblDim);
        postNbrLbl.setMaximumSize(aLblDim);
        
        postsComboBox.setEditable(true);
        CListCellRenderer aRend = new CListCellRenderer();
        aRend.setBackgndColorSel(new Color(35, 125, 180));   //Blue  
        aRend.setForegndColorSel(Color.white);   
        postsComboBox.setRenderer(aRend);
       
        Dimension aCBDim = new Dimension(130, 25);
        postsComboBox.setPreferredSize(aCBDim);
        // Maximum sizes stop BoxLayout from stretching the combo and the field across the row; the
        // glue after each takes the spare width.
        postsComboBox.setMaximumSize(aCBDim);
        
        Dimension aTFDim = new Dimension(55, 25);
        postNbrTxtField.setPreferredSize(aTFDim);
        postNbrTxtField.setMaximumSize(aTFDim);
        
        aCtrTopPanel.add(addPostsLbl);
        aCtrTopPanel.add(postsComboBox);
        aCtrTopPanel.add(Box.createHorizontalGlue());
        
        aCtrBtmPanel.add(postNbrLbl);
        aCtrBtmPanel.add(postNbrTxtField);
        aCtrBtmPanel.add(Box.createHorizontalGlue());
        
        aCtrPanel.add(aCtrTopPanel);
        // A fixed 15-pixel gap separates the rows, and the trailing vertical glue keeps them at
        // the top when the dialog is taller.
        aCtrPanel.add(Box.createRigidArea(new Dimension(0, 15)));
        aCtrPanel.add(aCtrBtmPanel);
        aCtrPanel.add(Box.createVerticalGlue());
       
        //OK and Cancel buttons
        CLabelWidget aSouthBlkLbl = new CLabelWidget(); //Just added to push OK & Cancel to the right
        aSouthBlkLbl.setPreferredSize(new Dimension(70, 40));
        
        okButton.setSelected(true);
        // Alt+O and Alt+C trigger the buttons from the keyboard.
        okButton.setMnemonic(KeyEvent.VK_O);
        Dimension aBtnDim = new Dimension(105, 25);
        okButton.setPreferredSize(aBtnDim);
        cancelButton.setPreferredSize(aBtnDim);
        cancelButton.setMnemonic(KeyEvent.VK_C);

        aSouthPanel.add(aSouthBlkLbl);
        aSouthPanel.add(okButton);
        aSouthPanel.add(cancelButton);
        
        setupButtonIcons(); 
        
        aMainPanel.add(aCtrPanel, BorderLayout.CENTER);
        aMainPanel.add(aSouthPanel, BorderLayout.SOUTH);
        
        getContentPane().add(aMainPanel, BorderLayout.CENTER);
    }

    class SymWindow extends WindowAdapter {
        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();
            // Disposes only when the event comes from this dialog itself.
            if (object == CAdditionalPostsDialog.this)
                dispose();
        }
    }

    class COkEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // An editable combo returns the typed text here, so a name outside the preset list is
            // accepted as it stands.
            String aPost = postsComboBox.getSelectedItem().toString();
            //Pad the post name to six characters
            switch (aPost.length()) {
                // Names of length 1 to 5 get trailing spaces up to six characters, e.g. UNC
                // becomes "UNC   "; an empty name, or one of six or more characters, passes
                // unchanged.
                case 1: aPost = aPost.concat("     "); break;
                case 2: aPost = aPost.concat("    "); break;
                case 3: aPost = aPost.concat("   "); break;
                case 4: aPost = aPost.concat("  "); break;
                case 5: aPost = aPost.concat(" "); break;
            }
            // The number text is passed as typed, such as the default 01, without conversion.
            String aNbr = postNbrTxtField.getText();  
            itsItem.formatAdditionalPost(aPost, aNbr);
            
            try {  
                dispose();
            }
            catch (Exception e1) {
            }
        }
    }

    class CCancelEH implements ActionListener {
        public void actionPerformed(ActionEvent e) {    
            // Clears only this dialog's reference and never calls formatAdditionalPost, so the
            // item keeps its previous contents.
            itsItem = null;
            try {  
                dispose();
            }
            catch (Exception e1) {
            }
        }
    }    

    
}
