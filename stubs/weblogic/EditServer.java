/*
 * Stand-in for a WebLogic edit server, which is not served: a program taking port, user and
 * password that serves, over the JDK's JMX RMI connector server on that port, the MBeans that
 * com.hp.ovsi.installer.Weblogic92JMXClient uses, refusing any other login. It prints each edit
 * call it gets.
 */
package weblogic;

import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.remote.JMXAuthenticator;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.security.auth.Subject;

public class EditServer {

	/**
	 * Each edit call here only prints; unlike WebLogic, startEdit takes no edit lock, and save and
	 * activate neither save nor activate pending changes.
	 */
	public interface ConfigurationManagerMBean {
		public void startEdit(int waitTime, int timeout, boolean exclusive);
		public void save();
		public void activate(long timeout);
	}

	public static class ConfigurationManager implements ConfigurationManagerMBean {
		public void startEdit(int waitTime, int timeout, boolean exclusive){
			System.out.println("startEdit(" + waitTime + ", " + timeout + ", " + exclusive + ")");
		}
		public void save(){
			System.out.println("save()");
		}
		public void activate(long timeout){
			System.out.println("activate(" + timeout + ")");
		}
	}

	public interface SelfTuningMBean {
		public ObjectName[] getWorkManagers();
		public void createCapacity(String name) throws Exception;
	}

	public static class SelfTuning implements SelfTuningMBean {
		private MBeanServer server;
		private List<ObjectName> workManagers = new ArrayList<ObjectName>();

		public SelfTuning(MBeanServer server){
			this.server = server;
		}
		public ObjectName[] getWorkManagers(){
			return workManagers.toArray(new ObjectName[0]);
		}
		/**
		 * Here createCapacity registers a WorkManager and lists it under WorkManagers, unlike
		 * WebLogic, where it creates a capacity constraint and work managers come from
		 * createWorkManager.
		 */
		public void createCapacity(String name) throws Exception{
			System.out.println("createCapacity(" + name + ")");
			ObjectName bean = new ObjectName("com.bea:Name=" + name + ",Type=WorkManager");
			server.registerMBean(new WorkManager(name), bean);
			workManagers.add(bean);
		}
	}

	public interface WorkManagerMBean {
		public String getName();
	}

	public static class WorkManager implements WorkManagerMBean {
		private String name;

		public WorkManager(String name){
			this.name = name;
		}
		public String getName(){
			return name;
		}
	}

	public static void main(String[] args) throws Exception{
		int port = Integer.parseInt(args[0]);
		final String[] login = new String[]{ args[1], args[2] };
		// the stubs handed to clients name this machine
		if(System.getProperty("java.rmi.server.hostname") == null){
			System.setProperty("java.rmi.server.hostname", "localhost");
		}
		MBeanServer server = MBeanServerFactory.newMBeanServer();
		server.registerMBean(new ConfigurationManager(), new ObjectName(
				"com.bea:Name=ConfigurationManager,Type=weblogic.management.mbeanservers.edit.ConfigurationManagerMBean"));
		server.registerMBean(new SelfTuning(server), new ObjectName("com.bea:Name=lj_test_domain,Type=SelfTuning"));

		Map env = new HashMap();
		env.put(JMXConnectorServer.AUTHENTICATOR, new JMXAuthenticator(){
			public Subject authenticate(Object credentials){
				if(!(credentials instanceof String[]) || !Arrays.equals(login, (String[])credentials)){
					throw new SecurityException("login refused");
				}
				return new Subject();
			}
		});
		LocateRegistry.createRegistry(port);
		JMXServiceURL url = new JMXServiceURL("service:jmx:rmi://localhost:" + port + "/jndi/rmi://localhost:" + port
				+ "/weblogic.management.mbeanservers.edit");
		JMXConnectorServerFactory.newJMXConnectorServer(url, env, server).start();
		System.out.println("edit server on port " + port);
	}
}
