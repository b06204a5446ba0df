/*
 * Runs each ACX timing trace on one of Main's sorting or search functions, with Main's lineaire as
 * the reference curve. It then checks that a readable PNG image is written to doc/visu.png. Frames
 * are disposed after each test.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Frame;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Les tracés de temps sur les fonctions de main.Main, avec une courbe de référence
 */
class TracerTest {

    static final File IMAGE = new File("doc/visu.png");
    static final String[] REFERENCE = {"lineaire"};

    @AfterEach
    void fermer() {
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    /** Le tracé écrit une image PNG lisible dans doc/visu.png */
    static void verifierImage(Runnable trace) throws Exception {
        // The old image is deleted first, so a successful read proves this trace wrote a new one.
        IMAGE.delete();
        trace.run();
        assertNotNull(ImageIO.read(IMAGE));
    }

    @Test
    void triInt() throws Exception {
        verifierImage(() -> ACX.tracerTriInt(new String[]{"triInsertion"}, REFERENCE, 1, 200, 4));
    }

    @Test
    void triString() throws Exception {
        verifierImage(() -> ACX.tracerTriString(new String[]{"triInsertionString"}, REFERENCE, 1, 200, 4));
    }

    @Test
    void recherche() throws Exception {
        verifierImage(() -> ACX.tracerRecherche(new String[]{"rechercheDichotomique"}, REFERENCE, 1, 200, 4));
    }
}
