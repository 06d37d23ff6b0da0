/*
 * Checks FileCopy's character ranges between a source and a destination file. It covers reads,
 * range writes, inserted text, appending the rest, a double close, and ranges that run past the
 * source end.
 */
package org.sysazo.util;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCopyTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void copiesCharacterRanges() throws Exception{
		String text = "0123456789abcdef";
		// The text is 16 + 20 * 10 = 216 characters.
		for(int i = 0; i < 20; i++){
			text += "0123456789";
		}
		File src = tmp.newFile("src.txt");
		File dest = tmp.newFile("dest.txt");
		Files.write(src.toPath(), text.getBytes("UTF-8"));

		FileCopy copy = new FileCopy(src, dest);
		// read(2, 5) gives characters 2, 3 and 4, so the end index is exclusive.
		assertEquals("234", copy.read(2, 5));
		// Ranges move forward: write(7, 9) copies 78, the dash is inserted, and append(12) copies
		// from 12 to the end, giving 78-cdef followed by the rest.
		copy.write(7, 9);
		copy.write("-");
		copy.append(12);
		copy.close();
		// A second close must not throw.
		copy.close();
		assertEquals("78-" + text.substring(12), new String(Files.readAllBytes(dest.toPath()), "UTF-8"));

		// a range longer than the buffer
		copy = new FileCopy(new FileReader(src), new FileWriter(dest));
		assertEquals(text, copy.read(0, text.length()));
		copy.close();

		// ranges running past the end of the source
		int end = text.length();
		copy = new FileCopy(src, dest);
		// A range ending past the source end is cut there, so only the last 3 characters come
		// back.
		assertEquals(text.substring(end - 3), copy.read(end - 3, end + 5));
		copy.close();
		copy = new FileCopy(src, dest);
		copy.write(end - 2, end + 10);
		copy.close();
		assertEquals(text.substring(end - 2), new String(Files.readAllBytes(dest.toPath()), "UTF-8"));
	}
}
