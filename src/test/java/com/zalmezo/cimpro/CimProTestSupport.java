/*
 * Gives each test its own copy of the built CAM system folder and builds the main frame through
 * reflection, so tests can drive it like a user. camsys copies target/camsys into the test's
 * directory, rewrites the absolute paths in two text files to point at the copy, sets the system
 * properties and constructs AppState; it stores the copy in sCamsys, which waitForLog needs, so
 * camsys must run first. licensedFrame sets private fields and calls private setup methods in a
 * fixed order on the event thread. The remaining helpers split work between blocking runs on the
 * event thread (onEdt) and queued runs (later, click), and poll for windows and conditions with
 * time limits.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.DoHelp;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.library.file_utils.CLastSelectedFiles;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CFileChooserDataMgr;
import com.zalmezo.library.filechooser.CFileView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.text.JTextComponent;

/** Test helpers: a private copy of the CAM system folder, the frame begun behind the licence check, windows. */
final class CimProTestSupport {

    /**
     * Set only by camsys and read by waitForLog; it stays null until camsys has run.
     */
    static Path sCamsys;

    private CimProTestSupport() {
    }

    /** Copies the built CAM system folder into theDir, points the natives at it, loads the libraries. */
    static Path camsys(Path theDir) throws Exception {
        // Resolved against the working directory, so tests must run from the folder that holds
        // target.
        Path aBuilt = Paths.get("target", "camsys").toAbsolutePath();
        Path aCopy = theDir.resolve("camsys");
        // Files.walk yields the root first and each directory before its contents, so a directory
        // is always copied, which creates it empty, before any file inside it.
        try (Stream<Path> aWalk = Files.walk(aBuilt)) {
            for (Path aPath : (Iterable<Path>) aWalk::iterator) {
                // The root relativizes to an empty path, so its copy is aCopy itself;
                // REPLACE_EXISTING lets an existing target be overwritten instead of failing.
                Files.copy(aPath, aCopy.resolve(aBuilt.relativize(aPath).toString()),
                           StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Both files hold absolute paths into the built folder. Replacing them, for example
        // target/camsys/library with <test dir>/camsys/library, makes the program read and write
        // only inside this test's copy.
        for (String aFile : new String[] {"config.tbl", "machines/machine_list.txt"}) {
            Path aPath = aCopy.resolve(aFile);
            Files.writeString(aPath, Files.readString(aPath).replace(aBuilt.toString(), aCopy.toString()));
        }
        // Set before new AppState(), so anything its constructor reads from these properties
        // already points at the copy and at a per-test state folder.
        System.setProperty("camsys", aCopy.toString());
        System.setProperty("cimpro.state", theDir.resolve("state").toString());
        // The instance is not kept here; licensedFrame later passes AppState.sAppState to DoHelp.
        new AppState();
        sCamsys = aCopy;
        return aCopy;
    }

    /** The frame built without the check, then initializeApp's licensed steps run on it. */
    static CCimProFrame licensedFrame(int theLAF) throws Exception {
        // Everything runs on the event thread in a single onEdt call, and an exception from any
        // reflective step is rethrown to the test.
        return onEdt(() -> {
            CCimProFrame aFrame = new CCimProFrame();
            set(aFrame, "itsLAF", theLAF);
            CFileToProcess aFile = new CFileToProcess();
            set(aFrame, "itsFileToProcess", aFile);
            set(aFrame, "itsLast5Files", new CLastSelectedFiles());
            // Each step goes through call, which matches on name and argument count only, so
            // renaming a private step fails here with NoSuchMethodException.
            call(aFrame, "setConfigTblVariables");
            CPropertyItem aProp = new CPropertyItem();
            aProp.setLookAndFeel(theLAF);
            set(aFrame, "itsPropItem", aProp);
            for (String aStep : new String[] {"getStartupValues", "setComponentDefaults", "setFonts",
                                              "setColors", "initializeComboBoxes"})
                call(aFrame, aStep);
            // A default directory of 0 makes UNC$SOURCE the working directory; any other value
            // keeps the directory CFileToProcess already has.
            if (aProp.getDefaultDirectory() == 0)
                aFile.updateDirectory(Environment.getConfigValue("UNC$SOURCE"));
            // The same model goes into the field and the list box, so posts shown in the list are
            // the ones tests read through itsPostListModel.
            DefaultListModel<String> aModel = new DefaultListModel<String>();
            set(aFrame, "itsPostListModel", aModel);
            ((JList<?>) get(aFrame, "postsListBox")).setModel((DefaultListModel) aModel);
            ((JTextComponent) get(aFrame, "dirAptTxtField")).setText(aFile.getDirectory());
            ((JTextComponent) get(aFrame, "dirGPostTxtField")).setText(aFile.getDirectory());
            // This runs after the directory fields are filled; the reset buttons are hidden right
            // after.
            call(aFrame, "positionFrame");
            ((Component) get(aFrame, "resetAptBtn")).setVisible(false);
            ((Component) get(aFrame, "resetGPostBtn")).setVisible(false);
            for (String aStep : new String[] {"setupLast5Files", "setupProgrammableButtons", "setupTextEditor"})
                call(aFrame, aStep);
            // The full chooser shares the frame's itsFCDataMgr_Apt, which
            // chooserFilterIsAddedOnceOnly later reads back to count filters.
            CFileChooser aSimple = new CFileChooser(aFile.getDirectory());
            CFileChooser aFull = new CFileChooser(aFile.getDirectory(), (CFileChooserDataMgr) get(aFrame, "itsFCDataMgr_Apt"));
            set(aFrame, "itsSimpleChooser", aSimple);
            set(aFrame, "itsFileChooser", aFull);
            aFull.setFrame(aFrame);
            // Only when theLAF is not 6 do both choosers get an icon view, and they share one
            // CFileView.
            if (theLAF != 6) {
                CFileView aView = new CFileView(CCimProFrame.sIconPath);
                aSimple.setFileView(aView);
                aFull.setFileView(aView);
            }
            for (String aPanel : new String[] {"east1Panel", "east2Panel", "east3Panel"})
                ((Component) get(aFrame, aPanel)).setBackground((Color) get(aFrame, "itsBtnPnlColor"));
            aFrame.setupViewButtonPanel();
            // ToolTipManager is shared, so these delays apply to every component in the JVM, not
            // only this frame.
            ToolTipManager.sharedInstance().setInitialDelay(10);
            ToolTipManager.sharedInstance().setDismissDelay(12000);
            set(aFrame, "itsHelp", new DoHelp(aFrame, AppState.sAppState));
            // Shown last, once every field is set, because the tests look for showing windows.
            aFrame.setVisible(true);
            return aFrame;
        });
    }

    // ------------------------------------------------------------------ reflection

    static Object get(Object theObj, String theName) throws Exception {
        // Both get and set go through field, so private fields declared in a superclass of the
        // runtime class are reached as well.
        return field(theObj.getClass(), theName).get(theObj);
    }

    static void set(Object theObj, String theName, Object theValue) throws Exception {
        field(theObj.getClass(), theName).set(theObj, theValue);
    }

    /**
     * Takes the first method with a matching name and arity, starting from the runtime class and
     * walking upward; argument types are not checked, so an ill-typed argument fails inside
     * invoke, and an exception thrown by the method comes back wrapped in
     * InvocationTargetException.
     */
    static Object call(Object theObj, String theName, Object... theArgs) throws Exception {
        for (Class<?> aCls = theObj.getClass(); aCls != null; aCls = aCls.getSuperclass()) {
            for (Method aMethod : aCls.getDeclaredMethods()) {
                if (aMethod.getName().equals(theName) && aMethod.getParameterCount() == theArgs.length) {
                    aMethod.setAccessible(true);
                    return aMethod.invoke(theObj, theArgs);
                }
            }
        }
        throw new NoSuchMethodException(theName);
    }

    /**
     * A field in a subclass hides a superclass field of the same name, because the search starts
     * at theCls.
     */
    private static Field field(Class<?> theCls, String theName) throws NoSuchFieldException {
        for (Class<?> aCls = theCls; aCls != null; aCls = aCls.getSuperclass()) {
            try {
                Field aField = aCls.getDeclaredField(theName);
                aField.setAccessible(true);
                return aField;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Only reached when no class in the chain declares the name.
        throw new NoSuchFieldException(theName);
    }

    // ------------------------------------------------------------------ event thread and windows

    static <T> T onEdt(Callable<T> theTask) throws Exception {
        // Blocks until theTask finishes. A checked or runtime exception is carried back and
        // rethrown here, while an Error reaches the caller wrapped by invokeAndWait. A task that
        // opens a modal dialog would block until it closes, which is why later exists. onEdt(() ->
        // null) is used as a flush, waiting for events queued earlier.
        AtomicReference<T> aResult = new AtomicReference<>();
        AtomicReference<Exception> aError = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                aResult.set(theTask.call());
            } catch (Exception e) {
                aError.set(e);
            }
        });
        if (aError.get() != null) throw aError.get();
        return aResult.get();
    }

    /** Runs theTask later on the event thread, for a task that opens a modal window. */
    static void later(Callable<?> theTask) {
        // Returns at once. An exception is rethrown only on the event thread, so the test sees it
        // only through a wait that then times out.
        SwingUtilities.invokeLater(() -> {
            try {
                theTask.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    static void click(AbstractButton theButton) {
        // doClick is queued because a click that opens a modal dialog would otherwise block the
        // calling test thread.
        later(() -> { theButton.doClick(); return null; });
    }

    static Window waitForWindow(Predicate<Window> theTest) throws Exception {
        // Polls every 50 ms for up to 15 seconds and returns the first showing match in
        // Window.getWindows order.
        long aEnd = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < aEnd) {
            for (Window aWin : Window.getWindows()) {
                if (aWin.isShowing() && theTest.test(aWin)) return aWin;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("window did not appear");
    }

    static <T extends Window> T waitForWindow(Class<T> theClass) throws Exception {
        return theClass.cast(waitForWindow(theClass::isInstance));
    }

    /** Waits for a message box, returns its text and presses theButton on it. */
    static String answerMessage(String theButton) throws Exception {
        // A message box is taken to be a JDialog containing a JOptionPane. The message may be any
        // object, hence String.valueOf.
        Window aWin = waitForWindow(w -> w instanceof JDialog && !find(w, JOptionPane.class).isEmpty());
        String aMsg = String.valueOf(find(aWin, JOptionPane.class).get(0).getMessage());
        click(button(aWin, theButton));
        // Waits for the box to close before returning, so the next wait cannot find the same box
        // again.
        waitUntil(() -> !aWin.isShowing());
        return aMsg;
    }

    static AbstractButton button(Container theRoot, String theText) {
        // Depth-first from the root, exact text match; the first match wins.
        for (AbstractButton aButton : find(theRoot, AbstractButton.class)) {
            if (theText.equals(aButton.getText())) return aButton;
        }
        throw new AssertionError("no button " + theText);
    }

    /**
     * Pre-order and recursive, and theRoot itself is included when it matches.
     */
    static <T> List<T> find(Component theRoot, Class<T> theClass) {
        List<T> aList = new ArrayList<>();
        if (theClass.isInstance(theRoot)) aList.add(theClass.cast(theRoot));
        if (theRoot instanceof Container) {
            for (Component aChild : ((Container) theRoot).getComponents()) aList.addAll(find(aChild, theClass));
        }
        return aList;
    }

    /** Answers the file chooser that is showing: theFile approved, or null to cancel. */
    static void chooseFile(java.io.File theFile) throws Exception {
        // The cancel or approve is queued, because closing the modal chooser resumes the code that
        // opened it.
        Window aWin = waitForWindow(w -> w instanceof JDialog && !find(w, javax.swing.JFileChooser.class).isEmpty());
        javax.swing.JFileChooser aChooser = find(aWin, javax.swing.JFileChooser.class).get(0);
        later(() -> {
            if (theFile == null) aChooser.cancelSelection();
            else { aChooser.setSelectedFile(theFile); aChooser.approveSelection(); }
            return null;
        });
        waitUntil(() -> !aWin.isShowing());
    }

    /** Waits until the stand-in programs' log (camsys/programs.log) holds theText. */
    static String waitForLog(String theText) throws Exception {
        // Needs sCamsys, so camsys must have run in this test.
        Path aLog = sCamsys.resolve("programs.log");
        waitUntil(() -> Files.exists(aLog) && Files.readString(aLog).contains(theText));
        return Files.readString(aLog);
    }

    /** Selects the tab: 0 is G-Post, 1 is APT. */
    static void tab(CCimProFrame theFrame, int theIndex) throws Exception {
        onEdt(() -> { ((javax.swing.JTabbedPane) get(theFrame, "tabPane")).setSelectedIndex(theIndex); return null; });
    }

    /** Clicks theButton, a field of the frame, on the event thread without waiting for it. */
    static void press(Object theOwner, String theButton) throws Exception {
        // Any AbstractButton field of theOwner or its superclasses can be pressed by name.
        click((AbstractButton) get(theOwner, theButton));
    }

    /** Expands the whole tree and returns its rows' paths, a line each. */
    static String treeRows(javax.swing.JTree theTree) throws Exception {
        return onEdt(() -> {
            StringBuilder aText = new StringBuilder();
            // Expanding a row inserts its children right below it, and getRowCount is read again
            // on each pass, so every level opens in one loop. For example, expanding row 0 with
            // two children adds rows 1 and 2, which the loop reaches next.
            for (int i = 0; i < theTree.getRowCount(); i++) theTree.expandRow(i);
            for (int i = 0; i < theTree.getRowCount(); i++) aText.append(theTree.getPathForRow(i)).append('\n');
            return aText.toString();
        });
    }

    /** Disposes every window a test left open, innermost modal dialogs first. */
    static void closeAll() throws Exception {
        // Five passes, 100 ms apart, also catch windows opened by code that resumes when an
        // earlier pass closes a modal dialog. Within a pass, windows are disposed in reverse
        // getWindows order.
        for (int i = 0; i < 5; i++) {
            SwingUtilities.invokeLater(() -> {
                Window[] aAll = Window.getWindows();
                for (int j = aAll.length - 1; j >= 0; j--) aAll[j].dispose();
            });
            Thread.sleep(100);
        }
        // Waits for the queued disposals to finish before the next test starts.
        onEdt(() -> null);
    }

    static void waitUntil(Callable<Boolean> theTest) throws Exception {
        // Polls every 50 ms for up to 20 seconds; an exception from theTest ends the wait at once.
        long aEnd = System.currentTimeMillis() + 20000;
        while (!theTest.call()) {
            if (System.currentTimeMillis() > aEnd) throw new AssertionError("condition not reached");
            Thread.sleep(50);
        }
    }
}
