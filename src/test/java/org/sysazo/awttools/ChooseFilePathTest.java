/*
 * Checks that a ChooseFilePath dialog is owned by the frame passed in, is titled Choose File Path
 * and lays its content out top to bottom.
 */
package org.sysazo.awttools;

import static org.junit.Assert.*;

import javax.swing.BoxLayout;
import javax.swing.JFrame;

import org.junit.Test;

public class ChooseFilePathTest {

	@Test
	public void dialogOnOwnerLaidOutTopToBottom(){
		JFrame owner = new JFrame();
		ChooseFilePath dialog = new ChooseFilePath(owner);
		assertSame(owner, dialog.getOwner());
		assertEquals("Choose File Path", dialog.getTitle());
		assertEquals(BoxLayout.Y_AXIS, ((BoxLayout)dialog.getContentPane().getLayout()).getAxis());
		owner.dispose();
	}
}
