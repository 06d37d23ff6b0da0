package org.sysazo.awttools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Right-click menu of a text field: Cut, Copy, Paste and Select All act on that field.
 * use it by new TextFieldContextMenu().setTo(field);
 */
public class TextFieldContextMenu extends JPopupMenu implements ActionListener {
	protected JTextField field;

	public TextFieldContextMenu(){
		add("Cut").addActionListener(this);
		add("Copy").addActionListener(this);
		add("Paste").addActionListener(this);
		addSeparator();
		add("Select All").addActionListener(this);
	}

	public void setTo(JTextField text){
		field = text;
		text.setComponentPopupMenu(this);
	}

	public void actionPerformed(ActionEvent e){
		String cmd = e.getActionCommand();
		if(cmd.equals("Cut")){
			field.cut();
		}else if(cmd.equals("Copy")){
			field.copy();
		}else if(cmd.equals("Paste")){
			field.paste();
		}else{
			field.selectAll();
		}
	}
}
