/*
 * Checks ACX's helpers one at a time: conversions between lists and arrays, word splitting, the
 * word under a position, file reading and writing, random values, keyboard input and error
 * building. Files written here go to a fresh temporary folder that JUnit supplies through
 * @TempDir.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Les fonctions utilitaires de ACX
 */
class ACXTest {

    @TempDir
    File dossier;

    /**
     * Builds a path inside the temporary folder, and the file need not exist, as absent.txt shows.
     */
    String fichier(String nom) {
        return new File(dossier, nom).getPath();
    }

    @Test
    void conversions() {
        assertArrayEquals(new int[]{3, 1, 2}, ACX.ArrayListIntegerVersArrayInt(new ArrayList<>(List.of(3, 1, 2))));
        assertArrayEquals(new String[]{"b", "a"}, ACX.ArrayListStringVersArrayString(new ArrayList<>(List.of("b", "a"))));
        assertEquals(List.of(3, 1, 2), ACX.ArrayIntVersArrayListInteger(new int[]{3, 1, 2}));
        assertEquals(List.of("b", "a"), ACX.ArrayStringVersArrayListString(new String[]{"b", "a"}));
        // A null list or array gives an empty result rather than an exception.
        assertEquals(0, ACX.ArrayListIntegerVersArrayInt(null).length);
        assertEquals(0, ACX.ArrayListStringVersArrayString(null).length);
        assertTrue(ACX.ArrayIntVersArrayListInteger(null).isEmpty());
    }

    @Test
    void mots() {
        // Runs of spaces, including leading and trailing ones, yield no empty words.
        assertArrayEquals(new String[]{"le", "chat", "dort"}, ACX.mots("  le   chat dort "));
    }

    @Test
    void motSousPosition() {
        String texte = "le chat, dort";
        assertEquals("chat", ACX.motSousPosition(texte, 4));
        // chat spans indices 3 to 6, so the start is 3 and the end is 7, the first index after the
        // word, here the comma.
        assertEquals(3, ACX.debutMotSousPosition(texte, 4));
        assertEquals(7, ACX.finMotSousPosition(texte, 4));
        // A comma, an index before the text and an index past its end all count as no word, giving
        // an empty string and -1 bounds.
        for (int idx : new int[]{7, -1, texte.length()}) {
            assertEquals("", ACX.motSousPosition(texte, idx));
            assertEquals(-1, ACX.debutMotSousPosition(texte, idx));
            assertEquals(-1, ACX.finMotSousPosition(texte, idx));
        }
    }

    @Test
    void fichiersEntiers() {
        int[] t = {5, -2, 0, 7, 7, 1, 9, 3, 8, 4, 12, -6};
        ACX.ecritureFichierInt(t, fichier("t.txt"));
        assertArrayEquals(t, ACX.lectureFichierInt(fichier("t.txt")));

        // 25 values are written, each between -3 and 3 with both bounds allowed.
        ACX.genererFichierEntier(25, -3, 3, fichier("g.txt"));
        int[] g = ACX.lectureFichierInt(fichier("g.txt"));
        assertEquals(25, g.length);
        for (int x : g) {
            assertTrue(x >= -3 && x <= 3);
        }
        // A missing file reads as an empty array.
        assertEquals(0, ACX.lectureFichierInt(fichier("absent.txt")).length);
    }

    @Test
    void fichiersMots() {
        ACX.ecritureFichierString(new String[]{"chat", "% commentaire", "chien"}, fichier("dico.txt"));
        // Lines starting with % are skipped when reading.
        assertArrayEquals(new String[]{"chat", "chien"}, ACX.lectureDico(fichier("dico.txt")));

        ACX.ecritureFichierString(new String[]{"Le chat, dort.", "% cache", "  l'eau!"}, fichier("texte.txt"));
        // lectureTexte also skips % lines and splits on punctuation and the apostrophe, so l'eau!
        // gives l and eau.
        assertArrayEquals(new String[]{"Le", "chat", "dort", "l", "eau"}, ACX.lectureTexte(fichier("texte.txt")));
    }

    @Test
    void aleatoire() {
        for (int i = 0; i < 100; i++) {
            int x = ACX.genererEntierAleatoire(3, 7);
            assertTrue(x >= 3 && x <= 7);
        }
        // Bounds given in the wrong order give 0.
        assertEquals(0, ACX.genererEntierAleatoire(7, 3));

        int[] t = ACX.genererTableauAleatoire(20, -5, 5);
        assertEquals(20, t.length);
        for (int x : t) {
            assertTrue(x >= -5 && x <= 5);
        }
        assertEquals(0, ACX.genererTableauAleatoire(0, 1, 2).length);
        // A size of zero or below gives an empty array.
        assertEquals(0, ACX.genererTableauAleatoire(-1, 1, 2).length);
    }

    @Test
    void deuxLecturesClavier() {
        // Both reads share the one replaced input: the first takes only bonjour, leaving the
        // second line for the sentence read.
        System.setIn(new ByteArrayInputStream("bonjour\nle chat, dort\n".getBytes()));
        assertEquals("bonjour", ACX.lectureClavier());
        assertArrayEquals(new String[]{"le", "chat", "dort"}, ACX.lecturePhraseClavier());
    }

    @Test
    void erreur() {
        assertEquals("message", ACX.erreur("message").getMessage());
    }
}
