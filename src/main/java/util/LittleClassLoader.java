package util;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * The class loader of one plugin: loads its classes from the plugin's jar or class directory,
 * asking the parent first.
 */
public class LittleClassLoader extends URLClassLoader {

	public LittleClassLoader(URL[] urls, ClassLoader parent){
		super(urls, parent);
	}
}
