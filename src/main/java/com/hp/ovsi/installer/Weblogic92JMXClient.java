package com.hp.ovsi.installer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

/**
 * This class demostrate how to use JMX to handle 
 * 	Weblogic configuration.
 *
 */
public class Weblogic92JMXClient {
	//connection to the bea mbeanserver
	private MBeanServerConnection connection;
	
	private JMXConnector connector;

	//weblogic primary domain name
	protected String domainName = "lj_test_domain";
	
	//save the domain mbean for the next use
	protected static ObjectName domainBean;
	
	//save the ConfigurationManager for the next use
	protected static ObjectName configManager;

	/**
	 * connect JMX server
	 * @param hostname
	 * @param portString
 	 * @param username
	 * @param password
	 * @throws Exception
	 * @throws MalformedURLException
	 */
	public void connect(String hostname, String portString,
			String username, String password) throws Exception,
			MalformedURLException {

		String protocol = "iiop";

		// A port string that is null or not a whole number throws NumberFormatException before any
		// connection is tried.
		int port = Integer.parseInt(portString);

		String jndiroot = "/jndi/";
		String mserver = "weblogic.management.mbeanservers.edit";
		JMXServiceURL serviceURL = new JMXServiceURL(protocol, hostname, port,
				jndiroot + mserver);

		// The JNDI principal and credential keys carry the login, and the provider package entry
		// tells JMXConnectorFactory where to find the client for the iiop protocol.
		Hashtable h = new Hashtable();
		h.put(Context.SECURITY_PRINCIPAL, username);
		h.put(Context.SECURITY_CREDENTIALS, password);
		h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
				"weblogic.management.remote");

		connector = JMXConnectorFactory.connect(serviceURL, h);
		this.connection = connector.getMBeanServerConnection();
		// These names are static, so every instance shares the ones set by the latest connect, and
		// they are built from domainName as it stands at connect time.
		domainBean = new ObjectName("com.bea:Name=" + domainName
				+ ",Type=Domain");
		configManager = new ObjectName(
				"com.bea:Name=ConfigurationManager,Type=weblogic.management.mbeanservers.edit.ConfigurationManagerMBean");
	}
	
	/**
	 * start Transactional  
	 * @throws Exception
	 */
	public void startTransaction() throws Exception{
		// startEdit takes primitive parameters, so the signature is named here rather than derived
		// from the boxed arguments by invoke.
		connection.invoke(configManager, "startEdit", new Object[] { new Integer(0), 
					new Integer(-1), new Boolean(false) }, new String[] { "int", "int", "boolean" });
	}
	
	/**
	 * save modify config data
	 * @throws Exception
	 */
	public void endTransaction() throws Exception{
		// Save runs before activate, and activate is sent with its primitive long signature.
		invoke(configManager, "save", new Object[] {  });
		connection.invoke(configManager, "activate", new Object[] {  new Long(1000000) }, new String[] { "long" });
	}

	/**
	 * close MBeanServerConnection
	 */
	public void close() {
		// Every exception is swallowed here, including the one raised when connect never reached
		// the connector and it is still null.
		try {
			connector.close();
		} catch (Exception e) {
		}
	}

	/**
	 * invoke remote method
	 * @param bean
	 * @param methodName
	 * @param params
	 * @return
	 * @throws InstanceNotFoundException
	 * @throws MBeanException
	 * @throws ReflectionException
	 * @throws IOException
	 */
	public Object invoke(ObjectName bean, String methodName, Object[] params)
			throws InstanceNotFoundException, MBeanException,
			ReflectionException, IOException {
		// The signature comes from each argument's runtime class, so boxed values give wrapper
		// names such as java.lang.Integer rather than int. A null argument throws
		// NullPointerException, and an empty array sends an empty signature.
		String[] signature = new String[params.length];
		for (int i = 0; i < params.length; i++)
			signature[i] = params[i].getClass().getName();

		return connection.invoke(bean, methodName, params, signature);
	}

	/**
	 * get remote property
	 * @param bean
	 * @param attributeName
	 * @return
	 * @throws InstanceNotFoundException
	 * @throws MBeanException
	 * @throws ReflectionException
	 * @throws IOException
	 * @throws AttributeNotFoundException
	 */
	public Object get(ObjectName bean, String attributeName)
			throws InstanceNotFoundException, MBeanException,
			ReflectionException, IOException, AttributeNotFoundException {
		return connection.getAttribute(bean, attributeName);
	}

	/**
	 * set remote property
	 * @param bean
	 * @param attrName
	 * @param value
	 * @throws InstanceNotFoundException
	 * @throws MBeanException
	 * @throws ReflectionException
	 * @throws IOException
	 * @throws AttributeNotFoundException
	 * @throws InvalidAttributeValueException
	 */
	public void set(ObjectName bean, String attrName, Object value)
			throws InstanceNotFoundException, MBeanException,
			ReflectionException, IOException, AttributeNotFoundException,
			InvalidAttributeValueException {
		connection.setAttribute(bean, new Attribute(attrName, value));
	}

	/**
	 * create work manager
	 * @param workManagerName
	 * @throws Exception
	 */
	protected void createWorkManagers(String workManagerName)throws Exception{
		// If no MBean matches the name, next() throws NoSuchElementException.
		Set set =connection.queryNames(new ObjectName("com.bea:Name=lj_test_domain,Type=SelfTuning"),null);
		ObjectName name = (ObjectName) set.iterator().next();
		ObjectName[] workManagers = (ObjectName[])connection.getAttribute(name,"WorkManagers");
		boolean find = false;
		// The loop does not stop at a match, so every existing name is printed; find only records
		// whether any name equals the requested one exactly.
		for (int i = 0; i < workManagers.length; i++) {
			String wkname = (String)connection.getAttribute(workManagers[i], "Name");
			if(wkname.equals(workManagerName)){
				find = true;
			}
			System.out.println("exist work manager name:"+wkname);
		}
		if(!find){
			System.out.println("to create work manager:"+workManagerName);
			// A work manager is created only when none has this name, so running this again adds
			// no duplicate.
			connection.invoke(name,"createCapacity", new Object[] {workManagerName}, new String[] {"java.lang.String"});
		}
	}
	/**
	 * test 
	 * @param args
	 */
	public static void main(String[] args) {
		Weblogic92JMXClient client = null;
		try {
			//connect JMX server
			client = new Weblogic92JMXClient();
			// Four arguments are needed: host, port, user and password. Fewer throws
			// ArrayIndexOutOfBoundsException, which the catch below prints.
			client.connect(args[0],args[1],args[2],args[3]);
			//start Transactional 
			client.startTransaction();
			//create work manager
			client.createWorkManagers("hp.ovsi.EJB");
			//save ,active modification
			client.endTransaction();
		} catch (Exception e) {
			//JMX exception
			e.printStackTrace();
		}finally{
			client.close();
		}
	}
}
