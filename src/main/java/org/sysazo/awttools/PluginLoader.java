/*
 * Finds plugins in one directory, where each subdirectory or .jar file holds a manifest naming a
 * plugin class through its Plugin-Name attribute. loadAll builds a class loader per entry,
 * instantiates the named class as a Plugin and sets a state slot for it; initPlugin then calls
 * that plugin's init and flags it, and isInit reads the flag by the same index.
 */
package org.sysazo.awttools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

import util.LittleClassLoader;

/**
 * Loads plugins from the jar files and class directories of a plugin directory.
 * The plugin class is named by the Plugin-Name manifest attribute.
 *
 */
public class PluginLoader {
	
	private static Logger log = Logger.getLogger(PluginLoader.class.getName());

	protected File pluginDir ;
	private LittleClassLoader loader;
	protected List plugins;	
	/**
	 * Parallel to plugins by index and read as bit flags; it is created by loadAll, so the index
	 * methods need loadAll to have run.
	 */
	protected int[] pluginStates;
	public static final int STATES_NONE = 0 ; // plugin not initialized
	public static final int STATES_INITED = 1 ;
	
	
	public PluginLoader(File dir){
		pluginDir = dir;
	}
	
	public List loadAll() throws Exception {
		plugins = new ArrayList() ;
		
		// A missing directory returns an empty list.
		if(!pluginDir.exists()){
			return plugins;
		}
		File[] files = pluginDir.listFiles();
		for(int i=0;i<files.length;i++){
			String fileName = files[i].getName();
			// load a plugin from a class directory or a jar file
			if(files[i].isDirectory()){
				// A directory entry gets a URL ending in a slash, while a jar entry below gets the
				// file path itself.
				LittleClassLoader loader = new LittleClassLoader(new URL[]{new URL("file",null,files[i].getPath()+"/")},
						PluginLoader.class.getClassLoader());
				plugins.add((Plugin)loader.loadClass(_retrievePluginClassName(files[i])).newInstance());
			}
			else if( fileName.length()>4 && fileName.substring(fileName.length()-4).equalsIgnoreCase(".jar")){
				LittleClassLoader loader = new LittleClassLoader(new URL[]{new URL("file",null,files[i].getPath())},
						PluginLoader.class.getClassLoader());
				plugins.add((Plugin)loader.loadClass(_retrievePluginClassName(files[i])).newInstance());
			}
		}
		
		pluginStates = new int[plugins.size()];
		for(int i=0;i<pluginStates.length;i++){
			pluginStates[i] = STATES_NONE;
		}
		
		return plugins;
	}
	
	public boolean isInit(int index){
		return ( pluginStates[index] & STATES_INITED ) == STATES_INITED;
	}
	
	public void initPlugin(int index){
		try{
			Plugin p = (Plugin)plugins.get(index);
			p.init();
			// The flag is set only after init returns; an exception is logged and leaves the
			// plugin marked uninitialized.
			pluginStates[index] |= STATES_INITED;	
		}catch(Exception ex){
			log.log(Level.SEVERE,"",ex);
		}
	}
	
	public int pluginNum(){
		return plugins.size();
	}
	
	protected String _retrievePluginClassName(File pluginFile) throws IOException, FileNotFoundException{
		Manifest manifest = null;
		if(pluginFile.isDirectory()){
				File manifestFile = new File(pluginFile,"META-INF/MANIFEST.MF");
				assert manifestFile.exists();
				FileInputStream in = new FileInputStream(manifestFile);
				try{
					manifest = new Manifest(in);
				}finally{
					in.close();
				}
			}
			else{
				// The jar is closed once its manifest is read; the returned Manifest object stays
				// usable after that.
				JarFile jfile = new JarFile(pluginFile);
				try{
					manifest = jfile.getManifest();
				}finally{
					jfile.close();
				}
			}
			Attributes attr = manifest.getMainAttributes();
			String pluginName = attr.getValue("Plugin-Name");
			// Checked only when assertions are enabled; otherwise a missing attribute returns
			// null.
			assert pluginName!=null : "not found Plugin-Name in manifest";
		return pluginName;
	}
	
	
	public interface Plugin {
		public void setFrameOwner(JFrame f);
		public void init() ;
		public String getName();
	}


	
	public static void main(String[] args){
		
	}
}
