/*
 * Starts the edit server on a free port, then twice connects, creates work manager hp.ovsi.EJB in
 * an edit transaction and reads it back, expecting exactly one each time. Finally a wrong password
 * must be refused with SecurityException.
 */
package com.hp.ovsi.installer;

import static org.junit.Assert.*;

import java.net.ServerSocket;

import javax.management.ObjectName;

import org.junit.Test;

import weblogic.EditServer;

public class Weblogic92JMXClientTest {

	@Test
	public void createsWorkManagerOnceAndRefusesWrongLogin() throws Exception{
		// Port 0 lets the system pick a free port, which is closed again so the server can bind
		// it.
		ServerSocket free = new ServerSocket(0);
		String port = String.valueOf(free.getLocalPort());
		free.close();
		EditServer.main(new String[]{ port, "weblogic", "secret" });

		// The second run must not add a second work manager for the same name.
		for(int run = 0; run < 2; run++){
			Weblogic92JMXClient client = new Weblogic92JMXClient();
			client.connect("localhost", port, "weblogic", "secret");
			client.startTransaction();
			client.createWorkManagers("hp.ovsi.EJB");
			client.endTransaction();
			ObjectName[] managers = (ObjectName[])client.get(new ObjectName("com.bea:Name=lj_test_domain,Type=SelfTuning"), "WorkManagers");
			assertEquals(1, managers.length);
			assertEquals("hp.ovsi.EJB", client.get(managers[0], "Name"));
			client.close();
		}
		try{
			new Weblogic92JMXClient().connect("localhost", port, "weblogic", "wrong");
			fail("wrong password accepted");
		}catch(SecurityException e){
		}
	}
}
