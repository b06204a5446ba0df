package veldero;

/**
 * Liste des languages contenant pour l'instant seulement le français et l'anglais
 */
public enum Language
{
	/**
	 * The language only sets which column a message is shown in.
	 */
	FR, EN;
}
