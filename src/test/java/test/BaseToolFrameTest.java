/*
 * Points the pluginDir system property at two demo plug-ins and checks that BaseToolFrame shows
 * each in a tab titled with its name and owned by the frame. The first tab must be inited at once,
 * the second only when selected.
 */
package test;

import static org.junit.Assert.*;

import javax.swing.JTabbedPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BaseToolFrameTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void showsPluginsAsTabsAndInitsThemOnSelection() throws Exception{
		System.setProperty("pluginDir", DemoPlugin.pluginDir(tmp.getRoot(), DemoPlugin.class, DemoPlugin.Other.class).getPath());
		BaseToolFrame frame = new BaseToolFrame();
		try{
			JTabbedPane tabs = (JTabbedPane)frame.getContentPane().getComponent(0);
			assertEquals(2, tabs.getTabCount());
			for(int i = 0; i < 2; i++){
				DemoPlugin plug = (DemoPlugin)tabs.getComponentAt(i);
				assertEquals(plug.getName(), tabs.getTitleAt(i));
				assertSame(frame, plug.owner);
			}
			DemoPlugin second = (DemoPlugin)tabs.getComponentAt(1);
			assertTrue(((DemoPlugin)tabs.getComponentAt(0)).inited);
			assertFalse(second.inited);
			tabs.setSelectedIndex(1);
			assertTrue(second.inited);
		}finally{
			frame.dispose();
			// Clearing the property keeps these plug-ins out of later tests.
			System.clearProperty("pluginDir");
		}
	}
}
