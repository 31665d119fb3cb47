package com.zalmezo.cimpro;
import com.zalmezo.library.config_tbl.CButtonEditor;
import com.zalmezo.library.config_tbl.CCommentItem;
import com.zalmezo.library.config_tbl.CCommentLineEditor;
import com.zalmezo.library.config_tbl.CConfigItem;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.config_tbl.CItemEditor;
import com.zalmezo.library.config_tbl.CProgButtonItem;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;

/**
 * Dialog for editing a config table's entries, comment lines, machine number length and
 * programmable buttons 23 and 24; isEdited records whether any handler changed something.
 */
public class CPropertiesDialog extends JDialog
{
	private JTabbedPane tabPane = null;
	
	private JComboBox keyCombo = new JComboBox();
	private CTextFieldWidget valueTxtField = new CTextFieldWidget();
	private CButtonWidget browseButton = new CButtonWidget("Browse...");
	private CListWidget commentsList = new CListWidget();
	
	private DefaultComboBoxModel itsKeyModel = new DefaultComboBoxModel();
	private DefaultListModel itsCommentsModel;
	private CCheckBoxWidget extLenChkBox = new CCheckBoxWidget("Use 4-digit machine number extensions for GPosts (e.g., *.p0001)");
	
	private CTextFieldWidget pb23TxtField = new CTextFieldWidget();
	private CTextFieldWidget pb24TxtField = new CTextFieldWidget();
	   
	private boolean isEdited = false;
	private CCimProFrame itsFrame;
	private CConfigTblFile itsConfigTbl;
	
	class C23BtnEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			displayMessage();
			// Each of the four USER_*_23 entries is created with defaults when the table lacks it
			// and then looked up again, so none of the four passed to CProgButtonItem is null.
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_23");
			if (aLblItem == null)
			{
				createLabelItem("USER_LBL_23", "Button 23", "# Programmable button #23");
				aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_23");
			}
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_23");
			if (aFuncItem == null)
			{
				createFunctionItem("USER_PGM_23");
				aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_23");
			}
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_23");
			if (aTipItem == null)
			{
				createTooltipItem("USER_TXT_23", "Button 23");
				aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_23");
			}
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_23");
			if (aParamItem == null)
			{
				createParamItem("USER_PARAM_23");
				aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_23");
			}
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #23");
			// The editor is modal, so setVisible returns only after it closes; the edit flag and
			// button function are read back after that.
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited = aItem.getIsEdited();
			if (isEdited == true)
			{
				// All four entries are written back together, and only when the editor reports a
				// change; the text field then shows the new button function.
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				pb23TxtField.setText(aItem.getButtonFunction());
			}
		}
	}

	class C24BtnEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			displayMessage();
			// Same sequence as button 23, using the USER_*_24 keys.
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_24");
			if (aLblItem == null)
			{
				createLabelItem("USER_LBL_24", "Button 24", "# Programmable button #24");
				aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_24");
			}
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_24");
			if (aFuncItem == null)
			{
				createFunctionItem("USER_PGM_24");
				aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_24");
			}
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_24");
			if (aTipItem == null)
			{
				createTooltipItem("USER_TXT_24", "Button 24");
				aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_24");
			}
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_24");
			if (aParamItem == null)
			{
				createParamItem("USER_PARAM_24");
				aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_24");
			}
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #24");
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited = aItem.getIsEdited();
			if (isEdited == true)
			{
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				pb24TxtField.setText(aItem.getButtonFunction());
			}
		}
	}
	
	class CMachNbrLenEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// The checkbox sets the highest machine number: 99 for two-digit extensions, 9999 for
			// four-digit ones such as *.p0001.
			String aMachNbr = "99";
			if (extLenChkBox.isSelected() == true)
				aMachNbr = "9999";
			// MAX_MACHINE_NBR is updated when present and added otherwise, so the setting is
			// stored either way.
			CConfigItem aItem = itsConfigTbl.getConfigTblItem("MAX_MACHINE_NBR");
			if (aItem != null)
			{
				aItem.setValue(aMachNbr);
				itsConfigTbl.editItemInConfigTbl(aItem);
			}
			else
			{
				aItem = new CConfigItem("MAX_MACHINE_NBR");
				aItem.setValue(aMachNbr);
				itsConfigTbl.addItemToConfigTbl(aItem);
			}
			isEdited = true;
		}
	}
	
	class CKeyComboEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Choosing a key enables value editing and browsing before the secondary tab is
			// refreshed.
			valueTxtField.setEnabled(true);
			browseButton.setEnabled(true);
			updateSecondaryTabSettings();
		}
	}
	
	class CAddLineBtnEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			CCommentItem aLine = new CCommentItem();
			aLine.setLine("");
			CCommentLineEditor aEditor = new CCommentLineEditor(itsFrame, aLine);
			aEditor.setModal(true);
			aEditor.setVisible(true);
			String aStr = aLine.getLine();
			itsCommentsModel.addElement(aStr);
			updateComment();
			isEdited = true;
		}
	}
	
	class CEditLineBtnEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			CCommentItem aLine = new CCommentItem();
			aLine.setLine(commentsList.getSelectedValue().toString());
			CCommentLineEditor aEditor = new CCommentLineEditor(itsFrame, aLine);
			aEditor.setModal(true);
			aEditor.setVisible(true);
			int aIndex = commentsList.getSelectedIndex();
			String aStr = aLine.getLine();
			itsCommentsModel.setElementAt(aStr, aIndex);
			updateComment();
			isEdited = true;
		}
	}
	
	class CDelLineBtnEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			int aIndex = commentsList.getSelectedIndex();
			itsCommentsModel.removeElementAt(aIndex);
			updateComment();
			isEdited = true;
		}
	}
	
	class CUpBtnEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			int aIndex = commentsList.getSelectedIndex();
			// This test keeps line 0 in place and also skips the case with no selection, where the
			// index is -1.
			if (aIndex > 0)
			{
				Object aObj = itsCommentsModel.remove(aIndex);
				itsCommentsModel.insertElementAt(aObj, aIndex - 1);
				// The moved line is selected again at its new place; moving line 3 up leaves line
				// 2 selected.
				commentsList.setSelectedIndex(aIndex - 1);
				updateComment();
				isEdited = true;
			}
		}
	}
	
	class CDownBtnEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			int aIndex = commentsList.getSelectedIndex();
			// The last line has nowhere lower to go.
			if (aIndex < (itsCommentsModel.size() - 1))
			{
				Object aObj = itsCommentsModel.remove(aIndex);
				itsCommentsModel.insertElementAt(aObj, aIndex + 1);
				commentsList.setSelectedIndex(aIndex + 1);
				updateComment();
				isEdited = true;
			}
		}
	}
	
	class CAddBtnEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			CConfigItem aItem = new CConfigItem();
			aItem.setKey("KEY");
			aItem.setValue("");
			aItem.setBlankLine(true);
			CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 1, true);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			// The combo gets the new entry only when the table accepts it, so the key list and the
			// table stay in step.
			boolean isAdded = itsConfigTbl.addItemToConfigTbl(aItem);
			if (isAdded)
			{
				isEdited = true;
				itsKeyModel.addElement(aItem);
				keyCombo.updateUI();
			}
		}
	}
	
	class CDelBtnEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			int aIndex = keyCombo.getSelectedIndex();
			if (aIndex >= 0)
			{
				// The key is read before the entry leaves the model, because removing it changes
				// which item the combo reports as selected.
				String aKey = ((CConfigItem)keyCombo.getSelectedItem()).getKey();
				itsKeyModel.removeElementAt(aIndex);
				tabPane.updateUI();
				itsConfigTbl.deleteItemFromConfigTbl(aKey);
				isEdited = true;
			}
		}
	}
}
