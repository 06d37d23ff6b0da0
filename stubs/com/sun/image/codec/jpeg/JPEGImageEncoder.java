/*
 * Stand-in for the JPEG encoder interface of the old com.sun JPEG codec, which left the JDK:
 * only the member this project calls. See JPEGCodec.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {

	/** Writes the image as JPEG to the encoder's stream. */
	public void encode(BufferedImage bi) throws IOException;
}
