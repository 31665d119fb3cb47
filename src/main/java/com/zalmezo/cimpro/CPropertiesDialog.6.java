package com.zalmezo.cimpro;

import com.zalmezo.library.config_tbl.CButtonEditor;
import com.zalmezo.library.config_tbl.CConfigItem;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.config_tbl.CProgButtonItem;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JDialog;

/**
 * Dialog holding the handlers for programmable buttons 9 through 15. All seven handlers follow the
 * same steps with their own number, so a change to one usually belongs in all of them.
 */
public class CPropertiesDialog extends JDialog {
	
	//======================================================================
	// Private Fields
	//======================================================================
	
	private boolean				isEdited = false;			
	private CCimProFrame 		itsFrame;			// Access to other objects in frame
	private CConfigTblFile  	itsConfigTbl;		// The data structure read in from file
	
	/**
	 * These seven fields are written only when the matching editor reports an edit, so they keep
	 * their previous text after a cancelled or unchanged session.
	 */
	private CTextFieldWidget 	pb9TxtField = new CTextFieldWidget(); 		// Text field contents from button function
	private CTextFieldWidget 	pb10TxtField = new CTextFieldWidget(); 
	private CTextFieldWidget 	pb11TxtField = new CTextFieldWidget(); 
	private CTextFieldWidget 	pb12TxtField = new CTextFieldWidget(); 
	private CTextFieldWidget 	pb13TxtField = new CTextFieldWidget(); 
	private CTextFieldWidget 	pb14TxtField = new CTextFieldWidget(); 
	private CTextFieldWidget 	pb15TxtField = new CTextFieldWidget(); 
	
	
	/*******************************************************************
	 * 
	 * Inner Classes for Button Event Handling
	 * 
	 *******************************************************************/

	
	class C9BtnEH implements ActionListener {
				
		/**
		 * Looks up or creates the four table entries for button 9 (USER_LBL_9, USER_PGM_9,
		 * USER_TXT_9 and USER_PARAM_9), then runs the editor on them. The number in every key,
		 * label, description and text field must match, or this button's editor would read or
		 * write another button's entries. itsConfigTbl must be set before the button is pressed,
		 * since every step dereferences it.
		 */
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_9";
			// An entry is created only when absent, so an existing label, function, tooltip or
			// parameter is never replaced here.
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				
				createLabelItem(aButton, "Button 9", "# Programmable button #9");					
				// Reads the entry back after creating it. Without this the local would stay null
				// and the null would be handed to CProgButtonItem.
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_9";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table	
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_9";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 9");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aTipItem null		
			
			// Button parameter
			aButton = "USER_PARAM_9";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #9");	
			// A new editor is built on every press, so nothing from an earlier session carries
			// over except what was written to the table.
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			// Modality must be set before setVisible. A modal dialog's setVisible(true) blocks
			// until the dialog closes, so the edit flag below is read only once the user is done.
			// If the dialog were shown non-modal, setVisible would return at once and the flag
			// would be read before any change.
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			// The editor works on aItem, so aItem's flag is what tells whether anything changed.
			isEdited = aItem.getIsEdited();
			
			// Entries created above stay in the table with their default values even when no edit
			// is reported. Only edited values are written back.
			if (isEdited) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb9TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C9BtnEH()
	
	
	/**
	 * Same steps as C9BtnEH, for button 10, its USER_*_10 entries and pb10TxtField.
	 */
	class C10BtnEH implements ActionListener {
				
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_10";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 10", "# Programmable button #10");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_10";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_10";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 10");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_10";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #10");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited = aItem.getIsEdited();
			
			if (isEdited) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb10TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C10BtnEH()
	
	/**
	 * Same steps as C9BtnEH, for button 11, its USER_*_11 entries and pb11TxtField.
	 */
	class C11BtnEH implements ActionListener {
				
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_11";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 11", "# Programmable button #11");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_11";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_11";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 11");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_11";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #11");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited = aItem.getIsEdited();
			
			if (isEdited) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb11TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C11BtnEH()
	
	
	/**
	 * Same steps as C9BtnEH, for button 12, its USER_*_12 entries and pb12TxtField.
	 */
	class C12BtnEH implements ActionListener {
				
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_12";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 12", "# Programmable button #12");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_12";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_12";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 12");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_12";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #12");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited = aItem.getIsEdited();
			
			if (isEdited) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb12TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C12BtnEH()
	
	/**
	 * Same steps as C9BtnEH, for button 13, its USER_*_13 entries and pb13TxtField.
	 */
	class C13BtnEH implements ActionListener {
				
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_13";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 13", "# Programmable button #13");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_13";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_13";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 13");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_13";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #13");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited = aItem.getIsEdited();
			
			if (isEdited) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb13TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C13BtnEH()
	
	/**
	 * Same steps as C9BtnEH, for button 14, its USER_*_14 entries and pb14TxtField.
	 */
	class C14BtnEH implements ActionListener {
				
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_14";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 14", "# Programmable button #14");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_14";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_14";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 14");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_14";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #14");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited = aItem.getIsEdited();
			
			if (isEdited) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb14TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C14BtnEH()
	
	/**
	 * Same steps as C9BtnEH, for button 15, its USER_*_15 entries and pb15TxtField.
	 */
	class C15BtnEH implements ActionListener {
				
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_15";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 15", "# Programmable button #15");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_15";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_15";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 15");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_15";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #15");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited = aItem.getIsEdited();
			
			if (isEdited) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb15TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C15BtnEH()
	
	
}
