/*
 * Runs ImageModify's main on a 40 by 30 PNG and checks the JPEG it writes beside it as
 * photo_mdf.jpg, first scaled by a factor and then sized to a given width and height.
 */
package org.sysazo.util;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageModifyTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainWritesResizedJpeg() throws Exception{
		File png = tmp.newFile("photo.png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB), "png", png);
		File jpg = new File(tmp.getRoot(), "photo_mdf.jpg");

		// scale=0.5 halves 40 by 30 to 20 by 15.
		ImageModify.main(new String[]{ "file=" + png.getPath(), "scale=0.5" });
		assertSize(jpg, 20, 15);
		// Both option forms, -w 25 and h=10, set the size; this run overwrites the same
		// photo_mdf.jpg.
		ImageModify.main(new String[]{ "file=" + png.getPath(), "-w", "25", "h=10" });
		assertSize(jpg, 25, 10);
	}

	private void assertSize(File jpg, int width, int height) throws Exception{
		BufferedImage img = ImageIO.read(jpg);
		assertEquals(width, img.getWidth());
		assertEquals(height, img.getHeight());
	}
}
