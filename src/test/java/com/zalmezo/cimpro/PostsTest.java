/*
 * Drives the frame that licensedFrame builds against the test's private CAM system copy, covering
 * posts, machines, colours, fonts, frame size and file chooser filters. Each test presses buttons
 * without waiting for them, finds the dialog that appears with waitForWindow, sets fields or
 * dispatches events on the event thread, and then reads private frame fields by reflection.
 * openSelector, add and ok drive the Specify Posts dialog. After a dialog closes, onEdt(() ->
 * null) lets the frame's queued updates run before anything is asserted.
 */
package com.zalmezo.cimpro;

import static com.zalmezo.cimpro.CimProTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalmezo.library.cadcam.CCadItem;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Posts, machines and preferences, behind the licence. */
class PostsTest extends CimProTestCase {

    /**
     * A new frame for each test. JUnit runs the superclass's camsysCopy first, so the copy exists
     * before the frame reads it.
     */
    CCimProFrame itsFrame;

    @BeforeEach
    void frame() throws Exception {
        // 5 is passed as the look and feel; because it is not 6, both choosers get the icon view.
        itsFrame = licensedFrame(5);
    }

    /**
     * Read afresh each time from the field licensedFrame filled.
     */
    private CFileToProcess file() throws Exception {
        return (CFileToProcess) get(itsFrame, "itsFileToProcess");
    }

    private DefaultListModel<?> frameposts() throws Exception {
        return (DefaultListModel<?>) get(itsFrame, "itsPostListModel");
    }

    /** Opens Specify Posts and returns its panel. */
    private CPostSelectorDialog openSelector() throws Exception {
        press(itsFrame, "addPostBtn");
        // Matches any showing window that contains the panel, then returns the panel itself rather
        // than its window.
        return find(waitForWindow(w -> !find(w, CPostSelectorDialog.class).isEmpty()), CPostSelectorDialog.class).get(0);
    }

    /** Selects the tree's option files whose text holds theDescription and presses Add. */
    private void add(CPostSelectorDialog thePanel, String theDescription) throws Exception {
        onEdt(() -> {
            JTree aTree = (JTree) get(thePanel, "postsTree");
            for (int i = 0; i < aTree.getRowCount(); i++) aTree.expandRow(i);
            // A left press at (5, 5) goes to the tree first; whatever it selects is cleared right
            // after.
            aTree.dispatchEvent(new MouseEvent(aTree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
                                               5, 5, 1, false, MouseEvent.BUTTON1));
            aTree.clearSelection();
            for (int i = 0; i < aTree.getRowCount(); i++)
                if (aTree.getPathForRow(i).getLastPathComponent().toString().contains(theDescription)) aTree.addSelectionRow(i);
            return null;
        });
        // Pressed without waiting, because Add may open a duplicate-post message box.
        press(thePanel, "addBtn");
    }

    private void ok(CPostSelectorDialog thePanel) throws Exception {
        press(thePanel, "okBtn");
        // Waiting for the dialog to hide and then flushing ensures the frame has taken the new
        // posts before they are read.
        waitUntil(() -> !thePanel.isShowing());
        onEdt(() -> null);
    }

    @Test
    void switchingTabsSetsTheModeAndClearsTheSource() throws Exception {
        // Text goes in before the switch so that clearing it can be checked after returning to tab
        // 0.
        onEdt(() -> { ((JTextComponent) get(itsFrame, "srcGPostTxtField")).setText("x.cl"); return null; });
        tab(itsFrame, 1);
        assertTrue((Boolean) get(itsFrame, "isApt"));
        assertFalse(((AbstractButton) get(itsFrame, "debugItem")).isEnabled());
        tab(itsFrame, 0);
        assertFalse((Boolean) get(itsFrame, "isApt"));
        assertTrue(((AbstractButton) get(itsFrame, "debugItem")).isEnabled());
        assertEquals("", ((JTextComponent) get(itsFrame, "srcGPostTxtField")).getText());
    }

    @Test
    void cadTypeSetsTheExecutableAndTheFilter() throws Exception {
        JComboBox<?> aCombo = (JComboBox<?>) get(itsFrame, "cadTypeComboBox");
        int aIndex = -1;
        // The last matching index wins.
        for (int i = 0; i < aCombo.getItemCount() - 1; i++)
            if ("Ptcpostm.exe".equals(((CCadItem) aCombo.getItemAt(i)).getWindowsExe())) aIndex = i;
        // Copied into a final local so the lambda can use it.
        int aPro = aIndex;
        onEdt(() -> { aCombo.setSelectedIndex(aPro); return null; });
        CCadItem aItem = (CCadItem) aCombo.getItemAt(aPro);
        assertEquals(12, file().getCadType());
        assertEquals("Ptcpostm.exe", file().getExecutable());
        // The post chooser's filter becomes the first extension of the chosen CAD item.
        assertEquals(aItem.getFileExt().get(0), ((CFileChooserDataMgr) get(itsFrame, "itsFCDataMgr_Post")).getCurrentFilter());
    }

    @Test
    void specifyPostsListsTheOptionFilesByTypeAndRefusesDuplicates() throws Exception {
        CPostSelectorDialog aPanel = openSelector();
        JTree aTree = (JTree) get(aPanel, "postsTree");
        // treeRows expands all rows, so posts appear under their type rows.
        String aTypes = treeRows(aTree);
        assertTrue(aTypes.contains("LIBRARY"), aTypes);
        assertTrue(aTypes.contains("CURRENT DIRECTORY"), aTypes);
        assertTrue(aTypes.contains("Punches, 05:  Punch Press"), aTypes);
        assertTrue(aTypes.contains("Wire EDMs, 03:  Wire EDM"), aTypes);
        add(aPanel, "3-Axis Mill");
        // The same post a second time brings up the duplicate message, which answerMessage
        // confirms with OK.
        add(aPanel, "3-Axis Mill");
        assertEquals("One or more posts to be added are duplicates and were not added to the list.", answerMessage("OK"));
        add(aPanel, "2-Axis Lathe");
        ok(aPanel);
        // Posts appear in the order added, each as number and name.
        assertEquals("[01:  3-Axis Mill, 02:  2-Axis Lathe]", frameposts().toString());
        // Posts added and then cancelled leave the machine type as it was.
        int aType = file().getMachineType();
        // A second opening: a post is added and then the dialog is cancelled.
        CPostSelectorDialog aAgain = openSelector();
        add(aAgain, "Wire EDM");
        press(aAgain, "cancelBtn");
        waitUntil(() -> !aAgain.isShowing());
        assertEquals(aType, file().getMachineType());
    }

    @Test
    void additionalPostJoinsTheList() throws Exception {
        CPostSelectorDialog aPanel = openSelector();
        press(aPanel, "additionalBtn");
        CAdditionalPostsDialog aDialog = waitForWindow(CAdditionalPostsDialog.class);
        onEdt(() -> {
            ((JComboBox<?>) get(aDialog, "postsComboBox")).setSelectedItem("UNCX01");
            ((JTextComponent) get(aDialog, "postNbrTxtField")).setText("07");
            return null;
        });
        press(aDialog, "okButton");
        waitUntil(() -> !aDialog.isShowing());
        ok(aPanel);
        assertEquals("[07:  UNCX01]", frameposts().toString());
        assertEquals("UNCX0107", file().getPostList_Array()[0]);
    }

    @Test
    void removePostTakesTheSelectedPostOut() throws Exception {
        CPostSelectorDialog aPanel = openSelector();
        add(aPanel, "3-Axis Mill");
        add(aPanel, "Wire EDM");
        ok(aPanel);
        // Selecting a row enables the remove button. The click runs inside onEdt because removing
        // opens no dialog.
        onEdt(() -> { ((JList<?>) get(itsFrame, "postsListBox")).setSelectedIndex(0); return null; });
        assertTrue(((AbstractButton) get(itsFrame, "rmvPostBtn")).isEnabled());
        onEdt(() -> { ((AbstractButton) get(itsFrame, "rmvPostBtn")).doClick(); return null; });
        // Removing row 0 drops "01:  3-Axis Mill", leaves one post, and shrinks the file's post
        // list to match.
        assertEquals("[03:  Wire EDM]", frameposts().toString());
        assertEquals(1, file().getPostList().size());
    }

    @Test
    void selectingAMachineMovesTheWorkingDirectory() throws Exception {
        // Replaces the rewritten machine list with a header line and one machine whose path, with
        // a trailing slash, points into the copy's library folder.
        Path aOther = itsDir.resolve("camsys/library");
        java.nio.file.Files.writeString(sCamsys.resolve("machines/machine_list.txt"),
                "MACHINE_NAME = MACHINE_PATH\nLib1 = " + aOther + "/\n");
        press(itsFrame, "machineItem");
        CPickMachineDialog aDialog = waitForWindow(CPickMachineDialog.class);
        onEdt(() -> {
            JList<?> aList = (JList<?>) get(aDialog, "machineList");
            aList.setSelectedIndex(0);
            // The row is selected first, then a left click is dispatched to the list.
            aList.dispatchEvent(new MouseEvent(aList, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            return null;
        });
        press(aDialog, "okButton");
        // The frame updates after the dialog closes, so the test polls the field; the path keeps
        // its trailing slash.
        waitUntil(() -> (aOther + "/").equals(((JTextComponent) get(itsFrame, "dirGPostTxtField")).getText()));
        assertEquals(aOther + "/", file().getDirectory());
    }

    @Test
    void addingAMachineWithAMissingDirectoryIsRefused() throws Exception {
        press(itsFrame, "machineItem");
        CPickMachineDialog aDialog = waitForWindow(CPickMachineDialog.class);
        press(aDialog, "addButton");
        CAddMachineDialog aAdd = waitForWindow(CAddMachineDialog.class);
        onEdt(() -> {
            JTextComponent aName = (JTextComponent) get(aAdd, "nameTxtField");
            aName.setText("Ghost");
            // The name is set and then a key release is dispatched to the field.
            aName.dispatchEvent(new KeyEvent(aName, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_T, 't'));
            ((JTextComponent) get(aAdd, "pathTxtField")).setText(itsDir.resolve("nowhere").toString());
            return null;
        });
        press(aAdd, "okButton");
        assertEquals("Not a valid directory", answerMessage("OK"));
        // The refused machine is not added, so the list keeps its single entry.
        assertEquals(1, ((JList<?>) get(aDialog, "machineList")).getModel().getSize());
    }

    @Test
    void colorsAreRefusedUnderSynthAndEditedOtherwise() throws Exception {
        set(itsFrame, "itsLAF", 4);
        press(itsFrame, "colorItem");
        assertEquals("Cannot change Colors when the \"Modern Synth L&F\" is the specified L&F", answerMessage("OK"));
        set(itsFrame, "itsLAF", 5);
        set(itsFrame, "itsTxtColor", Color.MAGENTA);
        // The default colours picked, then Cancel keeps the old ones, OK applies them.
        for (String aAnswer : new String[] {"Cancel", "OK"}) {
            press(itsFrame, "colorItem");
            Window aDialog = waitForWindow(w -> w instanceof JDialog && "Edit Colors".equals(((JDialog) w).getTitle()));
            Object aPanel = find(aDialog, com.zalmezo.library.color_font.CColorDialogSimple.class).get(0);
            press(aPanel, "defaultBtn");
            // Pressed by its text, since the dialog's own buttons are not fields of the panel.
            click(button(aDialog, aAnswer));
            waitUntil(() -> !aDialog.isShowing());
            onEdt(() -> null);
            assertEquals(aAnswer.equals("OK") ? com.zalmezo.library.color_font.CColorData.sTextDefault : Color.MAGENTA,
                         get(itsFrame, "itsTxtColor"));
        }
    }

    @Test
    void fontsChosenInTheDialogAreApplied() throws Exception {
        press(itsFrame, "fontItem");
        Window aDialog = waitForWindow(w -> w instanceof JDialog && "Edit Fonts".equals(((JDialog) w).getTitle()));
        Object aPanel = find(aDialog, com.zalmezo.library.color_font.CFontDialogSimple.class).get(0);
        // The radio buttons open nothing, so they are clicked directly on the event thread.
        onEdt(() -> { ((AbstractButton) get(aPanel, "size14RadBut")).doClick(); ((AbstractButton) get(aPanel, "styleBoldRadBut")).doClick();
                      ((AbstractButton) get(aPanel, "fontSansSerifRadBut")).doClick(); return null; });
        // The sample field takes the new family before OK is pressed.
        assertEquals("SansSerif", ((Component) get(aPanel, "sampleTxtField")).getFont().getFamily());
        press(aPanel, "okBtn");
        waitUntil(() -> !aDialog.isShowing());
        onEdt(() -> null);
        // OK updates both the frame's font fields and the font of its text fields.
        assertEquals(14, get(itsFrame, "itsFontSize"));
        assertEquals(java.awt.Font.BOLD, get(itsFrame, "itsFontStyle"));
        assertEquals(14, ((Component) get(itsFrame, "srcAptTxtField")).getFont().getSize());
        assertEquals("SansSerif", ((Component) get(itsFrame, "srcAptTxtField")).getFont().getFamily());
    }

    @Test
    void defaultSizeResetsTheFrameAndChecksTheLicenceAgain() throws Exception {
        // Bounds are moved away from the defaults so that the reset can be seen.
        onEdt(() -> { itsFrame.setBounds(300, 300, 900, 700); return null; });
        press(itsFrame, "sizeItem");
        // Cancelling the properties dialog still leads to isLimitedStart becoming true. The checks
        // after it expect a width of 795, a location of (100, 100) and the first menu disabled.
        click(button(waitForWindow(CPropertiesDialog.class), "Cancel"));
        waitUntil(() -> (Boolean) get(itsFrame, "isLimitedStart"));
        onEdt(() -> null);
        assertEquals(795, itsFrame.getWidth());
        assertEquals(new java.awt.Point(100, 100), itsFrame.getLocation());
        assertFalse(itsFrame.getJMenuBar().getMenu(0).isEnabled());
    }

    @Test
    void viewButtonsAreShownAndHiddenFromProperties() throws Exception {
        // The panel counts as shown only while it has a parent.
        Component aSouth = (Component) get(itsFrame, "southPanel");
        for (boolean aShow : new boolean[] {true, false}) {
            press(itsFrame, "configItem");
            CPropertiesDialog aDialog = waitForWindow(CPropertiesDialog.class);
            onEdt(() -> {
                JTabbedPane aTabs = (JTabbedPane) get(aDialog, "tabPane");
                aTabs.setSelectedIndex(aTabs.indexOfTab("Properties"));
                ((AbstractButton) get(aDialog, "btnPanelChkBox")).setSelected(aShow);
                return null;
            });
            click(button(aDialog, "OK"));
            waitUntil(() -> !aDialog.isShowing());
            onEdt(() -> null);
            assertEquals(aShow, aSouth.getParent() != null);
            // Showing the button panel makes the frame 20 pixels taller, 540 against 520.
            assertEquals(aShow ? 540 : 520, itsFrame.getHeight());
        }
    }

    @Test
    void chooserFilterIsAddedOnceOnly() throws Exception {
        // Tab 1 is the APT tab, whose browse button opens the chooser.
        tab(itsFrame, 1);
        // The second opening of the chooser: its filter tab answers each press once.
        press(itsFrame, "browseAptBtn");
        // The first opening is cancelled, so the checks below run on the second opening.
        chooseFile(null);
        press(itsFrame, "browseAptBtn");
        Window aWin = waitForWindow(w -> w instanceof JDialog && !find(w, com.zalmezo.library.filechooser.CFileChooser.class).isEmpty());
        Object aChooser = find(aWin, com.zalmezo.library.filechooser.CFileChooser.class).get(0);
        onEdt(() -> { ((JTextComponent) get(aChooser, "filterTxtField")).setText("*.cls"); return null; });
        // The first press adds the filter and shows no message; the second brings up "Filter
        // already exists.".
        for (String aMessage : new String[] {null, "Filter already exists."}) {
            press(aChooser, "addButton");
            if (aMessage != null) assertEquals(aMessage, answerMessage("OK"));
            // The pause and flush give any late message box time to show before messageShowing
            // checks.
            Thread.sleep(200);
            onEdt(() -> null);
            assertFalse(messageShowing());
        }
        // The filter "*.cls" is stored as "cls" and appears exactly once.
        assertEquals(1, java.util.Collections.frequency(((CFileChooserDataMgr) get(itsFrame, "itsFCDataMgr_Apt")).getFilterList(), "cls"));
        // A '?' in a filter stands for exactly one character.
        onEdt(() -> { ((JTextComponent) get(aChooser, "filterTxtField")).setText("*.c?s"); return null; });
        press(aChooser, "addButton");
        // The filter just added becomes the chooser's current filter.
        javax.swing.filechooser.FileFilter aFilter = onEdt(() -> ((javax.swing.JFileChooser) aChooser).getFileFilter());
        assertTrue(aFilter.accept(new java.io.File("part.cls")) && !aFilter.accept(new java.io.File("part.cs")));
        // Cancelled so the chooser does not stay open.
        chooseFile(null);
    }

    private static boolean messageShowing() {
        // A showing window holding a JOptionPane counts as an open message.
        return java.util.Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && !find(w, javax.swing.JOptionPane.class).isEmpty());
    }

    @Test
    void calculatorPutsItsResultInThePostNumber() throws Exception {
        CPostSelectorDialog aPanel = openSelector();
        press(aPanel, "additionalBtn");
        CAdditionalPostsDialog aDialog = waitForWindow(CAdditionalPostsDialog.class);
        Component aNbr = (Component) get(aDialog, "postNbrTxtField");
        later(() -> {
            // A right press marked as a popup trigger, queued because the calculator window it
            // opens might block the event thread.
            aNbr.dispatchEvent(new MouseEvent(aNbr, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_MASK,
                                              3, 3, 1, true, MouseEvent.BUTTON3));
            return null;
        });
        com.zalmezo.widgets.CCalculator aCalc = waitForWindow(com.zalmezo.widgets.CCalculator.class);
        onEdt(() -> {
            // C clears the display, then 3 × 4 and Enter give 12.
            for (String aKey : new String[] {"cButton", "threeButton", "multiplyButton", "fourButton", "enterButton"})
                ((AbstractButton) get(aCalc, aKey)).doClick();
            return null;
        });
        // The result reaches the field after the keys, so the test polls for it.
        waitUntil(() -> "12".equals(((JTextComponent) aNbr).getText()));
        // One right click opens one calculator.
        Thread.sleep(200);
        onEdt(() -> null);
        // No calculator may remain showing once the result is in.
        assertFalse(java.util.Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof com.zalmezo.widgets.CCalculator && w.isShowing()));
    }
}
