/*
 * With auto pack on, rows added to the model must widen column 0 to fit and take their height from
 * the tallest cell. With auto pack off, packRows called by hand must set heights only for rows in
 * its range.
 */
package org.sysazo.awttools;

import static org.junit.Assert.*;

import java.awt.Dimension;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class MyDefaultTableTest {

	@Test
	public void packsInsertedRowsAndOnlyTheGivenRange(){
		DefaultTableModel model = new DefaultTableModel(new Object[]{ "A", "B" }, 0);
		MyDefaultTable table = new MyDefaultTable(model);
		// The renderer reports height 40 for the text tall, so any row holding that text must
		// grow.
		table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(){
			public Dimension getPreferredSize(){
				Dimension d = super.getPreferredSize();
				if("tall".equals(getText())){
					d.height = 40;
				}
				return d;
			}
		});
		table.enableAutoPack(true);
		int width = table.getColumnModel().getColumn(0).getPreferredWidth();
		model.addRow(new Object[]{ "a rather long piece of text", "x" });
		assertTrue(table.getColumnModel().getColumn(0).getPreferredWidth() > width);
		assertEquals(20, table.getRowHeight(0));
		model.addRow(new Object[]{ "tall", "y" });
		// The packed height is the renderer's 40 plus the row margin above and below.
		assertEquals(40 + 2 * table.getRowMargin(), table.getRowHeight(1));

		table.enableAutoPack(false);
		// Row 0 now holds tall, but auto pack is off and the range below leaves it out, so it must
		// keep height 20.
		model.setValueAt("tall", 0, 1);
		model.addRow(new Object[]{ "tall", "z" });
		// The range 2 to 3 covers row 2, the new tall row, but not row 0.
		MyDefaultTable.packRows(table, 2, 3, table.getRowMargin());
		assertEquals(20, table.getRowHeight(0));
		assertEquals(40 + 2 * table.getRowMargin(), table.getRowHeight(2));
	}
}
