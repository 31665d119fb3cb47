package com.zalmezo.cimpro;

import java.nio.file.Path;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Each test gets its own copy of the CAM system folder, and no window or look and feel outlives it. */
abstract class CimProTestCase {

    @TempDir
    Path itsDir;

    @BeforeEach
    void camsysCopy() throws Exception {
        CimProTestSupport.camsys(itsDir);
    }

    @AfterEach
    void closeWindows() throws Exception {
        CimProTestSupport.closeAll();
        CimProTestSupport.onEdt(() -> { UIManager.setLookAndFeel(new MetalLookAndFeel()); return null; });
    }
}
