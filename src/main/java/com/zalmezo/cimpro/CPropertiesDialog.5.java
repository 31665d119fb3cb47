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
 * The Properties Dialog allows the user to view and modify the
 * configuration parameters, including programmable buttons 2 thru 8.
 */
public class CPropertiesDialog extends JDialog
{

    /**
     * Shared by all seven button handlers and overwritten by each one, so it holds only the
     * outcome of the most recently closed button editor, not whether any button was edited during
     * the dialog's life.
     */
    private boolean isEdited = false;
    private CCimProFrame itsFrame;
    /**
     * Every handler reads and writes button entries through this table without a null check, so it
     * must be set before any programmable button handler runs.
     */
    private CConfigTblFile itsConfigTbl;

    /**
     * One field per programmable button, 2 through 8. After a saved edit, each handler refreshes
     * its own field with that button's function text.
     */
    private CTextFieldWidget pb2TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb3TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb4TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb5TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb6TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb7TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb8TxtField = new CTextFieldWidget();

    /**
     * Handles programmable button #2. Its four config entries use the BLUE suffix: USER_LBL_BLUE
     * for the label, USER_PGM_BLUE for the function, USER_TXT_BLUE for the tooltip and
     * USER_PARAM_BLUE for the parameter. The handlers for buttons 3 to 8 repeat these steps with
     * their own suffix and number.
     */
    class C2BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	// Each of the four lookups creates a missing entry with defaults and then reads it
        	// back from the table. A new label gets the text "Button 2" and the comment line "#
        	// Programmable button #2", and a new tooltip also gets "Button 2".
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_BLUE");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_BLUE", "Button 2", "# Programmable button #2");
        		// Read again after creation instead of building the item locally, so the editor
        		// and the write-back below both use the object the table returns for this key.
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_BLUE");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLUE");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_BLUE");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLUE");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_BLUE");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_BLUE", "Button 2");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_BLUE");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_BLUE");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_BLUE");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_BLUE");
        	}
        	
        	// The wrapper groups the four entries so the editor can change label, function,
        	// tooltip and parameter as one button.
        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	// Matches the "# Programmable button #2" comment given to a newly created label entry.
        	aItem.setDescription("Programmable button #2");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	// The dialog must be modal before it is shown. For a modal dialog, setVisible(true)
        	// blocks until the editor closes, so the edit flag below is read only after the user
        	// has finished. A non-modal editor would return at once and the flag would be read
        	// before any change was made.
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	// The flag comes from the CProgButtonItem wrapper, not from the individual config
        	// items.
        	isEdited = aItem.getIsEdited();
        	// All four entries are written back together whenever any part of the button changed,
        	// including entries the user left alone. When nothing changed, nothing is written and
        	// the text field keeps its old value.
        	if (isEdited)
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);

            	// The text field shows only the function entry, not the label, tooltip or
            	// parameter.
            	pb2TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Handles programmable button #3, using the GREEN suffix on all four keys. The steps are the
     * same as in the button #2 handler.
     */
    class C3BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_GREEN");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_GREEN", "Button 3", "# Programmable button #3");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_GREEN");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_GREEN");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_GREEN");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_GREEN");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_GREEN");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_GREEN", "Button 3");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_GREEN");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_GREEN");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_GREEN");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_GREEN");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #3");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited = aItem.getIsEdited();
        	if (isEdited)
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);

            	pb3TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Handles programmable button #4, using the YELLOW suffix on all four keys. The steps are the
     * same as in the button #2 handler.
     */
    class C4BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_YELLOW");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_YELLOW", "Button 4", "# Programmable button #4");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_YELLOW");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_YELLOW");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_YELLOW");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_YELLOW");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_YELLOW");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_YELLOW", "Button 4");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_YELLOW");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_YELLOW");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_YELLOW");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_YELLOW");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #4");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited = aItem.getIsEdited();
        	if (isEdited)
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);

            	pb4TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Handles programmable button #5, using the BLACK suffix on all four keys. The steps are the
     * same as in the button #2 handler.
     */
    class C5BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_BLACK");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_BLACK", "Button 5", "# Programmable button #5");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_BLACK");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLACK");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_BLACK");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLACK");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_BLACK");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_BLACK", "Button 5");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_BLACK");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_BLACK");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_BLACK");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_BLACK");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #5");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited = aItem.getIsEdited();
        	if (isEdited)
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);

            	pb5TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Handles programmable button #6, using the WHITE suffix on all four keys. The steps are the
     * same as in the button #2 handler.
     */
    class C6BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_WHITE");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_WHITE", "Button 6", "# Programmable button #6");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_WHITE");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_WHITE");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_WHITE");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_WHITE");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_WHITE");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_WHITE", "Button 6");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_WHITE");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_WHITE");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_WHITE");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_WHITE");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #6");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited = aItem.getIsEdited();
        	if (isEdited)
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);
				
            	pb6TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Handles programmable button #7, using the MAROON suffix on all four keys. The steps are the
     * same as in the button #2 handler.
     */
    class C7BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_MAROON");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_MAROON", "Button 7", "# Programmable button #7");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_MAROON");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_MAROON");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_MAROON");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_MAROON");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_MAROON");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_MAROON", "Button 7");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_MAROON");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_MAROON");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_MAROON");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_MAROON");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #7");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited = aItem.getIsEdited();
        	if (isEdited)
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);
				
            	pb7TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Handles programmable button #8, using the ORANGE suffix on all four keys. The steps are the
     * same as in the button #2 handler.
     */
    class C8BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_ORANGE");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_ORANGE", "Button 8", "# Programmable button #8");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_ORANGE");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_ORANGE");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_ORANGE");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_ORANGE");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_ORANGE");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_ORANGE", "Button 8");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_ORANGE");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_ORANGE");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_ORANGE");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_ORANGE");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #8");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited = aItem.getIsEdited();
        	if (isEdited)
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);
				
            	pb8TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

}
