/*
 * Captures standard output while testReg.main runs with a text and a pattern, and checks that it
 * prints whether the whole text matches: abc123 does and abc123x does not.
 */
package test;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class testRegTest {

	@Test
	public void printsWhetherTheWholeArgumentMatches(){
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try{
			testReg.main(new String[]{ "abc123", "[a-z]+\\d+" });
			testReg.main(new String[]{ "abc123x", "[a-z]+\\d+" });
		}finally{
			// Standard output is restored even if main throws.
			System.setOut(old);
		}
		String nl = System.lineSeparator();
		assertEquals("true" + nl + "false" + nl, out.toString());
	}
}
