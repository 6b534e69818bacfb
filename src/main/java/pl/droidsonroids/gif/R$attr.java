/*
 * Holds integer ids for three attributes; the arrays in R$styleable repeat these same values.
 */
package pl.droidsonroids.gif;

public final class R$attr {
		public static final int gifSource=0x7f010052;
		public static final int isOpaque=0x7f010053;
		public static final int freezesAnimation=0x7f010054;
	}
