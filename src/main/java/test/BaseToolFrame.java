/*
 * Builds a tabbed window with one tab per plugin that PluginLoader loads from a plugin directory.
 * Only the first plugin is initialised at startup, and any other plugin is initialised when its
 * tab is first selected. Tab index i holds plugin i, and the change listener relies on this when
 * it passes the selected tab index to the loader. The plugin directory comes from the pluginDir
 * system property, falling back to "plugin" and then "../plugin".
 */
package test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.sysazo.awttools.PluginLoader;

/**
 * 主框架放置对应的工具解析面板
 */
public class BaseToolFrame extends JFrame implements ActionListener, ListSelectionListener {
    private JScrollPane[] mainScrollPane = null;
    private JTabbedPane tabbedPanel = null;
    PluginLoader loader;

    public BaseToolFrame() throws Exception {
        super("Tool");
        setBounds(200, 200, 500, 500);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        loader = new PluginLoader(new File(retrievePluginDir()));
        List plugins = loader.loadAll();
        tabbedPanel = new JTabbedPane();
        PluginLoader.Plugin plug;
        for (int i = 0; i < loader.pluginNum(); ++i) {
            plug = (PluginLoader.Plugin) plugins.get(i);
            plug.setFrameOwner(this);
            // Each plugin must also be a JPanel, or this cast throws ClassCastException.
            tabbedPanel.add(plug.getName(), (JPanel) plug);
        }
        if (loader.pluginNum() > 0) {
            loader.initPlugin(0);
        }
        tabbedPanel.addChangeListener(new TabbedPanelChangeListener());
        getContentPane().add(tabbedPanel);
    }

    @Override
    public void actionPerformed(ActionEvent eve) {}

    @Override
    public void valueChanged(ListSelectionEvent e) {}


    class TabbedPanelChangeListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            int selectedIdx = tabbedPanel.getSelectedIndex();
            if (!loader.isInit(selectedIdx)) {
                loader.initPlugin(selectedIdx);
            }
        }
    }



    public static String retrievePluginDir() {
        // The chosen fallback is written back to the property so later calls return the same
        // directory. "../plugin" is used even when it does not exist either.
        String pluginPath = System.getProperty("pluginDir");
        if (pluginPath == null) {
            pluginPath = "plugin";
            if (!(new File(pluginPath)).exists()) {
                pluginPath = "../plugin";
            }
            System.setProperty("pluginDir", pluginPath);
        }
        return pluginPath;
    }

    public static void main(String args[]) {
        try {
            BaseToolFrame m = new BaseToolFrame();
            m.setVisible(true);
            // Centres the window on screen, replacing the 200,200 position from setBounds.
            m.setLocationRelativeTo(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
