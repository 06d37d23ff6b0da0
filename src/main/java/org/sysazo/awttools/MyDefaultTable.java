/*
 * Configures a single-selection table with 20-pixel rows and fixed column widths, and can size
 * columns and rows to their rendered contents. Packing measures each cell by running its renderer
 * and reading the component's preferred size; when auto pack is on, inserts and updates from the
 * model trigger a fresh pack.
 */
package org.sysazo.awttools;

import java.awt.Component;
import java.awt.Dimension;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 *  JTable.setAutoResizeMode changed to JTable.AUTO_RESIZE_OFF
 *  and you can enable panel.enableAutoPack(true),to set message pack.
 *
 */
public class MyDefaultTable extends JTable {
	
	protected boolean enablePack = false;
	static Logger log = Logger.getLogger(MyDefaultTable.class.getName());


	public MyDefaultTable(){
		init();
	}
	
	public MyDefaultTable( TableModel dm ){
		super(dm);
		init();
	}
	
	protected void init(){
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setRowHeight(20);
		setPreferredScrollableViewportSize(new Dimension(1000,600));
		// With auto resize off, the preferred widths set by packColumn stay as set instead of
		// being redistributed to fit the viewport.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	}
	
	//auto pack columns and rows when tableChanged
	public void enableAutoPack(boolean b){
		// Turning it on packs at once, so data loaded before the switch is sized too.
		enablePack = b;
		if(b){
			resizeTable();
		}
	}
	
	public void packTable(){
		log.fine("pack table");
		
		packAllColumns(this);
		packAllRows(this,getRowMargin());
	}
	
    public static int getPreferredRowHeight(JTable table, int rowIndex, int margin) {
        // The table's row height is the floor, so packing only grows rows; with margin 1 and a
        // cell preferring 16 pixels, 16 + 2 = 18 is below 20 and 20 is kept.
        int height = table.getRowHeight();
    	for(int c=0;c<table.getColumnCount();c++){
	    	TableCellRenderer renderer = table.getCellRenderer(rowIndex, c);
	    	Component comp = table.prepareRenderer(renderer, rowIndex, c);
	    	int h = comp.getPreferredSize().height + (margin << 1);
	    	height = Math.max(height,h);
    	}
    	return height;
    }
    
    public static void packAllRows(JTable table, int margin) {
    	packRows(table, 0, table.getRowCount(), margin);
    }    
    
    public static void packRows(JTable table, int start, int end, int margin) {
    	for (int r=start; r<end; r++) {
    	    // Get the preferred height
    	    int h = getPreferredRowHeight(table, r, margin);
	
    	    // Now set the row height using the preferred height
    	    if (table.getRowHeight(r) != h) {
    	    	table.setRowHeight(r, h);
    	    }
    	}
    }

    public static int getPreferredColumnWidth(JTable table, int columnIdx) {
	// Starts from the column's minimum width and adds 2 pixels to each cell's preferred width; a
	// table with no rows keeps the minimum.
	int w = table.getColumnModel().getColumn(columnIdx).getMinWidth();
	TableCellRenderer renderer=null;
	for(int r=0; r<table.getRowCount();r++){
		renderer = table.getCellRenderer(r, columnIdx);
		Component comp =table.prepareRenderer(renderer, r , columnIdx);
		w = Math.max(w,comp.getPreferredSize().width+2);
	}
	return w;
    }
    
    public static void packColumn(JTable table, int columnIdx){
    	int width = getPreferredColumnWidth(table,columnIdx);
    	table.getColumnModel().getColumn(columnIdx).setPreferredWidth( width );
    }
    
    public static void packAllColumns(JTable table){
    	for( int i=0;i<table.getColumnCount();i++)
    		packColumn(table,i);
    }

	public Component rendererComp(int rowIndex,int columnIdx){
		TableCellRenderer renderer = getCellRenderer(rowIndex,columnIdx);
		return prepareRenderer(renderer,rowIndex,columnIdx);
	} 
	
	public void tableChanged(TableModelEvent e){
		// The superclass handles the event first so the row count and cells are current before
		// measuring.
		super.tableChanged(e);
		if( enablePack){
			// Deletes do not trigger a repack, so sizes set for removed rows remain.
			if(e.getType()==TableModelEvent.INSERT || e.getType()==TableModelEvent.UPDATE){
				resizeTable();
			}
		}
	}

	/**
	 * if u want use pack method,
	 * make sure Container has been layouted before
	 */
	protected void resizeTable(){		
		this.packTable();
	}   
    
	public static class MyStringTableCellRenderer extends DefaultTableCellRenderer{
		public void setValue(Object value){
			// Expects String values; any other type fails this cast.
			setText((String)value);
		}
	}
}
