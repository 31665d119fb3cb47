/*
 * Checks the help and About windows and the look and feel that follows help. helpTopic finds the
 * first window holding a JHelp and returns its current topic id once one is set. Tests run either
 * from a limited start, where the properties dialog is cancelled, or from licensedFrame(5).
 */
package com.zalmezo.cimpro;

import static com.zalmezo.cimpro.CimProTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.help.JHelp;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;

import org.junit.jupiter.api.Test;

/** Help and About: the help set, the Synth look and feel and the icons that ship with the code. */
class ResourcesTest extends CimProTestCase {

    /**
     * The topic is set after the window appears, so the id is polled before it is returned.
     */
    private static String helpTopic() throws Exception {
        Window aWin = waitForWindow(w -> !find(w, JHelp.class).isEmpty());
        JHelp aHelp = find(aWin, JHelp.class).get(0);
        waitUntil(() -> aHelp.getModel().getCurrentID() != null);
        return aHelp.getModel().getCurrentID().id;
    }

    @Test
    void helpMenuInLimitedStartShowsWhatIsCimProThenSynth() throws Exception {
        AtomicReference<CCimProFrame> aFrame = new AtomicReference<>();
        // later is used because construction waits on a properties dialog that this thread must
        // cancel; the frame reference is read only after that.
        later(() -> { aFrame.set(new CCimProFrame("CimPro", 4)); return null; });
        click(button(waitForWindow(CPropertiesDialog.class), "Cancel"));
        waitUntil(() -> aFrame.get() != null);
        AbstractButton aItem = (AbstractButton) get(aFrame.get(), "cimproItem");
        // The help item stays enabled even in a limited start.
        assertTrue(aItem.isEnabled());
        click(aItem);
        assertEquals("html.what_is_cimpro", helpTopic());
        // With no dialog open, the frame offers no object for context-sensitive help.
        assertNull(aFrame.get().IHelpOwner_getObjectForContextSensitiveHelp());
        // CSetupHelp puts the Synth look and feel back once help is shown.
        waitUntil(() -> UIManager.getLookAndFeel() instanceof SynthLookAndFeel);
        // The restored look and feel must also supply a color chooser UI.
        assertNotNull(UIManager.getLookAndFeel().getDefaults().get("ColorChooserUI"));
    }

    @Test
    void multiFileDialogHelpShowsMultiFileProcessing() throws Exception {
        CCimProFrame aFrame = licensedFrame(5);
        // Help was opened first: the dialog's Help shows its own topic in it.
        click((AbstractButton) get(aFrame, "cimproItem"));
        assertEquals("html.what_is_cimpro", helpTopic());
        onEdt(() -> { ((javax.swing.JTabbedPane) get(aFrame, "tabPane")).setSelectedIndex(1); return null; });
        onEdt(() -> { ((AbstractButton) get(aFrame, "multiAptItem")).doClick(); return null; });
        click((AbstractButton) get(aFrame, "browseAptBtn"));
        CMultiFileDialog aDialog = waitForWindow(CMultiFileDialog.class);
        click(button(aDialog, "Help"));
        // The topic changes inside the help window that is already open, so the test polls for it.
        waitUntil(() -> "html.multi_file_processing".equals(helpTopic()));
    }

    @Test
    void aboutShowsCimProAndItsVersion() throws Exception {
        CCimProFrame aFrame = licensedFrame(5);
        click((AbstractButton) get(aFrame, "aboutItem"));
        // The About dialog is recognised by its title alone.
        Window aAbout = waitForWindow(w -> w instanceof javax.swing.JDialog
                && "About CimPRO".equals(((javax.swing.JDialog) w).getTitle()));
        // Joins every label's text so one string can be searched for the name and the version.
        String aText = find(aAbout, JLabel.class).stream().map(JLabel::getText).collect(Collectors.joining("|"));
        assertTrue(aText.contains("CimPRO"), aText);
        assertTrue(aText.contains("6.4 P10e"), aText);
    }
}
