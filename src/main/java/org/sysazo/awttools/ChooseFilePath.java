/*
 * Provides a titled dialog owned by a frame, hidden rather than disposed on close, whose content
 * pane stacks its children vertically.
 */
package org.sysazo.awttools;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.BoxLayout;
import javax.swing.JDialog;

public class ChooseFilePath extends JDialog {

	public ChooseFilePath(){
		
	}
	
	public ChooseFilePath(Frame owner){
		super(owner, "Choose File Path");
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		Container panel = getContentPane();
		panel.setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
	}
	
	
}
