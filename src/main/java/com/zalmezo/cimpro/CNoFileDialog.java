/*
 * Shows a small message dialog telling the user that a requested file does not exist, with title
 * and wording chosen by an integer type passed to the constructor. jbInit maps the type to its
 * text and places the widgets at fixed positions; both buttons close the dialog, Browse after
 * first moving it to the top-left corner.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Reporting Dialog when some type of file does not exist
 * 
 */
public class CNoFileDialog extends JDialog {

    private static final long serialVersionUID = 8717569325481876091L;

    static String sIconPath;

    /**
     * Selects the message: 1 LST, 2 ACL, 3 Source, 5 HTML; any other value, including 4, gives the
     * punch-file text.
     */
    private int itsType;

    private CTextAreaWidget msgLbl = new CTextAreaWidget();

    private CButtonWidget browseButton = new CButtonWidget("Browse...");

    private CButtonWidget okButton = new CButtonWidget("OK");

    public CNoFileDialog(JFrame theFrame, int theType) {

        super(theFrame);
        // Must be set before jbInit, whose switch reads it.
        itsType = theType;

        try {
            jbInit();
        }
        catch (Exception e) {
            // Layout errors are only printed; the listeners are still attached below.
            e.printStackTrace();
        }

        okButton.addActionListener(new COkEH());
        browseButton.addActionListener(new CBrowseEH());

    }

    private void jbInit() throws Exception {

        this.setSize(new Dimension(375, 155));
        CGeneralUtilities.centerDialog(this);
        this.setFont(new Font("Dialog", 0, 14));
        // With a null layout the message and buttons are placed only by the bounds set below.
        this.getContentPane().setLayout(null);

        String aTitle;
        String aMsg;
        switch (itsType) {
        case 1:
            aTitle = "LST File";
            aMsg = "Sorry, no LST file was created.";
            break;
        case 2:
            aTitle = "ACL File";
            aMsg = "Sorry, no ACL file was created.";
            break;
        case 3:
            aTitle = "Source File";
            aMsg = "The Source file you have entered does not exist.";
            break;
        case 5:
            aTitle = "HTML File";
            aMsg = "Sorry, no HTML package file has been created.  "
                    + "To create an HTML package file, you must, via the " + "Option File Generator, "
                    + "specify the files to be included in the HTML file";
            break;
        default: // Punch file doesn't exist
            aTitle = "Punch File";
            aMsg = "Sorry, no punch file was created.";
            break;
        }
        this.setTitle(aTitle);

        // A read-only, wrapping, transparent text area shows long messages such as the HTML one
        // across several lines, like a label.
        msgLbl.setEditable(false);
        msgLbl.setText(aMsg);
        msgLbl.setLineWrap(true);
        msgLbl.setWrapStyleWord(true);
        msgLbl.setOpaque(false);

        msgLbl.setBounds(new Rectangle(25, 20, 325, 55));
        browseButton.setBounds(new Rectangle(190, 85, 95, 25));
        okButton.setBounds(new Rectangle(85, 85, 95, 25));

        this.getContentPane().add(msgLbl);
        this.getContentPane().add(browseButton);
        this.getContentPane().add(okButton);

    }

    class COkEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            try {
                dispose();
            }
            catch (Exception e1) {
            }
        }

    }

    class CBrowseEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            try {
                // Browse only moves the dialog to the screen origin and closes it; no file chooser
                // is opened here.
                setLocation(0, 0);
                dispose();
            }
            catch (Exception e1) {
            }
        }

    }

}
