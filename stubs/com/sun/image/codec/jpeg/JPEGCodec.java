/*
 * Stand-in for the factory of the old com.sun JPEG codec, which left the JDK: only the member
 * this project calls, handing on to ImageIO's JPEG writer.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec {

	public static JPEGImageEncoder createJPEGEncoder(final OutputStream dest){
		return new JPEGImageEncoder(){
			public void encode(BufferedImage bi) throws IOException{
				if(!ImageIO.write(bi, "jpg", dest)){
					throw new IOException("no JPEG writer for image type "+bi.getType());
				}
			}
		};
	}
}
