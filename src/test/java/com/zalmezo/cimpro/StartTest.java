/*
 * Covers the program's start, the System Settings dialog and the settings it saves. A refused
 * licence is started through CMain.main; the other tests open the dialog from a licensed frame via
 * editConfigTbl. They check that config.tbl is rewritten with a backup in config.bck, that
 * duplicate keys are refused, that the licence update writes its log, and that Exit stores values
 * a fresh ApplicationState can read back.
 */
package com.zalmezo.cimpro;

import static com.zalmezo.cimpro.CimProTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.License;
import com.zalmezo.library.config_tbl.CButtonEditor;
import com.zalmezo.library.config_tbl.CCommentLineEditor;
import com.zalmezo.library.config_tbl.CItemEditor;

import java.awt.Rectangle;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** The start, the System Settings dialog and the saved settings. */
class StartTest extends CimProTestCase {

    @Test
    void refusedLicenceGivesLimitedStartOnLicenseInformation() throws Exception {
        // Precondition: the test environment grants no CimPRO licence.
        assertFalse(License.checkOutLicense("CimPRO"));
        // Deleted before the start, so no log from an earlier test remains.
        Files.deleteIfExists(Path.of(System.getProperty("java.io.tmpdir"), "wprtsysid.log"));
        CMain.main(new String[0]);
        CPropertiesDialog aDialog = waitForWindow(CPropertiesDialog.class);
        // The start installs CimPro's own Synth look and feel.
        assertTrue(UIManager.getLookAndFeel() instanceof SynthLookAndFeel);
        JTabbedPane aTabs = find(aDialog, JTabbedPane.class).get(0);
        assertEquals("License Information", onEdt(() -> aTabs.getTitleAt(aTabs.getSelectedIndex())));
        JTextArea aLog = find(aTabs.getSelectedComponent(), JTextArea.class).get(0);
        // The log fills in asynchronously, so the test polls until it shows the System ID.
        waitUntil(() -> aLog.getText().contains("System ID"));
        assertTrue(aLog.getText().contains("none granted"));
        // Only looked up, not pressed, to check the button is there.
        button(aDialog, "Startup Help");
        // Under Synth the first programmable button's Edit... lies inside its row and opens the button editor.
        onEdt(() -> { aTabs.setSelectedIndex(0); return null; });
        AbstractButton aEdit1 = (AbstractButton) get(aDialog, "edit1Button");
        // The button's bounds must fall inside a rectangle at the origin with its parent's size.
        assertTrue(onEdt(() -> new Rectangle(aEdit1.getParent().getSize()).contains(aEdit1.getBounds())));
        click(aEdit1);
        answerMessage("OK");
        click(button(waitForWindow(CButtonEditor.class), "Cancel"));
        click(button(aDialog, "Cancel"));
        JMenu aFile = waitForWindow(CCimProFrame.class).getJMenuBar().getMenu(0);
        assertEquals("File", aFile.getText());
        // In a limited start the File menu is disabled.
        assertFalse(aFile.isEnabled());
    }

    @Test
    void systemSettingsEditAndOkRewriteConfigTbl() throws Exception {
        CCimProFrame aFrame = licensedFrame(5);
        // A value may itself hold "=": it is kept whole through the read and the save.
        Files.writeString(sCamsys.resolve("config.tbl"), "USER_PARAM_GRAY = -a=b\n", java.nio.file.StandardOpenOption.APPEND);
        CPropertiesDialog aDialog = openSettings(aFrame);
        JTabbedPane aTabs = find(aDialog, JTabbedPane.class).get(0);
        onEdt(() -> { aTabs.setSelectedIndex(0); return null; });
        String aNew = itsDir.resolve("other").toString() + "/";
        // The old value shown is the camsys path with a trailing "/".
        assertEquals(sCamsys + "/", editItem(aDialog, "editSystemButton", aNew, "OK"));
        editItem(aDialog, "editEditorButton", "/usr/bin/true", "OK");
        // An editor closed with Cancel keeps the edits made before it.
        editItem(aDialog, "editPlotButton", "/bin/false", "Cancel");
        click(button(aDialog, "OK"));
        // The backup appears when OK saves, which happens off this thread.
        waitUntil(() -> Files.exists(sCamsys.resolve("config.bck")));
        String aTbl = Files.readString(sCamsys.resolve("config.tbl"));
        assertTrue(aTbl.contains("UNC$SYSTEM = " + aNew) && aTbl.contains("EDITOR = /usr/bin/true"), aTbl);
        assertFalse(aTbl.contains("/bin/false"));
        assertTrue(aTbl.contains("USER_PARAM_GRAY = -a=b"), aTbl);
        // The backup keeps the content from before the save, so it lacks the new path.
        assertFalse(Files.readString(sCamsys.resolve("config.bck")).contains(aNew));
        // A backup that cannot be written leaves config.tbl as it was and says so.
        Files.delete(sCamsys.resolve("config.bck"));
        // A directory in place of config.bck makes writing the backup fail.
        Files.createDirectory(sCamsys.resolve("config.bck"));
        CPropertiesDialog aAgain = openSettings(aFrame);
        editItem(aAgain, "editEditorButton", "/bin/ed", "OK");
        click(button(aAgain, "OK"));
        assertEquals("The config.tbl file could not be saved", answerMessage("OK"));
        assertEquals(aTbl, Files.readString(sCamsys.resolve("config.tbl")));
        onEdt(() -> { aFrame.dispose(); return null; });
    }

    /** Presses theButton, answers the caution, puts theValue in the item editor and presses theAnswer; returns the value shown first. */
    private static String editItem(CPropertiesDialog theDialog, String theButton, String theValue, String theAnswer) throws Exception {
        // Each edit button first shows a caution message and only then the item editor.
        click((AbstractButton) get(theDialog, theButton));
        assertTrue(answerMessage("OK").startsWith("CAUTION"));
        CItemEditor aEditor = waitForWindow(CItemEditor.class);
        JTextComponent aValue = (JTextComponent) get(aEditor, "valueTxtField");
        // Read before being overwritten so the caller can check the original value.
        String aOld = aValue.getText();
        onEdt(() -> { aValue.setText(theValue); return null; });
        click(button(aEditor, theAnswer));
        // Waits for the editor to close so the next click cannot race it.
        waitUntil(() -> !aEditor.isShowing());
        return aOld;
    }

    @Test
    void otherSettingsRefusesDuplicateKeyAndUpdateLicenseShowsLog() throws Exception {
        CCimProFrame aFrame = licensedFrame(5);
        CPropertiesDialog aDialog = openSettings(aFrame);
        JTabbedPane aTabs = find(aDialog, JTabbedPane.class).get(0);
        onEdt(() -> { aTabs.setSelectedIndex(aTabs.indexOfTab("Other Settings")); return null; });
        String aTbl = Files.readString(sCamsys.resolve("config.tbl"));
        // With a key chosen, Add Setting and Add Line, each cancelled, add nothing.
        onEdt(() -> { ((javax.swing.JComboBox<?>) get(aDialog, "keyCombo")).setSelectedIndex(0); return null; });
        for (String aAdd : new String[] {"addButton", "addLineButton"}) {
            click((AbstractButton) get(aDialog, aAdd));
            // Add Setting opens an item editor, while Add Line opens a comment-line editor.
            Window aEditor = waitForWindow(w -> w instanceof CItemEditor || w instanceof CCommentLineEditor);
            click(button(aEditor, "Cancel"));
            waitUntil(() -> !aEditor.isShowing());
        }
        click((AbstractButton) get(aDialog, "addButton"));
        CItemEditor aEditor = waitForWindow(CItemEditor.class);
        JTextComponent aKey = (JTextComponent) get(aEditor, "keyTxtField");
        onEdt(() -> { aKey.setText("APT_EXT"); return null; });
        click(button(aEditor, "OK"));
        // APT_EXT is already a key in config.tbl, so the add is refused.
        assertEquals("Item KEY already exists; thus, will not be added", answerMessage("OK"));

        Files.deleteIfExists(Path.of(System.getProperty("java.io.tmpdir"), "wprtsysid.log"));
        onEdt(() -> { aTabs.setSelectedIndex(aTabs.indexOfTab("Update License")); return null; });
        click((AbstractButton) get(aDialog, "updateLicBtn"));
        JTextArea aLog = (JTextArea) get(aDialog, "updateLicTxtArea");
        waitUntil(() -> aLog.getText().contains("jcimproget"));
        click(button(aDialog, "OK"));
        waitUntil(() -> !aDialog.isShowing());
        // Only cancelled or refused additions were made, so the file is byte for byte unchanged.
        assertEquals(aTbl, Files.readString(sCamsys.resolve("config.tbl")));
        onEdt(() -> { aFrame.dispose(); return null; });
    }

    @Test
    void exitSavesSettingsThatANewStateReadsBack() throws Exception {
        CCimProFrame aFrame = licensedFrame(5);
        set(aFrame, "itsFontSize", 17);
        SecurityManager aOld = System.getSecurityManager();
        AtomicReference<Integer> aStatus = new AtomicReference<>();
        // Permits every check but turns System.exit into an exception that records its status; the
        // old manager is restored in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission thePerm) { }
            @Override public void checkExit(int theStatus) {
                aStatus.set(theStatus);
                throw new SecurityException("exit");
            }
        });
        try {
            onEdt(() -> { button(aFrame.getContentPane(), "Exit").doClick(); return null; });
        } finally {
            System.setSecurityManager(aOld);
        }
        assertEquals(0, aStatus.get());
        // A fresh state object reads only what was stored, not the frame's memory.
        ApplicationState aState = new ApplicationState("ZalmeZo", "CimPro", "Current");
        assertEquals(17, aState.getInteger("CCimProFrame", "Font Size", 12));
        assertEquals("[6.4]", aState.getString("CCimProFrame", "Version", ""));
        // A key that was never written returns the default that was passed in.
        assertEquals("none & all", aState.getString("CCimProFrame", "never written", "none & all"));
    }

    private static CPropertiesDialog openSettings(CCimProFrame theFrame) throws Exception {
        // Run with later because the dialog is modal; the test then waits for it from its own
        // thread.
        later(() -> { call(theFrame, "editConfigTbl", false); return null; });
        return waitForWindow(CPropertiesDialog.class);
    }
}
