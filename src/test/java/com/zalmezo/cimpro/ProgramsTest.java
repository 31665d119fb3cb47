/*
 * Exercises the small programs and widget testers that run beside CimPro: a help tester, a
 * calculator tied to a float field, a file-system widget, a file selector and an option-file tree.
 * Each test builds its window on the event thread with onEdt, reaches private widgets through get,
 * and checks what the user would see.
 */
package com.zalmezo.cimpro;

import static com.zalmezo.cimpro.CimProTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CCalculator;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

/** The small programs beside CimPro. */
class ProgramsTest extends CimProTestCase {

    @Test
    void helpTesterLaunchesTheChosenHelpJar() throws Exception {
        // Built on the event thread because it is a Swing window.
        com.zalmezo.lib1.help.CMain aTester = onEdt(() -> new com.zalmezo.lib1.help.CMain("Help Tester"));
        press(aTester, "directoryButton");
        chooseFile(new File(MySystem.sZalmezoHelpPath, "CimPro_Help/CimPro_Help.jar"));
        onEdt(() -> { ((JTextComponent) get(aTester, "hsTxtField")).setText("CimPro_Help"); return null; });
        press(aTester, "launchButton");
        javax.help.JHelp aHelp = find(waitForWindow(w -> !find(w, javax.help.JHelp.class).isEmpty()),
                                      javax.help.JHelp.class).get(0);
        // The launched help set opens at the What is CimPro topic.
        assertEquals("html.what_is_cimpro", aHelp.getModel().getCurrentID().id);
    }

    @Test
    void calculatorResultGoesIntoTheFloatField() throws Exception {
        com.zalmezo.widgets.CMain aMain = onEdt(com.zalmezo.widgets.CMain::new);
        Object aField = get(aMain, "calcTxtField");
        press(aField, "calcButton");
        CCalculator aCalc = waitForWindow(CCalculator.class);
        onEdt(() -> {
            // C clears, then 7, divide, 2 and Enter compute 7 / 2 = 3.5, which the field shows
            // with seven decimals as "3.5000000".
            for (String aKey : new String[] {"cButton", "sevenButton", "divideButton", "twoButton", "enterButton"})
                ((AbstractButton) get(aCalc, aKey)).doClick();
            return null;
        });
        waitUntil(() -> "3.5000000".equals(((com.zalmezo.widgets.CDynaTextFloat) aField).getText()));
    }

    @Test
    void fileSystemWidgetEntersADirectoryAndListsIt() throws Exception {
        // A nested directory gives the widget something to enter.
        Files.createDirectories(itsDir.resolve("jobs/mill"));
        com.zalmezo.library.file_system.CTest aTest = onEdt(() -> new com.zalmezo.library.file_system.CTest("Test"));
        Object aWidget = get(aTest, "fileSys");
        JList<?> aList = (JList<?>) get(aWidget, "directoryList");
        onEdt(() -> {
            ((com.zalmezo.library.file_system.CFileSystemWidget) aWidget).setInitialPath(itsDir.resolve("jobs").toFile());
            for (int i = 0; i < aList.getModel().getSize(); i++)
                if (aList.getModel().getElementAt(i).toString().equals("mill")) aList.setSelectedIndex(i);
            aList.dispatchEvent(new MouseEvent(aList, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
            return null;
        });
        // Entering a directory sets the window title to it, and the widget's path ends with the
        // separator.
        assertEquals(itsDir.resolve("jobs/mill").toString(), aTest.getTitle());
        assertEquals(itsDir.resolve("jobs/mill") + File.separator, ((com.zalmezo.library.file_system.CFileSystemWidget) aWidget).getPath());
    }

    @Test
    void fileSelectorAddsAFileToTheSelectedList() throws Exception {
        Files.writeString(itsDir.resolve("part.acl"), "ACL\n");
        Files.writeString(itsDir.resolve("part2.acl"), "ACL\n");
        com.zalmezo.library.fileselector.CTest aTest = onEdt(() -> new com.zalmezo.library.fileselector.CTest("Test"));
        Object aSelector = get(aTest, "itsFileSel");
        AbstractButton aOk = (AbstractButton) get(aTest, "okButton");
        // OK stays disabled while nothing is selected.
        assertFalse(aOk.isEnabled());
        onEdt(() -> {
            ((com.zalmezo.library.fileselector.CFileSelector) aSelector).setInitialDirectory(itsDir.toFile());
            // With a maximum of one file, Add takes only the first of the two highlighted.
            ((com.zalmezo.library.fileselector.CFileSelector) aSelector).setMaxSelectedFiles(1);
            JList<?> aFiles = (JList<?>) get(aSelector, "filesList");
            // Both files are highlighted, and the test expects part.acl to come first in the list.
            aFiles.setSelectedIndices(new int[] {0, 1});
            ((AbstractButton) get(aSelector, "addButton")).doClick();
            return null;
        });
        JList<?> aSelected = (JList<?>) get(aSelector, "selectedList");
        assertEquals(1, aSelected.getModel().getSize());
        assertTrue(aSelected.getModel().getElementAt(0).toString().contains("part.acl"));
        assertTrue(aOk.isEnabled());
    }

    @Test
    void optionFileTreeFilesEachPostUnderItsMachineType() throws Exception {
        // The tester is built while user.dir points at the camsys library; the finally block
        // restores the old value for later tests.
        String aOld = System.getProperty("user.dir");
        System.setProperty("user.dir", sCamsys.resolve("library").toString());
        try {
            com.zalmezo.library.optionfiles.CTester aTester = onEdt(com.zalmezo.library.optionfiles.CTester::new);
            JTree aTree = (JTree) get(aTester, "postsTree");
            // Each row reads as group, number and description, e.g. "Mills, 01:  3-Axis Mill".
            String aRows = treeRows(aTree);
            assertTrue(aRows.contains("Lathes, 02:  2-Axis Lathe"), aRows);
            assertTrue(aRows.contains("Mills, 01:  3-Axis Mill"), aRows);
            assertTrue(aRows.contains("Lasers, 04:  Laser Cutter"), aRows);
        } finally {
            System.setProperty("user.dir", aOld);
        }
    }
}
