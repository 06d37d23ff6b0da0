/*
 * Builds rows of an optional label, a text field and a Select button, and keeps each row in a list
 * in creation order so callers can reach its field or change its mode by index. Every row's button
 * opens the one shared file chooser, set up from that row's mode, title and current text, and
 * writes the chosen path back into the row's field.
 */
package org.sysazo.awttools;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Create a component which like
 * [dir path text field][browse button]
 * use it by createComponent.
 * store a list SelectComponent.
 * 
 * Example:
 *       // create a component
 *         JPanel panel = select.createComponent("label");
 *       // get the text field of the first component
 *   JTextField field = select.getField(0);
 *   select.setSelectionMode(0,DIRECTORIES_ONLY);
 *         
 *         
 */
public class FileSelectPopup {
	
	public static final int FILES_AND_DIRECTORIES = JFileChooser.FILES_AND_DIRECTORIES ;
	public static final int DIRECTORIES_ONLY = JFileChooser.DIRECTORIES_ONLY ;
	public static final int FILES_ONLY = JFileChooser.FILES_ONLY ;
	
	private static Logger log = Logger.getLogger(FileSelectPopup.class.getName());
	
	/**
	 * Shared by all rows; each click resets mode, start directory and title before showing it, so
	 * no setting carries over from one row to another.
	 */
	private JFileChooser chooseDirDialog = new JFileChooser();
	private ArrayList<SelectComponent> components = new ArrayList();
	/**
	 * Unbounded width with a 27-pixel height cap lets a row stretch sideways in a BoxLayout
	 * without growing taller.
	 */
	private static Dimension DEFAULT_HEIGHT_DIM = new Dimension(Integer.MAX_VALUE,27);
	
	
	/**
	 * More :
	 * use select.createComponent("label",FileSelectPopup.FILES_AND_DIRECTORIES,"my title");
	 */
	public JPanel createComponent(String labelName){
		SelectComponent c = new SelectComponent(labelName);
		components.add(c);
		return c.panel;
	}
	
	public JPanel createComponent(String labelName,int mode,String title){
		SelectComponent c = new SelectComponent(labelName);
		c.mode= mode ;
		c.title = title;
		components.add(c);
		return c.panel;
	}
	
	/**
	 * The index is the order of createComponent calls, counting from zero; an index outside the
	 * list throws from ArrayList.get.
	 */
	public JTextField  getField(int i){
		return components.get(i).text;
	}
	
	public void setSelectionMode(int i,int mode){
		components.get(i).mode=mode;
	}
	
	
	private class SelectComponent implements ActionListener {
		public JPanel panel;
		public JTextField text;
		public JButton button;
		public File currDir;
		/**
		 * Defaults to files only; title stays null unless the three-argument createComponent sets
		 * it.
		 */
		public int mode= JFileChooser.FILES_ONLY;
		public String title ;
		
		public SelectComponent(String labelName){
			panel = new JPanel();
			panel.setMaximumSize(DEFAULT_HEIGHT_DIM);
			panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
			text = new JTextField();
			new TextFieldContextMenu().setTo(text);
			button = new JButton("Select");
			button.addActionListener(this);
			
			if(labelName!=null)
				panel.add(new JLabel(labelName));
			panel.add(text);
			panel.add(button);
		}
		
		public void actionPerformed(ActionEvent e) {
			try {
		    	String path = text.getText();
		        chooseDirDialog.setFileSelectionMode(mode);
		        // The chooser opens at the path currently typed in the field.
		        chooseDirDialog.setCurrentDirectory(new File(path));
		        chooseDirDialog.setDialogTitle(title);
		        
		        int returnVal = chooseDirDialog.showDialog(null,"Select");
		        if(returnVal == JFileChooser.APPROVE_OPTION) {
		        	text.setText(chooseDirDialog.getSelectedFile().getPath());
		        }
		    } catch(Exception ex) {
		    	log.log(Level.WARNING,"Some unkown error",ex);
		    }
			
		}
	}
}
