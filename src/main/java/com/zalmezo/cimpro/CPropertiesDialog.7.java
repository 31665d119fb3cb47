package com.zalmezo.cimpro;

import com.zalmezo.library.config_tbl.CButtonEditor;
import com.zalmezo.library.config_tbl.CConfigItem;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.config_tbl.CProgButtonItem;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JDialog;

/*
 * Action listeners for programmable buttons 16 through 22. Each one loads or creates
 * the label, function, tooltip and parameter config items for its button, opens a button
 * editor, and writes the result back to the config table.
 */
public class CPropertiesDialog extends JDialog {
  /**
   * Holds only the result of the most recent editor session. Every button handler overwrites it,
   * so it says nothing about buttons edited earlier.
   */
  private boolean isEdited = false;

  private CCimProFrame itsFrame;
  private CConfigTblFile itsConfigTbl;

  /**
   * One field per button, 16 to 22. A handler sets its own field only after a confirmed edit, and
   * fills it with the button function rather than the label.
   */
  private CTextFieldWidget pb16TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb17TxtField = new CTextFieldWidget();
      private CTextFieldWidget pb18TxtField = new CTextFieldWidget();
        private CTextFieldWidget pb19TxtField = new CTextFieldWidget();
          private CTextFieldWidget pb20TxtField = new CTextFieldWidget();
            private CTextFieldWidget pb21TxtField = new CTextFieldWidget();
              private CTextFieldWidget pb22TxtField = new CTextFieldWidget();

/**
 * Handler for button 16. Handlers 17 to 22 repeat these steps with only the number changed, so a
 * change to one must be made in all seven.
 */
class C16BtnEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      // Keys follow the pattern USER_LBL_n, USER_PGM_n, USER_TXT_n and USER_PARAM_n. The number
      // must be the same in all four keys of a handler, or items of two buttons would be combined
      // in one editor.
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_16");
      if (aLblItem==null){
        // The default label and its comment line are used only when the table has no entry yet. An
        // existing label is never replaced here.
        createLabelItem("USER_LBL_16","Button 16","# Programmable button #16");
        // The helper's result is not kept, so the item is looked up again in the table. If that
        // lookup still finds nothing, null is passed on to the button item.
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_16");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_16");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_16");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_16");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_16");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_16","Button 16");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_16");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_16");
      if (aParamItem==null){
        createParamItem("USER_PARAM_16");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_16");
      }

      // Arguments go in the order label, function, tooltip, parameter, the same order in which the
      // items were gathered above.
      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #16");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      // Modal must be set before setVisible so that setVisible blocks until the editor closes.
      // Otherwise getIsEdited would be read before the user had changed anything.
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited = aItem.getIsEdited();
      // All four items are written back together, even if only one of them changed. When the
      // editor reports no edit, nothing is written and the text field keeps its value.
      if (isEdited){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        // Shows the function, not the label, in this button's field.
        pb16TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
/**
 * Same steps as the button 16 handler, for the keys ending in 17 and pb17TxtField.
 */
class C17BtnEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_17");
      if (aLblItem==null){
        createLabelItem("USER_LBL_17","Button 17","# Programmable button #17");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_17");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_17");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_17");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_17");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_17");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_17","Button 17");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_17");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_17");
      if (aParamItem==null){
        createParamItem("USER_PARAM_17");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_17");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #17");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited = aItem.getIsEdited();
      if (isEdited){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb17TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
/**
 * Same steps as the button 16 handler, for the keys ending in 18 and pb18TxtField.
 */
class C18BtnEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_18");
      if (aLblItem==null){
        createLabelItem("USER_LBL_18","Button 18","# Programmable button #18");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_18");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_18");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_18");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_18");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_18");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_18","Button 18");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_18");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_18");
      if (aParamItem==null){
        createParamItem("USER_PARAM_18");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_18");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #18");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited = aItem.getIsEdited();
      if (isEdited){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb18TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
/**
 * Same steps as the button 16 handler, for the keys ending in 19 and pb19TxtField.
 */
class C19BtnEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_19");
      if (aLblItem==null){
        createLabelItem("USER_LBL_19","Button 19","# Programmable button #19");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_19");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_19");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_19");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_19");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_19");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_19","Button 19");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_19");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_19");
      if (aParamItem==null){
        createParamItem("USER_PARAM_19");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_19");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #19");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited = aItem.getIsEdited();
      if (isEdited){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb19TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
/**
 * Same steps as the button 16 handler, for the keys ending in 20 and pb20TxtField.
 */
class C20BtnEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_20");
      if (aLblItem==null){
        createLabelItem("USER_LBL_20","Button 20","# Programmable button #20");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_20");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_20");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_20");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_20");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_20");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_20","Button 20");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_20");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_20");
      if (aParamItem==null){
        createParamItem("USER_PARAM_20");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_20");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #20");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited = aItem.getIsEdited();
      if (isEdited){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb20TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
/**
 * Same steps as the button 16 handler, for the keys ending in 21 and pb21TxtField.
 */
class C21BtnEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_21");
      if (aLblItem==null){
        createLabelItem("USER_LBL_21","Button 21","# Programmable button #21");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_21");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_21");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_21");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_21");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_21");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_21","Button 21");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_21");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_21");
      if (aParamItem==null){
        createParamItem("USER_PARAM_21");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_21");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #21");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited = aItem.getIsEdited();
      if (isEdited){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb21TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
/**
 * Same steps as the button 16 handler, for the keys ending in 22 and pb22TxtField.
 */
class C22BtnEH implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_22");
      if (aLblItem==null){
        createLabelItem("USER_LBL_22","Button 22","# Programmable button #22");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_22");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_22");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_22");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_22");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_22");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_22","Button 22");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_22");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_22");
      if (aParamItem==null){
        createParamItem("USER_PARAM_22");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_22");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #22");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited = aItem.getIsEdited();
      if (isEdited){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb22TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
}
