/*
 * Builds a plug-in panel. Once init runs, it stacks a labelled file-selection row above a
 * scrolling two-column table, whose rows give the plug-in's name and the owning frame's title.
 */
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import org.sysazo.awttools.FileSelectPopup;
import org.sysazo.awttools.MyDefaultTable;
import org.sysazo.awttools.PluginLoader;

/**
 * Example plug-in of the Tool frame: a file path row over an auto-packing table.
 */
public class ExamplePlugin extends JPanel implements PluginLoader.Plugin {
	protected JFrame owner;

	public void setFrameOwner(JFrame f){
		owner = f;
	}

	public void init(){
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		FileSelectPopup select = new FileSelectPopup();
		add(select.createComponent("File", FileSelectPopup.FILES_AND_DIRECTORIES, "Choose a file"));
		DefaultTableModel model = new DefaultTableModel(new Object[]{ "Name", "Value" }, 0);
		MyDefaultTable table = new MyDefaultTable(model);
		// Auto pack is turned on before the rows are added, so each inserted row gets its height
		// and column widths fitted, as MyDefaultTableTest shows.
		table.enableAutoPack(true);
		model.addRow(new Object[]{ "plug-in", getName() });
		// setFrameOwner must be called before init, since the title is read from owner here.
		model.addRow(new Object[]{ "frame", owner.getTitle() });
		add(new JScrollPane(table));
		// The children are added after the panel may already be on screen, so the layout has to be
		// redone.
		revalidate();
	}

	public String getName(){
		return "Example";
	}
}
