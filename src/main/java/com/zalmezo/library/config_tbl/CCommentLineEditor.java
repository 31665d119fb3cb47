/*
 * Dialog for editing the text of one CCommentItem. The constructor builds the layout, copies the
 * item's line into a single text field and attaches the handlers. OK, or Enter in the field, makes
 * sure the text starts with "#", writes it back with setLine and disposes the dialog; Cancel
 * disposes and leaves the item unchanged.
 */
package com.zalmezo.library.config_tbl;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextAreaWidget;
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

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.border.Border;

public class CCommentLineEditor extends JDialog {

	private static final long serialVersionUID = -5617052945578392615L;
	
	/**
	 * Comment item being edited; it is written to only by the OK handler.
	 */
	private CCommentItem itsLine;
	
	private CPanelWidget    southPanel = new CPanelWidget();
	private CButtonWidget   okButton = new CButtonWidget();
	private CButtonWidget   cancelButton = new CButtonWidget();
	private CLabelWidget    southBlankLbl = new CLabelWidget();
	private CPanelWidget    centerPanel = new CPanelWidget();
	private CTextFieldWidget lineTxtField = new CTextFieldWidget();
	private CLabelWidget    lineLbl = new CLabelWidget();
	private CTextAreaWidget  noteTxtArea = new CTextAreaWidget();

	public CCommentLineEditor(JFrame frame, CCommentItem theItem) {
		super(frame);
		itsLine = theItem;
		// A layout failure is only printed, and the constructor continues to populate the field
		// and register the listeners.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		initializeDialog();
		registerListeners();
	}

	private void initializeDialog() {
		lineTxtField.setText(itsLine.getLine());
	}

	private void jbInit() throws Exception {
		// An etched outer border is combined with inner padding of 3 px top, 5 px left, 3 px
		// bottom and 2 px right around the note text.
		Border border1 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178)),BorderFactory.createEmptyBorder(3, 5, 3, 2));
		this.setSize(500, 215);
		this.setTitle("Config.tbl Setting");
		CGeneralUtilities.centerDialog(this);
		this.getContentPane().setLayout(new BorderLayout());
		okButton.setText("OK");
		cancelButton.setText("Cancel");
		Dimension aSouthDim = new Dimension(97, 25);
		okButton.setPreferredSize(aSouthDim);
		cancelButton.setPreferredSize(aSouthDim);
		southBlankLbl.setPreferredSize(new Dimension(4, 35));
		// Buttons are right-aligned with 10 px horizontal and 5 px vertical gaps; the blank label
		// added last leaves space after Cancel at the right edge.
		southPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));
		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setBorder(border1);
		// Being transparent and not editable, the text area acts as a static wrapped note over the
		// panel background.
		noteTxtArea.setOpaque(false);
		noteTxtArea.setEditable(false);
		noteTxtArea.setText("Note:  a \" # \" sign will be inserted at the beginning of the above line if it does not start with a \" # \" sign.");
		noteTxtArea.setBounds(new Rectangle(15, 61, 395, 65));
		this.getContentPane().add(southPanel, BorderLayout.SOUTH);
		southPanel.add(okButton, null);
		southPanel.add(cancelButton, null);
		southPanel.add(southBlankLbl, null);
		this.getContentPane().add(centerPanel, BorderLayout.CENTER);
		// With no layout manager, the field, label and note are placed by absolute pixel bounds.
		centerPanel.setLayout(null);
		lineTxtField.setBounds(new Rectangle(126, 20, 355, 25));
		lineLbl.setText("Comment Line:");
		lineLbl.setBounds(new Rectangle(15, 20, 110, 25));
		centerPanel.add(lineTxtField, null);
		centerPanel.add(lineLbl, null);
		centerPanel.add(noteTxtArea, null);
	}
	
	private void registerListeners() {
		okButton.addActionListener(new COkButtonEH());
		cancelButton.addActionListener(new CCancelButtonEH());
		lineTxtField.addKeyListener(new CEnterKeyEH());
	}

	// Prefixes the line with "# " if needed and stores it
	class COkButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String aStr = lineTxtField.getText();
			// Only a leading "#" is checked. For example, "abc" becomes "# abc", "#abc" is kept as
			// is, and empty text becomes "# ".
			if (!aStr.startsWith("#")) {
				aStr = "# "+aStr;
			}
			itsLine.setLine(aStr);
			try {
				// Any exception from dispose is ignored.
				dispose();
			}
			catch (Exception ex) {}
		}
	}

	class CCancelButtonEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				dispose();
			}
			catch (Exception ex) {}
			
		}
	}


	// Enter key acts as OK
	class CEnterKeyEH implements KeyListener {
		/**
		 * Enter is handled on key release by clicking OK, so the text is normalised, saved and the
		 * dialog closed.
		 */
		public void keyReleased(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
				okButton.doClick();
		}

		public void keyPressed(KeyEvent e) {
			// don't care
		}
		public void keyTyped(KeyEvent e) {
			// don't care
		}
	}




}
