package org.sysazo.util;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;

/**
 * StreamTokenizer whose TT_NUMBER tokens also carry their number as text in sval,
 * a whole number without a fraction: 42 gives "42", 1.5 gives "1.5".
 */
public class MyStreamTokenizer extends StreamTokenizer {

	public MyStreamTokenizer(Reader r){
		super(r);
	}

	public int nextToken() throws IOException{
		int t = super.nextToken();
		if(t==TT_NUMBER){
			sval = nval==(long)nval ? Long.toString((long)nval) : Double.toString(nval);
		}
		return t;
	}
}
