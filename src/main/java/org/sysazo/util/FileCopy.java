/*
 * Copies ranges of characters from a reader to a writer, or returns them as strings, where a range
 * is given by absolute offsets in the source. readOffset counts the characters consumed so far.
 * Each range call first skips forward to its start, then fills buf through fillBuf, which also
 * advances readOffset. Reading never moves backward: a start offset below readOffset reads on from
 * the current position. close flushes and closes both streams once, guarded by the STATUS_CLOSED
 * bit in status.
 */
package org.sysazo.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class FileCopy{

	protected Reader reader=null;
	protected Writer writer=null;
	protected int size=0;
	protected char[] buf=new char[100];
	protected int readOffset=0;
	protected byte status=0;
	private static final byte STATUS_CLOSED=1;

	/**
	 * An existing destination is deleted first. If opening the writer fails, the already-open
	 * reader is closed before the exception is rethrown.
	 */
	public FileCopy(File src, File dest)throws FileNotFoundException,IOException{
		if(dest.exists()){
			dest.delete();
		}
		reader=new FileReader(src);
		try{
			writer=new FileWriter(dest);
		}catch(IOException e){
			reader.close();
			throw e;
		}
	}

	public FileCopy(FileReader src, FileWriter dest){
		reader=src;
		writer=dest;
	}

	public String read(int srcOffset, int offEnd)throws IOException{
		return readBuf(srcOffset, offEnd-srcOffset);
	}

	public String readBuf(int srcOffset, int length)throws IOException{
		if(buf.length<length){
			// Doubling with a floor of the requested length, for example buf 100 and length 150
			// gives 200, while length 500 gives 500. A doubled size that overflows to negative is
			// capped at Integer.MAX_VALUE.
			int newLen=buf.length<<1;
			if(newLen<0){
			  newLen = Integer.MAX_VALUE;
			}else if (newLen<length){
			  newLen = length;
			}
			buf=new char[newLen];
		}
		if(srcOffset>readOffset){
			int skipLen = srcOffset-readOffset;
			// skip may skip fewer characters than asked, so readOffset adds the count actually
			// skipped.
			readOffset+=reader.skip(skipLen);
		}
		int len=fillBuf(length);
		return new String(buf, 0, len);
	}

	public void write(int srcOffset, int offEnd)throws IOException{
		append(srcOffset, offEnd-srcOffset);
	}

	public void write(String text)throws IOException{
		writer.write(text);
	}

	/**
	 * Copies everything from srcOffset to the end of the reader one character at a time.
	 * readOffset is also incremented for the final end-of-stream read.
	 */
	public void append(int srcOffset)throws IOException{
		if(srcOffset>readOffset){
			int skipLen=srcOffset-readOffset;
			readOffset+=reader.skip(skipLen);
		}
		int ch=0;
		while(true){
			ch=reader.read();
			++readOffset;
			if(ch<0){
				break;
			}
			writer.write(ch);
		}
	}

	public void append(int srcOffset, int length)throws IOException{
		// Same growth, skip and read rules as readBuf.
		if(buf.length<length){
			int newLen=buf.length<<1;
			if(newLen<0){
			  newLen = Integer.MAX_VALUE;
			}else if (newLen<length){
			  newLen = length;
			}
			buf=new char[newLen];
		}
		if(srcOffset>readOffset){
			int skipLen = srcOffset-readOffset;
			readOffset+=reader.skip(skipLen);
		}
		int len=fillBuf(length);
		writer.write(buf,0,len);
	}

	/**
	 * Reads into buf until it holds length characters or the reader ends, since a read may return
	 * fewer characters than asked. Returns the count read.
	 */
	protected int fillBuf(int length)throws IOException{
		int len=0;
		int n=0;
		// n starts at 0, so the first pass adds nothing. For length 10, reads of 6 and then 4
		// leave no room, the next read asks for 0 characters and returns 0, and the loop ends with
		// len 10.
		do{
			len+=n;
			n=reader.read(buf, len, length-len);
		}while(n>0);
		readOffset+=len;
		return len;
	}

	public void close()throws IOException{
		// A second close finds the bit set and does nothing.
		if((status&STATUS_CLOSED)==0){
			flush();
			writer.close();
			reader.close();
			status|=STATUS_CLOSED;
		}
	}

	public void flush()throws IOException{
		writer.flush();
	}

	protected void finalize()throws IOException{
    flush();
		close();
	}
}
