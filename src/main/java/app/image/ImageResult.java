package app.image;

import android.graphics.Bitmap;

/**
* Contient les données d'image, le bitmap et autres informations pertinentes.
*/
public class ImageResult {

	/*
	* Contient une image, With bitmap ou données brutes
	*/

	public Bitmap bitmap;
	public byte[] data;
	public ImageFormat format;

	/**
	 * Contructeur
	 * P.S: Tous les champs sont optionnels
	 * @param image Le bitmap pour afficher l'image
	 * @param raw Le tableau d'octets
	 */
	public ImageResult(Bitmap image, byte[] raw)
	{
		bitmap = image;
		data = raw;
		
		// The format comes from the first byte only. Empty or unmatched data stays unknown.
		if(raw != null) {
			// detect extension
			format = ImageFormat.unknown;
			if(raw.length != 0) {
				if(raw[0] == -119)
					format = ImageFormat.png;
				else if(raw[0] == -1)
					format = ImageFormat.jpeg;
				else if(raw[0] == 71)
					format = ImageFormat.gif;
			}
		}
		
		// Without recognised raw data, a bitmap alone counts as jpeg. With neither, the format is
		// unknown.
		if(format == null || format == ImageFormat.unknown) {
			if(image != null)
				format = ImageFormat.jpeg;
			else
				format = ImageFormat.unknown;
		}
	}
	
	/**
	* Formats d'image reconnus.
	*/
	public enum ImageFormat {
		png,
		jpeg,
		gif,
		unknown;
		
		@Override
		public String toString() {
			// unknown gives null rather than a name.
			switch(this) {
			case jpeg:
				return "jpeg";
			case png:
				return "png";
			case gif:
				return "gif";
			default:
				return null;
			}
		}
	}
	
	/**
	 * Returns null for unknown, so callers must handle a missing MIME type.
	 */
	public String mimeType()
	{
		switch (format) {
		case gif:
			return "image/gif";
		case jpeg:
			return "image/jpeg";
		case png:
			return "image/png";
		default:
			return null;
		}
	}
	
	/**
	* Retourne true si cette image contient un bitmap ou des données brutes
	*/
	public boolean hasData() {
		return bitmap != null || data != null;
	}
	
	/**
	* Retourne true si cette image est au format GIF.
	*/
	public boolean isGif() {
		return format == ImageFormat.gif;
	}
}
