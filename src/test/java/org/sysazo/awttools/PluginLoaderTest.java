/*
 * Fills a temporary folder with a class-folder plug-in, a jar plug-in and a stray text file, then
 * checks that only the two plug-ins load. It also checks that a plug-in counts as inited only if
 * its init did not throw, and that a missing folder loads nothing.
 */
package org.sysazo.awttools;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import test.DemoPlugin;

public class PluginLoaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void loadsFolderAndJarPluginsAndMarksThemInited() throws Exception{
		File dir = DemoPlugin.pluginDir(tmp.getRoot(), DemoPlugin.class, DemoPlugin.Failing.class);
		new File(dir, "notes.txt").createNewFile();
		PluginLoader loader = new PluginLoader(dir);
		List plugins = loader.loadAll();
		assertEquals(2, loader.pluginNum());
		// The order of the folder and jar plug-ins is not fixed, so the index of Failing is found
		// first.
		int failing = plugins.get(0) instanceof DemoPlugin.Failing ? 0 : 1;
		assertFalse(plugins.get(1 - failing) instanceof DemoPlugin.Failing);

		loader.initPlugin(0);
		// Failing's init throws here, so initPlugin must catch it and leave that plug-in not
		// inited.
		loader.initPlugin(1);
		assertTrue(loader.isInit(1 - failing));
		assertTrue(((DemoPlugin)plugins.get(1 - failing)).inited);
		assertFalse(loader.isInit(failing));
	}

	@Test
	public void missingFolderGivesNoPlugins() throws Exception{
		assertTrue(new PluginLoader(new File(tmp.getRoot(), "none")).loadAll().isEmpty());
	}
}
