package pl.droidsonroids.gif;

public final class R$styleable {
		public static final int[] GifTextureView={0x7f010052,0x7f010053};
		/**
		 * Indexes into GifTextureView: 0 holds the gifSource id, 1 the isOpaque id.
		 */
		public static final int GifTextureView_gifSource=0;
		public static final int GifTextureView_isOpaque=1;
		public static final int[] GifView={0x7f010054};
		public static final int GifView_freezesAnimation=0;
	}
