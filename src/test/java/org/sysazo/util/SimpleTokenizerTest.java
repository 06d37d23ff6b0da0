/*
 * Checks SimpleTokenizer on words, symbols, numbers returned as text, quoted strings without
 * quotes, push back and null at the end. It also checks the message of a failed match and that
 * isNextToken consumes a token only when it matches.
 */
package org.sysazo.util;

import static org.junit.Assert.*;

import java.io.StringReader;

import org.junit.Test;

public class SimpleTokenizerTest {

	private SimpleTokenizer tokenizer(String text){
		return new SimpleTokenizer(new StringReader(text));
	}

	@Test
	public void readsWordsNumbersStringsAndCharacters() throws Exception{
		SimpleTokenizer t = tokenizer("size = 42 1.5 \"a b\";");
		assertEquals("size", t.readNextToken());
		assertEquals("=", t.readNextToken());
		assertEquals("42", t.readNextToken());
		assertEquals(SimpleTokenizer.TT_NUMBER, t.type());
		// After pushBack the next read returns 42 again.
		t.pushBack();
		assertEquals("42", t.readNextToken());
		assertEquals("1.5", t.readNextToken());
		assertEquals("a b", t.readNextToken());
		assertEquals(";", t.readNextToken());
		assertNull(t.readNextToken());
	}

	@Test
	public void mismatchNamesLineAndTokens() throws Exception{
		SimpleTokenizer t = tokenizer("a\nb");
		t.matchNextToken("a");
		try{
			t.matchNextToken("c");
			fail("mismatch accepted");
		}catch(Exception e){
			// The message gives the line of the token read, 2, then that token b, then the
			// expected c.
			assertEquals("line:2 b not match c", e.getMessage());
		}
	}

	@Test
	public void isNextConsumesOnlyWhenTrue() throws Exception{
		SimpleTokenizer t = tokenizer("if x");
		assertFalse(t.isNextToken("while"));
		assertTrue(t.isNextToken("if"));
		// The next token, x, is a word, so this gives false, and the read below still gets x, so
		// the check consumes nothing.
		assertFalse(t.isNotNextType(SimpleTokenizer.TT_WORD));
		assertEquals("x", t.readNextToken());
	}
}
