/*
 * Drives the CimPro main frame through choosing, processing and viewing, and checks the files and
 * log lines each action leaves behind. Every test starts from a frame built by licensedFrame(5),
 * with its inputs under the camsys "source" directory. Helpers reach private widgets by field name
 * through get and press them, while onEdt and waitUntil keep each step in order with the event
 * thread. A run counts as finished once its mailbox file is gone and both Reset buttons are
 * hidden, which waitForRunEnd polls for. Tab 1 is the APT side and tab 0 the G-Post side.
 */
package com.zalmezo.cimpro;

import static com.zalmezo.cimpro.CimProTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Choosing, processing and viewing, begun behind the licence check. */
class ProcessTest extends CimProTestCase {

    /**
     * Directory holding the sample sources; each test resolves both its inputs and the outputs it
     * expects here.
     */
    Path itsSource;

    /**
     * Rebuilt before each test; aRecentFileFillsTheFields also disposes it and assigns a new
     * frame.
     */
    CCimProFrame itsFrame;

    /**
     * Runs before every test, so state on one frame never carries into the next test.
     */
    @BeforeEach
    void frame() throws Exception {
        itsSource = sCamsys.resolve("source");
        itsFrame = licensedFrame(5);
    }

    /**
     * Casts the named private field to a text component, so it suits text fields only; any other
     * widget type fails with a ClassCastException.
     */
    private String text(String theField) throws Exception {
        return ((JTextComponent) get(itsFrame, theField)).getText();
    }

    private boolean enabled(String theButton) throws Exception {
        return ((AbstractButton) get(itsFrame, theButton)).isEnabled();
    }

    /**
     * Opens the APT chooser and answers it with theFile; passing null cancels the chooser, as the
     * first test relies on.
     */
    private void browseApt(File theFile) throws Exception {
        tab(itsFrame, 1);
        press(itsFrame, "browseAptBtn");
        chooseFile(theFile);
        // The empty task runs only after everything the chooser queued on the event thread, so
        // callers read fields that are already updated.
        onEdt(() -> null);
    }

    /** Waits for CcreateFile to see the mailbox gone and give the controls back. */
    private void waitForRunEnd(String theMailbox) throws Exception {
        // Flushing first lets the press's queued handlers run, so the poll sees the state after
        // the run began rather than before it.
        onEdt(() -> null);
        // All three conditions must hold together; the mailbox is named after the source, e.g.
        // part.apt gives part.mbx and two.que gives two.mbx.
        waitUntil(() -> !Files.exists(itsSource.resolve(theMailbox))
                && !((java.awt.Component) get(itsFrame, "resetAptBtn")).isVisible()
                && !((java.awt.Component) get(itsFrame, "resetGPostBtn")).isVisible());
    }

    @Test
    void browseSelectsTheSourceAndCancelChangesNothing() throws Exception {
        // Cancelling the chooser must leave the source field empty.
        browseApt(null);
        assertEquals("", text("srcAptTxtField"));
        browseApt(itsSource.resolve("part.apt").toFile());
        assertEquals("part.apt", text("srcAptTxtField"));
        // The directory field keeps a trailing "/" after the source directory.
        assertEquals(itsSource + "/", text("dirAptTxtField"));
        // The first recent-file entry records the full path, not just the name.
        assertEquals(itsSource.resolve("part.apt").toString(), ((AbstractButton) get(itsFrame, "lastFile1")).getText());
        assertTrue(enabled("processAptBtn") && enabled("startTB"));
        // A switch to the G-Post tab greys Start with its Process button.
        tab(itsFrame, 0);
        assertFalse(enabled("startTB"));
    }

    @Test
    void openShowsTheSourceInTheEditorAndCancelSaysItIsMissing() throws Exception {
        tab(itsFrame, 1);
        press(itsFrame, "openItem");
        chooseFile(null);
        assertEquals("The source file does not exist or is not specified", answerMessage("OK"));
        press(itsFrame, "openItem");
        chooseFile(itsSource.resolve("part.apt").toFile());
        waitForLog("editor " + itsSource.resolve("part.apt"));
    }

    @Test
    void typingTheSourceNameAndEnterProcessesIt() throws Exception {
        // Ends on tab 1 after passing through tab 0, which is the sequence the listing check below
        // depends on.
        for (int aTab : new int[] {1, 0, 1}) tab(itsFrame, aTab);
        JTextComponent aField = (JTextComponent) get(itsFrame, "srcAptTxtField");
        // The key events only matter to a focused field; focus arrives asynchronously, hence the
        // poll that follows.
        onEdt(() -> { itsFrame.toFront(); aField.requestFocusInWindow(); return null; });
        waitUntil(aField::hasFocus);
        onEdt(() -> {
            aField.setText("part.apt");
            // A release of an ordinary key comes before the Enter release, as it would after
            // typing the last letter of the name.
            aField.dispatchEvent(new KeyEvent(aField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_T, 't'));
            aField.dispatchEvent(new KeyEvent(aField, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            return null;
        });
        waitForRunEnd("part.mbx");
        // After a visit to the G-Post side, the APT side still runs the APT processor.
        assertTrue(Files.readString(itsSource.resolve("part.lst")).startsWith("Wuncapt.exe listing"));
    }

    @Test
    void aRecentFileFillsTheFields() throws Exception {
        // The stored recent file is put in place before a new frame is built, so the new frame
        // starts with it.
        itsFrame.dispose();
        AppState.sAppState.putString("CCimProFrame", "File1", itsSource.resolve("part.apt").toString());
        itsFrame = licensedFrame(5);
        tab(itsFrame, 1);
        // Clicked on the event thread because doClick fires the frame's listeners directly.
        onEdt(() -> { ((AbstractButton) get(itsFrame, "lastFile1")).doClick(); return null; });
        assertEquals("part.apt", text("srcAptTxtField"));
        assertTrue(enabled("processAptBtn"));
    }

    @Test
    void newWritesPartnoFiniAndAsksBeforeReplacing() throws Exception {
        tab(itsFrame, 1);
        Path aNew = itsSource.resolve("new.apt");
        // New writes a PARTNO/FINI skeleton to the chosen path and opens it in the editor.
        press(itsFrame, "newItem");
        chooseFile(aNew.toFile());
        waitForLog("editor " + aNew);
        assertEquals("PARTNO\nFINI\n", Files.readString(aNew));
        // A marker line shows whether the second New overwrites the file.
        Files.writeString(aNew, "KEEP\n");
        press(itsFrame, "newItem");
        chooseFile(aNew.toFile());
        // Answering No must keep the existing content.
        assertEquals("This file exists. Do you want to replace it?", answerMessage("No"));
        // Flushes the event queue so any write triggered by the answer would already have happened
        // before the read.
        onEdt(() -> null);
        assertEquals("KEEP\n", Files.readString(aNew));
    }

    @Test
    void processAptWritesTheOutputsAndReleasesTheWindow() throws Exception {
        browseApt(itsSource.resolve("part.apt").toFile());
        press(itsFrame, "processAptBtn");
        // A run writes its listing, ACL, NC and HTML outputs next to the source, all sharing its
        // base name.
        waitForRunEnd("part.mbx");
        assertTrue(enabled("processAptBtn"));
        assertTrue(Files.readString(itsSource.resolve("part.lst")).contains("PARTNO SAMPLE PART"));
        assertTrue(Files.readString(itsSource.resolve("part.acl")).contains("GOTO/1,1,0"));
        assertTrue(Files.readString(itsSource.resolve("part.nc")).contains("N30 G01 X1 Y1 Z0"));
        assertTrue(Files.exists(itsSource.resolve("part.htm")));
    }

    @Test
    void processWithAMissingSourceSaysSo() throws Exception {
        tab(itsFrame, 1);
        // Sets a name with no file behind it, bypassing the chooser; enableComponents is called so
        // the Process button reflects the new name.
        onEdt(() -> { ((CFileToProcess) get(itsFrame, "itsFileToProcess")).updateFilenameExt("gone.apt", false);
                      call(itsFrame, "enableComponents"); return null; });
        press(itsFrame, "processAptBtn");
        // The first message is dismissed without checking its text; only the second is asserted.
        answerMessage("OK");
        assertEquals("Source file does not exist.  Specify a valid source file.", answerMessage("OK"));
        // Once the file is there, the same name opens.
        Files.writeString(itsSource.resolve("gone.apt"), "PARTNO\nFINI\n");
        // srcBtn opens the current source name in the editor, now that the file exists.
        press(itsFrame, "srcBtn");
        waitForLog("editor " + itsSource.resolve("gone.apt"));
    }

    @Test
    void processGPostRunsTheFileThroughTwoPosts() throws Exception {
        // writeString returns the path it wrote, so the CL source is created and captured in one
        // step.
        Path aCl = Files.writeString(itsSource.resolve("part.cl"), "PARTNO CL\nGOTO/2,0,0\nFINI\n");
        // The first CAD type in the combo decides which processor's name must open the listing.
        com.zalmezo.library.cadcam.CCadItem aItem = (com.zalmezo.library.cadcam.CCadItem) ((JComboBox<?>) get(itsFrame, "cadTypeComboBox")).getItemAt(0);
        // Two posts are chosen, so the listing must name both of them.
        gPostRun(aItem.getCadType(), aCl, "3-Axis Mill", "Wire EDM");
        waitForRunEnd("part.mbx");
        String aLst = Files.readString(itsSource.resolve("part.lst"));
        assertTrue(aLst.startsWith(aItem.getWindowsExe() + " listing"), aLst);
        // Both post identifiers appear together on the Posts line.
        assertTrue(aLst.contains("Posts: uncx0101 uncx0103"), aLst);
        // The second post's output goes to a .pu2 file.
        assertTrue(Files.readString(itsSource.resolve("part.pu2")).contains("N10 G01 X2 Y0 Z0"));
    }

    @Test
    void surfcamWithALathePostRunsTheLatheProcessor() throws Exception {
        Path aCl = Files.writeString(itsSource.resolve("shaft.asc"), "PARTNO LATHE\nFINI\n");
        // CAD type 1 with a lathe post switches the run to the lathe processor, whose name opens
        // the listing.
        gPostRun(1, aCl, "2-Axis Lathe");
        waitForRunEnd("shaft.mbx");
        assertTrue(Files.readString(itsSource.resolve("shaft.lst")).startsWith("spostl.exe listing"));
    }

    @Test
    void proNcRunThenViewLstShowsItsListing() throws Exception {
        // The name ends in .ncl.3; its mailbox is bracket.ncl.qbx and its listing bracket.lst.
        Path aCl = Files.writeString(itsSource.resolve("bracket.ncl.3"), "PARTNO PTC\nGOTO/1,2,0\nFINI\n");
        gPostRun(12, aCl, "3-Axis Mill");
        waitForRunEnd("bracket.ncl.qbx");
        press(itsFrame, "lstBtn");
        waitForLog("editor " + itsSource.resolve("bracket.lst"));
    }

    /** On the G-Post side: the CAD type, the posts and the source, then Process. */
    private void gPostRun(int theCadType, Path theSource, String... thePosts) throws Exception {
        // The loop stops before the last combo item, so that item is never chosen; if several
        // items match, the last match wins, and if none match, the selection is left unchanged.
        tab(itsFrame, 0);
        onEdt(() -> {
            JComboBox<?> aBox = (JComboBox<?>) get(itsFrame, "cadTypeComboBox");
            for (int i = 0; i < aBox.getItemCount() - 1; i++)
                if (((com.zalmezo.library.cadcam.CCadItem) aBox.getItemAt(i)).getCadType() == theCadType) aBox.setSelectedIndex(i);
            return null;
        });
        selectPosts(thePosts);
        // Sets the source path directly instead of using the chooser, then refreshes the buttons
        // before Process is pressed.
        onEdt(() -> { ((CFileToProcess) get(itsFrame, "itsFileToProcess")).updateFilePath(theSource.toFile(), true);
                      call(itsFrame, "enableComponents"); return null; });
        press(itsFrame, "processGPostBtn");
    }

    @Test
    void multiFileRunProcessesEveryFileTheQueLists() throws Exception {
        // The que file lists both sources, one full path per line.
        Files.copy(itsSource.resolve("part.apt"), itsSource.resolve("part2.apt"));
        Files.writeString(itsSource.resolve("two.que"), itsSource.resolve("part.apt") + "\n" + itsSource.resolve("part2.apt") + "\n");
        tab(itsFrame, 1);
        // The multi-file item makes Browse open the multi-file dialog instead of a plain chooser.
        onEdt(() -> { ((AbstractButton) get(itsFrame, "multiAptItem")).doClick(); return null; });
        press(itsFrame, "browseAptBtn");
        CMultiFileDialog aDialog = waitForWindow(CMultiFileDialog.class);
        Object aSelector = get(aDialog, "fileSelectorWidget");
        onEdt(() -> {
            // In apt mode, after the que mode, Remove All is offered and empties the list that OK would write.
            ((AbstractButton) get(aDialog, "aptRadBut")).doClick();
            ((AbstractButton) get(aSelector, "addAllButton")).doClick();
            AbstractButton aRemoveAll = (AbstractButton) get(aSelector, "removeAllButton");
            assertTrue(aRemoveAll.isEnabled());
            aRemoveAll.doClick();
            assertFalse(((AbstractButton) get(aDialog, "okButton")).isEnabled());
            ((AbstractButton) get(aDialog, "queFileRadBut")).doClick();
            // Selects the entry whose text contains two.que; if none matches, nothing is selected
            // before Add.
            javax.swing.JList<?> aFiles = (javax.swing.JList<?>) get(aSelector, "filesList");
            for (int i = 0; i < aFiles.getModel().getSize(); i++)
                if (aFiles.getModel().getElementAt(i).toString().contains("two.que")) aFiles.setSelectedIndex(i);
            ((AbstractButton) get(aSelector, "addButton")).doClick();
            ((AbstractButton) get(aDialog, "okButton")).doClick();
            return null;
        });
        // The field update comes after the dialog closes, so the test polls for it.
        waitUntil(() -> "two.que".equals(text("srcAptTxtField")));
        press(itsFrame, "processAptBtn");
        waitForRunEnd("two.mbx");
        // Each file in the que gets its own listing.
        assertTrue(Files.exists(itsSource.resolve("part.lst")));
        assertTrue(Files.exists(itsSource.resolve("part2.lst")));
    }

    @Test
    void debugGPostRunsTheDebuggerInsteadOfTheProcessor() throws Exception {
        Path aCl = Files.writeString(itsSource.resolve("part.cl"), "PARTNO CL\nFINI\n");
        tab(itsFrame, 0);
        onEdt(() -> { ((JComboBox<?>) get(itsFrame, "cadTypeComboBox")).setSelectedIndex(0); return null; });
        selectPosts("3-Axis Mill");
        // The debug item is clicked after the controls are enabled, so Process starts the
        // debugger.
        onEdt(() -> { ((CFileToProcess) get(itsFrame, "itsFileToProcess")).updateFilePath(aCl.toFile(), true);
                      call(itsFrame, "enableComponents");
                      ((AbstractButton) get(itsFrame, "debugItem")).doClick(); return null; });
        press(itsFrame, "processGPostBtn");
        waitForRunEnd("part.mbx");
        // The .dbg file is awaited separately because it can appear after the mailbox is gone.
        waitUntil(() -> Files.exists(itsSource.resolve("part.dbg")));
        assertTrue(Files.readString(itsSource.resolve("part.dbg")).startsWith("post=uncx0101 cadtype="));
        assertFalse(Files.exists(itsSource.resolve("part.lst")));
    }

    @Test
    void openAfterProcessingShowsTheListingAndResetReleasesAStuckRun() throws Exception {
        browseApt(itsSource.resolve("part.apt").toFile());
        // With this item on, the listing opens in the editor after a run, which the next log wait
        // detects.
        onEdt(() -> { ((AbstractButton) get(itsFrame, "lstFileCBItem")).doClick(); return null; });
        press(itsFrame, "processAptBtn");
        waitForLog("editor " + itsSource.resolve("part.lst"));
        // Without its processor the run cannot end by itself: Reset deletes the mailbox.
        Files.delete(sCamsys.resolve("Wuncapt.exe"));
        press(itsFrame, "processAptBtn");
        // The run cannot start its processor, but it has already left part.mbx and shown Reset.
        assertTrue(answerMessage("OK").startsWith("The application could not be found."));
        assertTrue(Files.exists(itsSource.resolve("part.mbx")));
        assertTrue(((java.awt.Component) get(itsFrame, "resetAptBtn")).isVisible());
        press(itsFrame, "resetAptBtn");
        waitForRunEnd("part.mbx");
        assertTrue(enabled("processAptBtn"));
    }

    @Test
    void viewsOpenEachOutputAndAMissingOneIsReported() throws Exception {
        browseApt(itsSource.resolve("part.apt").toFile());
        // Before any run there is no listing, so a no-file dialog appears instead of the editor.
        press(itsFrame, "lstBtn");
        Window aNoFile = waitForWindow(CNoFileDialog.class);
        assertEquals("Sorry, no LST file was created.", ((JTextArea) get(aNoFile, "msgLbl")).getText());
        press(aNoFile, "okButton");
        // The dialog must be closed before the next press reaches the frame.
        waitUntil(() -> !aNoFile.isShowing());
        press(itsFrame, "processAptBtn");
        waitForRunEnd("part.mbx");
        // Each row gives the button, the launcher prefix in the log and the output file; only the
        // HTML output goes to the browser.
        String[][] aViews = {{"lstBtn", "editor", "part.lst"}, {"punchBtn", "editor", "part.nc"},
                             {"srcBtn", "editor", "part.apt"}, {"aclBtn", "editor", "part.acl"},
                             {"htmlBtn", "browser", "part.htm"}};
        for (String[] aView : aViews) {
            press(itsFrame, aView[0]);
            waitForLog(aView[1] + " " + itsSource.resolve(aView[2]));
        }
    }

    @Test
    void plotNeedsTheAclFileAndHandsItToThePlotter() throws Exception {
        browseApt(itsSource.resolve("part.apt").toFile());
        press(itsFrame, "plotItem");
        assertEquals("The ACL file does not exist.", answerMessage("OK"));
        // The content is not checked here; an existing ACL file is enough for the plotter to be
        // started.
        Files.writeString(itsSource.resolve("part.acl"), "ACL\n");
        press(itsFrame, "plotItem");
        waitForLog("WNCPlot3D.exe " + itsSource.resolve("part.acl"));
    }

    @Test
    void optionFileGeneratorGetsItsSystemFlag() throws Exception {
        tab(itsFrame, 1);
        press(itsFrame, "optionFileItem");
        // With mode 1 set, the flag changes from -sy:1 to -sy:2.
        waitForLog("optfile -sy:1");
        ((CPropertyItem) get(itsFrame, "itsPropItem")).setOptFileGenMode(1);
        press(itsFrame, "optionFileItem");
        waitForLog("optfile -sy:2");
    }

    @Test
    void programmableButtonsStartTheirProgramWithOrWithoutTheSource() throws Exception {
        // The button labels and their enabled state are set when the frame is built.
        assertEquals("Notes", ((AbstractButton) get(itsFrame, "progButton1")).getText());
        assertFalse(enabled("progButton3"));
        browseApt(itsSource.resolve("part.apt").toFile());
        press(itsFrame, "progButton1");
        // progButton1 passes the source name without its directory, while progButton2 starts
        // optfile with an empty argument.
        waitForLog("editor part.apt");
        press(itsFrame, "progButton2");
        assertTrue(waitForLog("optfile \n").contains("optfile \n"));
    }

    private void selectPosts(String... theDescriptions) throws Exception {
        // The selector is a panel found inside whatever window Add Post opens.
        press(itsFrame, "addPostBtn");
        CPostSelectorDialog aPanel = find(waitForWindow(w -> !find(w, CPostSelectorDialog.class).isEmpty()),
                                          CPostSelectorDialog.class).get(0);
        onEdt(() -> {
            javax.swing.JTree aTree = (javax.swing.JTree) get(aPanel, "postsTree");
            // getRowCount grows as rows expand, so the loop also reaches rows that are nested
            // deeper.
            for (int i = 0; i < aTree.getRowCount(); i++) aTree.expandRow(i);
            // A press in the tree enables Add.
            aTree.dispatchEvent(new java.awt.event.MouseEvent(aTree, java.awt.event.MouseEvent.MOUSE_PRESSED,
                    0, java.awt.event.InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
            // Drops whatever selection the synthetic press made, so only the described posts end
            // up selected.
            aTree.clearSelection();
            for (String aDesc : theDescriptions) {
                for (int i = 0; i < aTree.getRowCount(); i++) {
                    // Matching is by substring, so a description that fits several rows selects
                    // every one of them.
                    if (aTree.getPathForRow(i).getLastPathComponent().toString().contains(aDesc)) aTree.addSelectionRow(i);
                }
            }
            ((AbstractButton) get(aPanel, "addBtn")).doClick();
            return null;
        });
        press(aPanel, "okBtn");
        waitUntil(() -> !aPanel.isShowing());
        // Flushes the frame's updates from the closed selector before the caller continues.
        onEdt(() -> null);
    }
}
