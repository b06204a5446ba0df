package util;

import mideno.Application;
import mideno.Correction;
import mideno.Proposition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Scanner;

import main.Main;

import org.knowm.xchart.BitmapEncoder;
import org.knowm.xchart.SwingWrapper;
import org.knowm.xchart.XYChart;
import org.knowm.xchart.XYChartBuilder;
import org.knowm.xchart.style.Styler;

/**
 *
 * This class brings together utility functions: conversions, file reading and writing,
 * random generation, timing plots and graphical interfaces.
 *
 */
public class ACX {

    /**
     * Generate a RuntimeException with the given message
     * @param m message that will be associated with this RuntimeException
     * @return a new RuntimeException : you might want to throw it !
     */
    public static RuntimeException erreur(String m){
        return new RuntimeException(m);
    }

    /**
     * This function changes an ArrayList of Integers to an array of integers
     * @param t template ArrayList of Integers
     * @return the ArrayList t transformed into an array of integers
     */
    public static int[] ArrayListIntegerVersArrayInt(ArrayList<Integer> t) {
        if (t==null) {
            // A null list gives an empty array, not null.
            return new int[0];
        }else{
        	int [] res = new int[t.size()];
        	int index=0;
        	for(int e:t){
        		res[index++]=e;
        	}
            return res;
        }    	
    }

    /**
     * This function changes an ArrayList of Strings to an array of strings
     * @param t template ArrayList of Strings
     * @return the ArrayList t transformed into an array of strings
     */
    public static String[] ArrayListStringVersArrayString(ArrayList<String> t) {
        if (t==null) {
            // A null list gives an empty array, not null.
            return new String[0];
        }else{
        	String [] res = new String[t.size()];
        	int index=0;
        	for(String e:t){
        		res[index++]=e;
        	}
            return res;
        }  
    }

    /**
     * This function changes a normal int array into an ArrayList of Integers
     * @param t template int array
     * @return the int array t transformed into an ArrayList of Integers
     */
    public static ArrayList<Integer> ArrayIntVersArrayListInteger(int [] t) {
        // A null array gives an empty list, not null.
        ArrayList<Integer> res = new ArrayList<>(0);
        if (t==null) {
            return res;
        }else{
            for (int i=0;i< t.length;i++) {
                res.add(t[i]);
            }
            return res;
        }    	 
    }

    /**
     * This function changes a String array into an ArrayList of Strings
     * @param t template String array
     * @return the String array t transformed into an ArrayList of Strings
     */
    public static ArrayList<String> ArrayStringVersArrayListString(String[] t) {
    	// The copy into a new ArrayList makes the result resizable. Unlike the conversions above,
    	// null is not turned into an empty list here.
    	return new ArrayList<>(Arrays.asList(t));
    }


    /** "Splits" a text into an array of words
     * @param texte String that must be split
     * @return An array of string containing the words of the text
     */
    public static String[] mots(String texte){
        // A leading space makes the first element empty. For example, "  le chat " gives ["",
        // "le", "chat"].
        String[] pre = texte.split("[\\s]+");
        int j=0;
        for(int i=0;i<pre.length;i++){
            String temp = pre[i].trim();
            if(!temp.isEmpty()){
                // Non-empty words are packed at the front of pre. j counts them, so res only takes
                // the first j.
                pre[j]=temp;
                j++;
            }
        }
        String [] res = new String[j];
        for(int i=0;i<j;i++){
            res[i]=pre[i];
        }
        return res;
    }

    /**
     * This function returns the word positioned at the index idx in a text. If the index idx
     * point on a non letter symbol the function returns the empty string
     *
     * @param texte template text
     * @param idx position of the word we are looking for
     * @return the word pointed by idx or the empty string if idx point on a non letter symbol
     */
    public static String motSousPosition(String texte,int idx){
        if (idx >= 0 && idx < texte.length()) {
            int debut=idx;
            int fin=idx;

            if(Character.isLetter(texte.charAt(debut))){
                while(debut-1 >= 0 && Character.isLetter(texte.charAt(debut-1))){
                    debut--;
                }
                while(fin+1 < texte.length() && Character.isLetter(texte.charAt(fin+1))){
                    fin++;
                }
                // The end of substring is exclusive, hence fin+1.
                return texte.substring(debut,fin+1);
            }else{
            	return "";
            }    	
        }else
            return "";
    }


    /**
     * This function returns the index of the beginning of the word pointed by idx in the text.
     * The function returns -1 if idx point on a non letter symbol
     *
     * @param texte template text
     * @param idx position of the word we are looking for
     * @return the index of the beginning of the word pointed by idx or the - 1 if idx point on a non letter symbol
     */
    
    public static int debutMotSousPosition(String texte,int idx){
        if (idx >= 0 && idx < texte.length()) {
            int debut=idx;

            if(Character.isLetter(texte.charAt(debut))){
                while(debut-1 >= 0 && Character.isLetter(texte.charAt(debut-1))){
                    debut--;
                }
                // This is the index of the first letter of the word. It equals idx if the letter
                // before idx is not a letter.
                return debut;
            }else{
                return -1;
            }

        }else
            return -1;
    }


    /**
     * This function returns the index of the end of the word pointed by idx in the text. i.e. the index of the
     * character following the end of the word, if any
     * The function returns -1 if idx point on a non letter symbol
     *
     * @param texte template text
     * @param idx position of the word we are looking for
     * @return the index of the end of the word pointed by idx or the - 1 if idx point on a non letter symbol
     */
    public static int finMotSousPosition(String texte,int idx){
        if (idx >= 0 && idx < texte.length()) {
            int fin=idx;

            if(Character.isLetter(texte.charAt(idx))){
                while(fin+1 < texte.length() && Character.isLetter(texte.charAt(fin+1))){
                    fin++;
                }
                // The result is exclusive. In "le chat", an idx of 4 gives 7, the length of the
                // text.
                return fin+1;
            }else{
                return -1;
            }

        }else
            return -1;
    }

    /**
     * This function reads a numeric file
     * @param nomFichier name of the file in the current directory
     * @return the array of integers contained in the file
     */
    public static  int[] lectureFichierInt(String nomFichier){
        int [] res = new int[0];        
        try {
        	Scanner scan = new Scanner(new File(nomFichier));
            ArrayList<Integer> lecteur = new ArrayList<Integer>();
            // Reading stops at the first token that is not an int. The numbers after it are
            // ignored.
            while (scan.hasNextInt()){
                lecteur.add(scan.nextInt());
            }
            scan.close();
            res=ArrayListIntegerVersArrayInt(lecteur);
        } catch (FileNotFoundException e) {
            // A missing file gives an empty array and is not an error.
            System.out.println("\nErreur: Le fichier " + nomFichier + " n'existe pas");
        }
        return res;
    }

    /**
     * Ecriture des valeurs t dans le fichier de nom nomFichier
     * @param t int array to be written in the file
     * @param nomFichier the name of the file where you want to write the numerical array
     */
    public static  void ecritureFichierInt(int[] t, String nomFichier){
        if (t==null){
            System.out.println("\nErreur : Le tableau n'est pas initialisé");
        }else {
        	FileWriter file=null;
        	try {
        		file = new FileWriter(nomFichier);
        		try{
        			for(int i = 0; i< t.length; i++){
        				file.write(String.valueOf(t[i]));
        				// Ten values go on each line. With 12 values, line 1 holds ten values
        				// separated by spaces and ends in a newline, and line 2 holds the last
        				// two, each followed by a space.
        				if ((i%10)==9){
        					file.write("\n");
        				}else{
        					file.write(" ");
        				}
        			}
        		} catch (IOException e) {
        			System.out.println("\nErreur : Ecriture dans le fichier " + nomFichier+ " incomplète");
        		}finally{
        			// Closing runs even when a write fails. An IOException from close is reported
        			// by the outer catch as a creation failure.
        			file.close();
        		}
        	} catch (IOException e) {
        		System.out.println("\nErreur : Le fichier " + nomFichier+ " ne peut être crée");
        	}
        }
    }

    /**
     * La fonction renvoie un nombre aléatoire compris entre une borne min et une borne max.
     * Le tirage est réalisé selon une loi uniforme.
     *
     * La fonction renvoie  0, si ({@code min > max}).
     *
     * @param min  Valeur minimum comprise
     * @param max  Valeur maximum comprise
     * @return le nombre entier aléatoire tiré entre {@code min} et {@code max}.
     */
    public static int genererEntierAleatoire(int min, int max){
        // The reversed bounds give 0, which is not an error.
        if (min > max) {
            return 0;
        }
        Random rg = new Random();
        // The span includes both bounds. For example, min = 3 and max = 7 give a range of 5, so
        // results are 3..7. max-min+1 must fit in a positive int, otherwise nextInt rejects it.
        int range = max-min+1;
        return rg.nextInt(range) + min;
    }


    /**
     * Rend un tableau contenant {@code n} entiers aléatoires choisis entre {@code min} et {@code max} compris.
     * Le tirage est réalisé selon une loi uniforme.
     *
     * Rend un tableau vide si {@code n} <= 0.
     *
     * @param n le nombre d'entiers aléatoires souhaités
     * @param min valeur minimum comprise
     * @param max valeur maximum comprise
     * @return la liste de {@code n} entiers aléatoires tirés entre {@code min} et {@code max}.
     */
    public static int[] genererTableauAleatoire(int n, int min, int max){
        // Every element is drawn on its own, so duplicates can occur.
        if(n <= 0) {
            return new int[0];
        }
        int[] res = new int[n];
        for(int i=0; i<n; i++){
            res[i] = genererEntierAleatoire(min, max);
        }
        return res;
    }


    /**
     * Génère un fichier contenant {@code nombre} entiers aléatoires choisis entre {@code min} et {@code max} compris.
     * Le fichier créé est dans le répertoire courant.
     * Le tirage est réalisé selon une loi uniforme.
     *
     * @param nombre le nombre d'entiers aléatoires souhaités
     * @param min valeur minimum comprise
     * @param max valeur maximum comprise
     * @param nomFichier le nom du fichier créé
     */
    public static void genererFichierEntier(int nombre, int min, int max, String nomFichier) {
        int[] gen = util.ACX.genererTableauAleatoire(nombre, min, max);
        util.ACX.ecritureFichierInt(gen, nomFichier);
    }


    /**
     * lecture d'un fichier contenant les mots d'un lexique (on suppose qu'un mot commence par une lettre et qu'il n'y a
     * qu'un mot par ligne), la fonction ne lit pas les lignes qui débutent par '%' (les caractères situés après le '%'
     * sont considérés comme des commentaires)
     *
     * @param nomFichier nom du fichier dans le répertoire du projet
     * @return le String[] contenant les mots du fichier
     */
    public static  String[] lectureDico(String nomFichier){
        String[] res= new String[0];
        try{
        	Scanner scan=new Scanner(new File(nomFichier));
            ArrayList<String> lecteur = new ArrayList<String>();
            String line;

            // hasNext looks for a token and not a line, so trailing lines without any token are
            // never read.
            while (scan.hasNext()) {
                line = scan.nextLine();
                // Lines starting with '%' and empty lines are dropped. Any other line is kept
                // whole as one word.
                if (!line.startsWith("%") && !line.isEmpty()){
                    lecteur.add(line);
                }
            }
            scan.close();
            res = ArrayListStringVersArrayString(lecteur);
        }
        catch (FileNotFoundException e) {
            System.out.println("\nErreur : Le fichier " + nomFichier + " n'existe pas");
        }
        return res;
    }

    /**
     * Ecriture des valeurs t dans le fichier de nom nomFichier
     * @param t String array to be written in the file
     * @param nomFichier the name of the file where you want to write the String array
     */
    public static  void ecritureFichierString(String[] t, String nomFichier){
        if (t==null){
            System.out.println("\nErreur : Le tableau n'est pas initialisé");
        }else {
        	FileWriter file=null;
        	try {
        		file = new FileWriter(nomFichier);
        		try{
        			for(int i = 0; i< t.length; i++){
        				file.write(t[i]);
        				file.write("\n");
        			}
        		} catch (IOException e) {
        			System.out.println("\nErreur : Ecriture dans le fichier " + nomFichier+ " incomplète");
        		}finally{
        			// Closing runs even when a write fails. An IOException from close is reported
        			// by the outer catch as a creation failure.
        			file.close();
        		}
        	} catch (IOException e) {
        		System.out.println("\nErreur : Le fichier " + nomFichier+ " ne peut être crée");
        	}
        }
    }

    private static Scanner keyboard;

    /**
     * Lit une chaine de caractères entrée au clavier
     * @return La chaine entrée par l'utilisateur
     */
    public static String lectureClavier(){
        // One Scanner on System.in, made at the first read and never closed, serves every read.
        if (keyboard == null) {
            keyboard = new Scanner(System.in);
        }
        return keyboard.nextLine();
    }

    /**
     * Lit une phrase entrée au clavier, la découpe en mots et renvoie son contenu sous forme d'un tableau de mots
     *
     * @return le String[] contenue dans la phrase tapée au clavier
     */
    public static  String[] lecturePhraseClavier(){
        String read = lectureClavier();
        // This splits on runs of non-letters. A sentence starting with a non-letter gives an empty
        // first word, so ", oui non" gives ["", "oui", "non"].
        return read.split("\\P{L}+");
    }

    /**
     * lecture du texte contenu dans un fichier,
     * la fonction ne lit pas les lignes qui débutent par '%' (les caractères situés après le '%' sont considérés comme des commentaires)
     *
     * @param nomFichier nom du fichier dans le répertoire du projet
     * @return le String[] contenant le texte du fichier
     */
    public static  String[] lectureTexte(String nomFichier){
        String[] res= new String[0];
        try {
        	Scanner scan = new Scanner(new File(nomFichier));
            ArrayList<String> lecteur = new ArrayList<String>();
            String line = null;
            ArrayList<String> temp;
            while (scan.hasNext()) {
                line = scan.nextLine();
                // Splitting on runs of non-letters keeps only letter sequences as words.
                temp = ArrayStringVersArrayListString(line.split("\\P{L}+"));
                // Lines starting with '%' are skipped as a whole, and empty pieces from leading
                // non-letters are dropped.
                if (!line.startsWith("%") && !line.isEmpty()) {
                    for (String s : temp) {
                        if(!s.isEmpty()){
                            lecteur.add(s);
                        }
                    }
                }
            }
            scan.close();
            res = ArrayListStringVersArrayString(lecteur);
            return res;
        } catch (FileNotFoundException e) {
            System.out.println("\nErreur : Le fichier " + nomFichier + " n'existe pas");
            return res;
        }
    }
    
    /**
     * Used in pairs with toc on the same slot, so that slot accumulates elapsed time across calls.
     * tic stores now minus the previous total. For example, with a total of 5 and a clock of 1000,
     * the slot becomes 995.
     */
    private static void tic(int index, double[] t){
        t[index]= System.currentTimeMillis() - t[index];
    }

    /**
     * This is the same formula as tic. Applied after tic it yields the old total plus the time
     * between the two calls. Continuing the example, a clock of 1003 gives 1003 - 995 = 8, which
     * is 5 ms before plus 3 ms now. Each tic must be matched by exactly one toc before the slot is
     * read.
     */
    private static void toc(int index, double[] t){
        t[index]=System.currentTimeMillis() - t[index];
    }



    private static void tracerReference(XYChart chart, String[] fonctionsRef, int min, int max, int nbPoints){
        ArrayList<Method> fun = new ArrayList<Method>(0);
        int nbFonctions = fonctionsRef.length;
        for(int i=0; i< nbFonctions; i++){
        	
        	try {
        		fun.add(Main.class.getMethod(fonctionsRef[i], new Class[]{int.class}));
        	} catch (SecurityException e) {
        		System.out.println("\nErreur : La fonction de référence \"" + fonctionsRef[i] +"\" ne peut être tracée\n" );
        		System.exit(1);        			
        	} catch (NoSuchMethodException e) {
        		System.out.println("\nErreur : La fonction de référence \"" + fonctionsRef[i] +"\" n'existe pas, ses paramètres ne sont pas du bon type ou pas dans le bon ordre.\nLes paramètres attendus: sont int\n" );
        		System.exit(1);
        	}
        	// Only methods of Main that take exactly one int and return int are kept. Anything
        	// else ends the program.
        	if (!fun.get(i).getReturnType().equals(int.class)){
        		System.out.println("\nErreur : La fonction de référence \"" + fonctionsRef[i] +"\" ne rend pas un résultat de type int\n" );
        		System.exit(1);
        	}        	        		
        }
        // The same step and start as the measured curves are used, so the reference points share
        // their x values and overlay them.
        int increment = (max-min)/nbPoints;
        double[] in = new double[nbPoints];
        double[][] out = new double[nbFonctions][nbPoints];
        int valeur=min;
    	try {
    		for(int i=0; i<nbPoints; i++){
    			in[i]=valeur;
    			for(int z=0; z< nbFonctions; z++){
    				// Main.class is passed as the receiver, which is ignored for a static method.
    				// The int result is boxed by invoke and unboxed here into a double.
    				out[z][i] = (Integer) fun.get(z).invoke(Main.class,valeur);
    			}
    			valeur+=increment;
    		}
    	} catch (IllegalArgumentException e) {
    		System.out.println("\nErreur : Mauvais argument passé en paramètre des fonctions de référence\n" );
    		System.exit(1);
    	} catch (IllegalAccessException e) {
    		System.out.println("\nErreur : Accès illegal à une fonction de référence\n" );
    		System.exit(1);
    	} catch (InvocationTargetException e) {
    		System.out.println("\nUne des fonctions de référence est erronée:" );
    		System.out.println("\n" + e.getCause().toString());
    		System.exit(1);
        }
    	// trace de toutes les fonctions de référence dans la figure
    	for(int i=0;i<nbFonctions;i++){
    		chart.addSeries(fonctionsRef[i], in,  out[i]);
        } 	
    }

    private static void checkSearch(String fonction, int[] t, int elt, int index){
        if(index<0){
            // Any negative index counts as "not found". It is only accepted if binarySearch also
            // finds nothing, and that requires t to be sorted.
            if(Arrays.binarySearch(t,elt)>=0){
                System.out.println("\nErreur : La fonction de recherche \"" + fonction + "\" rend -1 alors que l'élément est présent!\n");
                System.exit(1);
            }
        }else{
            try{
                // An index past the bounds surfaces here as IndexOutOfBoundsException. A value at
                // that index that differs from elt means a wrong index, even if elt exists
                // elsewhere.
                if(t[index]!=elt){
                    System.out.println("\nErreur : La fonction de recherche \"" + fonction + "\" rend un index incorrect!\n");
                    System.exit(1);
                }
            }catch(IndexOutOfBoundsException e){
                System.out.println("\nErreur : La fonction de recherche \"" + fonction + "\" rend un index en dehors des bornes du tableau!\n");
                System.exit(1);
            }
        }
    }


    private static void checkParams(String[] fonctions, String[] fonctionsReference, int min, int max, int nbPoints){
        if(fonctions == null){
            System.out.println("\nErreur : Tableau de fonctions null!\n" );
            System.exit(1);
        }
        if(fonctionsReference == null){
            System.out.println("\nErreur : Tableau de fonctions référence null!\n" );
            System.exit(1);
        }
        // The run continues as long as at least one of the two lists has a name.
        if(fonctions.length <= 0 && fonctionsReference.length <= 0){
            System.out.println("\nErreur : Tableau de fonctions et de fonction référence vides, aucune fonction à tracer!\n" );
            System.exit(1);
        }
        // min must be strictly less than max, so the step (max-min)/nbPoints is never negative.
        if (min >= max) {
            System.out.println("\nErreur : Le nombre minimum d'élément du tableau doit être strictement inférieur au nombre maximum\n");
            System.exit(1);
        }
        // This guarantees nbPoints > 0, so the divisions by nbPoints in the plotting methods are
        // safe.
        if (nbPoints <= 0) {
            System.out.println("\nErreur : Le nombre de points à tracer doit être supérieur à 0\n") ;
            System.exit(1);
        }
    }

    /**
     * Tracé de courbes donnant le temps consommé par des fonctions de recherche d'un élément (renvoyant l'indice de cet élément) dans un tableau d'entiers.
     * <p>
     * Le tracé peut aussi donner des courbes de référence permettant de situer la complexité d'algorithmes.
     * <p>
     * Le fichier généré "visu.png" contient la même image.
     *
     * @param fonctions le tableau contenant les noms des fonctions à tracer.
     * Les fonctions doivent avoir 2 paramètre : 
     * le premier est simplement un int, le second est un int[]. La fonction doit rendre un int.
     * @param fonctionsReference le tableau contenant les noms des fonctions de référence à tracer.
     * Les fonctions doivent avoir 1 paramètre, un int. La fonction doit rendre un int.
     * @param min le nombre minimum d'élément initial du tableau
     * @param max le nombre maximum d'élément final du tableau
     * @param nbPoints le nombre de mesures à effectuer
     *
     */

    public static void tracerRecherche(String[] fonctions, String[] fonctionsReference, int min, int max, int nbPoints){
        checkParams(fonctions, fonctionsReference, min, max, nbPoints);

        ArrayList<Method> fun = new ArrayList<Method>(0);
        int nbFonctions = fonctions.length;
        for(int i=0; i< nbFonctions; i++){
        	try {
				fun.add(Main.class.getMethod(fonctions[i], new Class[]{int.class, int[].class}));
			} catch (SecurityException e) {
				System.out.println("\nErreur : La méthode \"" + fonctions[i] +"\" ne peut être tracée");
			} catch (NoSuchMethodException e) {
				System.out.println("\nErreur : La méthode \"" + fonctions[i] +"\" n'existe pas, ses paramètres ne sont pas du bon type ou pas dans le bon ordre.\nLes paramètres attendus sont int puis int[]\n" );	
				System.exit(1);				
			}
        	// vérification que la fonction rend bien un int
        	if (!fun.get(i).getReturnType().equals(int.class)){
        		System.out.println("\nErreur : La fonction de recherche \"" + fonctions[i] +"\" ne rend pas un résultat de type int\n" );
        		System.exit(1);
        	}        	        		
        }
        try {
        	// The step uses integer division. With min = 1, max = 1000000 and nbPoints = 10 it is
        	// 99999, so the sizes measured are 1, 100000, ... up to 899992. max itself is never
        	// reached.
        	int increment = (max-min)/nbPoints;
        	double[] in = new double[nbPoints];
        	double[][] out = new double[nbFonctions][nbPoints];
        	for(int i=0;i<nbFonctions;i++){
        		out[i]=new double[nbPoints];
        		Arrays.fill(out[i],0);
        	}
        	int valeur=min;
        	System.out.print("Analyse en cours ");
        	for(int i=0; i<nbPoints; i++){        		
        		System.out.print(".");
        		System.out.flush();
        		// The array has valeur elements drawn from 0..valeur, and duplicates are possible.
        		// It is sorted because the search functions receive it that way and checkSearch
        		// relies on Arrays.binarySearch.
        		int[] t=genererTableauAleatoire(valeur, 0, valeur);        
                // tri pour avoir un tableau trié
                Arrays.sort(t);
        		// Each point adds up 1000 searches per function, all on the same array and the
        		// same value for every function. The plotted value is the total time in ms, not an
        		// average.
        		for(int j=1; j<= 1000; j++){
        			// The searched value comes from the same range as the array contents. It may
        			// be absent, which exercises the -1 branch of checkSearch.
        			int elt = genererEntierAleatoire(0, valeur);
        			for(int z=0; z< nbFonctions; z++){
        				// On lance la fonction en comptant le temps mis pour la traiter
        				tic(i,out[z]);
        				try {
        					int index = (Integer) fun.get(z).invoke(Main.class,elt,t);
        					toc(i,out[z]);
        					// The result is checked after toc, so the check is not counted in the
        					// measured time. An invalid index stops the whole program.
        					checkSearch(fonctions[z],t,elt,index);
        				} catch (ClassCastException e) {
        					System.out.println("\nErreur : Le résultat rendu par la méthode \"" + fonctions[z] +"\" n'est pas du bon type\n" );
        					System.exit(1);
        				}
        			}
        		}
        		in[i]=valeur;
        		valeur+=increment;
        	}
        	// Création du cadre général des courbes
            XYChart chart = new XYChartBuilder().width(1600).height(1200).title("Comparaison fonctions de recherche").xAxisTitle("Nb d'éléments dans le tableau").yAxisTitle("Temps en ms").build();
            chart.getStyler().setLegendPosition(Styler.LegendPosition.InsideNE);

        	// trace de toutes les fonctions à comparer dans la figure
        	for(int i=0;i<nbFonctions;i++){
        		chart.addSeries(fonctions[i], in, out[i]);
            }        
            // Reference curves are added to the same chart after the measured ones.
            if(fonctionsReference.length >0){
            	tracerReference(chart,fonctionsReference,min,max,nbPoints);          	
            }
            // The path is relative to the working directory. If doc does not exist, the save fails
            // with IOException and the program exits.
            BitmapEncoder.saveBitmapWithDPI(chart, "doc/visu.png",BitmapEncoder.BitmapFormat.PNG, 300);
            // Only when the image has been written is the chart opened in a window.
            new SwingWrapper(chart).displayChart();            
		} catch (IllegalArgumentException e) {
			System.out.println("\nErreur : Mauvais argument passé en paramètre\n" );
			System.exit(1);
		} catch (IllegalAccessException e) {
			System.out.println("\nErreur : Accès illegal\n" );
			System.exit(1);
		} catch (InvocationTargetException e) {
			System.out.println("\nUne des fonctions à tracer est erronée:" );
			System.out.println("\n" + e.getCause().toString());
			System.exit(1);
		} catch (IOException e) {
			System.out.println("\nErreur : Ecriture du fichier doc/visu.png impossible");
			System.exit(1);
		}
    }
    
    /**
     * Tracé de courbes donnant le temps consommé par des fonctions de recherche d'un élément (renvoyant l'indice de cet élément) dans un tableau d'entiers
     * suivant des paramètres indiqués par défaut:
     * <p>
     *     Nombre minimum d'éléments
     * <p>
     *     Nombre maximum d'éléments
     * <p>
     *     Nombre de mesures
     * <p>
     * <p>
     * Le fichier généré "visu.png" contient la même image.
     *
     * @param fonctions le tableau contenant les noms des fonctions à tracer.
     * Les fonctions doivent avoir 2 paramètre : 
     * le premier est simplement un int, le second est un int[]. La fonction doit rendre un int.
     * @param fonctionsReference le tableau contenant les noms des fonctions de référence à tracer.
     * Les fonctions doivent avoir 1 paramètre, un int. La fonction doit rendre un int.
     *
     */
    
    public static void tracerRecherche(String[] fonctions, String[] fonctionsReference){
    	// With these defaults the step is 99999 and the sizes are 1, 100000, ..., 899992.
    	int min = 1;
    	int max = 1000000;
    	int nbPoints=10;
    	tracerRecherche(fonctions,fonctionsReference,min,max,nbPoints);
    }

    /**
     * Tracé de courbes donnant le temps consommé par des fonctions de recherche d'un élément (renvoyant l'indice de cet élément) dans un tableau d'entiers
     * suivant des paramètres indiqués par défaut:
     * <p>
     *     Nombre minimum d'éléments
     * <p>
     *     Nombre maximum d'éléments
     * <p>
     *     Nombre de mesures
     * <p>
     * <p>
     * Le fichier généré "visu.png" contient la même image.
     *
     * @param fonctions le tableau contenant les noms des fonctions à tracer.
     * Les fonctions doivent avoir 2 paramètre : 
     * le premier est simplement un int, le second est un int[]. La fonction doit rendre un int.
     *
     */
    
    public static void tracerRecherche(String[] fonctions){
    	if(fonctions == null){
    		System.out.println("\nErreur : Tableau de fonctions null!" );
    		System.exit(1);
    	}
        if(fonctions.length <= 0){
            System.out.println("\nErreur : Tableau de fonctions vide, aucune fonction à tracer!");
            System.exit(1);
        }    	
    	// An empty reference list passes checkParams, because the function list has already been
    	// checked as non-empty.
    	String[] reference = new String[0];
    	tracerRecherche(fonctions,reference);
    }

    private static boolean isSorted(int[] t){
        // For an empty or one-element array the loop does not run, and the array counts as sorted.
        for(int i=0; i<t.length-1; i++){
            if(t[i] > t[i+1]){
                return false;
            }
        }
        return true;
    }

    private static void checkSort(String fonction, int[] t, int[] sorted){
        // Checks run in order: null, then order, then content. The first failure exits with status
        // 1.
        if(sorted==null){
            System.out.println("\nErreur : La méthode \"" + fonction +"\" rend un pointeur null!");
            System.exit(1);
        }else if(!isSorted(sorted)){
                System.out.println("\nErreur : La méthode \"" + fonction +"\" rend un tableau qui n'est pas trié!");
                System.exit(1);
        }else{
            // The reference is sorted on a copy so the caller's t keeps its original order.
            int[] tcopy = Arrays.copyOf(t,t.length);
            Arrays.sort(tcopy);
            // The result must be sorted and also hold exactly the same values as the input,
            // counting duplicates.
            if(!Arrays.equals(sorted,tcopy)){
                System.out.println("\nErreur : La méthode \"" + fonction +"\" rend un tableau qui ne contient pas les même éléments que le tableau de départ!\n");
                System.exit(1);
            }
        }
    }


    /**
     * Tracé de courbes donnant le temps consommé par des fonctions de tri d'un tableau d'entiers.
     * <p>
     * Le tracé peut aussi donner des courbes de référence permettant de situer la complexité d'algorithmes.
     * <p>
     * Le fichier généré "visu.png" contient la même image.
     *
     * @param fonctions le tableau contenant les noms des fonctions à tracer.
     * Les fonctions doivent avoir 1 paramètre : un int[] et ne rendent rien.
     * @param fonctionsReference le tableau contenant les noms des fonctions de référence à tracer.
     * Les fonctions doivent avoir 1 paramètre, un int. La fonction doit rendre un int.
     * @param min le nombre minimum d'éléments du tableau initial
     * @param max le nombre maximum d'éléments du tableau final
     * @param nbPoints le nombre de mesures à effectuer
     *
     */
    
    public static void tracerTriInt(String[] fonctions, String[] fonctionsReference, int min, int max, int nbPoints) {
        checkParams(fonctions, fonctionsReference, min, max, nbPoints);

        ArrayList<Method> fun = new ArrayList<Method>(0);
        int nbFonctions = fonctions.length;
        for(int i=0; i< nbFonctions; i++){
            try {
                fun.add(Main.class.getMethod(fonctions[i], new Class[]{int[].class}));
            } catch (SecurityException e) {
                System.out.println("\nErreur : La méthode \"" + fonctions[i] +"\" ne peut être tracée\n" );
                System.exit(1);
            } catch (NoSuchMethodException e) {
                System.out.println("\nErreur : La méthode \"" + fonctions[i] +"\" n'existe pas, ses paramètres ne sont pas du bon type ou pas dans le bon ordre.\nLes paramètres attendus sont int[]\n" );
                System.exit(1);
            }
            // vérification que la fonction rend bien un void
            if (!fun.get(i).getReturnType().equals(void.class)){
                System.out.println("\nErreur : La fonction de tri \"" + fonctions[i] +"\" ne rend pas un résultat de type void\n" );
                System.exit(1);
            }
        }
        try {
            int increment = (max-min)/nbPoints;
            double[] in = new double[nbPoints];
            double[][] out = new double[nbFonctions][nbPoints];
            for(int i=0;i<nbFonctions;i++){
                out[i]=new double[nbPoints];
                Arrays.fill(out[i],0);
            }
            int valeur=min;
            System.out.print("Analyse en cours ");
            for(int i=0; i <nbPoints; i++){
                System.out.print(".");
                System.out.flush();
                // Each point adds up 10 runs on 10 different random arrays. The plotted value is
                // the total time in ms.
                for(int j=1; j<= 10; j++){
                    System.out.print(".");
                    System.out.flush();
                    int[] t=genererTableauAleatoire(valeur, 0, valeur);
                    for(int z=0; z< nbFonctions; z++){
                        // On lance la fonction en comptant le temps mis pour la traiter
                        int[] tcopy = Arrays.copyOf(t,t.length);
                        tic(i,out[z]);
                        // The array is wrapped in an Object[] so it reaches the sort method as its
                        // single argument, the same way the String[] version has to.
                        fun.get(z).invoke(Main.class,new Object[]{tcopy});
                        toc(i,out[z]);
                        // This runs after toc, so checking the result is not counted in the
                        // measured time.
                        checkSort(fonctions[z],t,tcopy);
                    }
                }
                in[i]=valeur;
                valeur+=increment;
            }
            // Création du cadre général des courbes
            XYChart chart = new XYChartBuilder().width(1600).height(1200).title("Comparaison fonctions de tri").xAxisTitle("Nb d'éléments dans le tableau").yAxisTitle("Temps en ms").build();
            chart.getStyler().setLegendPosition(Styler.LegendPosition.InsideNE);
            // trace de toutes les fonctions à comparer dans la figure
            for(int i=0;i<nbFonctions;i++){
                chart.addSeries(fonctions[i], in, out[i]);
            }
            if(fonctionsReference.length >0){
                tracerReference(chart,fonctionsReference,min,max,nbPoints);
            }
            BitmapEncoder.saveBitmapWithDPI(chart, "doc/visu.png",BitmapEncoder.BitmapFormat.PNG, 300);
            new SwingWrapper(chart).displayChart();
        } catch (IllegalArgumentException e) {
            System.out.println("\nErreur : Mauvais argument passé en paramètre\n" );
            System.exit(1);
        } catch (IllegalAccessException e) {
            System.out.println("\nErreur : Accès illegal\n" );
            System.exit(1);
        } catch (InvocationTargetException e) {
            System.out.println("\nUne des fonctions à tracer est erronée:" );
            System.out.println("\n" + e.getCause().toString());
            System.exit(1);
        } catch (IOException e) {
            System.out.println("\nErreur : Ecriture du fichier doc/visu.png impossible");
            System.exit(1);
        }
    }

    /**
     * Tracé de courbes donnant le temps consommé par des fonctions de tri d'un tableau d'entiers
     * suivant des paramètres indiqués par défaut:
     * <p>
     *     Nombre minimum d'éléments
     * <p>
     *     Nombre maximum d'éléments
     * <p>
     *     Nombre de mesures
     * <p>
     * <p>
     * Le fichier généré "visu.png" contient la même image.
     *
     * @param fonctions le tableau contenant les noms des fonctions à tracer.
     * Les fonctions doivent avoir 1 paramètre, un int[]. La fonction doit avoir une valeur de retour void.
     * @param fonctionsReference le tableau contenant les noms des fonctions de référence à tracer.
     * Les fonctions doivent avoir 1 paramètre, un int. La fonction doit rendre un int.
     *
     */
    
    public static void tracerTriInt(String[] fonctions, String[] fonctionsReference){
    	// With these defaults the step is 999 and the sizes are 1, 1000, ..., 8992.
    	int min = 1;
    	int max = 10000;
    	int nbPoints=10;
    	tracerTriInt(fonctions,fonctionsReference,min,max,nbPoints);
    }

    /**
     * Tracé de courbes donnant le temps consommé par des fonctions de tri d'un tableau d'entiers
     * suivant des paramètres indiqués par défaut:
     * <p>
     *     Nombre minimum d'éléments
     * <p>
     *     Nombre maximum d'éléments
     * <p>
     *     Nombre de mesures
     * <p>
     * <p>
     * Le fichier généré "visu.png" contient la même image.
     *
     * @param fonctions le tableau contenant les noms des fonctions à tracer.
     * Les fonctions doivent avoir 1 paramètre, un int[]. La fonction doit avoir une valeur de retour void.
     *
     */
    public static void tracerTriInt(String[] fonctions){
    	// Passing an empty reference list means only the functions in fonctions are plotted.
    	String[] reference = new String[0];
    	tracerTriInt(fonctions,reference);
    }

    private static boolean isSorted(String[] t){
        for(int i=0; i<t.length-1; i++){
            // This uses natural String order, the same order Arrays.sort uses in checkSort. Digits
            // compare character by character, so "10" comes before "9".
            if(t[i].compareTo(t[i+1]) > 0){
                return false;
            }
        }
        return true;
    }

    private static void checkSort(String fonction, String[] t, String[] sorted){
        if(sorted==null){
            System.out.println("\nErreur : La méthode \"" + fonction +"\" rend un pointeur null!");
            System.exit(1);
        }else if(!isSorted(sorted)){
                System.out.println("\nErreur : La méthode \"" + fonction +"\" rend un tableau qui n'est pas trié!");
                System.exit(1);
        }else{
            String[] tcopy = Arrays.copyOf(t,t.length);
            Arrays.sort(tcopy);
            if(!Arrays.equals(sorted,tcopy)){
                System.out.println("\nErreur : La méthode \"" + fonction +"\" rend un tableau qui ne contient pas les même éléments que le tableau de départ!\n");
                System.exit(1);
            }
        }
    }

    /**
     * Tracé de courbes donnant le temps consommé par des fonctions de tri d'un tableau de String
     * construit à partir d'un tableau d'entiers généré aléatoirement.
     * <p>
     * Les String sont construits de la manière suivante
     * <p>
     *     String[i] = String.valueOf(t[i]) où t est le tableau d'entier initial généré aléatoirement
     * <p>
     * Le tracé peut aussi donner des courbes de référence permettant de situer la complexité d'algorithmes.
     * <p>
     * Le fichier généré "visu.png" contient la même image.
     *
     * @param fonctions le tableau contenant les noms des fonctions à tracer.
     * Les fonctions doivent avoir 1 paramètre : un String[] et ne rendent rien.
     * @param fonctionsReference le tableau contenant les noms des fonctions de référence à tracer.
     * Les fonctions doivent avoir 1 paramètre, un int. La fonction doit rendre un int.
     * @param min le nombre minimum d'éléments du tableau initial
     * @param max le nombre maximum d'éléments du tableau final
     * @param nbPoints le nombre de mesures à effectuer
     *
     */
    public static void tracerTriString(String[] fonctions, String[] fonctionsReference, int min, int max, int nbPoints) {
        checkParams(fonctions, fonctionsReference, min, max, nbPoints);

        ArrayList<Method> fun = new ArrayList<Method>(0);
        int nbFonctions = fonctions.length;
        for(int i=0; i< nbFonctions; i++){
            try {
                fun.add(Main.class.getMethod(fonctions[i], new Class[]{String[].class}));
            } catch (SecurityException e) {
                System.out.println("\nErreur : La méthode \"" + fonctions[i] +"\" ne peut être tracée\n" );
                System.exit(1);
            } catch (NoSuchMethodException e) {
                System.out.println("\nErreur : La méthode \"" + fonctions[i] +"\" n'existe pas, ses paramètres ne sont pas du bon type ou pas dans le bon ordre.\nLes paramètres attendus sont String[]\n" );
                System.exit(1);
            }
            // vérification que la fonction rend bien un void
            if (!fun.get(i).getReturnType().equals(void.class)){
                System.out.println("\nErreur : La fonction de tri \"" + fonctions[i] +"\" ne rend pas un résultat de type void\n" );
                System.exit(1);
            }
        }
        try {
            int increment = (max-min)/nbPoints;
            double[] in = new double[nbPoints];
            double[][] out = new double[nbFonctions][nbPoints];
            for(int i=0;i<nbFonctions;i++){
                out[i]=new double[nbPoints];
                Arrays.fill(out[i],0);
            }
            int valeur=min;
            System.out.print("Analyse en cours ");
            for(int i=0; i <nbPoints; i++){
                System.out.print(".");
                System.out.flush();
                for(int j=1; j<= 10; j++){
                    System.out.print(".");
                    System.out.flush();
                    int[] temp=genererTableauAleatoire(valeur, 0, valeur);
                    String[] t = new String[temp.length];
                    for(int u=0;u<t.length;u++){
                        // The strings are decimal forms of the random ints, so they sort
                        // lexicographically and not by numeric value.
                        t[u]= String.valueOf(temp[u]);
                    }
                    for(int z=0; z< nbFonctions; z++){
                        // On lance la fonction en comptant le temps mis pour la traiter
                        String[] tcopy = Arrays.copyOf(t,t.length);
                        tic(i,out[z]);
                        // The String[] is wrapped in an Object[] on purpose. A bare String[] would
                        // be taken by invoke as the whole argument list, handing each string to
                        // the method as a separate argument.
                        fun.get(z).invoke(Main.class,new Object[]{tcopy});
                        toc(i,out[z]);
                        checkSort(fonctions[z],t,tcopy);
                    }
                }
                in[i]=valeur;
                valeur+=increment;
            }
            // Création du cadre général des courbes
            XYChart chart = new XYChartBuilder().width(1600).height(1200).title("Comparaison fonctions de tri").xAxisTitle("Nb d'éléments dans le tableau").yAxisTitle("Temps en ms").build();
            chart.getStyler().setLegendPosition(Styler.LegendPosition.InsideNE);
            // trace de toutes les fonctions à comparer dans la figure
            for(int i=0;i<nbFonctions;i++){
                chart.addSeries(fonctions[i], in, out[i]);
            }
            if(fonctionsReference.length >0){
                tracerReference(chart,fonctionsReference,min,max,nbPoints);
            }
            BitmapEncoder.saveBitmapWithDPI(chart, "doc/visu.png",BitmapEncoder.BitmapFormat.PNG, 300);
            new SwingWrapper(chart).displayChart();
        } catch (IllegalArgumentException e) {
            System.out.println("\nErreur : Mauvais argument passé en paramètre\n" );
            System.exit(1);
        } catch (IllegalAccessException e) {
            System.out.println("\nErreur : Accès illegal\n" );
            System.exit(1);
        } catch (InvocationTargetException e) {
            System.out.println("\nUne des fonctions à tracer est erronée:" );
            System.out.println("\n" + e.getCause().toString());
            System.exit(1);
        } catch (IOException e) {
            System.out.println("\nErreur : Ecriture du fichier doc/visu.png impossible");
            System.exit(1);
        }
    }

    /**
     * Tracé de courbes donnant le temps consommé par des fonctions de tri d'un tableau de String
     * construit à partir d'un tableau d'entiers généré aléatoirement.
     * <p>
     * Les String sont construits de la manière suivante
     * <p>
     *     String[i] = String.valueOf(t[i]) où t est le tableau d'entier initial généré aléatoirement
     * <p>
     * suivant des paramètres indiqués par défaut:
     * <p>
     *     Nombre minimum d'éléments
     * <p>
     *     Nombre maximum d'éléments
     * <p>
     *     Nombre de mesures
     * <p>
     * <p>
     * Le fichier généré "visu.png" contient la même image.
     *
     * @param fonctions le tableau contenant les noms des fonctions à tracer.
     * Les fonctions doivent avoir 1 paramètre : un String[] et ne rendent rien.
     * @param fonctionsReference le tableau contenant les noms des fonctions de référence à tracer.
     * Les fonctions doivent avoir 1 paramètre, un int. La fonction doit rendre un int.
     *
     */

    public static void tracerTriString(String[] fonctions, String[] fonctionsReference){
        int min = 1;
        // These are the same defaults as tracerTriInt: sizes 1, 1000, ..., 8992.
        int max = 10000;
        int nbPoints=10;
        tracerTriString(fonctions,fonctionsReference,min,max,nbPoints);
    }

    /**
     * Tracé de courbes donnant le temps consommé par des fonctions de tri d'un tableau de String
     * construit à partir d'un tableau d'entiers généré aléatoirement.
     * <p>
     * Les String sont construits de la manière suivante
     * <p>
     *     String[i] = String.valueOf(t[i]) où t est le tableau d'entier initial généré aléatoirement
     * <p>
     * suivant des paramètres indiqués par défaut:
     * <p>
     *     Nombre minimum d'éléments
     * <p>
     *     Nombre maximum d'éléments
     * <p>
     *     Nombre de mesures
     * <p>
     * <p>
     * Le fichier généré "visu.png" contient la même image.
     *
     * @param fonctions le tableau contenant les noms des fonctions à tracer.
     * Les fonctions doivent avoir 1 paramètre : un String[] et ne rendent rien.
     *
     */
    public static void tracerTriString(String[] fonctions){
        // Passing an empty reference list means only the functions in fonctions are plotted.
        String[] reference = new String[0];
        tracerTriString(fonctions,reference);
    }

    /**
     * Lance l'interface de correction.
     *
     * @param fonctionCorrection le nom de la fonction à apliquer sur la correction
     *
     */
    public static void interfaceCorrection(String fonctionCorrection){

        Correction c = new Correction(fonctionCorrection);

        // An empty name is given to the proposition when only a correction function is provided.
        Proposition p = new Proposition("");

        Application app = new Application();

        app.buildAndDisplayGui(c,p);

    }

    /**
     * Lance l'interface de correction.
     *
     * @param fonctionCorrection le nom de la fonction à apliquer sur la correction
     * @param fonctionProposition le nom de la fonction à apliquer sur la proposition 
     *
     */
    public static void interfaceCorrection(String fonctionCorrection, String fonctionProposition) {

        Correction c = new Correction(fonctionCorrection);

        Proposition p = new Proposition(fonctionProposition);

        Application app = new Application();

        app.buildAndDisplayGui(c,p);

    }

    /**
     * Lance l'interface de traduction.

     * @param fonction le nom de la fonction à apliquer pour traduire
     * La fonction doit avoir 1 paramètre : un String[] et elle doit rendre String[].
     *
     */
    public static void interfaceTraduction(String fonction) {
    	
    	Method fun = null;
    	try {
			// The method must be a public method of Main with exactly one String[] parameter.
			fun = Main.class.getMethod(fonction, new Class[]{String[].class});
		} catch (SecurityException e) {
			System.out.println("\nErreur : La méthode \"" + fonction +"\" ne peut être utilisée pour la traduction\n" );
			System.exit(1);
		} catch (NoSuchMethodException e) {
			System.out.println("\nErreur : La méthode \"" + fonction +"\" n'existe pas, ses paramètres ne sont pas du bon type ou pas dans le bon ordre.\nLes paramètres attendus sont String[]\n" );
			System.exit(1);            	
		}
    	// fun cannot be null here, because every failing lookup above ends the program.
    	if (!fun.getReturnType().equals(String[].class)){
    		System.out.println("\nErreur : La méthode \"" + fonction +"\" ne rend pas un résultat de type String[]\n" );
    		System.exit(1);
    	}        	        		
        
    	veldero.Application app = new veldero.Application();
        app.buildAndDisplayGui(fun);     
    }
}
