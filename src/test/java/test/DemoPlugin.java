package test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.sysazo.awttools.PluginLoader;

/**
 * Plug-in class of the loader and frame tests, named by the manifests that pluginDir writes.
 */
public class DemoPlugin extends JPanel implements PluginLoader.Plugin {
	public JFrame owner;
	public boolean inited;

	public void setFrameOwner(JFrame f){
		owner = f;
	}

	public void init(){
		inited = true;
	}

	public String getName(){
		return getClass().getSimpleName();
	}

	public static class Other extends DemoPlugin {
	}

	public static class Failing extends DemoPlugin {
		public void init(){
			throw new IllegalStateException("init fails");
		}
	}

	/**
	 * Fills dir with a class folder plug-in naming folderPlugin and a jar plug-in naming jarPlugin.
	 */
	public static File pluginDir(File dir, Class folderPlugin, Class jarPlugin) throws IOException{
		File metaInf = new File(dir, "classes/META-INF");
		metaInf.mkdirs();
		OutputStream out = new FileOutputStream(new File(metaInf, "MANIFEST.MF"));
		manifest(folderPlugin).write(out);
		out.close();
		new JarOutputStream(new FileOutputStream(new File(dir, "plugin.jar")), manifest(jarPlugin)).close();
		return dir;
	}

	private static Manifest manifest(Class plugin){
		Manifest m = new Manifest();
		m.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		m.getMainAttributes().putValue("Plugin-Name", plugin.getName());
		return m;
	}
}
