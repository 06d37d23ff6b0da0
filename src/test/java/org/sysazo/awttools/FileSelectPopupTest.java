/*
 * Builds one file selection row and checks the order label, field, button. It also checks that a
 * null label leaves only two components, and that the field's context menu cuts and pastes through
 * the clipboard.
 */
package org.sysazo.awttools;

import static org.junit.Assert.*;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.junit.Test;

public class FileSelectPopupTest {

	@Test
	public void rowHoldsLabelFieldAndButtonWithContextMenu(){
		FileSelectPopup select = new FileSelectPopup();
		JPanel row = select.createComponent("Path", FileSelectPopup.DIRECTORIES_ONLY, "Pick");
		// getField(0) must give this row's field, the first one this FileSelectPopup created.
		JTextField field = select.getField(0);
		assertEquals("Path", ((JLabel)row.getComponent(0)).getText());
		assertSame(field, row.getComponent(1));
		assertEquals("Select", ((JButton)row.getComponent(2)).getText());
		assertEquals(2, select.createComponent(null).getComponentCount());

		field.setText("/tmp/x");
		JPopupMenu menu = field.getComponentPopupMenu();
		click(menu, "Select All");
		// With all text selected, Cut empties the field and leaves /tmp/x on the system clipboard
		// for the Paste below.
		click(menu, "Cut");
		assertEquals("", field.getText());
		click(menu, "Paste");
		assertEquals("/tmp/x", field.getText());
	}

	private void click(JPopupMenu menu, String text){
		for(Component c : menu.getComponents()){
			// Clicks every item whose label equals text and skips the separator, which is not a
			// JMenuItem.
			if(c instanceof JMenuItem && ((JMenuItem)c).getText().equals(text)){
				((JMenuItem)c).doClick();
			}
		}
	}
}
