package main;

import java.util.ArrayList;
import java.util.Arrays;

import util.ACX;

/**
 * Point de départ du programme et exemple d'utilisation de la bibliothèque ACX.
 * <p>
 * ACX retrouve par leur nom les fonctions publiques et statiques de cette classe : on y écrit
 * ses propres fonctions de correction, de proposition, de traduction, de tri, de recherche et
 * de référence, puis on donne leurs noms aux appels de ACX.
 */
public class Main {

    /**
     * Les mots du lexique français, un par ligne dans le fichier
     */
    private static final String[] DICO = ACX.lectureDico("data/dico.txt");

    /**
     * Les lignes "mot traduction" du lexique français-anglais
     */
    private static final String[] LEXIQUE = ACX.lectureDico("data/traduction.txt");

    /**
     * Lance l'exemple dont le nom est le premier argument
     *
     * @param args le nom de l'exemple : correction, correctionSansProposition, traduction,
     * triInt, triString ou recherche
     */
    public static void main(String[] args) {
        // With no argument the empty name reaches the default case, which prints the list of
        // examples.
        String exemple = args.length > 0 ? args[0] : "";
        switch (exemple) {
            case "correction":
                // These strings must match the names of the public static methods below, since ACX
                // finds the functions by name.
                ACX.interfaceCorrection("corriger", "proposer");
                break;
            case "correctionSansProposition":
                // Without a proposal function, a wrong word gets a single disabled "Pas de
                // propositions" item.
                ACX.interfaceCorrection("corriger");
                break;
            case "traduction":
                ACX.interfaceTraduction("traduire");
                break;
            case "triInt":
                // The first array names the functions to time, and the second names the reference
                // curves drawn beside them.
                ACX.tracerTriInt(new String[]{"triInsertion"}, new String[]{"lineaire"});
                break;
            case "triString":
                ACX.tracerTriString(new String[]{"triInsertionString"}, new String[]{"lineaire"});
                break;
            case "recherche":
                ACX.tracerRecherche(new String[]{"rechercheDichotomique"}, new String[]{"lineaire"});
                break;
            default:
                System.out.println("Exemple inconnu \"" + exemple + "\". Les exemples sont : correction, "
                        + "correctionSansProposition, traduction, triInt, triString, recherche");
        }
    }

    /**
     * Fonction de correction : un mot est correct s'il est dans le lexique, en minuscules
     *
     * @param mots les mots du texte
     * @return pour chaque mot, true s'il est correct
     */
    public static boolean[] corriger(String[] mots) {
        boolean[] res = new boolean[mots.length];
        for (int i = 0; i < mots.length; i++) {
            // Only the text word is lowercased, so a dictionary entry with capitals never matches.
            // Each word scans the whole list, so the cost is words times dictionary size.
            res[i] = Arrays.asList(DICO).contains(mots[i].toLowerCase());
        }
        return res;
    }

    /**
     * Fonction de proposition : les mots du lexique de même longueur qui diffèrent d'une ou
     * deux lettres
     *
     * @param mot le mot à corriger
     * @return les mots proposés
     */
    public static String[] proposer(String mot) {
        String m = mot.toLowerCase();
        ArrayList<String> res = new ArrayList<>();
        for (String d : DICO) {
            // Only same-length words are compared, so a missing or extra letter is never proposed.
            if (d.length() == m.length()) {
                int differences = 0;
                for (int i = 0; i < m.length(); i++) {
                    // Letters are compared position by position. For example "masion" against
                    // "maison" differs at indexes 2 and 3, which gives 2 differences.
                    if (d.charAt(i) != m.charAt(i)) {
                        differences++;
                    }
                }
                // A difference of 0 is excluded, so the word itself is never proposed.
                if (differences == 1 || differences == 2) {
                    res.add(d);
                }
            }
        }
        return ACX.ArrayListStringVersArrayString(res);
    }

    /**
     * Fonction de traduction : mot à mot avec le lexique français-anglais, un mot inconnu
     * reste tel quel
     *
     * @param mots les mots à traduire
     * @return les mots traduits
     */
    public static String[] traduire(String[] mots) {
        String[] res = new String[mots.length];
        for (int i = 0; i < mots.length; i++) {
            res[i] = mots[i];
            // The loop does not stop at the first match, so a later line for the same word wins.
            for (String ligne : LEXIQUE) {
                String[] paire = ACX.mots(ligne);
                // The lookup is lowercased but an unknown word keeps its original case. "Bonjour"
                // still finds "bonjour".
                if (paire[0].equals(mots[i].toLowerCase())) {
                    res[i] = paire[1];
                }
            }
        }
        return res;
    }

    /**
     * Tri par insertion d'un tableau d'entiers
     *
     * @param t le tableau à trier
     */
    public static void triInsertion(int[] t) {
        // Arrays of length 0 or 1 are left unchanged.
        for (int i = 1; i < t.length; i++) {
            int x = t[i];
            int j = i;
            // The strict comparison stops before equal values, so equal values keep their order.
            while (j > 0 && t[j - 1] > x) {
                t[j] = t[j - 1];
                j--;
            }
            t[j] = x;
        }
    }

    /**
     * Tri par insertion d'un tableau de String, dans l'ordre de compareTo
     *
     * @param t le tableau à trier
     */
    public static void triInsertionString(String[] t) {
        for (int i = 1; i < t.length; i++) {
            String x = t[i];
            int j = i;
            // compareTo orders by character code, so capitals sort before lowercase ("Z" before
            // "a").
            while (j > 0 && t[j - 1].compareTo(x) > 0) {
                t[j] = t[j - 1];
                j--;
            }
            t[j] = x;
        }
    }

    /**
     * Recherche dichotomique d'un élément dans un tableau trié
     *
     * @param elt l'élément cherché
     * @param t le tableau trié
     * @return l'indice de l'élément, ou -1 s'il est absent
     */
    public static int rechercheDichotomique(int elt, int[] t) {
        int debut = 0;
        // An empty array gives fin = -1, so the loop is skipped and -1 is returned.
        int fin = t.length - 1;
        while (debut <= fin) {
            int milieu = (debut + fin) / 2;
            // With duplicates, any matching index may be returned, not necessarily the first.
            if (t[milieu] == elt) {
                return milieu;
            } else if (t[milieu] < elt) {
                // Excluding milieu from the next range makes it shrink on every pass, so the loop
                // ends.
                debut = milieu + 1;
            } else {
                fin = milieu - 1;
            }
        }
        return -1;
    }

    /**
     * Fonction de référence : une courbe linéaire
     *
     * @param n le nombre d'éléments
     * @return n divisé par 1000
     */
    public static int lineaire(int n) {
        // Integer division: any n below 1000 gives 0, and 2500 gives 2.
        return n / 1000;
    }
}
